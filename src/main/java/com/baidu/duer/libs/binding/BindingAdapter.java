/*
 * Drives a RecyclerView from an ObservableList of Item objects, using each item's layout resource
 * as its view type. List changes flow through BindingCallback into adapter notifications;
 * onCreateViewHolder inflates the layout, with data binding only when the chosen view model is a
 * BindingViewModel, and onBindViewHolder hands the item to the holder's setItem. Optional
 * factories can supply view models and holders, and the adapter's own defaults fill in when they
 * are absent or return null. When a click listener is set, each row also gets click, long-click
 * and focus handlers, and focus scales the row up or down with a short animation. Several flags
 * and indexes are only stored here for callers to read back.
 */
package com.baidu.duer.libs.binding;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.modules.assistant.gallery.GallerViewPager;
import com.baidu.duer.modules.assistant.gallery.IBacktoCardListener;
import com.baidu.duer.ui.R;

/**
 * Implements both factory interfaces itself so it can act as the fallback for either factory; VH
 * must also implement ViewHolder, because binding casts each holder to it.
 */
public class BindingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements ViewModel.Factory, ViewHolder.Factory {
    Context mContext;
    /**
     * Target scale for a focused row, shared by all rows; it is 1.1 for assistant_slide_texts rows
     * and 1.2 otherwise.
     */
    private float scaleRatio = 1.2f;
    private final LayoutInflater mInflater;
    /**
     * The caller's list itself, not a copy; adapter positions index straight into it.
     */
    private final ObservableList<Item> mItems;
    private OnItemClickListener      onItemClickListener;
    private OnItemFocusChangeListener itemFocusChangeListener;
    /**
     * Tried first in onCreateViewHolder; when it is null or returns null, getViewModel is used
     * instead.
     */
    @Nullable
    private ViewModel.Factory  mViewModelFactory;
    @Nullable
    private ViewHolder.Factory mViewHolderFactory;
    /**
     * Like the two flags below and the big-card fields, this is only stored and exposed through
     * getters and setters; nothing in this adapter reads it.
     */
    private int lastFocusPos;//最后滑动到的坐标

    private boolean isLastPosLostFocus  = false;//是否结束时焦点消失
    private boolean isFirstPosLostFocus = false;//是否起始时焦点消失

    public boolean isBackfromBigCard = false;
    /**
     * Starts at -1 until a caller sets it.
     */
    public int     smallCardTargetIndex = -1;

    public BindingAdapter(@NonNull final Context context, @NonNull final ObservableList<Item> items) {
        this.mContext = context;
        this.mItems = items;
        // Registered before any rows exist, so every later change to the list reaches the
        // RecyclerView as a notification.
        this.mItems.addOnListChangedCallback(new BindingCallback(this));
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Called just before each animation because scaleRatio is shared: a slide-text row focused
     * after another kind of row must not reuse that row's ratio.
     */
    private void changeScaleRatio(int layout) {
        if (layout == R.layout.assistant_slide_texts) {
            scaleRatio = 1.1f;
        } else {
            scaleRatio = 1.2f;
        }
    }

    public void animBig(final View view) {
        if (view == null) {
            return;
        }
        // Animates from the unscaled size to scaleRatio over 200 ms, for example 1.0 to 1.2,
        // writing both axes on each frame so the row grows uniformly.
        ValueAnimator va = ValueAnimator.ofFloat(1.0f, scaleRatio);
        va.setDuration(200);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float toScale = (Float) animation.getAnimatedValue();
                view.setScaleX(toScale);
                view.setScaleY(toScale);
            }
        });
        va.start();

    }

    public void animSmall(final View view) {
        if (view == null) {
            return;
        }
        // Mirrors animBig, going from scaleRatio back to 1.0; it starts at scaleRatio whatever the
        // view's current scale is.
        ValueAnimator va = ValueAnimator.ofFloat(scaleRatio, 1.0f);
        va.setDuration(200);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float toScale = (Float) animation.getAnimatedValue();
                view.setScaleX(toScale);
                view.setScaleY(toScale);
            }
        });
        va.start();

    }

    private IBacktoCardListener            backFromBigCardListener;
    private GallerViewPager.IPageChangeListener bigCardPageChangeListener;

    public IBacktoCardListener getBackFromBigCardListener() {
        return backFromBigCardListener;
    }

    public GallerViewPager.IPageChangeListener getBigCardPageChangeListener() {
        return bigCardPageChangeListener;
    }

    @Override
    public final int getItemCount() {
        return mItems.size();
    }

    @Override
    public final int getItemViewType(final int position) {
        // The layout resource id itself is the view type, so onCreateViewHolder receives it as the
        // layout to inflate, and items with the same layout share recycled holders.
        return mItems.get(position).layout;
    }

    public int getLastFocusPos() {
        return lastFocusPos;
    }

    public int getSmallCardTargetIndex() {
        return smallCardTargetIndex;
    }

    @Override
    public ViewHolder getViewHolder(@NonNull final View root,
                                    @LayoutRes final int layout,
                                    @Nullable final ViewModel viewModel,
                                    @Nullable final ViewDataBinding binding) {
        // Default holder, used when no ViewHolder.Factory is set or the factory returns null.
        return new BindingViewHolder(root, viewModel, binding);
    }

    @Override
    public ViewModel getViewModel(@LayoutRes final int layout) {
        // Returns null, so unless a ViewModel.Factory supplies one, rows are plainly inflated and
        // their holders do nothing in setItem.
        return null;
    }

    public boolean isBackfromBigCard() {
        return isBackfromBigCard;
    }

    public boolean isFirstPosLostFocus() {
        return isFirstPosLostFocus;
    }

    public boolean isLastPosLostFocus() {
        return isLastPosLostFocus;
    }

    @Override
    public final void onBindViewHolder(final VH holder, final int position) {
        final Item item = mItems.get(position);
        // Only rows whose layout has both silde_group and slide_text get their title trimmed.
        View group = holder.itemView.findViewById(R.id.silde_group);
        if (group != null) {
            TextView tv = holder.itemView.findViewById(R.id.slide_text);
            if (tv != null) {
                if (item.data instanceof RenderCardPayload.ListItem) {
                    RenderCardPayload.ListItem tmp = (RenderCardPayload.ListItem) item.data;
                    String title = tmp.title;
                    if (!TextUtils.isEmpty(title)) {
                        // Keeps only the text before the first '·': a title "A·B" becomes "A". The
                        // item's data is changed in place, so the shortened title stays for later
                        // binds.
                        String[] titleSplit = title.split("·");
                        tmp.title = titleSplit[0];
                    }

                }
            }
        }
        ((ViewHolder) holder).setItem(item, position);
        // Fake items keep their position and holder but are hidden with GONE, so they take no
        // space.
        holder.itemView.setVisibility(item.isFakeItem() ? View.GONE : View.VISIBLE);
        // Click, long-click and focus handlers, focus scaling included, are attached only while a
        // click listener is set; each bind sets them anew, replacing those from the holder's
        // previous item.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the holder's current position in the adapter.
                    int pos = holder.getAdapterPosition();
                    // NO_POSITION comes back when the holder's item was removed or the layout has
                    // not caught up, so the click is dropped.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemClickListener.onClick(pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    onItemClickListener.onLongClick(pos);
                    // Returns false, so the long press is not marked as consumed.
                    return false;
                }
            });

            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        changeScaleRatio(item.layout);
                        animBig(v);
                    } else {
                        changeScaleRatio(item.layout);
                        animSmall(v);
                    }
                    if (itemFocusChangeListener != null) {
                        // Passes the position captured when the row was bound, whereas the click
                        // handlers look up the current adapter position.
                        itemFocusChangeListener.onFocusChange(v, position, hasFocus);
                    }
                }
            });
        }
    }

    @Override
    public final VH onCreateViewHolder(final ViewGroup parent, @LayoutRes final int layout) {
        // An external factory is asked first; the adapter's own getViewModel is used only when the
        // factory is missing or returns null.
        ViewModel viewModel = mViewModelFactory != null ? mViewModelFactory.getViewModel(layout) : null;
        if (viewModel == null) {
            viewModel = getViewModel(layout);
        }

        ViewDataBinding binding = null;
        final View root;
        // Data binding is used only for a BindingViewModel; any other or null view model gets a
        // plain inflate and a null binding. attachToRoot is false because RecyclerView attaches
        // the row itself.
        if (viewModel instanceof BindingViewModel) {
            binding = DataBindingUtil.inflate(mInflater, layout, parent, false);
            root = binding.getRoot();
        } else {
            root = mInflater.inflate(layout, parent, false);
        }

        ViewHolder holder = mViewHolderFactory != null ? mViewHolderFactory.getViewHolder(root, layout, viewModel,
                binding) : null;

        if (holder == null) {
            holder = getViewHolder(root, layout, viewModel, binding);
        }
        // The cast is unchecked here, so the holder from either factory must be a VH;
        // onBindViewHolder later casts it to ViewHolder.
        return (VH) holder;
    }


    @Override
    public void onViewAttachedToWindow(VH holder) {
        Log.d("viewLife", "onViewAttachedToWindow");
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        Logs.d("viewLife", "onViewDetachedFromWindow");
        super.onViewDetachedFromWindow(holder);
    }

    public void setBackFromBigCardListener(IBacktoCardListener backFromBigCardListener) {
        this.backFromBigCardListener = backFromBigCardListener;
    }

    public void setBackfromBigCard(boolean backfromBigCard) {
        isBackfromBigCard = backfromBigCard;
    }

    public void setBigCardPageChangeListener(GallerViewPager.IPageChangeListener bigCardPageChangeListener) {
        this.bigCardPageChangeListener = bigCardPageChangeListener;
    }

    public void setFirstPosLostFocus(boolean firstPosLostFocus) {
        isFirstPosLostFocus = firstPosLostFocus;
    }

    public void setItemFocusChangeListener(OnItemFocusChangeListener itemFocusChangeListener) {
        this.itemFocusChangeListener = itemFocusChangeListener;
    }

    public void setLastFocusPos(int lastFocusPos) {
        this.lastFocusPos = lastFocusPos;
    }

    public void setLastPosLostFocus(boolean lastPosLostFocus) {
        isLastPosLostFocus = lastPosLostFocus;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSmallCardTargetIndex(int smallCardTargetIndex) {
        this.smallCardTargetIndex = smallCardTargetIndex;
    }


    /**
     * Applies only to holders created after the call; existing holders keep what they were built
     * with.
     */
    public void setViewHolderFactory(@Nullable final ViewHolder.Factory viewHolderFactory) {
        mViewHolderFactory = viewHolderFactory;
    }

    public void setViewModelFactory(@Nullable final ViewModel.Factory viewModelFactory) {
        mViewModelFactory = viewModelFactory;
    }

    /**
     * Click positions are the holder's adapter position at the moment of the event.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }

    public interface OnItemFocusChangeListener {
        void onFocusChange(View view, int position, boolean hasFocus);
    }

}
