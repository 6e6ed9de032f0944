/*
 * Puts the view model's image and title into slideImg and slideText, and makes slideText selected
 * while isFocus is true. The view model is observed as local field 0 and its isFocus
 * ObservableBoolean as field 1, and each change sets its own dirty bit. executeBindings takes and
 * clears the flags, reloads the image and title only for the view-model or full-rebind bit, and
 * refreshes the selected state for any bit. mDirtyFlags is only touched inside synchronized(this).
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.BR;
import com.baidu.duer.ui.R;

/**
 * Binds a SlideItemViewModel to R.layout.assistant_slide_image_text. Dirty bits: 0x1 viewModel, 0x2 viewModel.isFocus, 0x4 a full rebind.
 */
public class SlideImageTextBindingImpl extends SlideImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // silde_group has an id but no bound expression, so mapBindings finds it by id and puts it
        // in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.silde_group, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SlideImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root FrameLayout at 0, ImageView at 1, TextView at 2 and LinearLayout at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SlideImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the view model and its isFocus.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags used to find the bound views; sildeGroup was found by id and is left
        // alone.
        this.mboundView0.setTag(null);
        this.slideImg.setTag(null);
        this.slideText.setTag(null);
        setRootTag(root);
        // Forces a first pass, so every target is set even before a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.baidu.duer.modules.assistant.SlideItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.duer.modules.assistant.SlideItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.baidu.duer.modules.assistant.SlideItemViewModel) object, fieldId);
            case 1 :
                // Field 1 is the isFocus object registered during executeBindings.
                return onChangeViewModelIsFocus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.baidu.duer.modules.assistant.SlideItemViewModel ViewModel, int fieldId) {
        synchronized(this) {
                // Any model change marks 0x1, which also refreshes the selected state because 0x1
                // is inside the 0x7 mask.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelIsFocus(androidx.databinding.ObservableBoolean ViewModelIsFocus, int fieldId) {
        // ObservableBoolean reports its change as BR._all; other ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baidu.duer.modules.assistant.SlideItemViewModel viewModel = mViewModel;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelIsFocusGet = false;
        androidx.databinding.ObservableBoolean viewModelIsFocus = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelIsFocus = viewModel.getIsFocus();
                }
                // isFocus is fetched and registered again on each pass, so a model that hands back
                // a new ObservableBoolean is followed; a null model registers null and leaves
                // selected false.
                updateRegistration(1, viewModelIsFocus);
                if (viewModelIsFocus != null) {
                    viewModelIsFocusGet = viewModelIsFocus.get();
                }
        }
        // A focus-only change skips the reload: 0x2 & 0x5 is 0, so the image and title stay as
        // they are, while 0x2 & 0x7 is non-zero, so the selected state updates.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelImage = viewModel.getImage();
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.baidu.duer.modules.assistant.SlideItemViewModel.loadImage(this.slideImg, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slideText, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Sets false when the model or its isFocus is null.
            this.slideText.setSelected(viewModelIsFocusGet);
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
