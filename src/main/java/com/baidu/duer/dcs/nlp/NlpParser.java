/*
 * Wraps the native NLP engine. The constructor copies every file found under the "nlp" assets
 * folder into "nlp" under the app's files directory, replacing existing copies. It then starts the
 * engine with the dictionary and template files from there and the key and secret as GBK bytes.
 * parse sends GBK-encoded text to the engine and decodes its GBK reply, and release frees the
 * engine once.
 */
package com.baidu.duer.dcs.nlp;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.duer.dcs.util.file.CopyOption;
import com.baidu.duer.dcs.util.file.FileFinder;
import com.baidu.duer.dcs.util.file.Files;
import com.baidu.duer.dcs.util.file.Path;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.nlp.NlpJNI;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;

/**
 * 自然语言解析器
 */
class NlpParser {
    private NlpJNI jni;
    private boolean released;

    public NlpParser(String apikey, String apisecret) {
        jni = new NlpJNI();
        final Context appContext = SystemServiceManager.getAppContext();
        final Path assetsPath = Path.create(URI.create("assets:///nlp"));
        final Path filesPath = Path.create(appContext.getFilesDir() + "/nlp");
        try {
            Files.walk(assetsPath, new FileFinder() {
                @Override
                public void findFile(Path path) throws IOException {
                    // The file's path relative to the assets root is resolved under filesPath, so
                    // the copies keep the asset folder layout.
                    String relativePath = assetsPath.relativize(path);
                    Path targetPath = filesPath.resolve(relativePath);
                    LogUtil.dc("NlpParser", "copy: " + path + " " + targetPath);
                    Files.copy(path, targetPath, CopyOption.REPLACE_EXISTING);
                }

                @Override
                public void findDirectory(Path path) {
                    // Do nothing
                }
            });
        } catch (IOException e) {
            LogUtil.ec("NlpParser", "copy assets files failed, ex: " + e);
            // On a copy failure the constructor returns without initializing the engine; the
            // object is still created.
            return;
        }
        String dict = filesPath.resolve("dict.dat").getPath();
        String template = filesPath.resolve("template.dat").getPath();
        LogUtil.dc("NlpParser", "dictionary: " + dict + " template: " + template);
        // The init status is only logged, not checked.
        int status = jni.quinitJNI(template, dict, getGbkBytes(apikey), getGbkBytes(apisecret));
        LogUtil.dc("NlpParser", "init: " + status + " version: " + jni.quveriosnJNI());
    }

    /**
     * The executor's shutdown and a task that finishes after it both release the parser; only the
     * first call frees the native engine.
     */
    public synchronized void release() {
        if (released) {
            return;
        }
        released = true;
        LogUtil.dc("NlpParser", "release: " + jni.qufreeJNI());
    }

    public String parse(String value) throws Exception {
        // Null or empty input returns null without calling the engine.
        if (!TextUtils.isEmpty(value)) {
            byte[] data = jni.quparseJNI(getGbkBytes(value));
            return new String(data, "GBK");
        }
        return null;
    }

    private static byte[] getGbkBytes(String val) {
        try {
            if (null != val) {
                return val.getBytes("GBK");
            }
        } catch (UnsupportedEncodingException e) {
            LogUtil.ec("NlpParser", "getGbkBytes failed, ex: " + e + " for string: " + val);
        }
        // Null input, or a string that cannot be encoded as GBK, yields an empty array.
        return new byte[0];
    }
}
