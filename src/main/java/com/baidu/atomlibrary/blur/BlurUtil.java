/*
 * Blurs a BitmapDrawable with a RenderScript script. getBlurDrawable draws the drawable into a
 * bitmap one eighth its size and sets the radius. It then runs a horizontal kernel pass followed
 * by a vertical one, and wraps the result in a new BitmapDrawable. A single RenderScript context
 * lives in a static field and is shared by every instance and by perInit. Each instance owns its
 * own script, its radius and size structs, and its allocations. setBlurRadius must run before
 * applyBlur, because it creates the lookup allocation that applyBlur binds to the script.
 */
package com.baidu.atomlibrary.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.Script;

import com.baidu.atomlibrary.util.LogUtils;

public class BlurUtil {
    static String TAG = "BlurUtil";
    /**
     * Created once from the application context and shared by all instances; nothing in this class
     * releases it, so it outlives each BlurUtil.
     */
    private static RenderScript mRS;

    private final ScriptC_StackBlur mScriptStackBlur;
    private final Script.LaunchOptions mLaunchOptions;

    private final ScriptField_RadiusStruct.Item mRadiusStruct;
    private final ScriptField_SizeStruct.Item mSizeStruct;
    /**
     * Lookup table created by setBlurRadius and bound to the script by applyBlur; it stays null
     * until setBlurRadius runs.
     */
    private Allocation mAllocationDv;
    private Allocation mAllocationBitmapTmp;
    private Allocation mAllocationBitmap;
    private Bitmap mBitmap;

    // Drawables are downscaled by this factor before blurring; the radius is scaled to match
    private static final float BITMAP_SCALE_FACTOR = 0.125f;

    /**
     * Creates the shared context on first use and a fresh script per object; both struct items
     * start with every field zero until setBlurRadius and applyBlur fill them.
     */
    public BlurUtil(Context c) {
        if (mRS == null) {
            mRS = RenderScript.create(c.getApplicationContext());
        }
        mScriptStackBlur = new ScriptC_StackBlur(mRS);
        mLaunchOptions = new Script.LaunchOptions();

        mRadiusStruct = new ScriptField_RadiusStruct.Item();
        mSizeStruct = new ScriptField_SizeStruct.Item();
    }

    /**
     * Blurs the given bitmap in place and returns the same object. Both allocations are built from
     * that bitmap, so they share its size and its ARGB_8888 layout, which the U8_4 check in the
     * kernel launchers requires. The size and radius structs are pushed to the script here, so
     * their values are copied at this point.
     */
    private Bitmap applyBlur(Bitmap bitmap) {
        mBitmap = bitmap;

        mAllocationBitmap = Allocation.createFromBitmap(mRS, mBitmap);
        mAllocationBitmapTmp = Allocation.createFromBitmap(mRS, mBitmap);
        mSizeStruct.width = bitmap.getWidth();
        mSizeStruct.height = bitmap.getHeight();
        mAllocationBitmap.copyFrom(mBitmap);
        mScriptStackBlur.bind_dv(mAllocationDv);
        mScriptStackBlur.set_bitmap(mAllocationBitmap);
        mScriptStackBlur.set_bitmapTmp(mAllocationBitmapTmp);
        mScriptStackBlur.set_sizeStruct(mSizeStruct);
        mScriptStackBlur.set_radiusStruct(mRadiusStruct);
        // A one-column, full-height launch range invokes the horizontal kernel once per row rather
        // than once per pixel; the vertical pass below swaps this to one full-width row, giving
        // one invocation per column.
        mLaunchOptions.setX(0, 1);
        mLaunchOptions.setY(0, mBitmap.getHeight());
        mScriptStackBlur.forEach_blurHorizontal(mAllocationBitmap, mLaunchOptions);

        mLaunchOptions.setX(0, mBitmap.getWidth());
        mLaunchOptions.setY(0, 1);
        mScriptStackBlur.forEach_blurVertical(mAllocationBitmap, mLaunchOptions);
        // Writes the blurred pixels back into the caller's bitmap.
        mAllocationBitmap.copyTo(mBitmap);

        return mBitmap;
    }

    /**
     * Releases only this instance's script; the shared context stays alive for later instances.
     */
    private void destroy() {
        mScriptStackBlur.destroy();
    }

    /**
     * Renders the drawable at one eighth of its intrinsic size, because the canvas matrix scales
     * the full-size bounds down by the same factor: a 400 by 240 drawable yields a 50 by 30
     * bitmap. A dimension below 8 truncates to 0, which Bitmap.createBitmap rejects with an
     * exception.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap((int) (width * BITMAP_SCALE_FACTOR),
                (int) (height * BITMAP_SCALE_FACTOR), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        matrix.setScale(BITMAP_SCALE_FACTOR, BITMAP_SCALE_FACTOR);
        canvas.setMatrix(matrix);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Creates the shared context if needed, then builds and destroys one script instance so that
     * loading failures surface here; any exception is logged and swallowed.
     */
    public static void perInit(Context c) {
        try{
            if (mRS == null) {
                mRS = RenderScript.create(c.getApplicationContext());
            }
            ScriptC_StackBlur mScriptStackBlur = new ScriptC_StackBlur(mRS);
            mScriptStackBlur.destroy();

        }catch (Exception e){
            LogUtils.e(TAG,"per init renderscript error");
            e.printStackTrace();
        }
    }

    /**
     * Only BitmapDrawable inputs are blurred; any other drawable, or any exception while blurring,
     * returns the input unchanged. The returned drawable holds the downscaled bitmap, so its
     * intrinsic size is one eighth of the original.
     */
    public static Drawable getBlurDrawable(Context c, Drawable drawable, int radius) {
        try{
            if (drawable instanceof BitmapDrawable) {
                BlurUtil blurUtil = new BlurUtil(c);
                blurUtil.setBlurRadius(radius);
                Bitmap blurImage = blurUtil.applyBlur(drawableToBitmap(drawable));
                blurUtil.destroy();
                
                return new BitmapDrawable(blurImage);
            }
        }catch (Exception e){
            LogUtils.e(TAG,"getBlurDrawable error");
            e.printStackTrace();
        }
        return drawable;
    }

    // radius range from 1 to 254, do not surpass 254
    private void setBlurRadius(int radius) {

        // The radius is scaled like the bitmap: 40 becomes 5, while 0 stays 0 and the clamp below
        // raises it to 1.
        radius = Math.round(radius * BITMAP_SCALE_FACTOR);
        mRadiusStruct.radius = Math.max(1, Math.min(254, radius));

        // div is 2r + 1 and divsum is ((div + 1) / 2) squared, so r = 5 gives div 11 and divsum
        // 36.
        mRadiusStruct.div = mRadiusStruct.radius + mRadiusStruct.radius + 1;

        mRadiusStruct.divsum = (mRadiusStruct.div + 1) >> 1;
        mRadiusStruct.divsum *= mRadiusStruct.divsum;
        // One byte per entry and 256 entries per divsum step: r = 5 gives 9216 bytes, while r =
        // 254 gives divsum 65025 and 16,646,400 bytes.
        mAllocationDv = Allocation.createSized(mRS, Element.U8(mRS), 256 * mRadiusStruct.divsum);

        // divsum is set on the script before the initializeDv kernel is launched over every byte
        // of the allocation.
        mScriptStackBlur.set_initializeDv_divsum(mRadiusStruct.divsum);
        mScriptStackBlur.forEach_initializeDv(mAllocationDv);

    }

}
