/*
 * Turns a RenderCardPayload into a horizontal row of slide cards and configures the recycler view
 * that shows them. setModel fills the shared observable item list and picks a CardType.
 * getSlidesAdapter lazily builds one CardAdapter over that list, and the binding hands both to
 * initRecycle. initRecycle sets spacing and the layout manager, plus listeners that move focus and
 * scrolling in groups of seven. Tapping an image card opens the full-size gallery through
 * GalleryUtil, passing back and page-change listeners that initRecycle stored on the same adapter,
 * so those listeners exist only once initRecycle has run.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.libs.binding.BindingAdapter;
import com.baidu.duer.libs.binding.Item;
import com.baidu.duer.modules.assistant.gallery.GallerViewPager;
import com.baidu.duer.modules.assistant.gallery.GalleryUtil;
import com.baidu.duer.modules.assistant.gallery.IBacktoCardListener;
import com.baidu.duer.modules.assistant.viewbinder.SlideGridLayoutManager;
import com.baidu.duer.ui.R;
import com.baidu.duer.view.SlidesRecyclerView;

public class SlidesViewModel extends ViewModel<RenderCardPayload>
        implements com.baidu.duer.libs.binding.ViewModel.Factory {
    private final static String TAG = Logs.makeLogTag(SlidesViewModel.class.getSimpleName());
    /**
     * Last payload passed to setModel, including one whose list was empty; the click handler reads
     * its type.
     */
    RenderCardPayload mRenderCardPayload;
    private BindingAdapter mBindingAdapter;
    private CardType mCardType;
    private InfoVoiceBar infoVoiceBar = null;
    private GallerViewPager.IGalleryWindowListener galleryWindowListener;
    /**
     * Window type handed to the full-size gallery; stays TYPE_PHONE unless setWindowType changes
     * it.
     */
    private int mWindowType = WindowManager.LayoutParams.TYPE_PHONE;

    /**
     * Single list shared with the adapter, so clearing and refilling it in setModel updates the
     * slides without building a new adapter.
     */
    private final ObservableList<Item> items = new ObservableArrayList<>();

    public SlidesViewModel(@NonNull Context context) {
        super(context);
    }

    public SlidesViewModel(@NonNull AssistantWindow windowView) {
        super(windowView);
    }

    @androidx.databinding.BindingAdapter(value = {"initSlideCard"})
    public static void initRecycle(RecyclerView recyclerView, CardType cardType) {
        // The type stays null until setModel has produced slides, and in that case the recycler is
        // left untouched.
        if (cardType == null) {
            return;
        }
        // Expects the adapter already set on this view to be a BindingAdapter; the binding sets it
        // just before calling here.
        final BindingAdapter adapter = (BindingAdapter) recyclerView.getAdapter();
        // Walks backwards so removing an entry does not shift indices still to visit; this keeps
        // repeated binds from stacking spacing.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof ItemDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        int leftSpace = 0;
        int topSpace = 0;
        switch (cardType) {
            case SLIDES_TEXT: {
                leftSpace = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesText_leftSpace);
                topSpace = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesText_topSpace);
                break;
            }
            case SLIDES_IMAGE_TEXT: {
                leftSpace = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesImageText_leftSpace);
                topSpace = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesImageText_topSpace);
                break;
            }
            case SLIDES_IMAGE: {
                leftSpace = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesImage_leftSpace);
                topSpace = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesImage_topSpace);
                break;
            }
            // Any other card type returns here, after the old spacing was removed, with no new
            // decoration, listeners or layout manager.
            default: {
                return;
            }
        }

        ItemDecoration itemDecoration = new ItemDecoration(leftSpace, topSpace);
        // The right margin goes to the item that is last at bind time; with an empty adapter this
        // is -1 and no item gets it.
        itemDecoration.setLastIndex(adapter.getItemCount() - 1);
        recyclerView.addItemDecoration(itemDecoration);

        // Lets children draw into the padding and outside their own bounds instead of being
        // clipped.
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE: once motion stops, the scrolling mark is
                // cleared and a pending return from the big card gets its focus.
                if (newState == 0) {
                    if (recyclerView instanceof SlidesRecyclerView) {
                        SlidesRecyclerView slidesRecyclerView = (SlidesRecyclerView) recyclerView;
                        if (slidesRecyclerView.isScrolling()) {
                            slidesRecyclerView.setScrolling(false);
                        }
                    }
                    if (adapter.isBackfromBigCard()) {
                        adapter.setBackfromBigCard(false);
                        // The holder can still be missing if the target lies outside the laid-out
                        // range after the scroll.
                        RecyclerView.ViewHolder smallCardTagetHolder = recyclerView.findViewHolderForLayoutPosition(adapter.getSmallCardTargetIndex());
                        if (smallCardTagetHolder != null) {
                            smallCardTagetHolder.itemView.requestFocus();
                        } else {
                            Log.d(TAG, "when go into state idle ,still cant find viewholder");
                        }
                    }
                }
            }
        });

        adapter.setBackFromBigCardListener(new IBacktoCardListener() {
            @Override
            public void goBack(int lastPicIndex) {
                // Scrolls to the first item of the group of seven holding the picture, e.g. 17
                // goes to 14 and 6 goes to 0.
                int index = (lastPicIndex / 7) * 7;
                recyclerView.smoothScrollToPosition(index);
                // 滚动到指定位置 设置状态量 等待滚动到指定位置后进行回调
                adapter.setBackfromBigCard(true);
                // If the picture is already laid out it is focused now and the pending flag
                // cleared; otherwise the index is stored so the idle-scroll listener focuses it
                // after the scroll ends.
                RecyclerView.ViewHolder smallCardTagetHolder = recyclerView.findViewHolderForLayoutPosition(lastPicIndex);
                if (smallCardTagetHolder != null) {
                    adapter.setBackfromBigCard(false);
                    smallCardTagetHolder.itemView.requestFocus();
                } else {
                    adapter.setSmallCardTargetIndex(lastPicIndex);
                }
            }
        });

        adapter.setBigCardPageChangeListener(new GallerViewPager.IPageChangeListener() {
            @Override
            public void pageChange(int position) {
                // Follows the gallery only when it enters a new group of seven, e.g. pages 7 and
                // 14 scroll the row while page 8 does not.
                if (position % 7 == 0) {
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        });

        adapter.setItemFocusChangeListener(new BindingAdapter.OnItemFocusChangeListener() {
            @Override
            public void onFocusChange(View v, int position, boolean hasFocus) {
                // The cast requires a LinearLayoutManager, so the layout manager installed at the
                // end of this method must stay one.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosOfRecycler = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastPosOfRecycler = layoutManager.findLastCompletelyVisibleItemPosition();
                layoutManager.findLastVisibleItemPosition();
                int logicMaxPos = layoutManager.getItemCount() - 1;
                boolean lastPosLostFocus = adapter.isLastPosLostFocus();
                boolean firstPosLostFocus = adapter.isFirstPosLostFocus();
                int lastPos = adapter.getLastFocusPos();
                // Edge moves take two steps: the item losing focus records its position and which
                // edge it sat on, then the item gaining focus scrolls if it lies beyond that edge.
                if (hasFocus) {
                    if (lastPosLostFocus) {
                        adapter.setLastPosLostFocus(false);
                        // Moving right off the last fully visible item, e.g. from 6 to 7, scrolls
                        // the new item into view and marks the view as scrolling.
                        if (position > lastPos) {
                            Log.d(TAG, "position > lastFocusPos,scroll to :" + position);
                            recyclerView.smoothScrollToPosition(position);
                            if (recyclerView instanceof SlidesRecyclerView) {
                                SlidesRecyclerView slidesRecyclerView = (SlidesRecyclerView) recyclerView;
                                slidesRecyclerView.setScrolling(true);
                            }
                        }
                    }
                    if (firstPosLostFocus) {
                        adapter.setFirstPosLostFocus(false);
                        if (position < lastPos) {
                            // Moving left off the first fully visible item scrolls so the new item
                            // ends a group of seven, e.g. 13 gives 7; a result below 0 does not
                            // scroll.
                            int fistPosOfCard = position - 7 + 1;
                            if (fistPosOfCard >= 0) {
                                Log.d(TAG, "position > lastFocusPos,scroll to :" + fistPosOfCard);
                                recyclerView.smoothScrollToPosition(fistPosOfCard);
                                if (recyclerView instanceof SlidesRecyclerView) {
                                    SlidesRecyclerView slidesRecyclerView = (SlidesRecyclerView) recyclerView;
                                    slidesRecyclerView.setScrolling(true);
                                }
                                recyclerView.findViewHolderForLayoutPosition(adapter.getLastFocusPos());
                            } else {
                                Log.d(TAG, "fistPosOfCard < 0");
                            }

                        }
                    }
                } else {
                    // The last item of the whole list is not recorded, since there is nothing
                    // further right to scroll to.
                    if (position == lastPosOfRecycler) {
                        // 判断边界冲突
                        if (position != logicMaxPos) {
                            adapter.setLastFocusPos(position);
                            adapter.setLastPosLostFocus(true);
                        }
                    }
                    if (position == firstPosOfRecycler) {
                        // Position 0 is skipped for the same reason at the left edge.
                        if (position > 0) {
                            adapter.setLastFocusPos(position);
                            adapter.setFirstPosLostFocus(true);
                        }
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        });

        // Installed last, after decorations and listeners, as a horizontal layout with one span
        // and default item animations.
        SlideGridLayoutManager manager = new SlideGridLayoutManager(recyclerView.getContext(), 1);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.supportsPredictiveItemAnimations();
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    public InfoVoiceBar getInfoVoiceBar() {
        return infoVoiceBar;
    }

    public CardType getSlideType() {
        return mCardType;
    }

    public BindingAdapter getSlidesAdapter() {
        // Built once; later calls return the same adapter even when the model changes, since only
        // the shared item list is refilled.
        if (mBindingAdapter == null) {
            mBindingAdapter = new CardAdapter(getContext(), items);
            // Each row gets a fresh SlideItemViewModel from getViewModel below.
            mBindingAdapter.setViewModelFactory(this);
            mBindingAdapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Logs.d(TAG, "点击第：" + position + "个");
                    // Only image lists open the gallery; clicks on text or image-text lists only
                    // log.
                    if (mRenderCardPayload.type.equals(RenderCardPayload.Type.ImageListCard)) {
                        GalleryUtil.showBigPic(getContext(),
                                mRenderCardPayload,
                                position,
                                mBindingAdapter.getBackFromBigCardListener(),
                                infoVoiceBar,
                                mBindingAdapter.getBigCardPageChangeListener(),
                                mWindowType,
                                SlidesViewModel.this.galleryWindowListener);
                    }
                }

                @Override
                public void onLongClick(int position) {
                    // A long press only shows a short toast with the index.
                    Toast.makeText(getContext(), "长按点击第：" + position + "个", Toast.LENGTH_SHORT).show();
                }
            });

        }
        return mBindingAdapter;
    }

    @Override
    public com.baidu.duer.libs.binding.ViewModel getViewModel(int viewType) {
        // viewType is ignored, so every row, real or placeholder, gets the same item view model
        // type.
        return new SlideItemViewModel();
    }

    public void setGalleryWindowListener(GallerViewPager.IGalleryWindowListener galleryWindowListener) {
        this.galleryWindowListener = galleryWindowListener;
    }

    /**
     * 设置window type
     *
     * @param mWindowType
     */
    public void setWindowType(int mWindowType) {
        this.mWindowType = mWindowType;
    }

    public void setInfoVoiceBar(InfoVoiceBar infoVoiceBar) {
        this.infoVoiceBar = infoVoiceBar;
    }

    @Override
    public void setModel(@NonNull RenderCardPayload model) {
        mRenderCardPayload = model;

        if (model.type == RenderCardPayload.Type.ListCard) {
            // An empty or missing list returns before super.setModel, keeping the previous items
            // and card type while mRenderCardPayload already holds the new payload.
            if (model.list == null || model.list.size() <= 0) {
                return;
            }
            items.clear();
            int layoutRes;
            // The first item alone decides the layout for the whole list: if it has an image
            // source, every item uses the image-text layout, even items without one.
            if (model.list.get(0).image != null
                    && !TextUtils.isEmpty(model.list.get(0).image.src)) {
                layoutRes = R.layout.assistant_slide_image_text;
                mCardType = CardType.SLIDES_IMAGE_TEXT;
            } else {
                layoutRes = R.layout.assistant_slide_texts;
                mCardType = CardType.SLIDES_TEXT;
            }

            for (RenderCardPayload.ListItem item : model.list) {
                items.add(new Item(item, layoutRes));
            }
        } else if (model.type == RenderCardPayload.Type.ImageListCard) {
            if (model.imageList == null || model.imageList.size() <= 0) {
                return;
            }
            items.clear();
            Item item;
            int layoutRes = R.layout.assistant_slide_image;
            mCardType = CardType.SLIDES_IMAGE;
            // The count is taken before padding, so the gap is computed from real pictures only.
            int realItemNum = model.imageList.size();
            for (RenderCardPayload.ImageStructure listItem : model.imageList) {
                item = new Item(listItem, layoutRes);
                item.setFakeItem(false);
                items.add(item);
            }
            // pad the last page up to 7 items with placeholder entries
            int gap = realItemNum % 7;
            // E.g. 10 pictures give gap 3 and 4 placeholders, 14 items in all; 14 pictures give
            // gap 0 and no placeholders.
            if (gap > 0) {
                int fakeItemCount = 7 - gap;
                RenderCardPayload.ImageStructure imageStructure = new RenderCardPayload.ImageStructure();
                imageStructure.src = "http://pic13.photophoto.cn/20091117/0035035332162722_b.jpg";
                // One placeholder Item is built and the same instance is added repeatedly, marked
                // fake to tell it apart from the real pictures.
                item = new Item(imageStructure, layoutRes);
                item.setFakeItem(true);
                for (int i = 0; i < fakeItemCount; i++) {
                    items.add(item);
                }
            }
        }
        // Also reached for any other payload type, which clears nothing and keeps the previous
        // items.
        super.setModel(mRenderCardPayload);
    }


    /**
     * Spacing for the slides row: a left gap on every item but the first, a right gap only on
     * lastIndex, and equal top and bottom gaps.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        private int mLeftSpace;
        private int mTopSpace;
        private int lastIndex;

        public ItemDecoration(int mLeftSpace, int mTopSpace) {
            this.mLeftSpace = mLeftSpace;
            this.mTopSpace = mTopSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Uses layout position, so gaps follow where items currently sit in the layout rather
            // than their adapter positions.
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.left = mLeftSpace;
            }
            if (parent.getChildLayoutPosition(view) == lastIndex) {
                // The right gap reuses the left spacing, so the last item gets the same margin at
                // the end as between items.
                outRect.right = mLeftSpace;
            }
            outRect.bottom = outRect.top = mTopSpace;
        }

        public int getLastIndex() {
            return lastIndex;
        }

        public void setLastIndex(int lastIndex) {
            this.lastIndex = lastIndex;
        }
    }
}
