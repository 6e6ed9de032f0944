/*
 * Pushes a DlpConnectViewModel's info text and list adapter into the dlp_connect views.
 * setViewModel, and any property change from the model, set bit 0x1 and request a rebind.
 * executeBindings takes the flags under the lock and refreshes both views whenever any bit is set.
 * The full-rebind bit 0x2 also calls DlpConnectViewModel.initRecycle on the list. That setup
 * therefore runs on the first pass and after invalidateAll, but not on ordinary model changes.
 */
package com.baidu.duer.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.BR;

/**
 * Binds a DlpConnectViewModel to R.layout.dlp_connect. Dirty bits: 0x1 viewModel, 0x2 a full rebind.
 */
public class DlpConnectBindingImpl extends DlpConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup; all three are found through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DlpConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout, the info TextView and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DlpConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dlpInfo.setTag(null);
        this.dlpList.setTag(null);
        setRootTag(root);
        // The first pass starts with 0x2: it sets the text and adapter (null with no model) and
        // runs initRecycle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing still satisfies every mask used in
                // executeBindings.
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
            setViewModel((com.baidu.duer.modules.assistant.DlpConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.duer.modules.assistant.DlpConnectViewModel ViewModel) {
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
                return onChangeViewModel((com.baidu.duer.modules.assistant.DlpConnectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.baidu.duer.modules.assistant.DlpConnectViewModel ViewModel, int fieldId) {
        // Every fieldId counts, so info and adapter are both re-read for any property change.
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
        com.baidu.duer.modules.assistant.DlpConnectViewModel viewModel = mViewModel;
        java.lang.String viewModelInfo = null;
        com.baidu.duer.libs.binding.BindingAdapter viewModelDlpAdapter = null;

        // Example: after setViewModel alone (0x1), text and adapter are refreshed and initRecycle
        // is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelInfo = viewModel.getInfo();
                    viewModelDlpAdapter = viewModel.getDlpAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dlpInfo, viewModelInfo);
            // setAdapter runs on every pass with dirty bits, even when getDlpAdapter returns the
            // same instance.
            this.dlpList.setAdapter(viewModelDlpAdapter);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The second argument is null here, and initRecycle is reached statically on the model
            // class, not through the bound model.
            com.baidu.duer.modules.assistant.DlpConnectViewModel.initRecycle(this.dlpList, null);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
