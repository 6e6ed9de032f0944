/*
 * Binds a speaker list item's views to a DlpItemViewModel: the root layout, two speaker images, a
 * selection marker and a name label. Setting the model only marks bits in mDirtyFlags and requests
 * a rebind. A change notification from the model, or from its isFocus ObservableBoolean, does the
 * same. executeBindings later takes and clears those bits and updates only the groups of views
 * whose inputs changed. Focus decides which image shows, the marker and the name color, while
 * connection state picks the small image and whether the root can take focus.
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

public class DlpSpeakerItemBindingImpl extends DlpSpeakerItemBinding  {

    /**
     * Both stay null, so mapBindings finds the five views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DlpSpeakerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views into an array indexed by binding tag, and index 0 is the
        // root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DlpSpeakerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of listener slots. It matches slot 0 (the isFocus observable) and
        // slot 1 (the view model) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once mapping is done, and setRootTag then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.speakerImage.setTag(null);
        this.speakerName.setTag(null);
        this.speakerSelected.setTag(null);
        this.speakerSmallImage.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x10, which every mask in executeBindings includes, so the first
        // bind fills in every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 on its own selects every branch of
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.baidu.duer.modules.assistant.DlpItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.duer.modules.assistant.DlpItemViewModel ViewModel) {
        // Slot 1 moves the change listener onto this model, so its property notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in all three masks, so a new model refreshes the name, focus and
            // connection views together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the isFocus observable and 1
        // for the model. Returning false tells the base class that nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.baidu.duer.modules.assistant.DlpItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFocus(androidx.databinding.ObservableBoolean ViewModelIsFocus, int fieldId) {
        // The observable reports only _all, which marks the focus group (bit 0x1) dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.baidu.duer.modules.assistant.DlpItemViewModel ViewModel, int fieldId) {
        // Each model property sets its own bit: isConnected 0x4, isFocus 0x1 and name 0x8, while
        // _all is handled like a model swap (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isConnected) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.isFocus) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsFocusGet = false;
        android.graphics.drawable.Drawable viewModelIsConnectedSpeakerSmallAndroidBe = null;
        int viewModelIsFocusViewGONEViewVISIBLE = 0;
        int viewModelIsFocusViewHVISIBLEViewGONE = 0;
        int speakerSelectedAndroidVisibilityVISIBLEInt0Int4 = 0;
        java.lang.String viewModelName = null;
        int viewModelIsFocusSpeakerNameTextColor = 0;
        com.baidu.duer.modules.assistant.DlpItemViewModel viewModel = mViewModel;
        boolean viewModelIsConnected = false;
        androidx.databinding.ObservableBoolean viewModelIsFocus = null;

        // Mask 0x1a is 0x10|0x8|0x2, so the name is read again on invalidate, a name change or a
        // model swap. A null model leaves the text null.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        // Mask 0x13 is 0x10|0x2|0x1, covering invalidate, a model swap and an isFocus change.
        if ((dirtyFlags & 0x13L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isFocus
                    viewModelIsFocus = viewModel.getIsFocus();
                }
                // Slot 0 is registered again on every focus pass, so the listener follows whatever
                // ObservableBoolean the model returns now. If the model or the observable is null,
                // focus reads as false.
                updateRegistration(0, viewModelIsFocus);


                if (viewModelIsFocus != null) {
                    // read viewModel.isFocus.get()
                    viewModelIsFocusGet = viewModelIsFocus.get();
                }
            // Bits 0x20 and above are set only on this local copy, and no mask tested below
            // includes them, so they do not change which views get updated.
            if((dirtyFlags & 0x13L) != 0) {
                if(viewModelIsFocusGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModel.isFocus.get()?View.VISIBLE:View.GONE
                viewModelIsFocusViewHVISIBLEViewGONE = ((viewModelIsFocusGet) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isFocus.get()?View.VISIBLE:View.INVISIBLE
                speakerSelectedAndroidVisibilityVISIBLEInt0Int4 = ((viewModelIsFocusGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.isFocus.get()?#E63388FF:#B3FFFFFF
                viewModelIsFocusSpeakerNameTextColor = ((viewModelIsFocusGet) ? (0xE63388FF) : (0xB3FFFFFF));
                // read viewModel.isFocus.get()?View.GONE:View.VISIBLE
                viewModelIsFocusViewGONEViewVISIBLE = ((viewModelIsFocusGet) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x16 is 0x10|0x4|0x2, covering invalidate, a model swap and an isConnected change.
        if ((dirtyFlags & 0x16L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isConnected
                    viewModelIsConnected = viewModel.getIsConnected();
                }
            if((dirtyFlags & 0x16L) != 0) {
                if(viewModelIsConnected) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.isConnected?@drawable/speaker_connected:@drawable/speaker_small
                viewModelIsConnectedSpeakerSmallAndroidBe = viewModelIsConnected ? getDrawableFromResource(speakerSmallImage, R.drawable.speaker_connected) : getDrawableFromResource(speakerSmallImage, R.drawable.speaker_small);
                // read !viewModel.isConnected
                viewModelIsConnected = !viewModelIsConnected;
        }

        // The flag was negated after the drawable was chosen, so the root can take focus only
        // while disconnected. For example, isConnected true gives speaker_connected and
        // setFocusable(false).
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView0.setFocusable(viewModelIsConnected);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.speakerSmallImage, viewModelIsConnectedSpeakerSmallAndroidBe);
        }
        // Focused: the large image and marker are visible, the name uses 0xE63388FF and the small
        // image is gone. Unfocused: the large image is gone, the marker is INVISIBLE so it keeps
        // its space, and the small image shows.
        if ((dirtyFlags & 0x13L) != 0) {

            this.speakerImage.setVisibility(viewModelIsFocusViewHVISIBLEViewGONE);
            this.speakerName.setTextColor(viewModelIsFocusSpeakerNameTextColor);
            this.speakerSelected.setVisibility(speakerSelectedAndroidVisibilityVISIBLEInt0Int4);
            this.speakerSmallImage.setVisibility(viewModelIsFocusViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speakerName, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
