/*
 * Binds one WeatherViewModel.Forecast to a forecast row: an ImageView gets the weather icon, and
 * three TextViews get the day, the temperature range and the wind. setViewModel, onChangeViewModel
 * and invalidateAll record what changed as bits in mDirtyFlags, always under this object's lock.
 * executeBindings later takes and clears those bits, calls only the getters whose bits are set,
 * and pushes the results to the views. Bit 0x1 (whole view model replaced) and bit 0x20
 * (invalidateAll) fall inside every view's mask, so either one refreshes all four views.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.Space;

import com.baidu.duer.libs.image.Image;
import com.baidu.duer.ui.BR;
import com.baidu.duer.ui.R;

public class WeatherForecastBindingImpl extends WeatherForecastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no bound expressions are looked up into binding slots 5 and 6
        // only, and are never updated afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center, 5);
        sViewsWithIds.put(R.id.currentTemperature1, 6);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x20
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public WeatherForecastBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root RelativeLayout, slots 1 to 4 are
        // the bound views, and slots 5 and 6 are the id-only views listed above.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WeatherForecastBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the number of observable local fields; field 0 is the view model, which matches
        // the id used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 1,
                (Space) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        // The bound views' tags were only needed to find them during mapping, so they are cleared
        // once the views are held in fields.
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.weatherForecastDay.setTag(null);
        this.weatherForecastTemp.setTag(null);
        this.weatherForecastWind.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are populated even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding has no included layouts, so its own flags are the only pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone already matches every mask in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered view model, is observed; returning false for any
        // other id asks for no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WeatherViewModel.Forecast) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a Forecast property id to its own bit, and returning true makes the base class schedule
     * a rebind. For example, BR.day sets 0x4, which only the 0x25 mask matches, so only the day
     * text is rewritten.
     */
    private boolean onChangeViewModel(WeatherViewModel.Forecast ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.weatherIcon) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.day) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.temperature) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.windCondition) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWeatherIcon = null;
        java.lang.String viewModelDay = null;
        java.lang.String viewModelTemperature = null;
        java.lang.String viewModelWindCondition = null;
        com.baidu.duer.modules.assistant.WeatherViewModel.Forecast viewModel = mViewModel;

        // 0x3f covers all six flags; the nested masks then read only what changed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 = whole model (0x1) | weatherIcon (0x2) | invalidateAll (0x20).
            if (((dirtyFlags & 0x23L) != 0)) {

                // With no view model, the string stays null and that null is still written to the
                // view below.
                if (viewModel != null) {
                    // read viewModel.weatherIcon
                    viewModelWeatherIcon = viewModel.getWeatherIcon();
                }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.windCondition
                    viewModelWindCondition = viewModel.getWindCondition();
                }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.temperature
                    viewModelTemperature = viewModel.getTemperature();
                }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.day
                    viewModelDay = viewModel.getDay();
                }
            }
        }
        // Writes are kept separate from reads and use the same masks, so a view is touched only
        // when its value was read in this pass.
        if ((dirtyFlags & 0x23L) != 0) {

            Image.loadImage(this.icon, viewModelWeatherIcon);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.weatherForecastDay, viewModelDay);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.weatherForecastTemp, viewModelTemperature);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.weatherForecastWind, viewModelWindCondition);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other variable id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.baidu.duer.modules.assistant.WeatherViewModel.Forecast) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeatherViewModel.Forecast viewModel) {
        // Moves the property observer from the old view model to the new one, so the new model's
        // notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every view's mask, so replacing the view model rewrites the icon and
            // all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.weatherIcon
        flag 2 (0x4L): viewModel.day
        flag 3 (0x8L): viewModel.temperature
        flag 4 (0x10L): viewModel.windCondition
        flag 5 (0x20L): null
    flag mapping end*/
}
