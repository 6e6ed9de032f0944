/*
 * Turns a list of guide resources into a sliding window of six GuideText slots, each filled with
 * quoted query text, a tag title and widths measured by up to three Paints. setGuideInfos builds a
 * padded, doubled list, and getGuideTexts then copies a six-item window of it into one reused
 * array through setGuideText, composeQuery and measureText. Paints come from the Builder, so the
 * widths stay 0 until they are set, and every slot is blank until setGuideInfos has run. Static
 * helpers decode resource bitmaps with a power-of-two or multiple-of-eight sample size and convert
 * between dp, sp and px.
 */
package com.baidu.duer.modules.guidehint;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.baidu.duer.commons.dcs.module.guidehint.GuideResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuideUtil {
    /**
     * Window size: both the number of GuideText slots and the number of resources read per
     * getGuideTexts call.
     */
    private final int mShowingLength = 6;
    private Paint mPaintLevel1;
    private Paint mPaintLevel2;
    private Paint mPaintTag;
    private Context mContext;
    private List<GuideResource> mGuideResources;
    /**
     * Created once in init and handed back by each getGuideTexts call, so every caller holds the
     * same six objects and sees them overwritten on the next call.
     */
    private GuideText[] mGuideTexts;

    /**
     * Collects a context and three Paints. build() passes the context to the constructor and then
     * stores the Paints, so any Paint left unset measures as width 0.
     */
    public static class Builder {
        private Context mContext;
        private Paint mPaintLevel1;
        private Paint mPaintLevel2;
        private Paint mPaintTag;

        public GuideUtil build() {
            GuideUtil guideUtil = new GuideUtil(mContext);
            guideUtil.setPaint(mPaintLevel1, mPaintLevel2, mPaintTag);
            return guideUtil;
        }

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
    }

    /**
     * Leaves mContext null. The slot array and the empty resource list are still created, so
     * getGuideTexts works before any setGuideInfos call.
     */
    public GuideUtil() {
        init();
    }

    public GuideUtil(Context context) {
        mContext = context;
        init();
    }

    private void setPaint(Paint paintLevel1, Paint paintLevel2, Paint paintTag) {
        mPaintLevel1 = paintLevel1;
        mPaintLevel2 = paintLevel2;
        mPaintTag = paintTag;
    }

    /**
     * A padding entry with an empty title and null querys, so setGuideText turns it into a slot
     * with empty strings and widths of 0.
     */
    private GuideResource addEmptyGuideText() {
        GuideResource resource = new GuideResource();
        resource.setPriority(0);
        resource.setTitle("");
        resource.setQuerys(null);
        return resource;
    }

    /**
     * Wraps each query in curly quotes, followed by two spaces. Example: ["a","b"] builds “a”  “b”
     * plus two spaces, and the last space is then removed. Null or empty input gives "".
     */
    private String composeQuery(List<String> querys) {
        if (querys == null || querys.size() == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String temp : querys) {
            builder.append("“")
                    .append(temp)
                    .append("”")
                    .append("  ");
        }

        // Removes only the final character, so one of the two separator spaces after the last
        // query stays.
        builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }

    /**
     * lowerBound is the smallest factor that keeps the pixel count at or under maxNumOfPixels.
     * upperBound is the largest factor that keeps both sides at or above minSideLength, and -1
     * disables either limit. Example: a 1000x800 image with limits 100 and 20000 gives lowerBound
     * ceil(sqrt(40)) = 7 and upperBound min(10, 8) = 8, so the result is 8.
     */
    private static int computeInitialSampleSize(BitmapFactory.Options options,
                                                int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 :
                (int) Math.min(Math.floor(w / minSideLength),
                        Math.floor(h / minSideLength));

        // If the two bounds conflict, the pixel limit wins over the side-length limit.
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Rounds the initial factor up to a power of two when it is 8 or less, and otherwise up to the
     * next multiple of 8.
     */
    public static int computeSampleSize(BitmapFactory.Options options,
                                        int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength,
                maxNumOfPixels);

        int roundedSize;
        // Example: an initial size of 5 doubles 1 → 2 → 4 → 8, so the result is 8. A size of 1 or
        // less stays 1.
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            // Example: 11 becomes (11 + 7) / 8 * 8 = 16, and 16 stays 16.
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example: 3 dp
     * at density 1.5 gives 4.5 + 0.5, which is 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns null for a negative ID or when decoding runs out of memory. Unless both requested
     * dimensions are positive, options stay null and the image is decoded at full size.
     */
    public static Bitmap getBitmapDrawable(Context context, int resourceID, int reqWidth, int reqHeight) {
        if (resourceID < 0) {
            return null;
        }
        Bitmap bitmap = null;
        BitmapFactory.Options options = null;
        if (reqWidth > 0 && reqHeight > 0) {
            options = new BitmapFactory.Options();
            // This first decode only fills outWidth and outHeight, which computeSampleSize needs
            // before the real decode.
            options.inJustDecodeBounds = true;
            final Resources resources = context.getResources();
            BitmapFactory.decodeResource(resources, resourceID, options);
            // The smaller requested side acts as the minimum side length, and the requested area
            // acts as the pixel cap.
            options.inSampleSize = computeSampleSize(options, Math.min(reqWidth, reqHeight),
                    reqWidth * reqHeight);
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
        }

        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceID, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Setting the source, screen and target densities all to DENSITY_HIGH means the decoder
     * applies no density scaling.
     */
    public static Drawable getCompatibleDrawable(Context context, int drawableRes) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = DisplayMetrics.DENSITY_HIGH;
        options.inScreenDensity = DisplayMetrics.DENSITY_HIGH;
        options.inTargetDensity = DisplayMetrics.DENSITY_HIGH;

        bitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes, options);
        byte[] chunk = bitmap.getNinePatchChunk();
        // A resource that carries nine-patch chunk data becomes a stretchable NinePatchDrawable,
        // and anything else becomes a plain BitmapDrawable.
        boolean result = NinePatch.isNinePatchChunk(chunk);
        if (result) {
            NinePatch patch = new NinePatch(bitmap, chunk, null);
            return new NinePatchDrawable(patch);
        } else {
            return new BitmapDrawable(bitmap);
        }
    }

    /**
     * Fixes each slot's priority by its place in the window: 0 LEVEL3, 1 LEVEL1, 2 GRADUAL_BIGEST,
     * 3 LEVEL2, 4 GRADUAL_BIGGER, 5 LEVEL3. getGuideTexts never changes these values.
     */
    private void init() {
        mGuideResources = new ArrayList<>();
        mGuideTexts = new GuideText[mShowingLength];
        for (int i = 0; i < mShowingLength; i++) {
            GuideText text = new GuideText();
            if (i == 0) {
                text.priority = GuideText.PaintPriority.PAINT_LEVEL3;
            } else if (i == 1) {
                text.priority = GuideText.PaintPriority.PAINT_LEVEL1;
            } else if (i == 2) {
                text.priority = GuideText.PaintPriority.PAINT_LEVEL_GRADUAL_BIGEST;
            } else if (i == 3) {
                text.priority = GuideText.PaintPriority.PAINT_LEVEL2;
            } else if (i == 4) {
                text.priority = GuideText.PaintPriority.PAINT_LEVEL_GRADUAL_BIGGER;
            } else {
                text.priority = GuideText.PaintPriority.PAINT_LEVEL3;
            }
            mGuideTexts[i] = text;
        }
    }

    /**
     * A resource is kept only if it is non-null, has a non-empty title and has at least one query.
     */
    private boolean isGuideResourceValid(GuideResource resource) {
        return resource != null
                && !TextUtils.isEmpty(resource.getTitle())
                && resource.getQuerys() != null
                && resource.getQuerys().size() > 0;
    }

    /**
     * Empty or null text, a missing Paint, or a priority with no case all give 0.
     */
    private float measureText(String text, GuideText.PaintPriority priority) {
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        float _length = 0f;
        switch (priority) {
            case PAINT_LEVEL1:
                if (mPaintLevel1 != null) {
                    _length = mPaintLevel1.measureText(text);
                }
                break;
            case PAINT_LEVEL_GRADUAL_BIGEST:
            case PAINT_LEVEL3:
            case PAINT_LEVEL2:
                if (mPaintLevel2 != null) {
                    _length = mPaintLevel2.measureText(text);
                }
                break;
            case PAINT_TAG:
                if (mPaintTag != null) {
                    _length = mPaintTag.measureText(text);
                }
                break;
            // PAINT_LEVEL_GRADUAL_BIGGER lands here and is measured as 0.
            default:
                break;
        }

        return _length;
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    private void sortGuideInfos(List<GuideResource> infos) {
        if (infos == null) {
            return;
        }

        // Sorts the caller's list in place, using GuideResource's own ordering.
        Collections.sort(infos);
    }

    public static int sp2px(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue * fontScale + 0.5f);
    }

    public List<GuideResource> getGuideResources() {
        return mGuideResources;
    }

    /**
     * currentPixel is used as the start index into mGuideResources. Example: with 9 resources and
     * a start of 5, slots 0–3 take indexes 5–8, and slots 4–5 are cleared to empty text and width
     * 0, keeping their priority.
     */
    public GuideText[] getGuideTexts(int currentPixel) {
        if (currentPixel < 0) {
            return null;
        }


        for (int i = 0; i < mShowingLength; i++) {
            int index = currentPixel + i;
            if (index < mGuideResources.size()) {
                setGuideText(mGuideTexts[i], mGuideResources.get(index));
            } else {
                mGuideTexts[i].tagWidth = 0f;
                mGuideTexts[i].queryWidth = 0f;
                mGuideTexts[i].queryText = "";
                mGuideTexts[i].tagText = "";
            }
        }

        return mGuideTexts;
    }

    /**
     * Builds the list as: one empty entry, the sorted valid resources, two empty entries, then the
     * same valid resources again. Example: 3 valid items give 1 + 3 + 2 + 3 = 9 entries. A null
     * argument leaves the list empty.
     */
    public void setGuideInfos(List<GuideResource> info) {
        if (mGuideResources != null) {
            mGuideResources.clear();
        } else {
            mGuideResources = new ArrayList<>();
        }

        if (info != null) {
            mGuideResources.add(addEmptyGuideText());

            sortGuideInfos(info);

            for (GuideResource resource : info) {
                if (isGuideResourceValid(resource)) {
                    mGuideResources.add(resource);
                }
            }

            // The two padding entries separate the first pass of resources from the repeat that
            // follows.
            mGuideResources.add(addEmptyGuideText());
            mGuideResources.add(addEmptyGuideText());

            for (GuideResource resource : info) {
                if (isGuideResourceValid(resource)) {
                    mGuideResources.add(resource);
                }
            }
        }
    }

    /**
     * Overwrites the slot's text and widths but not its priority, and does nothing if either
     * argument is null.
     */
    public void setGuideText(GuideText text, GuideResource textInfo) {
        if (text == null || textInfo == null) {
            return;
        }
        if (textInfo.getQuerys() != null) {
            text.queryText = composeQuery(textInfo.getQuerys());
        } else {
            text.queryText = "";
        }

        text.tagText = textInfo.getTitle() != null ? textInfo.getTitle() : "";

        // Query width always uses the LEVEL1 Paint, whatever the slot's own priority is.
        text.queryWidth = measureText(text.queryText, GuideText.PaintPriority.PAINT_LEVEL1);
        text.tagWidth = measureText(text.tagText, GuideText.PaintPriority.PAINT_TAG);
    }
}
