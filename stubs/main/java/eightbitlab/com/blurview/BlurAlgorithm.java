// Stand-in for BlurView 2.x's BlurAlgorithm (eightbitlab.com.blurview, not served).
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Blurs the bitmap (in place where it can) and returns the blurred one. */
    Bitmap blur(Bitmap bitmap, float blurRadius);
}
