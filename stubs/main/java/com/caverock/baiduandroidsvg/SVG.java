// Stand-in for com.caverock.baiduandroidsvg.SVG (a renamed AndroidSVG copy, not served under this
// package): hands on to the served AndroidSVG (com.caverock:androidsvg-aar, com.caverock.androidsvg).
package com.caverock.baiduandroidsvg;

import android.graphics.Picture;

import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

public class SVG {
    private final com.caverock.androidsvg.SVG mSvg;

    private SVG(com.caverock.androidsvg.SVG svg) {
        mSvg = svg;
    }

    public static SVG getFromInputStream(InputStream is) throws SVGParseException {
        return new SVG(com.caverock.androidsvg.SVG.getFromInputStream(is));
    }

    public Picture renderToPicture() {
        return mSvg.renderToPicture();
    }
}
