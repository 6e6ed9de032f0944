/*
 * Binds a WeatherViewModel to the weather card layout. It maps the card's views and five included
 * forecast layouts, watches the view model, its shownFlag and its five forecast entries, and
 * writes their values into the views. Change callbacks only OR a bit into mDirtyFlags and return
 * true, so the data-binding library schedules executeBindings. That method takes and clears the
 * bits, then re-reads and rewrites only the values whose masks match. Bit 0x100000 marks
 * everything stale, so invalidateAll and a new view model refresh every view, and the five child
 * bindings are invalidated, queried, given the lifecycle owner and executed together with this
 * one.
 */
package com.baidu.duer.modules.assistant;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.ui.BR;

public class WeatherBindingImpl extends WeatherBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has seventeen binding slots. Slots 9 to 13 are five copies of
        // assistant_weather_forecast included under the root at slot 0, so mapBindings builds a
        // child WeatherForecastBinding for each of them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"assistant_weather_forecast", "assistant_weather_forecast", "assistant_weather_forecast", "assistant_weather_forecast", "assistant_weather_forecast"},
            new int[] {9, 10, 11, 12, 13},
            new int[] {com.baidu.duer.ui.R.layout.assistant_weather_forecast,
                com.baidu.duer.ui.R.layout.assistant_weather_forecast,
                com.baidu.duer.ui.R.layout.assistant_weather_forecast,
                com.baidu.duer.ui.R.layout.assistant_weather_forecast,
                com.baidu.duer.ui.R.layout.assistant_weather_forecast});
        // Views that have an id but no binding expression take the last three slots: center 14,
        // loc_icon 15 and currentWeather 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.baidu.duer.ui.R.id.center, 14);
        sViewsWithIds.put(com.baidu.duer.ui.R.id.loc_icon, 15);
        sViewsWithIds.put(com.baidu.duer.ui.R.id.currentWeather, 16);
    }

    public WeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 17-slot array that the private
        // constructor reads by index, so the slot numbers here must agree with the tables in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, ids 0 to 11 in onFieldChange. The array
        // entries are cast to each view's type in the order the superclass constructor takes them.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.baidu.duer.modules.assistant.WeatherForecastBinding) bindings[13]
            , (com.baidu.duer.modules.assistant.WeatherForecastBinding) bindings[12]
            , (com.baidu.duer.modules.assistant.WeatherForecastBinding) bindings[11]
            , (com.baidu.duer.modules.assistant.WeatherForecastBinding) bindings[10]
            , (com.baidu.duer.modules.assistant.WeatherForecastBinding) bindings[9]
            , (android.widget.Space) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views.
        this.airQuality.setTag(null);
        this.airQualityLabel.setTag(null);
        this.currentTemperature.setTag(null);
        this.currentWeatherIcon.setTag(null);
        this.date.setTag(null);
        this.locCity.setTag(null);
        this.weather.setTag(null);
        this.weatherCondition.setTag(null);
        this.wind.setTag(null);
        // Stores this binding on the root view, then marks everything stale so that the first
        // executeBindings pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x100000 is part of every mask in executeBindings and so
     * stands for all other bits. The children are invalidated separately because their bindings
     * are not covered by this binding's flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        assistWeatherInfo5.invalidateAll();
        assistWeatherInfo4.invalidateAll();
        assistWeatherInfo3.invalidateAll();
        assistWeatherInfo2.invalidateAll();
        assistWeatherInfo1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the five included bindings still has dirty
     * bits. The lock guards only this binding's own flags, and the children are asked after it is
     * released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assistWeatherInfo5.hasPendingBindings()) {
            return true;
        }
        if (assistWeatherInfo4.hasPendingBindings()) {
            return true;
        }
        if (assistWeatherInfo3.hasPendingBindings()) {
            return true;
        }
        if (assistWeatherInfo2.hasPendingBindings()) {
            return true;
        }
        if (assistWeatherInfo1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false without changing state. A
     * value that is not a WeatherViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.baidu.duer.modules.assistant.WeatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.duer.modules.assistant.WeatherViewModel ViewModel) {
        // Registering the instance as local field 10 routes its property callbacks to
        // onChangeViewModel. Bit 0x400 is in every view-model mask, so a new instance, or null,
        // refreshes every view and every forecast child on the next pass.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all five children so that they share this binding's lifecycle
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        assistWeatherInfo5.setLifecycleOwner(lifecycleOwner);
        assistWeatherInfo4.setLifecycleOwner(lifecycleOwner);
        assistWeatherInfo3.setLifecycleOwner(lifecycleOwner);
        assistWeatherInfo2.setLifecycleOwner(lifecycleOwner);
        assistWeatherInfo1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change callback by local field id. Ids 4, 0, 7, 1 and 6 are forecasts[0] to
     * forecasts[4]; ids 8, 2, 9, 3 and 5 are assistWeatherInfo1 to assistWeatherInfo5; 10 is the
     * view model and 11 is its shownFlag. Returning true makes the library schedule a rebind, and
     * any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelForecasts1((com.baidu.duer.modules.assistant.WeatherViewModel.Forecast) object, fieldId);
            case 1 :
                return onChangeViewModelForecasts3((com.baidu.duer.modules.assistant.WeatherViewModel.Forecast) object, fieldId);
            case 2 :
                return onChangeAssistWeatherInfo2((com.baidu.duer.modules.assistant.WeatherForecastBinding) object, fieldId);
            case 3 :
                return onChangeAssistWeatherInfo4((com.baidu.duer.modules.assistant.WeatherForecastBinding) object, fieldId);
            case 4 :
                return onChangeViewModelForecasts0((com.baidu.duer.modules.assistant.WeatherViewModel.Forecast) object, fieldId);
            case 5 :
                return onChangeAssistWeatherInfo5((com.baidu.duer.modules.assistant.WeatherForecastBinding) object, fieldId);
            case 6 :
                return onChangeViewModelForecasts4((com.baidu.duer.modules.assistant.WeatherViewModel.Forecast) object, fieldId);
            case 7 :
                return onChangeViewModelForecasts2((com.baidu.duer.modules.assistant.WeatherViewModel.Forecast) object, fieldId);
            case 8 :
                return onChangeAssistWeatherInfo1((com.baidu.duer.modules.assistant.WeatherForecastBinding) object, fieldId);
            case 9 :
                return onChangeAssistWeatherInfo3((com.baidu.duer.modules.assistant.WeatherForecastBinding) object, fieldId);
            case 10 :
                return onChangeViewModel((com.baidu.duer.modules.assistant.WeatherViewModel) object, fieldId);
            case 11 :
                return onChangeViewModelShownFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of this entry is tracked. It sets bit 0x1, which
     * executeBindings tests with mask 0x100401 to re-read forecasts[1] and pass it to
     * assistWeatherInfo2.
     */
    private boolean onChangeViewModelForecasts1(com.baidu.duer.modules.assistant.WeatherViewModel.Forecast ViewModelForecasts1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 goes through mask 0x100402, re-reading forecasts[3] for assistWeatherInfo4.
     */
    private boolean onChangeViewModelForecasts3(com.baidu.duer.modules.assistant.WeatherViewModel.Forecast ViewModelForecasts3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in no mask of executeBindings. A change in this child therefore only causes a
     * rebind pass, and that pass refreshes the child through executeBindingsOn.
     */
    private boolean onChangeAssistWeatherInfo2(com.baidu.duer.modules.assistant.WeatherForecastBinding AssistWeatherInfo2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssistWeatherInfo4(com.baidu.duer.modules.assistant.WeatherForecastBinding AssistWeatherInfo4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 goes through mask 0x100410, re-reading forecasts[0] for assistWeatherInfo1.
     */
    private boolean onChangeViewModelForecasts0(com.baidu.duer.modules.assistant.WeatherViewModel.Forecast ViewModelForecasts0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssistWeatherInfo5(com.baidu.duer.modules.assistant.WeatherForecastBinding AssistWeatherInfo5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 goes through mask 0x100440, re-reading forecasts[4] for assistWeatherInfo5.
     */
    private boolean onChangeViewModelForecasts4(com.baidu.duer.modules.assistant.WeatherViewModel.Forecast ViewModelForecasts4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 goes through mask 0x100480, re-reading forecasts[2] for assistWeatherInfo3.
     */
    private boolean onChangeViewModelForecasts2(com.baidu.duer.modules.assistant.WeatherViewModel.Forecast ViewModelForecasts2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssistWeatherInfo1(com.baidu.duer.modules.assistant.WeatherForecastBinding AssistWeatherInfo1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssistWeatherInfo3(com.baidu.duer.modules.assistant.WeatherForecastBinding AssistWeatherInfo3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each observed property its own bit, from 0x1000 to 0x80000, so only the matching view
     * is rewritten. For example, a change to BR.city sets 0x2000, only mask 0x102400 matches, and
     * locCity alone gets new text. Properties not listed here return false and cause no rebind.
     */
    private boolean onChangeViewModel(com.baidu.duer.modules.assistant.WeatherViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.currentTemperature) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.city) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.currentWeatherIcon) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.weatherCondition) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.date) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.windCondition) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.showQuality) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.airQuality) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads shownFlag.get() and resets the visibility of weather, with no other
     * view-model reads.
     */
    private boolean onChangeViewModelShownFlag(androidx.databinding.ObservableBoolean ViewModelShownFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives while the
        // views are being written sets fresh bits for the next pass and is not lost. Each local
        // starts as null or false, so with no view model every text is set to null and both
        // visibility values come out INVISIBLE.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baidu.duer.modules.assistant.WeatherViewModel.Forecast viewModelForecasts1 = null;
        com.baidu.duer.modules.assistant.WeatherViewModel.Forecast viewModelForecasts3 = null;
        com.baidu.duer.modules.assistant.WeatherViewModel viewModel = mViewModel;
        int viewModelShownFlagViewVISIBLEViewINVISIBLE = 0;
        java.lang.String stringViewModelCurrentTemperature = null;
        java.lang.String viewModelCurrentWeatherIcon = null;
        com.baidu.duer.modules.assistant.WeatherViewModel.Forecast viewModelForecasts0 = null;
        int viewModelShowQualityViewVISIBLEViewINVISIBLE = 0;
        com.baidu.duer.modules.assistant.WeatherViewModel.Forecast viewModelForecasts4 = null;
        com.baidu.duer.modules.assistant.WeatherViewModel.Forecast viewModelForecasts2 = null;
        java.lang.String stringViewModelAirQuality = null;
        androidx.databinding.ObservableBoolean viewModelShownFlag = null;
        com.baidu.duer.modules.assistant.WeatherViewModel.Forecast[] viewModelForecasts = null;
        java.lang.String stringViewModelDate = null;
        java.lang.String stringViewModelWind = null;
        java.lang.String stringViewModelWeatherCondition = null;
        boolean viewModelShownFlagGet = false;
        boolean viewModelShowQuality = false;
        java.lang.String stringViewModelCity = null;

        // 0x1ffcd3 covers every bit except the child-binding bits 0x4, 0x8, 0x20, 0x100 and 0x200.
        // A pass caused only by a child therefore skips every view-model read.
        if ((dirtyFlags & 0x1ffcd3L) != 0) {
            // read viewModel
            viewModel = mViewModel;


            // Each mask in this section combines all-stale 0x100000, view-model 0x400 and the
            // property's own bit, which is 0x4000 here for currentWeatherIcon.
            if ((dirtyFlags & 0x104400L) != 0) {
                    // read viewModel.currentWeatherIcon
                    if (viewModel != null) {
                    viewModelCurrentWeatherIcon = viewModel.getCurrentWeatherIcon();
                }
            }
            // The forecasts array is read when the view model or any of the five entry bits 0x1,
            // 0x2, 0x10, 0x40 or 0x80 is set. A null view model or a null array leaves every entry
            // null.
            if ((dirtyFlags & 0x1004d3L) != 0) {

                    // read viewModel.forecasts
                    if (viewModel != null) {
                    viewModelForecasts = viewModel.forecasts;
                }


                if ((dirtyFlags & 0x100440L) != 0) {
                    // read viewModel.forecasts[4]
                    if (viewModelForecasts != null) {
                    viewModelForecasts4 = getFromArray(viewModelForecasts, 4);
                    }
                    // Registering the entry as local field 6 means a later change inside it
                    // reaches onChangeViewModelForecasts4 and sets 0x40. The registration is
                    // redone on each read, so it follows an entry that has been replaced.
                    updateRegistration(6, viewModelForecasts4);
                }
                if ((dirtyFlags & 0x100480L) != 0) {
                    // read viewModel.forecasts[2]
                    if (viewModelForecasts != null) {
                    viewModelForecasts2 = getFromArray(viewModelForecasts, 2);
                    }
                    updateRegistration(7, viewModelForecasts2);
                }
                if ((dirtyFlags & 0x100401L) != 0) {
                    // read viewModel.forecasts[1]
                    if (viewModelForecasts != null) {
                    viewModelForecasts1 = getFromArray(viewModelForecasts, 1);
                    }
                    updateRegistration(0, viewModelForecasts1);
                }
                if ((dirtyFlags & 0x100410L) != 0) {
                    // read viewModel.forecasts[0]
                    if (viewModelForecasts != null) {
                    viewModelForecasts0 = getFromArray(viewModelForecasts, 0);
                    }
                    updateRegistration(4, viewModelForecasts0);
                }
                if ((dirtyFlags & 0x100402L) != 0) {
                    // read viewModel.forecasts[3]
                    if (viewModelForecasts != null) {
                    viewModelForecasts3 = getFromArray(viewModelForecasts, 3);
                    }
                    updateRegistration(1, viewModelForecasts3);
                }
            }
            // showQuality controls both the value and its label. A false flag or a missing view
            // model gives INVISIBLE, which still keeps their space in the layout, unlike GONE.
            if ((dirtyFlags & 0x140400L) != 0) {

                    // read viewModel.showQuality
                    if (viewModel != null) {
                    viewModelShowQuality = viewModel.isShowQuality();
                }
                if((dirtyFlags & 0x140400L) != 0) {
                    if(viewModelShowQuality) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.showQuality ? View.VISIBLE : View.INVISIBLE
                    viewModelShowQualityViewVISIBLEViewINVISIBLE = ((viewModelShowQuality) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x180400L) != 0) {

                    // read viewModel.airQuality
                    if (viewModel != null) {
                    stringViewModelAirQuality = viewModel.getAirQuality();
                }
            }
            if ((dirtyFlags & 0x101400L) != 0) {

                    // read viewModel.currentTemperature
                    if (viewModel != null) {
                    stringViewModelCurrentTemperature = viewModel.getCurrentTemperature();
                }
            }
            if ((dirtyFlags & 0x110400L) != 0) {

                    // read viewModel.date
                    if (viewModel != null) {
                    stringViewModelDate = viewModel.getDate();
                }
            }
            if ((dirtyFlags & 0x102400L) != 0) {

                    // read viewModel.city
                    if (viewModel != null) {
                    stringViewModelCity = viewModel.getCity();
                }
            }
            if ((dirtyFlags & 0x120400L) != 0) {

                    // read viewModel.windCondition
                    if (viewModel != null) {
                    stringViewModelWind = viewModel.getWindCondition();
                }
            }
            if ((dirtyFlags & 0x108400L) != 0) {

                    // read viewModel.weatherCondition
                    if (viewModel != null) {
                    stringViewModelWeatherCondition = viewModel.getWeatherCondition();
                }
            }
            // shownFlag is itself observable. Registering it as field 11 means a set() on it
            // reaches onChangeViewModelShownFlag and bit 0x800, and that bit rewrites only the
            // visibility of weather.
            if ((dirtyFlags & 0x100c00L) != 0) {

                    // read viewModel.shownFlag
                    if (viewModel != null) {
                    viewModelShownFlag = viewModel.shownFlag;
                }
                    updateRegistration(11, viewModelShownFlag);


                    // read viewModel.shownFlag.get()
                    if (viewModelShownFlag != null) {
                    viewModelShownFlagGet = viewModelShownFlag.get();
                }
                if((dirtyFlags & 0x100c00L) != 0) {
                    if(viewModelShownFlagGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.shownFlag.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelShownFlagViewVISIBLEViewINVISIBLE = ((viewModelShownFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // The air-quality text and the call to setWeatherQualityColor take the same string under
        // mask 0x180400, so they are always updated together.
        if ((dirtyFlags & 0x180400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airQuality, stringViewModelAirQuality);
            com.baidu.duer.modules.assistant.WeatherViewModel.setWeatherQualityColor(this.airQuality, stringViewModelAirQuality);
        }
        if ((dirtyFlags & 0x140400L) != 0) {

            this.airQuality.setVisibility(viewModelShowQualityViewVISIBLEViewINVISIBLE);
            this.airQualityLabel.setVisibility(viewModelShowQualityViewVISIBLEViewINVISIBLE);
        }
        // Entry i goes to assistWeatherInfo(i+1), from forecasts[0] to assistWeatherInfo1 through
        // forecasts[4] to assistWeatherInfo5. A null entry is passed on as null.
        if ((dirtyFlags & 0x100410L) != 0) {

            this.assistWeatherInfo1.setViewModel(viewModelForecasts0);
        }
        if ((dirtyFlags & 0x100401L) != 0) {

            this.assistWeatherInfo2.setViewModel(viewModelForecasts1);
        }
        if ((dirtyFlags & 0x100480L) != 0) {

            this.assistWeatherInfo3.setViewModel(viewModelForecasts2);
        }
        if ((dirtyFlags & 0x100402L) != 0) {

            this.assistWeatherInfo4.setViewModel(viewModelForecasts3);
        }
        if ((dirtyFlags & 0x100440L) != 0) {

            this.assistWeatherInfo5.setViewModel(viewModelForecasts4);
        }
        if ((dirtyFlags & 0x101400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTemperature, stringViewModelCurrentTemperature);
        }
        if ((dirtyFlags & 0x104400L) != 0) {

            // The icon value goes to Image.loadImage together with the ImageView instead of being
            // set on the view directly.
            com.baidu.duer.libs.image.Image.loadImage(this.currentWeatherIcon, viewModelCurrentWeatherIcon);
        }
        if ((dirtyFlags & 0x110400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, stringViewModelDate);
        }
        if ((dirtyFlags & 0x102400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locCity, stringViewModelCity);
        }
        if ((dirtyFlags & 0x100c00L) != 0) {

            this.weather.setVisibility(viewModelShownFlagViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x108400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherCondition, stringViewModelWeatherCondition);
        }
        if ((dirtyFlags & 0x120400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wind, stringViewModelWind);
        }
        // The children are executed after the parent has handed them their entries, so each
        // child's pass sees the value set above. These calls are made on every pass.
        executeBindingsOn(assistWeatherInfo5);
        executeBindingsOn(assistWeatherInfo4);
        executeBindingsOn(assistWeatherInfo3);
        executeBindingsOn(assistWeatherInfo2);
        executeBindingsOn(assistWeatherInfo1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
