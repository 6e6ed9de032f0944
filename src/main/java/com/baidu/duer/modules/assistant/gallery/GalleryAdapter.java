/*
 * Supplies a ViewPager with one image page per URL in the list. instantiateItem inflates a page,
 * or reuses one that destroyItem detached, then loads the URL's image into it. Reused pages come
 * off a FIFO cache, so the number of inflated views stays near the number of pages alive at once.
 */
package com.baidu.duer.modules.assistant.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.baidu.duer.core.R;
import com.baidu.duer.framework.ui.image.Image;

import java.util.ArrayList;
import java.util.LinkedList;

public class GalleryAdapter extends PagerAdapter {

    private final ArrayList<String> mImageUrls;

    private final LayoutInflater mInflater;
    /**
     * Pages detached by destroyItem, waiting to be reused by instantiateItem.
     */
    private final LinkedList<View> mCacheViews;

    public GalleryAdapter(Context context, ArrayList<String> imageUrls) {
        mImageUrls = imageUrls;
        mInflater = LayoutInflater.from(context);
        mCacheViews = new LinkedList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The view is kept rather than dropped so the next instantiateItem can reuse it instead of
        // inflating.
        mCacheViews.add(view);
    }

    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewHolder holder;
        View view;
        // Inflates only when the cache is empty; otherwise it takes the oldest detached page and
        // its tagged holder.
        if (mCacheViews.size() == 0) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.gallery_item_image, null);
            view.setTag(holder);
        } else {
            view = mCacheViews.removeFirst();
            holder = (ViewHolder) view.getTag();
        }
        // The image view is looked up on every bind, for new and recycled pages alike.
        holder.mImageView = view.findViewById(R.id.gallery_item);
        Image.loadImage(holder.mImageView, mImageUrls.get(position));

        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as unchanged means notifyDataSetChanged never removes or
        // repositions existing pages.
        return PagerAdapter.POSITION_UNCHANGED;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so the key object and the view are
        // compared by identity.
        return view == object;
    }

    public static final class ViewHolder {

        public ImageView mImageView = null;
    }
}
