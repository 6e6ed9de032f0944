/*
 * Keeps a splash layout in step with a SplashViewModel. The layout has an icon image, a caption
 * text and a root whose visibility follows the model's shownFlag. Setters and change callbacks
 * only OR bits into mDirtyFlags under a lock and then ask for a rebind. executeBindings later
 * takes and clears those bits and refreshes just the views whose masks they hit. Bit 0x1 means a
 * new view model, 0x2 the shownFlag observable, 0x8 the icon, 0x10 the text and 0x20 a full
 * invalidation.
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.duer.libs.image.Image;
import com.baidu.duer.ui.BR;

public class SplashBindingImpl extends SplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to the full-refresh
     * bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public SplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the layout: index 0 is the root LinearLayout, 1 the icon and
        // 2 the text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are tracked: slot 0 holds the view model and slot 1 its
        // shownFlag.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.splash.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every refresh mask, so the next pass re-reads icon, text and
                // visibility.
                mDirtyFlags = 0x20L;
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
        if (BR.view == variableId) {
            setView((AssistantWindow) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * setView only stores the window; it sets no dirty bit and requests no rebind, so no view
     * refreshes from this call.
     */
    public void setView(@Nullable AssistantWindow View) {
        this.mView = View;
    }
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        // Moves the slot-0 listener to the new model, so change notifications come from it rather
        // than from the previous one.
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
        // Returning true tells the base binding that the change matters, so it schedules a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SplashViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelShownFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SplashViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so the whole-model bit is set; property ids
        // not listed here are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.splashIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.splashText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Taking and clearing the flags in one locked step means changes that arrive while
            // views update set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShownFlag = false;
        String viewModelSplashText = null;
        int viewModelShownFlagViewVISIBLEViewGONE = 0;
        int viewModelSplashIcon = 0;
        SplashViewModel ViewModel = mViewModel;
        ObservableBoolean viewModelShownFlagObservable = null;

        // 0x3b covers every bit that needs a model read. For example, a splashText change alone
        // sets 0x10, which passes the text mask 0x31 but misses 0x29 and 0x23, so only the caption
        // is refreshed.
        if ((dirtyFlags & 0x3bL) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {
                        if (ViewModel != null) {
                            // read viewModel.splashText
                            viewModelSplashText = ViewModel.getSplashText();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                        if (ViewModel != null) {
                            // read viewModel.splashIcon
                            viewModelSplashIcon = ViewModel.getSplashIcon();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.shownFlag
                            viewModelShownFlagObservable = ViewModel.shownFlag;
                        }
                        // Re-registering slot 1 on each pass follows the current model's
                        // shownFlag, so an old model's flag stops driving visibility; with a null
                        // model the slot is cleared and the root becomes GONE.
                        updateRegistration(1, viewModelShownFlagObservable);


                        if (viewModelShownFlagObservable != null) {
                            // read viewModel.shownFlag.get()
                            viewModelShownFlag = viewModelShownFlagObservable.get();
                        }
                    // These high bits only record, in the local copy, which branch of the
                    // visibility choice was taken.
                    if((dirtyFlags & 0x23L) != 0) {
                        if(viewModelShownFlag) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read viewModel.shownFlag.get() ? View.VISIBLE : View.GONE
                        viewModelShownFlagViewVISIBLEViewGONE = ((viewModelShownFlag) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // With a null model the icon is given resource id 0 and the text is set to null.
        if ((dirtyFlags & 0x29L) != 0) {

            Image.setImageResource(this.icon, viewModelSplashIcon);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.text, viewModelSplashText);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.splash.setVisibility(viewModelShownFlagViewVISIBLEViewGONE);
        }
    }
}
