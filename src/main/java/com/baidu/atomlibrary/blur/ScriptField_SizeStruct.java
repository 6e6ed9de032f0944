package com.baidu.atomlibrary.blur;

import android.renderscript.Element;
import android.renderscript.RenderScript;

/**
 * The stack blur script's SizeStruct { int width; int height; }, as the RenderScript compiler
 * reflects it (the parts the script uses).
 */
public class ScriptField_SizeStruct {

    public static class Item {
        /** 8 bytes: two 4-byte ints, matching createElement. */
        public static final int sizeof = 4 * (1 + 1);

        int width;

        int height;

        Item() {
        }
    }

    public static Element createElement(RenderScript rs) {
        Element.Builder eb = new Element.Builder(rs);
        eb.add(Element.I32(rs), "width");
        eb.add(Element.I32(rs), "height");
        return eb.create();
    }
}
