/*
 * Binds a BasicViewModel to the basic card layout: a root RelativeLayout, an image, title and
 * content TextViews, and a ScrollView that is found only by its id. Pending work is kept as bits
 * in mDirtyFlags. setViewModel, invalidateAll and the change callbacks OR bits in under the object
 * lock, and requestRebind schedules executeBindings. executeBindings takes a copy of the bits and
 * clears them, calls only the getters whose bits are set, then writes the results to the views.
 * mDirtyFlags starts with every bit set, but the constructor's invalidateAll replaces that with
 * 0x200. Local field 0 is the view model and field 1 is its shownFlag ObservableBoolean, which is
 * registered again on each rebind.
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.BR;
import com.baidu.duer.ui.R;

public class BasicBindingImpl extends BasicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ScrollView has no binding expression and is reached only through its id. mapBindings
        // puts it in slot 4, which matches the cast of bindings[4] in the private constructor.
        sViewsWithIds.put(R.id.scrollview, 4);
    }

    public BasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 5 slots. Slots 0 to 3
        // come from tagged views, and slot 4 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding may register: field 0 for
        // the view model and field 1 for its shownFlag.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        // setRootTag then links the root back to this binding.
        this.basic.setTag(null);
        this.content.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks every binding as pending, so the first executeBindings fills every view even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x200 (0x203, 0x205, 0x209, 0x211,
                // 0x221, 0x241, 0x281, 0x301), so this single bit refreshes every view. It
                // replaces the flags instead of ORing them in, since all work is pending anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do. The read takes the same
            // lock that the setters and change callbacks use when they write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than viewModel, so a caller setting a generic
     * variable learns it was not used. A value of another type fails at the cast with
     * ClassCastException.
     */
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
        // Registering under local field 0 moves the change listener from the previous view model
        // to the new one. A null view model only drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every executeBindings mask contains bit 0x1, so a new view model refreshes all views
            // at the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable to the handler for its local field.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BasicViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelShownFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BasicViewModel ViewModel, int fieldId) {
        // Each property id sets one bit, and that bit appears in exactly one apply mask in
        // executeBindings. For example, a title change sets 0x10, which only mask 0x211 contains,
        // so only the title text is set again. BR._all sets 0x1, which refreshes everything. Ids
        // not listed return false and cause no rebind.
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
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.shownTitleFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.hasTitleFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.shownContentFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShownFlag(androidx.databinding.ObservableBoolean ViewModelShownFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The ObservableBoolean reports its changes with BR._all here. That sets bit
                    // 0x2, which only mask 0x203 contains, so only the root visibility is
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen under the lock. A change that arrives during this pass
        // therefore sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShownFlagGet = false;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelContent = null;
        boolean viewModelShownTitleFlag = false;
        boolean viewModelHasTitleFlag = false;
        float basicContentResourceTextSize = 0;
        boolean viewModelShownImageFlag = false;
        com.baidu.duer.modules.assistant.BasicViewModel viewModel = mViewModel;
        boolean viewModelShownContentFlag = false;
        int viewModelShownTitleFlagViewVISIBLEViewGONE = 0;
        int viewModelShownImageFlagViewVISIBLEViewGONE = 0;
        int viewModelShownContentFlagViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShownFlag = null;

        // 0x3ff covers bits 0x1 through 0x200. Every apply mask below lies inside it, so when it
        // fails no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {

                if ((dirtyFlags & 0x209L) != 0) {

                        // With a null view model, each value keeps the default declared above:
                        // null strings and false flags. The views are then cleared, and the ones
                        // with a visibility binding are set to GONE.
                        if (viewModel != null) {
                            // read viewModel.getImage()
                            viewModelImage = viewModel.getImage();
                        }
                }
                if ((dirtyFlags & 0x221L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getShownTitleFlag()
                            viewModelShownTitleFlag = viewModel.getShownTitleFlag();
                        }
                    if (viewModelShownTitleFlag) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }

                    // read viewModel.getShownTitleFlag() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelShownTitleFlagViewVISIBLEViewGONE = ((viewModelShownTitleFlag) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x241L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getContent()
                            viewModelContent = viewModel.getContent();
                        }
                }
                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getShownContentFlag()
                            viewModelShownContentFlag = viewModel.getShownContentFlag();
                        }
                    if (viewModelShownContentFlag) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }

                    // read viewModel.getShownContentFlag() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelShownContentFlagViewVISIBLEViewGONE = ((viewModelShownContentFlag) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x211L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitle()
                            viewModelTitle = viewModel.getTitle();
                        }
                }
                if ((dirtyFlags & 0x281L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getHasTitleFlag()
                            viewModelHasTitleFlag = viewModel.getHasTitleFlag();
                        }
                    if (viewModelHasTitleFlag) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }

                    // read viewModel.getHasTitleFlag() ? @dimen/normal_text_size : @dimen/title_text_size
                    basicContentResourceTextSize = this.content.getResources().getDimension(viewModelHasTitleFlag ? R.dimen.normal_text_size : R.dimen.title_text_size);
                }
                if ((dirtyFlags & 0x205L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getShownImageFlag()
                            viewModelShownImageFlag = viewModel.getShownImageFlag();
                        }
                    if (viewModelShownImageFlag) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }

                    // read viewModel.getShownImageFlag() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelShownImageFlagViewVISIBLEViewGONE = ((viewModelShownImageFlag) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x203L) != 0) {

                        // shownFlag is read as a field, not through a getter, and it is the only
                        // ObservableBoolean this binding observes.
                        if (viewModel != null) {
                            // read viewModel.shownFlag
                            viewModelShownFlag = viewModel.shownFlag;
                        }
                        // Registering field 1 again on every pass keeps the listener on the view
                        // model's current shownFlag object. A null view model or a null field
                        // drops the old listener.
                        updateRegistration(1, viewModelShownFlag);

                        if (viewModelShownFlag != null) {
                            // read viewModel.shownFlag.get()
                            viewModelShownFlagGet = viewModelShownFlag.get();
                        }
                    if (viewModelShownFlagGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        // The visibility of the whole card depends only on shownFlag. If the flag, or the view
        // model, is null, viewModelShownFlagGet stays false and the card is GONE.
        if ((dirtyFlags & 0x203L) != 0) {

            this.basic.setVisibility(((viewModelShownFlagGet) ? (View.VISIBLE) : (View.GONE)));
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // getContent may return null when the model's content is null, and that null is passed
            // on to the adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, viewModelContent);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.content, basicContentResourceTextSize);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.content.setVisibility(viewModelShownContentFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            this.image.setVisibility(viewModelShownImageFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // The image is loaded with basic_radius, read from resources as a pixel dimension, as
            // its corner-radius argument.
            com.baidu.duer.libs.image.Image.loadImage(this.image, viewModelImage, this.image.getResources().getDimension(R.dimen.basic_radius));
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // The title's visibility depends only on getShownTitleFlag, independently of whether
            // getTitle returns an empty string.
            this.title.setVisibility(viewModelShownTitleFlagViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
