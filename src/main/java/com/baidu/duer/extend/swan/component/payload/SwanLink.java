/*
 * Serializable payload holding an id and a list of extensions, each pairing utterance strings with
 * a URL; every field starts with a non-null default.
 */
package com.baidu.duer.extend.swan.component.payload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SwanLink implements Serializable {

    public int id = 0;

    public List<Extensions> extensions = new ArrayList<>();

    public static final class Extensions implements Serializable {
        public List<String> utterances = new ArrayList<>();

        public String url = "";
    }
}
