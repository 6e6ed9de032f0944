/*
 * Binds a TrafficLimitViewModel to a relative layout that shows two sets of limit digits with
 * their dates and no-limit texts, a city heading, a rule line with a chosen colour, a visibility
 * flag, and seven included forecast sub-bindings. Changes are kept as bits in mDirtyFlags:
 * onFieldChange turns listener callbacks from the view model, its shownFlag, its forecast array
 * entries and the child bindings into bits, while setViewModel and invalidateAll set bits
 * directly. executeBindings then takes and clears the bits, reads only the view-model values whose
 * masks match, and writes them to views. Last of all it runs the seven child bindings.
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.duer.ui.BR;
import com.baidu.duer.ui.R;

/**
 * The view-model values it reads are the limit arrays, restrictions, date, date description, city,
 * text-colour flag and restriction rule, along with the public forecasts array and shownFlag
 * fields.
 */
public class AssistantLimitBindingImpl extends AssistantLimitBinding {
    /**
     * Maps layout IDs to slots in the bindings array, for views that are found by ID instead of by
     * a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Describes the seven assistant_limit_forecast includes under the root. mapBindings puts each
     * of their bindings in slots 13 to 19.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll then replaces this with
     * the single full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * Unnamed TextView in slot 11. It shows the city text with the limit suffix added.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Unnamed TextView in slot 12. It shows the restriction rule, in a colour chosen from the view
     * model's text-colour flag.
     */
    @NonNull
    private final TextView mboundView12;

    static {
        // Sizes the table for 22 slots. Slot 0 is the root, slots 1 to 12 are tagged text views,
        // 13 to 19 are the includes, and 20 and 21 are the ID-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // All seven includes hang off slot 0, the root. They all use the same forecast layout, so
        // the slot order alone decides which one becomes forecast0 through forecast6.
        sIncludes.setIncludes(0, new String[]{"assistant_limit_forecast", "assistant_limit_forecast", "assistant_limit_forecast", "assistant_limit_forecast", "assistant_limit_forecast", "assistant_limit_forecast", "assistant_limit_forecast"}, new int[]{13, 14, 15, 16, 17, 18, 19}, new int[]{R.layout.assistant_limit_forecast, R.layout.assistant_limit_forecast, R.layout.assistant_limit_forecast, R.layout.assistant_limit_forecast, R.layout.assistant_limit_forecast, R.layout.assistant_limit_forecast, R.layout.assistant_limit_forecast});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center, 20);
        sViewsWithIds.put(R.id.divider, 21);
    }

    public AssistantLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 22-slot array, using the
        // include table and the ID map to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private AssistantLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed up is the number of local observable IDs, 0 to 15, that updateRegistration
        // and onFieldChange use. The order of the casts must match the parent constructor's
        // parameters: slot 19 goes to forecast6 and slot 13 to forecast0.
        super(bindingComponent, root, 16, (Space) bindings[20], (View) bindings[21], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TrafficLimitForecastBinding) bindings[19], (TrafficLimitForecastBinding) bindings[18], (TrafficLimitForecastBinding) bindings[17], (TrafficLimitForecastBinding) bindings[16], (TrafficLimitForecastBinding) bindings[15], (TrafficLimitForecastBinding) bindings[14], (TrafficLimitForecastBinding) bindings[13], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[7], (RelativeLayout) bindings[0]);
        // Clears the binding tags that mapBindings used to locate these views, so the tags do not
        // linger on them.
        this.firstAnd.setTag(null);
        this.firstDate.setTag(null);
        this.firstFirst.setTag(null);
        this.firstNoLimit.setTag(null);
        this.firstSecond.setTag(null);
        // These two views have no field in the parent, so they are kept here for executeBindings
        // to write.
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.secondAnd.setTag(null);
        this.secondDate.setTag(null);
        this.secondFirst.setTag(null);
        this.secondNoLimit.setTag(null);
        this.secondSecond.setTag(null);
        this.trafficLimit.setTag(null);
        // Tags the root with this binding so the binding can later be found again from the view.
        this.setRootTag(root);
        // Forces a first full bind, because every mask in executeBindings includes the
        // full-refresh bit.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 24 appears in every mask that executeBindings tests, so it alone makes the next
            // pass rewrite every bound view.
            this.mDirtyFlags = 16777216L;
        }

        // Each included binding keeps its own dirty flags, so each one is invalidated on its own
        // as well.
        this.forecast6.invalidateAll();
        this.forecast5.invalidateAll();
        this.forecast4.invalidateAll();
        this.forecast3.invalidateAll();
        this.forecast2.invalidateAll();
        this.forecast1.invalidateAll();
        this.forecast0.invalidateAll();
        // Schedules executeBindings to run later instead of running it now.
        this.requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bits, or if any of the seven child
     * bindings still has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The children are checked from forecast6 down to forecast0, and the check stops at the
        // first one that reports pending work.
        if (this.forecast6.hasPendingBindings()) {
            return true;
        } else if (this.forecast5.hasPendingBindings()) {
            return true;
        } else if (this.forecast4.hasPendingBindings()) {
            return true;
        } else if (this.forecast3.hasPendingBindings()) {
            return true;
        } else if (this.forecast2.hasPendingBindings()) {
            return true;
        } else if (this.forecast1.hasPendingBindings()) {
            return true;
        } else {
            return this.forecast0.hasPendingBindings();
        }
    }

    /**
     * Hands the lifecycle owner on to every included binding, so that LiveData-driven updates
     * inside the forecasts follow the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.forecast6.setLifecycleOwner(lifecycleOwner);
        this.forecast5.setLifecycleOwner(lifecycleOwner);
        this.forecast4.setLifecycleOwner(lifecycleOwner);
        this.forecast3.setLifecycleOwner(lifecycleOwner);
        this.forecast2.setLifecycleOwner(lifecycleOwner);
        this.forecast1.setLifecycleOwner(lifecycleOwner);
        this.forecast0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the ID given to updateRegistration. IDs 0, 1, 4, 5, 9, 12 and 13 are
     * forecast array entries; 2, 3, 6, 7, 10, 11 and 14 are child bindings; 8 is shownFlag; 15 is
     * the view model. Returning true asks the framework to schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelForecasts1((TrafficLimitViewModel.Forecast) object, fieldId);
            case 1:
                return this.onChangeViewModelForecasts5((TrafficLimitViewModel.Forecast) object, fieldId);
            case 2:
                return this.onChangeForecast6((TrafficLimitForecastBinding) object, fieldId);
            case 3:
                return this.onChangeForecast2((TrafficLimitForecastBinding) object, fieldId);
            case 4:
                return this.onChangeViewModelForecasts2((TrafficLimitViewModel.Forecast) object, fieldId);
            case 5:
                return this.onChangeViewModelForecasts6((TrafficLimitViewModel.Forecast) object, fieldId);
            case 6:
                return this.onChangeForecast5((TrafficLimitForecastBinding) object, fieldId);
            case 7:
                return this.onChangeForecast1((TrafficLimitForecastBinding) object, fieldId);
            case 8:
                return this.onChangeViewModelShownFlag((ObservableBoolean) object, fieldId);
            case 9:
                return this.onChangeViewModelForecasts3((TrafficLimitViewModel.Forecast) object, fieldId);
            case 10:
                return this.onChangeForecast4((TrafficLimitForecastBinding) object, fieldId);
            case 11:
                return this.onChangeForecast0((TrafficLimitForecastBinding) object, fieldId);
            case 12:
                return this.onChangeViewModelForecasts0((TrafficLimitViewModel.Forecast) object, fieldId);
            case 13:
                return this.onChangeViewModelForecasts4((TrafficLimitViewModel.Forecast) object, fieldId);
            case 14:
                return this.onChangeForecast3((TrafficLimitForecastBinding) object, fieldId);
            case 15:
                return this.onChangeViewModel((TrafficLimitViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A child binding only marks itself dirty when every one of its fields changed (BR._all). Its
     * bit is tested by no mask in executeBindings, but it still makes the flags non-zero, which
     * leads to the unconditional executeBindingsOn calls at the end.
     */
    private boolean onChangeForecast6(TrafficLimitForecastBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    private boolean onChangeForecast2(TrafficLimitForecastBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    /**
     * Reacts only to a whole-object change of forecasts[2]. Bit 16 then makes executeBindings read
     * entry 2 again and pass it to forecast2.
     */
    private boolean onChangeViewModelForecasts2(TrafficLimitViewModel.Forecast object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelForecasts6(TrafficLimitViewModel.Forecast object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        }
    }

    private boolean onChangeForecast5(TrafficLimitForecastBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        }
    }

    private boolean onChangeForecast1(TrafficLimitForecastBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        }
    }

    /**
     * Any change to shownFlag sets bit 256. executeBindings then reads the boolean again and
     * updates the visibility of trafficLimit.
     */
    private boolean onChangeViewModelShownFlag(ObservableBoolean object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelForecasts1(TrafficLimitViewModel.Forecast object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelForecasts3(TrafficLimitViewModel.Forecast object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelForecasts5(TrafficLimitViewModel.Forecast object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    private boolean onChangeForecast4(TrafficLimitForecastBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        }
    }

    private boolean onChangeForecast0(TrafficLimitForecastBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelForecasts0(TrafficLimitViewModel.Forecast object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelForecasts4(TrafficLimitViewModel.Forecast object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }

            return true;
        }
    }

    private boolean onChangeForecast3(TrafficLimitForecastBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }

            return true;
        }
    }

    /**
     * A whole-object change sets bit 15, which is in every view-model mask. A change to one named
     * property sets only that property's bit, from 16 for firstLimits up to 23 for textColor.
     */
    private boolean onChangeViewModel(TrafficLimitViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }

            return true;
        } else {
            // For example, a change to firstLimits sets bit 65536. That matches mask 16875520 for
            // the first set of digits and mask 17006592 for the first no-limit view, but not the
            // masks for city, date or the second set.
            if (fieldId == BR.firstLimits) {
                synchronized (this) {
                    this.mDirtyFlags |= 65536L;
                }

                return true;
            } else if (fieldId == BR.firstRestriction) {
                synchronized (this) {
                    this.mDirtyFlags |= 131072L;
                }

                return true;
            } else if (fieldId == BR.secondLimits) {
                synchronized (this) {
                    this.mDirtyFlags |= 262144L;
                }

                return true;
            } else if (fieldId == BR.secondRestriction) {
                synchronized (this) {
                    this.mDirtyFlags |= 524288L;
                }

                return true;
            } else if (fieldId == BR.date) {
                synchronized (this) {
                    this.mDirtyFlags |= 1048576L;
                }

                return true;
            } else if (fieldId == BR.dateDescription) {
                synchronized (this) {
                    this.mDirtyFlags |= 2097152L;
                }

                return true;
            } else if (fieldId == BR.city) {
                synchronized (this) {
                    this.mDirtyFlags |= 4194304L;
                }

                return true;
            } else if (fieldId == BR.textColor) {
                synchronized (this) {
                    this.mDirtyFlags |= 8388608L;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Each block is guarded by a mask. A mask is the property's own bit, plus the view-model bit
     * 32768, plus the full-refresh bit 16777216. Values that are never fetched stay null, 0 or
     * false, so a null view model binds empty values.
     */
    protected void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // bind sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        char[] limits = null;
        int textColor = 0;
        String city = null;
        int shownFlagVisibility = 0;
        char[] secondLimits = null;
        String restrictionRule = null;
        String firstRestriction = null;
        String secondRestriction = null;
        TrafficLimitViewModel.Forecast viewModelForecasts1Forecast = null;
        TrafficLimitViewModel.Forecast viewModelForecasts5Forecast = null;
        TrafficLimitViewModel.Forecast viewModelForecasts2Forecast = null;
        // The view model is read once into a local, so a concurrent call to setViewModel cannot
        // swap it halfway through this pass.
        TrafficLimitViewModel viewModelViewModel = this.mViewModel;
        TrafficLimitViewModel.Forecast viewModelForecasts6Forecast = null;
        TrafficLimitViewModel.Forecast viewModelForecasts3Forecast = null;
        String viewModelDate = null;
        String viewModelDateDescription = null;
        TrafficLimitViewModel.Forecast viewModelForecasts0Forecast = null;
        TrafficLimitViewModel.Forecast viewModelForecasts4Forecast = null;

        // This mask joins every view-model-related bit, so all reads are skipped when only child
        // bindings changed.
        if ((mDirtyFlags & 33534771L) != 0L) {
            // Mask 17596416 is secondRestriction, secondLimits, the view model and the full
            // refresh. Both values are fetched together because the no-limit view needs both.
            if ((mDirtyFlags & 17596416L) != 0L) {
                if (viewModelViewModel != null) {
                    secondRestriction = viewModelViewModel.getSecondRestriction();
                    secondLimits = viewModelViewModel.getSecondLimits();
                }
            }

            // This mask covers the seven forecast entry bits and the view-model bits. It does not
            // cover shownFlag or any named property.
            if ((mDirtyFlags & 16822835L) != 0L) {
                TrafficLimitViewModel.Forecast[] forecasts = null;
                if (viewModelViewModel != null) {
                    // The array is read once here and shared by the seven lookups below.
                    forecasts = viewModelViewModel.forecasts;
                }

                // Mask 16809985 is 16809984 plus bit 1, the bit of forecasts[1]. Each of the other
                // entry blocks adds its own bit in the same way.
                if ((mDirtyFlags & 16809985L) != 0L) {
                    if (forecasts != null) {
                        viewModelForecasts1Forecast = ViewDataBinding.getFromArray(forecasts, 1);
                    }
                    // Registration runs even when the entry is null. This replaces the listener on
                    // whatever object was observed under this ID before.
                    this.updateRegistration(0, viewModelForecasts1Forecast);
                }

                if ((mDirtyFlags & 16809986L) != 0L) {
                    if (forecasts != null) {
                        viewModelForecasts5Forecast = ViewDataBinding.getFromArray(forecasts, 5);
                    }
                    this.updateRegistration(1, viewModelForecasts5Forecast);
                }

                if ((mDirtyFlags & 16810000L) != 0L) {
                    if (forecasts != null) {
                        viewModelForecasts2Forecast = ViewDataBinding.getFromArray(forecasts, 2);
                    }
                    this.updateRegistration(4, viewModelForecasts2Forecast);
                }

                if ((mDirtyFlags & 16810016L) != 0L) {
                    if (forecasts != null) {
                        viewModelForecasts6Forecast = ViewDataBinding.getFromArray(forecasts, 6);
                    }
                    this.updateRegistration(5, viewModelForecasts6Forecast);
                }

                if ((mDirtyFlags & 16810496L) != 0L) {
                    if (forecasts != null) {
                        viewModelForecasts3Forecast = ViewDataBinding.getFromArray(forecasts, 3);
                    }
                    this.updateRegistration(9, viewModelForecasts3Forecast);
                }

                if ((mDirtyFlags & 16814080L) != 0L) {
                    if (forecasts != null) {
                        viewModelForecasts0Forecast = ViewDataBinding.getFromArray(forecasts, 0);
                    }
                    this.updateRegistration(12, viewModelForecasts0Forecast);
                }

                if ((mDirtyFlags & 16818176L) != 0L) {
                    if (forecasts != null) {
                        viewModelForecasts4Forecast = ViewDataBinding.getFromArray(forecasts, 4);
                    }
                    this.updateRegistration(13, viewModelForecasts4Forecast);
                }
            }

            // The date and its description are always fetched together, because both date views
            // take both values.
            if ((mDirtyFlags & 19955712L) != 0L) {
                if (viewModelViewModel != null) {
                    viewModelDateDescription = viewModelViewModel.getDateDescription();
                    viewModelDate = viewModelViewModel.getDate();
                }
            }

            // The first limits are fetched under this broader mask, which adds firstRestriction.
            // The digit block further down tests only firstLimits, while the first no-limit view
            // needs both values.
            if ((mDirtyFlags & 17006592L) != 0L) {
                if (viewModelViewModel != null) {
                    firstRestriction = viewModelViewModel.getFirstRestriction();
                    limits = viewModelViewModel.getFirstLimits();
                }
            }

            // Mask 16810240 is bit 256 for shownFlag, plus the view-model bit and the full-refresh
            // bit.
            if ((mDirtyFlags & 16810240L) != 0L) {
                ObservableBoolean shownFlag = null;
                if (viewModelViewModel != null) {
                    shownFlag = viewModelViewModel.shownFlag;
                }
                // The flag object itself is observed under ID 8, so that flipping it triggers a
                // rebind without any change to the view model.
                this.updateRegistration(8, shownFlag);
                boolean shownFlagGet = false;
                if (shownFlag != null) {
                    shownFlagGet = shownFlag.get();
                }
                // These extra bits go only on the local copy of the flags. No mask below tests
                // them.
                if ((mDirtyFlags & 16810240L) != 0L) {
                    if (shownFlagGet) {
                        mDirtyFlags |= 67108864L;
                    } else {
                        mDirtyFlags |= 33554432L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE. A null view model or a null flag leaves
                // the value false, which hides trafficLimit.
                if (shownFlagGet) {
                    shownFlagVisibility = 0;
                } else {
                    shownFlagVisibility = 8;
                }
            }

            // Mask 25198592 is bit 23 for textColor, plus the view-model bit and the full-refresh
            // bit.
            if ((mDirtyFlags & 25198592L) != 0L) {
                boolean textColorGet = false;
                if (viewModelViewModel != null) {
                    textColorGet = viewModelViewModel.getTextColor();
                }
                if ((mDirtyFlags & 25198592L) != 0L) {
                    if (textColorGet) {
                        mDirtyFlags |= 268435456L;
                    } else {
                        mDirtyFlags |= 134217728L;
                    }
                }

                // The colour is resolved through mboundView12's resources, so it is resolved for
                // the context that view belongs to.
                if (textColorGet) {
                    textColor = ViewDataBinding.getColorFromResource(this.mboundView12, R.color.white_color);
                } else {
                    textColor = ViewDataBinding.getColorFromResource(this.mboundView12, R.color.light_white_color);
                }
            }

            // No property bit exists for the restriction rule. It is refreshed only on a full
            // refresh or when the view model is replaced or fires BR._all.
            if ((mDirtyFlags & 16809984L) != 0L) {
                if (viewModelViewModel != null) {
                    restrictionRule = viewModelViewModel.getRestrictionRule();
                }
            }

            // Mask 21004288 is bit 22 for city, plus the view-model bit and the full-refresh bit.
            if ((mDirtyFlags & 21004288L) != 0L) {
                if (viewModelViewModel != null) {
                    city = viewModelViewModel.getCity();
                }
                // The traffic_limited string is appended on every pass that enters this block,
                // including when no view model set city.
                city = city + this.mboundView11.getResources().getString(R.string.traffic_limited);
            }
        }

        // This mask is the first-limits bit alone, so a change to firstRestriction skips these
        // three digit views.
        if ((mDirtyFlags & 16875520L) != 0L) {
            TrafficLimitViewModel.setLimitAnd(this.firstAnd, limits);
            TrafficLimitViewModel.setFirstLimitNumber(this.firstFirst, limits);
            TrafficLimitViewModel.setSecondLimitNumber(this.firstSecond, limits);
        }

        // Both date views receive the same date and description. Each static helper works out its
        // own display from them.
        if ((mDirtyFlags & 19955712L) != 0L) {
            TrafficLimitViewModel.setLimitDatetime(this.firstDate, viewModelDate, viewModelDateDescription);
            TrafficLimitViewModel.setLimitNextDatetime(this.secondDate, viewModelDate, viewModelDateDescription);
        }

        // The first no-limit view depends on both the first limits and the first restriction, so
        // it uses the wider mask that both of them share.
        if ((mDirtyFlags & 17006592L) != 0L) {
            TrafficLimitViewModel.setNoLimit(this.firstNoLimit, limits, firstRestriction);
        }

        // Each child is given its forecast entry only when that entry's bit or a view-model bit is
        // set. A null entry is passed on unchanged.
        if ((mDirtyFlags & 16814080L) != 0L) {
            this.forecast0.setViewModel(viewModelForecasts0Forecast);
        }

        if ((mDirtyFlags & 16809985L) != 0L) {
            this.forecast1.setViewModel(viewModelForecasts1Forecast);
        }

        if ((mDirtyFlags & 16810000L) != 0L) {
            this.forecast2.setViewModel(viewModelForecasts2Forecast);
        }

        if ((mDirtyFlags & 16810496L) != 0L) {
            this.forecast3.setViewModel(viewModelForecasts3Forecast);
        }

        if ((mDirtyFlags & 16818176L) != 0L) {
            this.forecast4.setViewModel(viewModelForecasts4Forecast);
        }

        if ((mDirtyFlags & 16809986L) != 0L) {
            this.forecast5.setViewModel(viewModelForecasts5Forecast);
        }

        if ((mDirtyFlags & 16810016L) != 0L) {
            this.forecast6.setViewModel(viewModelForecasts6Forecast);
        }

        // The text is set directly here, while the rule in mboundView12 goes through
        // TextViewBindingAdapter.
        if ((mDirtyFlags & 21004288L) != 0L) {
            this.mboundView11.setText(city);
        }

        // The text and the colour of mboundView12 are written under separate masks, so each one
        // updates on its own.
        if ((mDirtyFlags & 16809984L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, restrictionRule);
        }

        if ((mDirtyFlags & 25198592L) != 0L) {
            this.mboundView12.setTextColor(textColor);
        }

        // Uses mask 17072128, the second-limits bit alone, in the same way as the first digit
        // block.
        if ((mDirtyFlags & 17072128L) != 0L) {
            TrafficLimitViewModel.setLimitAnd(this.secondAnd, secondLimits);
            TrafficLimitViewModel.setFirstLimitNumber(this.secondFirst, secondLimits);
            TrafficLimitViewModel.setSecondLimitNumber(this.secondSecond, secondLimits);
        }

        // This block is gated by both second-set bits, as the first no-limit view is by its pair.
        if ((mDirtyFlags & 17596416L) != 0L) {
            TrafficLimitViewModel.setNoLimit(this.secondNoLimit, secondLimits, secondRestriction);
        }

        // shownFlagVisibility is written only when the shownFlag mask matched, which is the same
        // condition under which it was computed.
        if ((mDirtyFlags & 16810240L) != 0L) {
            this.trafficLimit.setVisibility(shownFlagVisibility);
        }

        // Every child binding is executed on every pass, whatever the dirty bits are. It is their
        // own flags that decide whether they do any work.
        executeBindingsOn(this.forecast6);
        executeBindingsOn(this.forecast5);
        executeBindingsOn(this.forecast4);
        executeBindingsOn(this.forecast3);
        executeBindingsOn(this.forecast2);
        executeBindingsOn(this.forecast1);
        executeBindingsOn(this.forecast0);
    }

    /**
     * Only BR.viewModel is accepted. For any other ID this returns false, and the value is
     * ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((TrafficLimitViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Replacing the view model marks bit 32768. That bit is in every view-model mask, so the next
     * pass refreshes everything except the child bindings' own state.
     */
    public void setViewModel(@Nullable TrafficLimitViewModel ViewModel) {
        // The listener is moved to the new object under ID 15 before the field is assigned, so its
        // property changes reach onChangeViewModel.
        this.updateRegistration(15, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }

        // Tells any observers of this binding that its viewModel variable changed.
        this.notifyPropertyChanged(BR.viewModel);
        // Asks for a rebind of this binding, which runs executeBindings later rather than at once.
        super.requestRebind();
    }
}
