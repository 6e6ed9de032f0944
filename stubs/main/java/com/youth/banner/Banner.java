// Stand-in for banner 1.4's Banner (com.youth.banner, the fork with OnBannerFocusChangeListener; not
// served): a looping carousel over a ViewPager. Each page's view comes from the ImageLoader, which
// also shows the page's item in it (Glide, a file, a video view, ...); pages turn by themselves every
// delay time while auto play is on; clicks (and OK on the focused banner) and focus changes reach the
// listeners with the page shown. Uses the merged "banner" layout of the app.
package com.youth.banner;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvonex.zhtv.lan.R;
import com.youth.banner.listener.OnBannerFocusChangeListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    private final BannerViewPager viewPager;
    private final ImageView bannerDefaultImage;
    private final LinearLayout titleView;
    private final TextView bannerTitle;
    private final LinearLayout circleIndicator;
    private final TextView numIndicator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Object> imageUrls = new ArrayList<>();
    private final List<View> imageViews = new ArrayList<>();
    private List<String> titles;
    private ImageLoaderInterface imageLoader;
    private int delayTime = 2000;
    private boolean isAutoPlay = true;
    private boolean autoPlaying;
    private int bannerStyle = BannerConfig.NOT_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private int count;
    private int currentItem;
    /** Set while the pager jumps between a loop copy and its real page. */
    private boolean jumping;

    private OnBannerListener listener;
    private OnBannerFocusChangeListener focusChangeListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                int next = currentItem + 1;
                if (currentItem >= count) {
                    jumpTo(0);
                    next = 1;
                }
                viewPager.setCurrentItem(next);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View root = LayoutInflater.from(context).inflate(R.layout.banner, this, true);
        viewPager = root.findViewById(R.id.bannerViewPager);
        bannerDefaultImage = root.findViewById(R.id.bannerDefaultImage);
        titleView = root.findViewById(R.id.titleView);
        bannerTitle = root.findViewById(R.id.bannerTitle);
        circleIndicator = root.findViewById(R.id.circleIndicator);
        numIndicator = root.findViewById(R.id.numIndicator);
        viewPager.addOnPageChangeListener(this);
        // the pager and its pages take no focus: the banner takes it when the program makes it focusable
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        this.count = this.imageUrls.size();
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    // A transformer class that cannot be instantiated throws IllegalArgumentException in this
    // stub, where banner 1.4 catches the failure, logs it and carries on without a transformer.
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("page transformer " + transformer, e);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setOnBannerFocusChangeListener(OnBannerFocusChangeListener listener) {
        this.focusChangeListener = listener;
        return this;
    }

    public Banner setBannerFocusable(boolean focusable) {
        setFocusable(focusable);
        setFocusableInTouchMode(focusable);
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }

    /** Builds the pages from the images given and starts auto play when it is on. */
    public Banner start() {
        stopAutoPlay();
        imageViews.clear();
        bannerDefaultImage.setVisibility(count == 0 ? VISIBLE : GONE);
        // with more than one page, a copy of the last page leads and one of the first page trails
        int pages = count > 1 ? count + 2 : count;
        for (int i = 0; i < pages; i++) {
            final int real = toRealPosition(i);
            View view = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (view == null) {
                view = new ImageView(getContext());
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(real), view);
            }
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(real);
                }
            });
            imageViews.add(view);
        }
        setIndicators();
        currentItem = count > 1 ? 1 : 0;
        jumping = true;
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(currentItem, false);
        jumping = false;
        showPage(currentItem);
        if (isAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    // A touch on the banner does not pause auto play in this stub, whereas banner 1.4 stops it
    // when a touch goes down and starts it again when the touch ends.
    public void startAutoPlay() {
        handler.removeCallbacks(task);
        autoPlaying = isAutoPlay && count > 1;
        if (autoPlaying) {
            handler.postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        autoPlaying = false;
        handler.removeCallbacks(task);
    }

    public boolean isAutoPlaying() {
        return autoPlaying;
    }

    public void releaseBanner() {
        autoPlaying = false;
        handler.removeCallbacksAndMessages(null);
    }

    public int getPageCount() {
        return count;
    }

    /** item is the pager's item: with several pages, 1..count are the real pages. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    private int toRealPosition(int position) {
        return count <= 1 ? 0 : (position - 1 + count) % count;
    }

    private void jumpTo(int item) {
        jumping = true;
        viewPager.setCurrentItem(item, false);
        jumping = false;
    }

    // Only CIRCLE_INDICATOR and NUM_INDICATOR give an indicator here, and the title bar shows
    // whenever titles are set, whatever the style; banner 1.4 ties the title to its title styles
    // such as CIRCLE_INDICATOR_TITLE and draws its dots from the selected and unselected indicator
    // drawables, not as white dots dimmed by alpha.
    private void setIndicators() {
        circleIndicator.removeAllViews();
        boolean circles = bannerStyle == BannerConfig.CIRCLE_INDICATOR && count > 1;
        circleIndicator.setVisibility(circles ? VISIBLE : GONE);
        numIndicator.setVisibility(bannerStyle == BannerConfig.NUM_INDICATOR && count > 1 ? VISIBLE : GONE);
        titleView.setVisibility(titles != null && !titles.isEmpty() ? VISIBLE : GONE);
        if (!circles) {
            return;
        }
        circleIndicator.setGravity(indicatorGravity == BannerConfig.LEFT ? Gravity.START | Gravity.CENTER_VERTICAL
                : indicatorGravity == BannerConfig.RIGHT ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFFFFF);
            View view = new View(getContext());
            view.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            circleIndicator.addView(view, lp);
        }
    }

    private void showPage(int position) {
        int real = toRealPosition(position);
        for (int i = 0; i < circleIndicator.getChildCount(); i++) {
            circleIndicator.getChildAt(i).setAlpha(i == real ? 1f : 0.4f);
        }
        numIndicator.setText((real + 1) + "/" + count);
        if (titles != null && real < titles.size()) {
            bannerTitle.setText(titles.get(real));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null && !jumping) {
            pageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        if (jumping) {
            return;
        }
        showPage(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(toRealPosition(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
            if (currentItem == 0) {
                jumpTo(count);
            } else if (currentItem == count + 1) {
                jumpTo(1);
            }
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (focusChangeListener != null) {
            focusChangeListener.onBannerFocusChange(this, gainFocus, toRealPosition(currentItem));
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && listener != null
                && count > 0) {
            listener.OnBannerClick(toRealPosition(currentItem));
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(task);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = imageViews.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
