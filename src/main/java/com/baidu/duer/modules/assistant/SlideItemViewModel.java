/*
 * Adapts one slide-card entry for data binding. setItem stores the entry's data object, installs
 * this model as the layout's viewModel variable, routes the row's focus changes into isFocus, and
 * then forces an immediate rebind. The getters read from the stored object on each call, so their
 * values change only when setItem supplies a new one. isFocus is the one observable piece of state
 * that bindings track between calls.
 */
package com.baidu.duer.modules.assistant;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.libs.binding.BindingViewModel;
import com.baidu.duer.libs.binding.Item;
import com.baidu.duer.ui.BR;
import com.bumptech.glide.Glide;

/**
 * Row model of a slide card: a text row or an image-text row (RenderCardPayload.ListItem) or an
 * image (RenderCardPayload.ImageStructure), bound through the assistant_slide_* layouts.
 */
public class SlideItemViewModel extends BaseObservable implements BindingViewModel<ViewDataBinding> {

    /**
     * Written only by the focus listener installed in setItem. SlideTextsBindingImpl observes it
     * and uses it to mark the title TextView selected.
     */
    private final ObservableBoolean isFocus = new ObservableBoolean(false);

    /**
     * A ListItem, an ImageStructure or null (null before setItem). It is not observable, so
     * replacing it refreshes views only through the rebind that setItem forces.
     */
    private Object mData;

    @Bindable
    public String getTitle() {
        return mData instanceof RenderCardPayload.ListItem ? ((RenderCardPayload.ListItem) mData).title : null;
    }

    @Bindable
    public String getContent() {
        return mData instanceof RenderCardPayload.ListItem ? ((RenderCardPayload.ListItem) mData).content : null;
    }

    @Bindable
    public String getImage() {
        // Any non-null mData other than a ListItem must be an ImageStructure, or this cast throws
        // ClassCastException. A null mData yields null.
        RenderCardPayload.ImageStructure image = mData instanceof RenderCardPayload.ListItem
                ? ((RenderCardPayload.ListItem) mData).image : (RenderCardPayload.ImageStructure) mData;
        return image == null ? null : image.src;
    }

    @Bindable
    public ObservableBoolean getIsFocus() {
        return isFocus;
    }

    @BindingAdapter("slideImage")
    public static void loadImage(ImageView view, String src) {
        // Clears any drawable left from an earlier bind instead of asking Glide to load a null
        // source.
        if (src == null) {
            view.setImageDrawable(null);
        } else {
            Glide.with(view).load(src).into(view);
        }
    }

    /**
     * Does nothing. All work happens in the overload that also receives the binding.
     */
    @Override
    public void setItem(@NonNull Item item, int position) {
    }

    @Override
    public void setItem(@NonNull Item item, int position, @NonNull ViewDataBinding binding) {
        mData = item.data;
        // Layouts without a viewModel variable return false from setVariable and keep their old
        // values.
        binding.setVariable(BR.viewModel, this);
        // The new listener replaces any earlier one on the same root view, so a reused view
        // reports focus only to the latest model.
        binding.getRoot().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                isFocus.set(hasFocus);
            }
        });
        // Applies the values now rather than waiting for the rebind scheduled by setVariable.
        binding.executePendingBindings();
    }
}
