/*
 * Binds a stock quote card's views to a StockViewModel and passes seven forecast sub-view models
 * into seven included forecast layouts. Setters and observable-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the view-model properties whose bits are set, and writes the results into text, colour,
 * background and visibility. The seven child bindings follow this binding: invalidation, pending
 * checks, the lifecycle owner and execution are passed on to each of them after this binding's own
 * step. Every read or write of mDirtyFlags happens while synchronized on this, so a flag set
 * during a rebind is not lost when executeBindings takes its snapshot.
 */
package com.baidu.duer.modules.assistant;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderStockPayload;
import com.baidu.duer.ui.BR;
import com.baidu.duer.ui.R;

public class AssistantStockBindingImpl extends AssistantStockBinding {

    /**
     * Describes the layouts included in this card. There are 16 binding slots in all, and view
     * slot 7 hosts seven forecast layouts whose bindings land in slots 9 to 15.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings collects no extra views by id beyond the tagged ones.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 16 must match the array length passed to mapBindings below, otherwise the slots
        // for the included bindings would not line up.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(7,
                new String[]{"assistant_stock_forecast", "assistant_stock_forecast", "assistant_stock_forecast", "assistant_stock_forecast", "assistant_stock_forecast", "assistant_stock_forecast", "assistant_stock_forecast"},
                new int[]{9, 10, 11, 12, 13, 14, 15},
                new int[]{R.layout.assistant_stock_forecast, R.layout.assistant_stock_forecast, R.layout.assistant_stock_forecast, R.layout.assistant_stock_forecast, R.layout.assistant_stock_forecast, R.layout.assistant_stock_forecast, R.layout.assistant_stock_forecast});
        sViewsWithIds = null;
    }

    /**
     * Bindings of the seven included forecast layouts, in slot order 9 to 15. mboundView7 shows
     * forecast 0 and each following suffix shows the next index, up to mboundView76 for index 6.
     */
    @Nullable
    private final AssistantStockForecastBinding mboundView7;
    @Nullable
    private final AssistantStockForecastBinding mboundView71;
    @Nullable
    private final AssistantStockForecastBinding mboundView72;
    @Nullable
    private final AssistantStockForecastBinding mboundView73;
    @Nullable
    private final AssistantStockForecastBinding mboundView74;
    @Nullable
    private final AssistantStockForecastBinding mboundView75;
    @Nullable
    private final AssistantStockForecastBinding mboundView76;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. It walks the inflated view tree once through mapBindings and hands the
     * filled 16-slot array to the private constructor.
     */
    public AssistantStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 8 are the card's own views, which the superclass stores as fields. Slots 9 to 15
     * are the nested forecast bindings.
     */
    private AssistantStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can watch: ids 0 to 8, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 9
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView7 = (AssistantStockForecastBinding) bindings[9];
        // Registering each nested binding as contained lets the framework treat it as part of this
        // binding's tree.
        setContainedBinding(this.mboundView7);
        this.mboundView71 = (AssistantStockForecastBinding) bindings[10];
        setContainedBinding(this.mboundView71);
        this.mboundView72 = (AssistantStockForecastBinding) bindings[11];
        setContainedBinding(this.mboundView72);
        this.mboundView73 = (AssistantStockForecastBinding) bindings[12];
        setContainedBinding(this.mboundView73);
        this.mboundView74 = (AssistantStockForecastBinding) bindings[13];
        setContainedBinding(this.mboundView74);
        this.mboundView75 = (AssistantStockForecastBinding) bindings[14];
        setContainedBinding(this.mboundView75);
        this.mboundView76 = (AssistantStockForecastBinding) bindings[15];
        setContainedBinding(this.mboundView76);
        // Clears the tags mapBindings used to locate each view, so later layout lookups don't see
        // them.
        this.stock.setTag(null);
        this.stockForecasts.setTag(null);
        this.stockName.setTag(null);
        this.stockTrendDirect.setTag(null);
        this.stockTrendRatio.setTag(null);
        this.stockTrendTime.setTag(null);
        this.stockTrendValue.setTag(null);
        this.stockType.setTag(null);
        this.stockValue.setTag(null);
        // Links the root view to this binding. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the pending bits with 0x20000. That bit is part of every mask
     * tested in executeBindings, so the next pass refreshes every view and every forecast child.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        // The children are invalidated outside the lock. Each child keeps its own flags and
        // schedules its own rebind.
        mboundView7.invalidateAll();
        mboundView71.invalidateAll();
        mboundView72.invalidateAll();
        mboundView73.invalidateAll();
        mboundView74.invalidateAll();
        mboundView75.invalidateAll();
        mboundView76.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or if any forecast child still has
     * pending bindings. It checks the children in slot order and returns on the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView72.hasPendingBindings()) {
            return true;
        }
        if (mboundView73.hasPendingBindings()) {
            return true;
        }
        if (mboundView74.hasPendingBindings()) {
            return true;
        }
        if (mboundView75.hasPendingBindings()) {
            return true;
        }
        if (mboundView76.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the typed setter. It returns false for any id other than
     * model or viewModel, telling the caller that this layout has no such variable. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((RenderStockPayload) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((StockViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the payload. No dirty bit is set and no rebind is requested.
     */
    @Override
    public void setModel(@Nullable RenderStockPayload Model) {
        this.mModel = Model;
    }

    /**
     * Slot 8 moves the change listener from the previous view model to the new one, so the new
     * model's property changes reach onChangeViewModel. Passing null just drops the old listener.
     * Bit 0x100 then marks every view-model-derived view for refresh.
     */
    @Override
    public void setViewModel(@Nullable StockViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is passed to each included forecast binding too, so nested LiveData observers
     * follow the same lifecycle as this card.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView72.setLifecycleOwner(lifecycleOwner);
        mboundView73.setLifecycleOwner(lifecycleOwner);
        mboundView74.setLifecycleOwner(lifecycleOwner);
        mboundView75.setLifecycleOwner(lifecycleOwner);
        mboundView76.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by the slot number given to updateRegistration. The slots are
     * not in array order: slot 0 is forecast 6, slot 5 is forecast 0, slot 3 is shownFlag and slot
     * 8 is the view model. Returning true tells the framework to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStockForecastViewModels6((StockViewModel.StockForecastViewModel) object, fieldId);
            case 1:
                return onChangeViewModelStockForecastViewModels2((StockViewModel.StockForecastViewModel) object, fieldId);
            case 2:
                return onChangeViewModelStockForecastViewModels3((StockViewModel.StockForecastViewModel) object, fieldId);
            case 3:
                return onChangeViewModelShownFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelStockForecastViewModels4((StockViewModel.StockForecastViewModel) object, fieldId);
            case 5:
                return onChangeViewModelStockForecastViewModels0((StockViewModel.StockForecastViewModel) object, fieldId);
            case 6:
                return onChangeViewModelStockForecastViewModels5((StockViewModel.StockForecastViewModel) object, fieldId);
            case 7:
                return onChangeViewModelStockForecastViewModels1((StockViewModel.StockForecastViewModel) object, fieldId);
            case 8:
                return onChangeViewModel((StockViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Forecast slots react only to BR._all, that is, a whole-object change. Any other field id
     * returns false and triggers no rebind. Bit 0x1 drives the read of forecast 6 and its push
     * into mboundView76.
     */
    private boolean onChangeViewModelStockForecastViewModels6(StockViewModel.StockForecastViewModel ViewModelStockForecastViewModels6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 covers forecast 2, which is shown in mboundView72.
     */
    private boolean onChangeViewModelStockForecastViewModels2(StockViewModel.StockForecastViewModel ViewModelStockForecastViewModels2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 covers forecast 3, which is shown in mboundView73.
     */
    private boolean onChangeViewModelStockForecastViewModels3(StockViewModel.StockForecastViewModel ViewModelStockForecastViewModels3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * ObservableBoolean reports its changes as BR._all, so every set() of the flag marks bit 0x8
     * and the card's visibility is recomputed.
     */
    private boolean onChangeViewModelShownFlag(ObservableBoolean ViewModelShownFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 covers forecast 4, which is shown in mboundView74.
     */
    private boolean onChangeViewModelStockForecastViewModels4(StockViewModel.StockForecastViewModel ViewModelStockForecastViewModels4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 covers forecast 0, which is shown in mboundView7.
     */
    private boolean onChangeViewModelStockForecastViewModels0(StockViewModel.StockForecastViewModel ViewModelStockForecastViewModels0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 covers forecast 5, which is shown in mboundView75.
     */
    private boolean onChangeViewModelStockForecastViewModels5(StockViewModel.StockForecastViewModel ViewModelStockForecastViewModels5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 covers forecast 1, which is shown in mboundView71.
     */
    private boolean onChangeViewModelStockForecastViewModels1(StockViewModel.StockForecastViewModel ViewModelStockForecastViewModels1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each bindable property gets its own bit, so a change to one property refreshes only the view
     * that shows it. For example, a BR.name change sets 0x400, and only the 0x20500 mask (all,
     * view model, name) rewrites stockName. BR._all sets 0x100, which every view-model mask
     * contains. Unknown field ids return false.
     */
    private boolean onChangeViewModel(StockViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.name) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.marketName) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.marketPrice) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.stockTrendDirect) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.changeInPrice) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == BR.changeInPercentage) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == BR.stockTrendTime) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them under the lock means a change that arrives while views
        // are being written sets fresh bits and triggers another pass, instead of being cleared by
        // this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a property is null:
        // empty text, hidden card, down-trend styling and null forecast models.
        int viewModelShownFlagViewVISIBLEViewGONE = 0;
        String viewModelChangeInPrice = null;
        String viewModelName = null;
        String viewModelChangeInPercentage = null;
        boolean viewModelStockTrendDirect = false;
        boolean viewModelShownFlagGet = false;
        StockViewModel.StockForecastViewModel viewModelStockForecastViewModels6 = null;
        StockViewModel.StockForecastViewModel viewModelStockForecastViewModels2 = null;
        StockViewModel.StockForecastViewModel viewModelStockForecastViewModels3 = null;
        String viewModelStockTrendTime = null;
        ObservableBoolean viewModelShownFlag = null;
        StockViewModel.StockForecastViewModel viewModelStockForecastViewModels4 = null;
        String viewModelMarketName = null;
        String viewModelMarketPrice = null;
        StockViewModel.StockForecastViewModel viewModelStockForecastViewModels0 = null;
        StockViewModel.StockForecastViewModel viewModelStockForecastViewModels5 = null;
        StockViewModel viewModel = mViewModel;
        StockViewModel.StockForecastViewModel viewModelStockForecastViewModels1 = null;
        Drawable stockTrendDirectAndroidDrawableStockDownStockTrendDirectAndroidDrawableStockUp = null;
        int stockTrendDirectAndroidColorStockTrendUpColorStockTrendDirectAndroidColorStockTrendDownColor = 0;
        int viewModelStockTrendDirectInt0xff00aa32Int0xffff4b28 = 0;
        int viewModelStockTrendDirectInt0xff005928Int0xffea433b2 = 0;

        // 0x3fdff covers bits 0 to 17 except 0x200. If none of them is set, no property is read,
        // and every view mask below also misses.
        if ((dirtyFlags & 0x3fdffL) != 0) {


            // Mask 0x24100 = invalidate-all 0x20000, whole view model 0x100, changeInPrice 0x4000.
            // The other property reads below follow the same pattern with their own bit.
            if ((dirtyFlags & 0x24100L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.changeInPrice
                    viewModelChangeInPrice = viewModel.getChangeInPrice();
                }
            }
            // 0x201f7 is the union of the seven forecast bits (0x1, 0x2, 0x4, 0x10, 0x20, 0x40,
            // 0x80) plus 0x100 and 0x20000. shownFlag's 0x8 is left out, so a visibility change
            // doesn't re-read the forecast array.
            if ((dirtyFlags & 0x201f7L) != 0) {
                // read ViewModel.stockForecastViewModels
                StockViewModel.StockForecastViewModel[] viewModelStockForecastViewModels = null;
                if (viewModel != null) {
                    viewModelStockForecastViewModels = viewModel.stockForecastViewModels;
                }


                // getFromArray returns null for an index outside the array, so an array with fewer
                // than seven entries gives null models to the trailing forecast layouts.
                // updateRegistration then swaps the listener in slot 0 to the element now at index
                // 6, or drops it when that element is null.
                if ((dirtyFlags & 0x20101L) != 0) {
                    if (viewModelStockForecastViewModels != null) {
                        // read ViewModel.stockForecastViewModels[6]
                        viewModelStockForecastViewModels6 = getFromArray(viewModelStockForecastViewModels, 6);
                    }
                    updateRegistration(0, viewModelStockForecastViewModels6);
                }
                if ((dirtyFlags & 0x20102L) != 0) {
                    if (viewModelStockForecastViewModels != null) {
                        // read ViewModel.stockForecastViewModels[2]
                        viewModelStockForecastViewModels2 = getFromArray(viewModelStockForecastViewModels, 2);
                    }
                    updateRegistration(1, viewModelStockForecastViewModels2);
                }
                if ((dirtyFlags & 0x20104L) != 0) {
                    if (viewModelStockForecastViewModels != null) {
                        // read ViewModel.stockForecastViewModels[3]
                        viewModelStockForecastViewModels3 = getFromArray(viewModelStockForecastViewModels, 3);
                    }
                    updateRegistration(2, viewModelStockForecastViewModels3);
                }
                if ((dirtyFlags & 0x20110L) != 0) {
                    if (viewModelStockForecastViewModels != null) {
                        // read ViewModel.stockForecastViewModels[4]
                        viewModelStockForecastViewModels4 = getFromArray(viewModelStockForecastViewModels, 4);
                    }
                    updateRegistration(4, viewModelStockForecastViewModels4);
                }
                if ((dirtyFlags & 0x20120L) != 0) {
                    if (viewModelStockForecastViewModels != null) {
                        // read ViewModel.stockForecastViewModels[0]
                        viewModelStockForecastViewModels0 = getFromArray(viewModelStockForecastViewModels, 0);
                    }
                    updateRegistration(5, viewModelStockForecastViewModels0);
                }
                if ((dirtyFlags & 0x20140L) != 0) {
                    if (viewModelStockForecastViewModels != null) {
                        // read ViewModel.stockForecastViewModels[5]
                        viewModelStockForecastViewModels5 = getFromArray(viewModelStockForecastViewModels, 5);
                    }
                    updateRegistration(6, viewModelStockForecastViewModels5);
                }
                if ((dirtyFlags & 0x20180L) != 0) {
                    if (viewModelStockForecastViewModels != null) {
                        // read ViewModel.stockForecastViewModels[1]
                        viewModelStockForecastViewModels1 = getFromArray(viewModelStockForecastViewModels, 1);
                    }
                    updateRegistration(7, viewModelStockForecastViewModels1);
                }
            }
            if ((dirtyFlags & 0x21100L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.marketPrice
                    viewModelMarketPrice = viewModel.getMarketPrice();
                }
            }
            // shownFlag is re-read and re-registered in slot 3 whenever the view model is
            // replaced. The old view model's flag therefore stops driving visibility.
            if ((dirtyFlags & 0x20108L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.shownFlag
                    viewModelShownFlag = viewModel.shownFlag;
                }
                updateRegistration(3, viewModelShownFlag);


                // With a null view model or flag, the value stays false and the card becomes GONE.
                if (viewModelShownFlag != null) {
                    // read ViewModel.shownFlag.get()
                    viewModelShownFlagGet = viewModelShownFlag.get();
                }
                if ((dirtyFlags & 0x20108L) != 0) {
                    if (viewModelShownFlagGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }


                // read ViewModel.shownFlag.get() ? View.VISIBLE : View.GONE
                viewModelShownFlagViewVISIBLEViewGONE = ((viewModelShownFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.stockTrendTime
                    viewModelStockTrendTime = viewModel.getStockTrendTime();
                }
            }
            if ((dirtyFlags & 0x28100L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.changeInPercentage
                    viewModelChangeInPercentage = viewModel.getChangeInPercentage();
                }
            }
            if ((dirtyFlags & 0x20500L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.name
                    viewModelName = viewModel.getName();
                }
            }
            if ((dirtyFlags & 0x20900L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.marketName
                    viewModelMarketName = viewModel.getMarketName();
                }
            }
            // The trend direction picks four styles together: the arrow background and three text
            // colours. Each colour is resolved from resources through the context of the view it
            // is applied to. True selects the up drawable and colour, and false, including a null
            // view model, selects the down variants.
            if ((dirtyFlags & 0x22100L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.stockTrendDirect
                    viewModelStockTrendDirect = viewModel.getStockTrendDirect();
                }
                if ((dirtyFlags & 0x22100L) != 0) {
                    if (viewModelStockTrendDirect) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }


                // read ViewModel.stockTrendDirect ? @color/stock_trend_up_color : @color/stock_trend_down_color
                stockTrendDirectAndroidColorStockTrendUpColorStockTrendDirectAndroidColorStockTrendDownColor = ((viewModelStockTrendDirect) ? (ViewDataBinding.getColorFromResource(stockTrendRatio, R.color.stock_trend_up_color)) : (ViewDataBinding.getColorFromResource(stockTrendRatio, R.color.stock_trend_down_color)));
                // read ViewModel.stockTrendDirect ? @drawable/stock_up : @drawable/stock_down
                stockTrendDirectAndroidDrawableStockDownStockTrendDirectAndroidDrawableStockUp = ((viewModelStockTrendDirect) ? (ViewDataBinding.getDrawableFromResource(stockTrendDirect, R.drawable.stock_up)) : (ViewDataBinding.getDrawableFromResource(stockTrendDirect, R.drawable.stock_down)));
                // read ViewModel.stockTrendDirect ? @color/stock_trend_up_color : @color/stock_trend_down_color
                viewModelStockTrendDirectInt0xff005928Int0xffea433b2 = ((viewModelStockTrendDirect) ? (ViewDataBinding.getColorFromResource(stockValue, R.color.stock_trend_up_color)) : (ViewDataBinding.getColorFromResource(stockValue, R.color.stock_trend_down_color)));
                // read ViewModel.stockTrendDirect ? @color/stock_trend_up_color : @color/stock_trend_down_color
                viewModelStockTrendDirectInt0xff00aa32Int0xffff4b28 = ((viewModelStockTrendDirect) ? (ViewDataBinding.getColorFromResource(stockTrendValue, R.color.stock_trend_up_color)) : (ViewDataBinding.getColorFromResource(stockTrendValue, R.color.stock_trend_down_color)));
            }
        }
        // Each child receives its forecast under the same mask that read it. So when the view
        // model is replaced or removed, every child gets the new element or null.
        if ((dirtyFlags & 0x20120L) != 0) {
            this.mboundView7.setViewModel(viewModelStockForecastViewModels0);
        }
        if ((dirtyFlags & 0x20180L) != 0) {
            this.mboundView71.setViewModel(viewModelStockForecastViewModels1);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
            this.mboundView72.setViewModel(viewModelStockForecastViewModels2);
        }
        if ((dirtyFlags & 0x20104L) != 0) {
            this.mboundView73.setViewModel(viewModelStockForecastViewModels3);
        }
        if ((dirtyFlags & 0x20110L) != 0) {
            this.mboundView74.setViewModel(viewModelStockForecastViewModels4);
        }
        if ((dirtyFlags & 0x20140L) != 0) {
            this.mboundView75.setViewModel(viewModelStockForecastViewModels5);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            this.mboundView76.setViewModel(viewModelStockForecastViewModels6);
        }
        // 0x20108 = all, view model, shownFlag. This mask sets the visibility of the whole card
        // root.
        if ((dirtyFlags & 0x20108L) != 0) {
            this.stock.setVisibility(viewModelShownFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20500L) != 0) {
            TextViewBindingAdapter.setText(this.stockName, viewModelName);
        }
        // The background and the three colours are applied as one group, so the arrow and the
        // price texts always show the same direction.
        if ((dirtyFlags & 0x22100L) != 0) {
            ViewBindingAdapter.setBackground(this.stockTrendDirect, stockTrendDirectAndroidDrawableStockDownStockTrendDirectAndroidDrawableStockUp);
            this.stockTrendRatio.setTextColor(stockTrendDirectAndroidColorStockTrendUpColorStockTrendDirectAndroidColorStockTrendDownColor);
            this.stockTrendValue.setTextColor(viewModelStockTrendDirectInt0xff00aa32Int0xffff4b28);
            this.stockValue.setTextColor(viewModelStockTrendDirectInt0xff005928Int0xffea433b2);
        }
        if ((dirtyFlags & 0x28100L) != 0) {
            TextViewBindingAdapter.setText(this.stockTrendRatio, viewModelChangeInPercentage);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            TextViewBindingAdapter.setText(this.stockTrendTime, viewModelStockTrendTime);
        }
        if ((dirtyFlags & 0x24100L) != 0) {
            TextViewBindingAdapter.setText(this.stockTrendValue, viewModelChangeInPrice);
        }
        if ((dirtyFlags & 0x20900L) != 0) {
            TextViewBindingAdapter.setText(this.stockType, viewModelMarketName);
        }
        if ((dirtyFlags & 0x21100L) != 0) {
            TextViewBindingAdapter.setText(this.stockValue, viewModelMarketPrice);
        }
        // Runs the children only after their new view models were set above. This way nested
        // forecast views update in the same pass instead of waiting for their own scheduled
        // rebind.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView72);
        executeBindingsOn(mboundView73);
        executeBindingsOn(mboundView74);
        executeBindingsOn(mboundView75);
        executeBindingsOn(mboundView76);
    }
}
