// Stand-in for BlurView 2.x (eightbitlab.com.blurview, not served): before each frame it draws the
// source view group under it, scaled down, blurs that with the algorithm and shows it as its
// background.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private static final int SCALE = 8;

    private ViewGroup source;
    private BlurAlgorithm algorithm;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private Bitmap blurred;
    private boolean capturing;
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        updateBlur();
        return true;
    };

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        this.source = rootView;
        this.algorithm = algorithm;
        setWillNotDraw(false);
        if (isAttachedToWindow()) {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.blurRadius = radius;
        return this;
    }

    private void updateBlur() {
        if (source == null || algorithm == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int w = (int) Math.ceil(getWidth() / (float) SCALE);
        int h = (int) Math.ceil(getHeight() / (float) SCALE);
        // In this stub a new bitmap is made on every pre-draw, whereas the library keeps one sized
        // to the view and reuses it.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        source.getLocationInWindow(theirs);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, source.getWidth(), source.getHeight());
            frameClearDrawable.draw(canvas);
        }
        capturing = true;
        try {
            source.draw(canvas);
        } finally {
            capturing = false;
        }
        blurred = algorithm.blur(bitmap, blurRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        if (blurred != null) {
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        super.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (source != null) {
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }
}
