// Stand-in for BlurView 2.x's BlurViewFacade (eightbitlab.com.blurview, not served): the settings
// chained after setupWith.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);
}
