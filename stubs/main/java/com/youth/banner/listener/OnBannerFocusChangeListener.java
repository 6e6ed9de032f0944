// Stand-in for the banner fork's OnBannerFocusChangeListener (com.youth.banner, not served): the
// banner's focus changes, with the page shown.
package com.youth.banner.listener;

import android.view.View;

public interface OnBannerFocusChangeListener {
    void onBannerFocusChange(View view, boolean hasFocus, int position);
}
