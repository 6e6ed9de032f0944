// Stand-in for ImagePreview's GPreviewBuilder (com.previewlibrary, not served): start() shows the
// images full screen in a dialog fragment, one page each from the current index, loaded by the
// app's IZoomMediaLoader, with a dot or number indicator; BACK closes it.
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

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

    /** The activity must be a FragmentActivity. */
    public void start() {
        PreviewFragment fragment = new PreviewFragment();
        fragment.data = new ArrayList<>(data);
        fragment.currentIndex = currentIndex;
        fragment.type = type;
        fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "GPreview");
    }

    public static class PreviewFragment extends DialogFragment {
        List<IThumbViewInfo> data = new ArrayList<>();
        int currentIndex;
        IndicatorType type = IndicatorType.Dot;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            FrameLayout root = new FrameLayout(requireContext());
            ViewPager pager = new ViewPager(requireContext());
            TextView indicator = new TextView(requireContext());
            indicator.setTextColor(Color.WHITE);
            root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
            root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return data.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    ImageView image = new ImageView(container.getContext());
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ZoomMediaLoader.getInstance().getLoader().displayImage(PreviewFragment.this,
                            data.get(position).getUrl(), image, new MySimpleTarget() {
                                @Override
                                public void onResourceReady() {
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    image.setImageDrawable(errorDrawable);
                                }
                            });
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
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
            return dialog;
        }

        @Override
        public void onStop() {
            super.onStop();
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
        }
    }
}
