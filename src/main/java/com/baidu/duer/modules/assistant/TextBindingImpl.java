/*
 * Keeps the assistant_text layout in step with a BasicViewModel. The inner TextView shows content
 * combined with link through BasicViewModel.setLinkText, and the root LinearLayout is shown or
 * hidden by the model's shownFlag. Changes only set bits in mDirtyFlags under a lock and request a
 * rebind; executeBindings takes and clears the bits and updates only the affected views. Bit 0x1
 * is a new model, 0x2 the shownFlag observable, 0x4 content, 0x8 link and 0x10 a full
 * invalidation.
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.ui.BR;

public class TextBindingImpl extends TextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Inner text view taken from binding index 1 and kept only inside this class.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public TextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both refresh masks, so the next pass updates both text and
                // visibility.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((BasicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BasicViewModel ViewModel) {
        // Moves the slot-0 listener to the new model, so the old one no longer triggers rebinds.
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
        // Slot 0 is the model and slot 1 its shownFlag; returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BasicViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelShownFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BasicViewModel ViewModel, int fieldId) {
        // BR._all sets the whole-model bit; ids other than content and link are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.link) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShownFlag(ObservableBoolean ViewModelShownFlag, int fieldId) {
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
            // Snapshot and clear happen in one locked step, so a change during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RenderCardPayload.LinkStructure viewModelLink = null;
        int viewModelShownFlagViewVISIBLEViewGONE = 0;
        boolean viewModelShownFlag = false;
        BasicViewModel viewModel = mViewModel;
        ObservableBoolean viewModelShownFlagObservable = null;
        String viewModelContent = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // Content and link are fetched together because one adapter call uses both. For
                // example, a link change sets 0x8, which passes 0x1d, so content is re-read too;
                // 0x8 misses 0x13, so visibility is untouched.
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    if (viewModel != null) {
                        // read viewModel.link
                        viewModelLink = viewModel.getLink();
                    }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shownFlag
                            viewModelShownFlagObservable = viewModel.shownFlag;
                        }
                        // Re-pointing slot 1 on each pass follows the current model's shownFlag;
                        // with a null model the slot is cleared, the flag reads false and the root
                        // becomes GONE.
                        updateRegistration(1, viewModelShownFlagObservable);


                        if (viewModelShownFlagObservable != null) {
                            // read viewModel.shownFlag.get()
                            viewModelShownFlag = viewModelShownFlagObservable.get();
                        }
                    // These bits only record, in the local copy, which visibility branch was
                    // taken.
                    if((dirtyFlags & 0x13L) != 0) {
                        if(viewModelShownFlag) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read viewModel.shownFlag.get() ? View.VISIBLE : View.GONE
                        viewModelShownFlagViewVISIBLEViewGONE = ((viewModelShownFlag) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // A null model passes null content and a null link to the adapter.
            BasicViewModel.setLinkText(this.mboundView1, viewModelContent, viewModelLink);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.text.setVisibility(viewModelShownFlagViewVISIBLEViewGONE);
        }
    }
}
