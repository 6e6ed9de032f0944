/*
 * Turns a list of guide resources into a sliding window of six text slots with measured widths.
 * There are also static helpers for dp/sp/px conversion and downsampled or nine-patch bitmap
 * decoding. setGuideInfos builds a padded, sorted resource list. getGuideTexts then fills the slot
 * array from a start index, and setGuideText formats the queries and measures them with the paints
 * passed in through Builder. The slot array is allocated once and reused, so each getGuideTexts
 * call overwrites what earlier callers hold.
 */
package com.baidu.duer.commons.dcs.module.guidehint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 这是一个用来把GuideResource封装成word的类
 */
public class GuideUtil {

    /**
     * Sets both the slot array length and the window width read by getGuideTexts.
     */
    private final int mShowingLength = 6;
    private Context mContext;

    private List<GuideResource> mGuideResources;
    /**
     * Created once in init and returned by every getGuideTexts call. Its contents change in place.
     */
    private GuideText[] mGuideTexts;
    /**
     * The three paints are null unless set through Builder. measureText returns 0 for any text
     * whose paint is null.
     */
    private Paint mPaintLevel1;
    private Paint mPaintLevel2;
    private Paint mPaintTag;

    public GuideUtil() {
        init();
    }

    public GuideUtil(Context context) {
        mContext = context;
        init();
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: density 1.5
        // and 3dp give 4.5 + 0.5 = 5.0, so 5.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // Uses scaledDensity, so the result follows the user's font-size setting as well as screen
        // density.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    private static int computeInitialSampleSize(BitmapFactory.Options options,
                                                int minSideLength, int maxNumOfPixels) {
        // Reads only the bounds filled by a prior inJustDecodeBounds decode.
        double w = options.outWidth;
        double h = options.outHeight;

        // -1 means "no pixel cap". Otherwise the factor must shrink the area under the cap:
        // 1000x800 with a cap of 80000 gives ceil(sqrt(10)) = 4.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h
                / maxNumOfPixels));
        // -1 means "no side limit", giving 128. Otherwise the factor keeps the shorter side at or
        // above the limit: 1000x800 with limit 200 gives min(5, 4) = 4.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
                .floor(w / minSideLength), Math.floor(h / minSideLength));

        // When the pixel cap needs more shrinking than the side limit allows, the cap wins.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        }

        if (minSideLength == -1) {
            return lowerBound;
        }

        // With both limits given and compatible, the larger side-based factor is used. In the
        // 1000x800 example both bounds are 4, so 4 is returned.
        return upperBound;
    }

    public static int computeSampleSize(BitmapFactory.Options options,
                                        int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength,
                maxNumOfPixels);

        int roundedSize;
        // Factors up to 8 are rounded up to a power of two (5 becomes 8). Larger ones are rounded
        // up to a multiple of 8 (10 becomes (10+7)/8*8 = 16).
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    public static Bitmap getBitmapDrawable(Context context, int resSrc, int width, int height) {
        Bitmap bitmap = null;
        // A negative resource id returns null without decoding.
        if (resSrc < 0) {
            return null;
        }

        BitmapFactory.Options option = null;
        // Without a positive width and height, option stays null and the resource is decoded at
        // full size.
        if (width > 0 && height > 0) {
            option = new BitmapFactory.Options();
            // This first pass fills only outWidth/outHeight, which computeSampleSize needs before
            // the real decode.
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resSrc, option);
            // The shorter requested side is the side limit and the requested area is the pixel
            // cap. 400x200 on a 1000x800 image gives factor 4.
            option.inSampleSize = computeSampleSize(option, Math.min(width, height), width * height);
            option.inJustDecodeBounds = false;
            option.inInputShareable = true;
            option.inPurgeable = true;
        }

        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resSrc, option);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    public static Drawable getCompatibleDrawable(Context context, int resId) {
        BitmapFactory.Options density = new BitmapFactory.Options();
        // Setting the source, screen and target density to the same value makes the decode skip
        // density scaling.
        density.inDensity = 240;
        density.inScreenDensity = 240;
        density.inTargetDensity = 240;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, density);
        byte[] chunk = bitmap.getNinePatchChunk();
        // A bitmap carrying a nine-patch chunk becomes a stretchable NinePatchDrawable. Otherwise
        // it is wrapped as a plain BitmapDrawable.
        if (NinePatch.isNinePatchChunk(chunk)) {
            NinePatch patch = new NinePatch(bitmap, chunk, null);
            return new NinePatchDrawable(patch);
        } else {
            return new BitmapDrawable(bitmap);
        }

    }

    private void init() {
        mGuideResources = new ArrayList<GuideResource>();

        mGuideTexts = new GuideText[mShowingLength];
        // Each slot position gets a fixed priority: 0 LEVEL3, 1 LEVEL1, 2 GRADUAL_BIGEST, 3
        // LEVEL2, 4 GRADUAL_BIGGER, and 5 by default LEVEL3. getGuideTexts never changes these.
        for (int i = 0; i < mShowingLength; i++) {
            GuideText guidetext = new GuideText();
            switch (i) {
                case 0:
                    guidetext.priority = GuideText.PaintPrioriry.PAINT_LEVEL3;
                    break;
                case 1:
                    guidetext.priority = GuideText.PaintPrioriry.PAINT_LEVEL1;
                    break;
                case 2:
                    guidetext.priority = GuideText.PaintPrioriry.PAINT_LEVEL_GRADUAL_BIGEST;
                    break;
                case 3:
                    guidetext.priority = GuideText.PaintPrioriry.PAINT_LEVEL2;
                    break;
                case 4:
                    guidetext.priority = GuideText.PaintPrioriry.PAINT_LEVEL_GRADUAL_BIGGER;
                    break;
                default:
                    guidetext.priority = GuideText.PaintPrioriry.PAINT_LEVEL3;
                    break;
            }
            mGuideTexts[i] = guidetext;
        }
    }

    private boolean isGuideResourceValid(GuideResource guideResource) {
        // Valid only with a non-empty title and at least one query, so the padding entries from
        // addEmptyGuideText never pass.
        if (null == guideResource ||
                TextUtils.isEmpty(guideResource.getTitle())
                || null == guideResource.getQuerys()
                || guideResource.getQuerys().size() <= 0) {
            return false;
        }
        return true;
    }

    private float measureText(String text, GuideText.PaintPrioriry prioriry) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // The three LEVEL priorities and GRADUAL_BIGEST share mPaintLevel2. GRADUAL_BIGGER has no
        // case and measures as 0.
        switch (prioriry) {
            case PAINT_LEVEL1:
                return null == mPaintLevel1 ? 0 : mPaintLevel1.measureText(text);
            case PAINT_LEVEL_GRADUAL_BIGEST:
            case PAINT_LEVEL2:
            case PAINT_LEVEL3:
                return null == mPaintLevel2 ? 0 : mPaintLevel2.measureText(text);
            case PAINT_TAG:
                return null == mPaintTag ? 0 : mPaintTag.measureText(text);
        }
        return 0;
    }

    private void setPaint(Paint paintLevel1, Paint paintLevel2, Paint paintTag) {
        mPaintLevel1 = paintLevel1;
        mPaintLevel2 = paintLevel2;
        mPaintTag = paintTag;

    }

    private void sortGuideInfos(List<GuideResource> guideInfos) {
        if (null == guideInfos) {
            return;
        }
        // 调整顺序
        Collections.sort(guideInfos);
    }

    private GuideResource addEmptyGuideText() {
        // Padding entry with empty title and null queries. setGuideText turns it into empty
        // strings with zero widths.
        GuideResource emptyGuideText = new GuideResource();
        emptyGuideText.setPriority(0);
        emptyGuideText.setTitle("");
        emptyGuideText.setQuerys(null);
        return emptyGuideText;
    }

    public List<GuideResource> getGuideResources() {
        return mGuideResources;
    }

    public GuideText[] getGuideTexts(int index) {
        // A negative index returns null and leaves the slots unchanged.
        if (index < 0) {
            return null;
        }
        for (int i = 0; i < mShowingLength; i++) {
            // Slot i shows resource index+i. For a 7-entry list, index 5 fills slots 0-1 and
            // blanks slots 2-5.
            int selection = index + i;
            if (selection < mGuideResources.size()) {
                setGuideText(mGuideTexts[i], mGuideResources.get(selection));
            } else {
                // Slots past the end are blanked but keep their priority.
                mGuideTexts[i].tagWidth = 0;
                mGuideTexts[i].queryWidth = 0;
                mGuideTexts[i].queryText = "";
                mGuideTexts[i].tagText = "";
            }
        }
        return mGuideTexts;
    }

    public void setGuideInfos(List<GuideResource> guideInfos) {
        // The list is cleared first, so a null argument leaves it empty, with no padding.
        if (null != mGuideResources) {
            mGuideResources.clear();
        } else {
            mGuideResources = new ArrayList<GuideResource>();
        }
        if (null == guideInfos) {
            return;
        }
        // Layout is one empty entry, the valid sorted resources, two empties, then the valid
        // resources again. For valid A and B: [empty, A, B, empty, empty, A, B]. If none are
        // valid, three empties remain.
        mGuideResources.add(addEmptyGuideText());
        sortGuideInfos(guideInfos);
        for (GuideResource info : guideInfos) {
            if (isGuideResourceValid(info)) {
                mGuideResources.add(info);
            }
        }
        mGuideResources.add(addEmptyGuideText());
        mGuideResources.add(addEmptyGuideText());

        for (GuideResource info : guideInfos) {
            if (isGuideResourceValid(info)) {
                mGuideResources.add(info);
            }
        }
    }

    public void setGuideText(GuideText guideText, GuideResource guideInfo) {
        if (null == guideText || null == guideInfo) {
            return;
        }

        {
            // Null queries give empty query text, and a null title gives an empty tag.
            if (null != guideInfo.getQuerys()) {
                guideText.queryText = composeQuery(guideInfo.getQuerys());
            } else {
                guideText.queryText = "";
            }
            guideText.tagText = null != guideInfo.getTitle() ? guideInfo.getTitle() : "";

            // Queries are always measured with the level-1 paint and tags with the tag paint,
            // whatever the slot's own priority.
            guideText.queryWidth = measureText(guideText.queryText, GuideText.PaintPrioriry.PAINT_LEVEL1);
            guideText.tagWidth = measureText(guideText.tagText, GuideText.PaintPrioriry.PAINT_TAG);
        }
    }

    private String composeQuery(List<String> guideQuery) {
        if (null == guideQuery || guideQuery.size() == 0) {
            return "";
        }

        StringBuilder display = new StringBuilder();
        for (String query : guideQuery) {
            // Each query is wrapped in curly double quotes and followed by two spaces. Only the
            // last character is removed afterwards, so ["a","b"] gives “a”  “b” plus one trailing
            // space.
            display.append("\u201c");
            display.append(query);
            display.append("\u201d");
            display.append("  ");
        }
        display.deleteCharAt(display.length() - 1);
        return display.toString();
    }

    /**
     * Collects the context and the three paints. Paints left unset stay null, and text measured
     * with them is 0 wide.
     */
    public static class Builder {
        private Context mContext;
        private Paint mPaintLevel1;
        private Paint mPaintLevel2;
        private Paint mPaintTag;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setPaintLevel1(Paint paintLevel1) {
            mPaintLevel1 = paintLevel1;
            return this;
        }

        public Builder setPaintLevel2(Paint paintLevel2) {
            mPaintLevel2 = paintLevel2;
            return this;
        }

        public Builder setPaintTag(Paint paintTag) {
            mPaintTag = paintTag;
            return this;
        }

        public GuideUtil build() {
            // Built with the context constructor, so init runs before the paints are set.
            GuideUtil guideUtil = new GuideUtil(mContext);
            guideUtil.setPaint(mPaintLevel1, mPaintLevel2, mPaintTag);
            return guideUtil;
        }
    }
}
