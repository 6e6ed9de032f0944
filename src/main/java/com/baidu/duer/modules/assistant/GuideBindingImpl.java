/*
 * Implements the guide binding by keeping pending work as bits in mDirtyFlags under the instance
 * lock. Setters and observable callbacks set bits and request a rebind, and executeBindings takes
 * and clears them, reads only the view-model values those bits cover, and updates only the
 * matching views. Bit 0x1 stands for the whole view model, 0x2 for shownFlag, 0x8 for animType,
 * 0x10 for guideText and 0x20 for a full refresh. The masks 0x23, 0x29 and 0x31 select visibility,
 * animation and text.
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.duer.commons.dcs.module.screen.message.RenderHintPayload;
import com.baidu.duer.ui.BR;
import com.baidu.duer.ui.R;

public class GuideBindingImpl extends GuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // logo_img is found by id rather than by tag and takes slot 3 of the bindings array, after
        // the three tagged views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_img, 3);
    }

    /**
     * Every bit is set, so a binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public GuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 watches the GuideViewModel and 1 watches its shownFlag, the same
        // ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
        );
        this.guide.setTag(null);
        this.guideImg.setTag(null);
        this.guideText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone falls inside every mask in executeBindings, so
            // all three views update on the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((RenderHintPayload) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((GuideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GuideViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelShownFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(GuideViewModel ViewModel, int fieldId) {
        // BR._all sets the view-model bit 0x1, which refreshes all three views; a named property
        // sets only its own bit, so only that view updates.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.animType) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.guideText) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShownFlag(ObservableBoolean ViewModelShownFlag, int fieldId) {
        // Only a whole-value change of the ObservableBoolean counts; other field ids report no
        // change.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GuideViewModel ViewModel) {
        // Moves the slot 0 listener from the previous view model to the new one, or drops it for
        // null, before the field changes.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable RenderHintPayload Model) {
        // Only stores the payload: no bit is set and no rebind is requested, since executeBindings
        // never reads mModel.
        this.mModel = Model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags out under the lock means changes arriving during this pass set
            // fresh bits for a later pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGuideText = null;
        GuideViewModel viewModel = mViewModel;
        CardType viewModelAnimType = null;
        int viewModelShownFlagGuideViewVisibility = 0;
        ObservableBoolean viewModelShownFlag = null;
        boolean viewModelShownFlagGet = false;

        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.guideText
                    viewModelGuideText = viewModel.getGuideText();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.animType
                    viewModelAnimType = viewModel.getAnimType();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.shownFlag
                            viewModelShownFlag = viewModel.shownFlag;
                        }
                        // Re-registering here keeps slot 1 on the current view model's observable;
                        // with a null view model the slot is cleared and the flag reads false.
                        updateRegistration(1, viewModelShownFlag);


                        if (viewModelShownFlag != null) {
                            // read viewModel.shownFlag.get()
                            viewModelShownFlagGet = viewModelShownFlag.get();
                        }
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelShownFlagGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // hidden views are GONE
                if (!viewModelShownFlagGet) {
                    // Visibility starts at 0, which is View.VISIBLE, and becomes GONE when the
                    // flag is false, so a view model with shownFlag false, or none at all, hides
                    // the guide container.
                    viewModelShownFlagGuideViewVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.guide.setVisibility(viewModelShownFlagGuideViewVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            GuideViewModel.startAnim(this.guideImg, viewModelAnimType);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.guideText, viewModelGuideText);
        }
    }
}
