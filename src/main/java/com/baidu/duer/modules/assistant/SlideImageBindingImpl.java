/*
 * Loads the view model's image into iv. setViewModel, change notifications from the model and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings then takes and clears
 * the flags and reloads the image when either bit is set. mDirtyFlags is only touched inside
 * synchronized(this).
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.BR;

/**
 * Binds a SlideItemViewModel to R.layout.assistant_slide_image. Dirty bits: 0x1 viewModel, 0x2 a full rebind.
 */
public class SlideImageBindingImpl extends SlideImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SlideImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at index 0 and the ImageView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SlideImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, with id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.iv.setTag(null);
        setRootTag(root);
        // Forces a first pass, so loadImage runs even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone still falls inside the 0x3 mask that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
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
        // Stops observing the old model and observes the new one as local field 0, so its changes
        // reach onFieldChange.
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
        }
        return false;
    }
    private boolean onChangeViewModel(com.baidu.duer.modules.assistant.SlideItemViewModel ViewModel, int fieldId) {
        // Any property change of the model, whatever its fieldId, marks the model dirty and
        // returns true to request a rebind.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes that arrive during a pass
            // set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baidu.duer.modules.assistant.SlideItemViewModel viewModel = mViewModel;
        java.lang.String viewModelImage = null;

        // 0x3 covers both bits: after setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero,
        // so the image is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelImage = viewModel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs with a null image when no view model is set.
            com.baidu.duer.modules.assistant.SlideItemViewModel.loadImage(this.iv, viewModelImage);
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
