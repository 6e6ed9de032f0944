/*
 * Pager adapter that shows one image per URL and recycles page views. destroyItem queues each
 * removed page in a cache, and instantiateItem takes from that queue before inflating a new item
 * layout. The page count is the size of the URL list. Each page's view is also its key object, so
 * isViewFromObject is a plain identity check.
 */
package com.baidu.duer.modules.assistant.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.baidu.duer.libs.image.Image;
import com.baidu.duer.ui.R;

import java.util.ArrayList;
import java.util.LinkedList;

public class GallerAdapter extends PagerAdapter {
    ArrayList<String> mImageUrls;
    Context mContext;
    /**
     * Detached page views waiting for reuse; removeFirst takes the oldest one.
     */
    private LinkedList<View> mCacheViews = null;
    private LayoutInflater mInflater = null;

    public GallerAdapter(Context context, ArrayList<String> imageUrls) {
        mImageUrls = imageUrls;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mCacheViews = new LinkedList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Keep the page view for reuse in instantiateItem
        this.mCacheViews.add(view);
    }

    @Override
    public int getCount() {
        return this.mImageUrls.size();
    }

    /**
     * A reused view keeps its tag holder, while a new one is inflated and tagged with a fresh
     * holder. In both cases the image view is looked up and loaded with the URL at position before
     * the page is added to the container.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        ViewHolder holder = null;

        if (mCacheViews.size() == 0) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_image, null);
            view.setTag(holder);
        } else {
            view = mCacheViews.removeFirst();
            holder = (ViewHolder) view.getTag();
        }

        holder.mImageView = (ImageView) view.findViewById(R.id.gallery_item);
        Image.loadImage(holder.mImageView, this.mImageUrls.get(position));
        container.addView(view);
        return view;
    }

    /**
     * POSITION_UNCHANGED makes ViewPager keep existing pages on notifyDataSetChanged, so pages
     * already built are not rebuilt when the URL list changes.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final class ViewHolder {
        public ImageView mImageView = null;
    }
}
