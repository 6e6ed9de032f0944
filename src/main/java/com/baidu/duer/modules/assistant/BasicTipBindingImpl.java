/*
 * Binds a BasicViewModel to the tip layout: a root RelativeLayout, an ImageView, and a TextView
 * kept privately as mboundView2. Like the basic card, it ORs change bits into mDirtyFlags under
 * the object lock from setViewModel and the change callbacks, and requestRebind schedules
 * executeBindings. executeBindings takes a copy of the bits and clears them, reads only the
 * getters whose bits are set, and applies the visibilities, the image and the tip text. Bit 0x1 (a
 * new model) and bit 0x40 (invalidateAll) select every binding. Local field 0 is the view model
 * and field 1 is its shownFlag.
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.BR;

public class BasicTipBindingImpl extends BasicTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view used here is reached through its layout tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public BasicTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 for the tips root, 1 for the image and 2 for the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BasicTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.image.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every executeBindings mask (0x43, 0x45, 0x49, 0x51, 0x61),
                // so this single bit marks all views for refresh.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((BasicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BasicViewModel ViewModel) {
        // Moves the field-0 change listener to the new view model, or only drops the old one when
        // the new one is null.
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
                return onChangeViewModel((BasicViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelShownFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BasicViewModel ViewModel, int fieldId) {
        // tips sets 0x10, which only mask 0x51 contains, so only the text is set again.
        // shownContentFlag sets 0x20, which is in mask 0x61 and drives the text view's visibility.
        // Ids not listed here return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.shownImageFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.tips) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.shownContentFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShownFlag(androidx.databinding.ObservableBoolean ViewModelShownFlag, int fieldId) {
        // A change to shownFlag sets 0x2, which only mask 0x43 contains. That mask drives the
        // visibility of the root.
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
        // Takes a copy of the flags and clears them under the lock, so changes that arrive during
        // this pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage = null;
        com.baidu.duer.modules.assistant.BasicViewModel viewModel = mViewModel;
        java.lang.String viewModelTips = null;
        boolean viewModelShownImageFlag = false;
        boolean viewModelShownContentFlag = false;
        boolean viewModelShownFlagGet = false;
        int viewModelShownContentFlagViewVISIBLEViewGONE = 0;
        int viewModelShownImageFlagViewVISIBLEViewGONE = 0;
        int java0xnullViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShownFlag = null;

        // 0x7f covers bits 0x1 through 0x40, and every apply mask below lies inside it.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {

                        // With a null view model the flags stay false, so the views that depend on
                        // them are set to GONE.
                        if (viewModel != null) {
                            // read viewModel.getShownContentFlag()
                            viewModelShownContentFlag = viewModel.getShownContentFlag();
                        }
                    if (viewModelShownContentFlag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }

                    // read viewModel.getShownContentFlag() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelShownContentFlagViewVISIBLEViewGONE = ((viewModelShownContentFlag) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getImage()
                            viewModelImage = viewModel.getImage();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getShownImageFlag()
                            viewModelShownImageFlag = viewModel.getShownImageFlag();
                        }
                    if (viewModelShownImageFlag) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }

                    // read viewModel.getShownImageFlag() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelShownImageFlagViewVISIBLEViewGONE = ((viewModelShownImageFlag) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTips()
                            viewModelTips = viewModel.getTips();
                        }
                }
                if ((dirtyFlags & 0x43L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shownFlag
                            viewModelShownFlag = viewModel.shownFlag;
                        }
                        // Follows the current shownFlag object, so a replaced or null field no
                        // longer sends change callbacks to this binding.
                        updateRegistration(1, viewModelShownFlag);

                        if (viewModelShownFlag != null) {
                            // read viewModel.shownFlag.get()
                            viewModelShownFlagGet = viewModelShownFlag.get();
                        }
                    if (viewModelShownFlagGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }

                    // read viewModel.shownFlag.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    java0xnullViewVISIBLEViewGONE = ((viewModelShownFlagGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.image.setVisibility(viewModelShownImageFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Unlike in the basic card, the image is loaded without a corner-radius argument.
            com.baidu.duer.libs.image.Image.loadImage(this.image, viewModelImage);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The text comes from getTips, which returns a fixed string whatever the model holds.
            // It is still set again whenever bit 0x10 or the model bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTips);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView2.setVisibility(viewModelShownContentFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // shownFlag alone decides whether the tip is shown. If it is false or null, the whole
            // tip is GONE.
            this.tips.setVisibility(java0xnullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
