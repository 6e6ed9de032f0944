// Stand-in for the native offline NLU engine: initialises from its template and dictionary files
// (they must exist) and understands nothing; a parse returns an empty result.
package com.baidu.nlp;

import java.io.File;

public class NlpJNI {
    private boolean initialised;

    /**
     * @return 0 when both files exist, -1 otherwise
     */
    public int quinitJNI(String templatePath, String dictPath, byte[] apiKey, byte[] apiSecret) {
        initialised = new File(templatePath).isFile() && new File(dictPath).isFile();
        return initialised ? 0 : -1;
    }

    public String quveriosnJNI() {
        return "standin-1.0";
    }

    public byte[] quparseJNI(byte[] query) {
        return new byte[0];
    }

    public int qufreeJNI() {
        initialised = false;
        return 0;
    }
}
