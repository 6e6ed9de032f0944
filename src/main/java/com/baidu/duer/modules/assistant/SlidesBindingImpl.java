/*
 * Keeps the slides RecyclerView in step with a SlidesViewModel by tracking dirty bits and
 * reapplying them in executeBindings. Setting the view model, a whole-object change on it, a
 * change of its shownFlag, or invalidateAll each sets a bit under the object's lock and asks for a
 * rebind. executeBindings then takes and clears the bits together and rereads the model. Bit 0x1
 * marks the view model, 0x2 the shownFlag observable and 0x4 a full refresh. Visibility follows
 * any of them, while adapter and layout setup run only for 0x1 or 0x4.
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.libs.binding.BindingAdapter;
import com.baidu.duer.ui.BR;
import com.baidu.duer.view.SlidesRecyclerView;

public class SlidesBindingImpl extends SlidesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor narrows it to the full-refresh bit through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private SlidesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, 0 for the view model and 1 for its shownFlag; bindings[0] is the
        // layout root, which is the recycler view itself.
        super(bindingComponent, root, 2, (SlidesRecyclerView) bindings[0]);
        this.slides.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply visibility, adapter and layout setup even
        // before any view model is set.
        invalidateAll();
    }

    public SlidesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.baidu.duer.modules.assistant.SlidesViewModel) object, fieldId);
            case 1:
                return onChangeViewModelShownFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.baidu.duer.modules.assistant.SlidesViewModel ViewModel, int fieldId) {
        // Only whole-object notifications mark the model dirty; a notification for a single
        // property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShownFlag(ObservableBoolean ViewModelShownFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.baidu.duer.modules.assistant.SlidesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.duer.modules.assistant.SlidesViewModel ViewModel) {
        // Moves the observer in slot 0 to the new model, dropping the old one, before the field is
        // replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while this pass runs are kept for the
            // next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baidu.duer.modules.assistant.SlidesViewModel ViewModel = mViewModel;
        BindingAdapter viewModelSlidesAdapter = null;
        com.baidu.duer.modules.assistant.CardType viewModelSlideType = null;
        int viewModelShownFlagViewSlidesAndroidVisibility = 0;
        boolean viewModelShownFlagGet = false;
        boolean viewModelShownFlag = false;
        ObservableBoolean viewModelShownFlag1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Adapter and slide type are reread only when the model itself changed or everything
            // was invalidated, not on a shownFlag toggle alone.
            if (((dirtyFlags & 0x5L) != 0)) {
                if (ViewModel != null) {
                    // read viewModel.slideType
                    viewModelSlideType = ViewModel.getSlideType();
                    // read viewModel.slidesAdapter
                    viewModelSlidesAdapter = ViewModel.getSlidesAdapter();
                }
            }
            if (ViewModel != null) {
                // read viewModel.shownFlag
                viewModelShownFlag1 = ViewModel.shownFlag;
            }

            // Re-registering on each pass keeps slot 1 on the current model's shownFlag, so its
            // changes set bit 0x2; passing null just drops the old observer.
            updateRegistration(1, viewModelShownFlag1);


            if (viewModelShownFlag1 != null) {
                // read viewModel.shownFlag.get()
                viewModelShownFlagGet = viewModelShownFlag1.get();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelShownFlagGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A null model or flag leaves this false, so the slides start hidden as GONE rather
            // than INVISIBLE.
            viewModelShownFlag = viewModelShownFlagGet;
            // read viewModel.shownFlag.get() ? View.VISIBLE : View.GONE
            viewModelShownFlagViewSlidesAndroidVisibility = ((viewModelShownFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.slides.setVisibility(viewModelShownFlagViewSlidesAndroidVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter must be set first, because initRecycle reads it back from the recycler
            // view to size its decoration and attach listeners.
            this.slides.setAdapter(viewModelSlidesAdapter);
            com.baidu.duer.modules.assistant.SlidesViewModel.initRecycle(this.slides, viewModelSlideType);
        }
    }
}
