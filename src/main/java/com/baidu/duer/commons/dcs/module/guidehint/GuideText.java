/*
 * One display slot of guide text: tag and query strings, their measured pixel widths, and the
 * paint priority chosen for the slot.
 */
package com.baidu.duer.commons.dcs.module.guidehint;

public class GuideText {
    public String tagText;
    public String queryText;
    public float tagWidth;
    public float queryWidth;
    public PaintPrioriry priority;

    @Override
    public String toString() {
        return "queryText : " + queryText + " tagText : " + tagText + " queryWidth : " + queryWidth + " tagWidth : "
                + tagWidth + " priority : " + priority;
    }

    /**
     * Levels used to pick a paint when measuring text. GuideUtil assigns one fixed level to each
     * slot position.
     */
    public enum PaintPrioriry {
        PAINT_LEVEL1,
        PAINT_LEVEL2,
        PAINT_LEVEL3,
        PAINT_LEVEL_GRADUAL_BIGEST,
        PAINT_LEVEL_GRADUAL_BIGGER,
        PAINT_TAG,

    }
}
