// Stand-in for ImagePreview's GPreviewBuilder (com.previewlibrary, not served): start() shows the
// images full screen in a dialog, one page each, from the current index, with a dot or number
// indicator; BACK closes it.
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    public enum IndicatorType {Dot, Number}

    private final Activity activity;
    private final List<IThumbViewInfo> data = new ArrayList<>();
    private int currentIndex;
    private IndicatorType type = IndicatorType.Dot;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        this.type = type;
        return this;
    }

    /**
     * This stub shows the images in a full-screen dialog and returns it, where ImagePreview starts
     * its own preview activity; the thumbnail bounds from getBounds are never read here, so there
     * is no zoom animation from the thumbnail as in the library.
     */
    public Dialog start() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        ViewPager pager = new ViewPager(activity);
        TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ZoomMediaLoader.getInstance().getLoader().displayImage(activity, data.get(position).getUrl(), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ViewPager.SimpleOnPageChangeListener showIndex = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                StringBuilder text = new StringBuilder();
                if (type == IndicatorType.Number) {
                    text.append(position + 1).append('/').append(data.size());
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        text.append(i == position ? '●' : '○');
                    }
                }
                indicator.setText(text);
            }
        };
        pager.addOnPageChangeListener(showIndex);
        pager.setCurrentItem(currentIndex, false);
        showIndex.onPageSelected(pager.getCurrentItem());
        dialog.setContentView(root);
        dialog.show();
        pager.requestFocus();
        return dialog;
    }
}
