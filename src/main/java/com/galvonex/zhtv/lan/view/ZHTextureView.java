/*
 * Sizes a TextureView so the video frame keeps its aspect ratio inside the measure specs, then
 * reshapes that size according to the static Jzvd.VIDEO_IMAGE_DISPLAY_TYPE. setVideoSize stores
 * the frame size in the two public fields and setRotation stores the view rotation. Each requests
 * a new layout only when its value actually changes, and onMeasure reads those values together
 * with the parent's measured size. For rotations of 90 or 270 degrees, the specs and parent sizes
 * are swapped so the math runs in the frame's own orientation.
 */
package com.galvonex.zhtv.lan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.jzvd.JZTextureView;
import cn.jzvd.Jzvd;

public class ZHTextureView extends JZTextureView {

    /**
     * Frame size from the last setVideoSize call. While either value is zero, onMeasure falls back
     * to getDefaultSize and skips every display-type adjustment.
     */
    public int currentVideoWidth  = 0;
    public int currentVideoHeight = 0;

    public ZHTextureView(Context context) {
        super(context);
    }

    public ZHTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i("JZResizeTextureView", "onMeasure  [" + this.hashCode() + "] ");
        // The float rotation is truncated to int, so only exact multiples such as 90 or 270
        // trigger the width and height swaps below.
        int rotation = (int) getRotation();
        int w        = currentVideoWidth;
        int h        = currentVideoHeight;
        // The parent must be a View. Its measured size can still be zero before the parent is
        // measured, and that also disables the display-type branches.
        int wps      = ((View) getParent()).getMeasuredWidth();
        int hps      = ((View) getParent()).getMeasuredHeight();
        if (wps != 0 && hps != 0 && w != 0 && h != 0) {
            // 类型 3：按父布局宽高比调整视频高度
            if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 3) {
                if (rotation == 90 || rotation == 270) {
                    int temp = hps;
                    hps = wps;
                    wps = temp;
                }
                // Type 3 replaces the frame height so the frame takes the parent's aspect ratio,
                // using integer division. For example, w=1280 with a 1920x1080 parent gives
                // h=1280*1080/1920=720. This swap of wps and hps is local to type 3, so the type 1
                // branch below still starts from the unswapped values.
                h = w * hps / wps;
            }
        }

        int widthSpec  = widthMeasureSpec;
        int heightSpec = heightMeasureSpec;
        // A rotated view is measured in its unrotated frame, so its width has to be checked
        // against the parent's height spec.
        if (rotation == 90 || rotation == 270) {
            int temp = widthMeasureSpec;
            widthSpec = heightMeasureSpec;
            heightSpec = temp;
        }

        // These defaults are used only when the frame size is unknown. getDefaultSize returns the
        // spec size, or w and h when the spec is UNSPECIFIED.
        int width = getDefaultSize(w, widthSpec);
        int height = getDefaultSize(h, heightSpec);
        int widthSpecMode = 0, widthSpecSize = 0;
        if (w > 0 && h > 0) {
            widthSpecMode               = MeasureSpec.getMode(widthSpec);
            widthSpecSize               = MeasureSpec.getSize(widthSpec);
            int heightSpecMode = MeasureSpec.getMode(heightSpec);
            int heightSpecSize = MeasureSpec.getSize(heightSpec);

            Log.i("JZResizeTextureView", "widthMeasureSpec  [" + MeasureSpec.toString(widthSpec) + "]");
            Log.i("JZResizeTextureView", "heightMeasureSpec [" + MeasureSpec.toString(heightSpec) + "]");

            // When both sides are exact, the code shrinks whichever side overshoots the frame
            // ratio, comparing cross products so it needs no division. For a 1920x1080 spec and a
            // 640x480 frame, 640*1080 < 1920*480, so width becomes 1080*640/480=1440 and the
            // result is 1440x1080.
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize;
                height = heightSpecSize;
                if (w * height < width * h) {
                    width = height * w / h;
                } else if (w * height > width * h) {
                    height = width * h / w;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize;
                height = width * h / w;
                // The derived height may break an AT_MOST cap. If it does, height is clamped to
                // the cap and width is re-derived from it to keep the ratio.
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                    width = height * w / h;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                height = heightSpecSize;
                width = height * w / h;
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = width * h / w;
                }
            } else {
                // With neither side exact, sizing starts from the native frame size and is shrunk
                // into any AT_MOST bound. Height is clamped first, then width, and the width clamp
                // can shrink the height again.
                width = w;
                height = h;
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                    width = height * w / h;
                }

                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = width * h / w;
                }

            }
        }

        // This second pass overrides the aspect-fit result for types 1, 2, 4 and 5. Type 0 and
        // type 3 keep the size computed above.
        if (wps != 0 && hps != 0 && w != 0 && h != 0) {
            switch (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE) {
                case 2:
                    // 原始尺寸
                    width = w;
                    height = h;
                    break;
                case 1:
                    // 裁剪铺满父布局
                    if (rotation == 90 || rotation == 270) {
                        int temp = wps;
                        wps = hps;
                        hps = temp;
                    }
                    // Type 1 scales the fitted size up until it covers the parent, leaving the
                    // overflow to be cropped. For example, a fitted 1920x810 frame (ratio about
                    // 0.42) in a 1920x1080 parent (ratio 0.5625) gives width 1080/810*1920=2560
                    // and height 1080.
                    double videoRatio = h / (double) w;
                    double parentRatio = hps / (double) wps;
                    if (videoRatio > parentRatio) {
                        height = (int) (wps / (double) width * height);
                        width = wps;
                    } else if (videoRatio < parentRatio) {
                        width = (int) (hps / (double) height * width);
                        height = hps;
                    }
                    break;
                case 4:
                    // 16:9
                    int widthH;
                    // widthH and heightH share the switch scope, so case 5 reuses them and assigns
                    // both before reading them.
                    int heightH;
                    if (rotation == 90 || rotation == 270) {
                        widthH = hps;
                        heightH = wps;
                    } else {
                        heightH = hps;
                        widthH = wps;
                    }
                    // Type 4 ignores the frame size and fits a 16:9 box into the parent. For a
                    // 1920x1200 parent, 1200/1920=0.625 is not below 0.5625, so the width fills:
                    // 1920x1080.
                    if (0.5625 > (double) heightH / widthH) {
                        width = (int) (heightH * 16.0F / 9.0F);
                        height = heightH;
                    } else {
                        height = (int) (widthH * 9.0F / 16.0F);
                        width = widthH;
                    }
                    break;
                case 5:
                    // 4:3
                    if (rotation == 90 || rotation == 270) {
                        widthH = hps;
                        heightH = wps;
                    } else {
                        heightH = hps;
                        widthH = wps;
                    }
                    // Type 5 is the same fit with 4:3. A parent narrower than 4:3 fills its width,
                    // and a wider one fills its height.
                    if (0.75 > (double) heightH / widthH) {
                        width = (int) (heightH * 4.0F / 3.0F);
                        height = heightH;
                    } else {
                        height = (int) (widthH * 3.0F / 4.0F);
                        width = widthH;
                    }
                    break;
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void setRotation(float rotation) {
        // onMeasure depends on rotation, so a real change forces a relayout, while repeating the
        // same value avoids an extra layout pass.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (currentVideoWidth != videoWidth || currentVideoHeight != videoHeight) {
            currentVideoWidth = videoWidth;
            currentVideoHeight = videoHeight;
            requestLayout();
        }
    }
}
