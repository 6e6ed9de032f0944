/*
 * Binds a TrafficLimitViewModel.Forecast to a row made of a root LinearLayout and two TextViews,
 * one for the day and one for the restriction. Changes are tracked as bits in mDirtyFlags.
 * setViewModel and onChangeViewModel set bits when the model or one of its properties changes, and
 * requestRebind schedules a pass. executeBindings then reads and clears the bits and updates only
 * the views those bits affect. The Forecast is observed through registration slot 0, so its
 * notifyPropertyChanged calls arrive in onFieldChange, and invalidateAll runs in the constructor
 * so the first pass refreshes every view.
 */
package com.baidu.duer.modules.assistant;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.ui.BR;
import com.baidu.duer.ui.R;

public class TrafficLimitForecastBindingImpl extends TrafficLimitForecastBinding {

    /**
     * There are no included layouts and no extra id-mapped views, so mapBindings finds only the
     * tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TrafficLimitForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of bound views: index 0 is the root layout, 1 the day text and 2 the
        // restriction text, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrafficLimitForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 is the one setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate these views during mapping, so the views carry no
        // leftover layout tag.
        this.forecastDay.setTag(null);
        this.forecastRestriction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be found from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set only here, and every group mask in executeBindings includes it, so
                // the next pass rewrites the text, colours and visibility. It replaces the
                // all-ones start value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits for a pass that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id leaves the binding unchanged and
        // returns false, so callers can set variables a layout may not declare. A value of the
        // wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.baidu.duer.modules.assistant.TrafficLimitViewModel.Forecast) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.duer.modules.assistant.TrafficLimitViewModel.Forecast ViewModel) {
        // Moves the change listener from the old Forecast to the new one, or removes it on null.
        // Later property changes of this object then reach onFieldChange with slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every group mask, so a new model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; a change from any other slot is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.baidu.duer.modules.assistant.TrafficLimitViewModel.Forecast) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.baidu.duer.modules.assistant.TrafficLimitViewModel.Forecast ViewModel, int fieldId) {
        // Bit map: 0x1 is the whole model, 0x2 shown, 0x4 day, 0x8 textColor and 0x10 restriction.
        // A property without a bit here returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.shown) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.day) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.restriction) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being set raises new bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRestriction = null;
        java.lang.String viewModelDay = null;
        boolean viewModelShown = false;
        boolean viewModelTextColor = false;
        int forecastRestrictionAndroidWhiteColorForecastRestrictionAndroidLightWhiteColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTextColor = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorAndroidColorWhiteColorAndroidColorLightWhiteColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorAndroidColorWhiteColorAndroidColorLightWhiteColor1 = 0;
        int viewModelShownViewVISIBLEViewINVISIBLE = 0;
        com.baidu.duer.modules.assistant.TrafficLimitViewModel.Forecast viewModel = mViewModel;

        // 0x3f covers all six input bits, so nothing is read when none is set; views are written
        // only by the group checks below.
        if ((dirtyFlags & 0x3fL) != 0) {


                // read viewModelShown
                viewModelShown = (viewModel != null) ? viewModel.isShown() : false;
                // read viewModel.restriction
                viewModelRestriction = ((dirtyFlags & 0x31L) != 0) ? (viewModel != null) ? viewModel.getRestriction() : null : null;
                // read viewModel.day
                viewModelDay = ((dirtyFlags & 0x25L) != 0) ? (viewModel != null) ? viewModel.getDay() : null : null;
                // read viewModelTextColor
                viewModelTextColor = (viewModel != null) ? viewModel.getTextColor() : false;
            // 0x23 combines invalidate, shown and whole model, which is the visibility group. The
            // higher bits only record the chosen branch in the local copy.
            if((dirtyFlags & 0x23L) != 0) {
                if(viewModelShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x29 combines invalidate, textColor and whole model, which is the colour group.
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelTextColor) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }




                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColor)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColor);
                // Both views get the same choice: true selects white_color and false selects
                // light_white_color. With no model, textColor stays false and light_white_color is
                // used. Forecast.getTextColor returns true, so a set model gives white_color.
                if ((dirtyFlags & 0x29L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColor) ? @color/white_color : @color/light_white_color
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorAndroidColorWhiteColorAndroidColorLightWhiteColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTextColor) ? (R.color.white_color) : (R.color.light_white_color));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColor) ? @color/white_color : @color/light_white_color
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorAndroidColorWhiteColorAndroidColorLightWhiteColor1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTextColor) ? (R.color.white_color) : (R.color.light_white_color));
                }
            if ((dirtyFlags & 0x29L) != 0) {

                // Resolves the chosen resource id to a colour int using each TextView's own
                // context.
                forecastRestrictionAndroidWhiteColorForecastRestrictionAndroidLightWhiteColor = androidx.databinding.ViewDataBinding.getColorFromResource(forecastRestriction, androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorAndroidColorWhiteColorAndroidColorLightWhiteColor);
                androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorAndroidColorWhiteColorAndroidColorLightWhiteColor1 = androidx.databinding.ViewDataBinding.getColorFromResource(forecastDay, androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorAndroidColorWhiteColorAndroidColorLightWhiteColor1);
            }
            // A row that is not shown becomes INVISIBLE rather than GONE, so it keeps its space in
            // the layout; a null model counts as not shown.
            if((dirtyFlags & 0x23L) != 0) {

                    // read viewModelShown ? View.VISIBLE : View.INVISIBLE
                    viewModelShownViewVISIBLEViewINVISIBLE = ((viewModelShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // 0x25 combines invalidate, day and whole model. For example, a Forecast firing BR.day
        // sets only 0x4, so this block runs and the colour, restriction and visibility blocks are
        // skipped.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastDay, viewModelDay);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.forecastDay.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorAndroidColorWhiteColorAndroidColorLightWhiteColor1);
            this.forecastRestriction.setTextColor(forecastRestrictionAndroidWhiteColorForecastRestrictionAndroidLightWhiteColor);
        }
        // 0x31 combines invalidate, restriction and whole model; a null model writes null text.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastRestriction, viewModelRestriction);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView0.setVisibility(viewModelShownViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
