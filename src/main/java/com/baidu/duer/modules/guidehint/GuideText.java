/*
 * Holds one guide-hint display slot: the query text, the tag text, their measured pixel widths,
 * and a priority that GuideUtil uses to pick the Paint.
 */
package com.baidu.duer.modules.guidehint;

import androidx.annotation.NonNull;

public class GuideText {
    /**
     * GuideUtil measures PAINT_LEVEL2, PAINT_LEVEL3 and PAINT_LEVEL_GRADUAL_BIGEST with the same
     * Paint, and PAINT_LEVEL_GRADUAL_BIGGER with none, giving width 0.
     */
    public enum PaintPriority {
        PAINT_LEVEL1,
        PAINT_LEVEL2,
        PAINT_LEVEL3,
        PAINT_LEVEL_GRADUAL_BIGEST,
        PAINT_LEVEL_GRADUAL_BIGGER,
        PAINT_TAG
    }

    public String queryText;
    public String tagText;
    public float queryWidth;
    public float tagWidth;
    public PaintPriority priority;

    @NonNull
    @Override
    public String toString() {
        return "queryText : " + queryText
                + " tagText : " + tagText
                + " queryWidth : " + queryWidth
                + " tagWidth : " + tagWidth
                + " priority : " + priority;
    }
}
