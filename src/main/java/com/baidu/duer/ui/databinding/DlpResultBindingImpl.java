/*
 * Writes a DlpResultViewModel's title and description into the dlp_result TextViews. Binding a
 * model, or any change the model reports, sets bit 0x1 and requests a rebind; invalidateAll sets
 * 0x2. executeBindings swaps the flags out under the lock. If any bit was set, it re-reads both
 * strings and assigns them, using null for both when no model is bound.
 */
package com.baidu.duer.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.BR;
import com.baidu.duer.ui.R;

/**
 * Binds a DlpResultViewModel to R.layout.dlp_result. Dirty bits: 0x1 viewModel, 0x2 a full rebind.
 */
public class DlpResultBindingImpl extends DlpResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTips is reached by id at slot 3. Description and title come from binding tags at slots
        // 1 and 2.
        sViewsWithIds.put(R.id.tvTips, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DlpResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, tvDescription, tvTitle and tvTips.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DlpResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        // tvTips is absent from this list because it was mapped by id.
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x2, so both texts are set even before a model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing still satisfies the only mask, 0x3.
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
            setViewModel((com.baidu.duer.modules.assistant.DlpResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.duer.modules.assistant.DlpResultViewModel ViewModel) {
        // Moves slot 0's listener from the old model to the new one.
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
                return onChangeViewModel((com.baidu.duer.modules.assistant.DlpResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.baidu.duer.modules.assistant.DlpResultViewModel ViewModel, int fieldId) {
        // Every fieldId is accepted, so a change to any bindable property re-sets both texts.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baidu.duer.modules.assistant.DlpResultViewModel viewModel = mViewModel;
        java.lang.String viewModelDesc = null;
        java.lang.String viewModelTitle = null;

        // Both bits lead to the same work: 0x1 after setViewModel and 0x2 after invalidateAll each
        // re-read title and description.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelDesc = viewModel.getDesc();
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
