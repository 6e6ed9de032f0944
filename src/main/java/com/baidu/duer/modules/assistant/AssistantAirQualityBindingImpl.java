/*
 * Pushes AirQualityViewModel values into the air quality views, doing only the work whose inputs
 * changed. setViewModel and the change callbacks record what changed as bits in mDirtyFlags under
 * a lock and request a rebind. executeBindings then takes and clears that mask, reads only the
 * getters whose bits are set, and re-registers the shownFlag observable. After that it writes each
 * affected view. Bit 0 (model replaced) and bit 8 (invalidateAll) are part of every mask, so
 * either one refreshes every view.
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.BR;
import com.baidu.duer.ui.R;

public class AssistantAirQualityBindingImpl extends AssistantAirQualityBinding {

  /**
   * No included layouts, so mapBindings gets null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views that have an id but no binding expression, mapped to array slots 8–12 so they still
   * receive fields.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.air_loc_icon, 8);
    sViewsWithIds.put(R.id.air_time, 9);
    sViewsWithIds.put(R.id.air_time_current, 10);
    sViewsWithIds.put(R.id.air_tips, 11);
    sViewsWithIds.put(R.id.air_tips_label, 12);
  }

  public AssistantAirQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 13-slot array: slots 0–7 come from views carrying binding tags, slots
    // 8–12 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AssistantAirQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered into the superclass parameter order, e.g. bindings[0] is the root
    // RelativeLayout airQualityRel and bindings[6] is airDay; 2 observable slots are used: 0 for
    // the model, 1 for shownFlag.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        );
    // Only the eight views found through binding tags (slots 0–7) have their tags cleared; the
    // id-only views were never tagged.
    this.airDay.setTag(null);
    this.airHelper.setTag(null);
    this.airLocCity.setTag(null);
    this.airQuality.setTag(null);
    this.airQualityGrade.setTag(null);
    this.airQualityRel.setTag(null);
    this.airTimeDate.setTag(null);
    this.airTipsContent.setTag(null);
    // Stores this binding on the root so a later bind(view) on the same root can find it.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x100 is flag 8, which every mask in executeBindings includes,
        // e.g. 0x100 & 0x109 is non-zero, so pm25 is read and written.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock the writers use, so a bit set on another thread is not missed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // viewModel is the only variable; any other id returns false to report it was not accepted.
    if (BR.viewModel == variableId) {
      setViewModel((AirQualityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AirQualityViewModel ViewModel) {
    // Moves the slot-0 listener from the previous model to this one, so property callbacks come
    // from the current model only.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0 is part of every read mask, so a new model refreshes all views and the shownFlag
      // registration.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot given to updateRegistration: 0 is the view model, 1 its
    // shownFlag.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AirQualityViewModel) object, fieldId);
      case 1 :
        return onChangeViewModelShownFlag((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AirQualityViewModel ViewModel, int fieldId) {
    // A whole-object change sets bit 0 and refreshes everything; each named property below sets
    // only its own bit. An unknown field id returns false, so no rebind is requested.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.city) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.pm25) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.airQuality) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.date) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.day) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.tips) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShownFlag(ObservableBoolean ViewModelShownFlag, int fieldId) {
    // ObservableBoolean reports its value changes with the _all field id, so this single branch
    // covers toggling the flag.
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
      // Snapshot and clear under the lock, so a change that arrives during binding sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPm25 = null;
    java.lang.String viewModelTips = null;
    java.lang.String viewModelAirQuality = null;
    int viewModelShownFlagViewVISIBLEViewGONE = 0;
    boolean viewModelShownFlagGet = false;
    androidx.databinding.ObservableBoolean viewModelShownFlag = null;
    java.lang.String viewModelDate = null;
    java.lang.String viewModelDay = null;
    java.lang.String viewModelCity = null;
    com.baidu.duer.modules.assistant.AirQualityViewModel viewModel = mViewModel;

    // 0x1ff covers flags 0–8, i.e. any model or property change, or a full invalidation.
    if ((dirtyFlags & 0x1ffL) != 0) {



        // 0x109 is flag 8, flag 3 and flag 0: pm25 is read on full invalidation, on model
        // replacement or when pm25 itself changed. Each mask below pairs 0x101 with one property
        // bit in the same way.
        if (((dirtyFlags & 0x109L) != 0)) {
            // With a null model the value stays null and is still written below, which clears the
            // view's text.
            if (viewModel != null) {
                // read viewModel.pm25
                viewModelPm25 = viewModel.getPm25();
            }
        }
        if (((dirtyFlags & 0x181L) != 0)) {
            if (viewModel != null) {
                // read viewModel.tips
                viewModelTips = viewModel.getTips();
            }
        }
        if (((dirtyFlags & 0x111L) != 0)) {
            if (viewModel != null) {
                // read viewModel.airQuality
                viewModelAirQuality = viewModel.getAirQuality();
            }
        }
        if (((dirtyFlags & 0x121L) != 0)) {
            if (viewModel != null) {
                // read viewModel.date
                viewModelDate = viewModel.getDate();
            }
        }
        if (((dirtyFlags & 0x141L) != 0)) {
            if (viewModel != null) {
                // read viewModel.day
                viewModelDay = viewModel.getDay();
            }
        }
        if (((dirtyFlags & 0x105L) != 0)) {
            if (viewModel != null) {
                // read viewModel.city
                viewModelCity = viewModel.getCity();
            }
        }
        // 0x103 re-reads shownFlag when the model is replaced or the flag reported a change.
        if (((dirtyFlags & 0x103L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.shownFlag
                    viewModelShownFlag = viewModel.shownFlag;
                }
                // Re-targets slot 1 to the current shownFlag object; a null object drops the
                // registration.
                updateRegistration(1, viewModelShownFlag);


                // A missing shownFlag leaves the value false, which later hides the card with
                // GONE.
                if (viewModelShownFlag != null) {
                    // read viewModel.shownFlag.get()
                    viewModelShownFlagGet = viewModelShownFlag.get();
                }
            if((dirtyFlags & 0x103L) != 0) {
                if(viewModelShownFlagGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.shownFlag.get() ? View.VISIBLE : View.GONE
                viewModelShownFlagViewVISIBLEViewGONE = ((viewModelShownFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // Writes come after all reads and use the same masks, so a view is touched only when its
    // source may have changed; the raw day string goes to AirQualityViewModel.setTextWeek.
    if ((dirtyFlags & 0x141L) != 0) {

        com.baidu.duer.modules.assistant.AirQualityViewModel.setTextWeek(this.airDay, viewModelDay);
    }
    if ((dirtyFlags & 0x111L) != 0) {

        // The same airQuality string feeds both the helper's colour and the grade text.
        com.baidu.duer.modules.assistant.AirQualityViewModel.setAirQualityColor(this.airHelper, viewModelAirQuality);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airQualityGrade, viewModelAirQuality);
    }
    if ((dirtyFlags & 0x105L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airLocCity, viewModelCity);
    }
    if ((dirtyFlags & 0x109L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airQuality, viewModelPm25);
    }
    if ((dirtyFlags & 0x103L) != 0) {

        // The root layout is hidden with GONE, not INVISIBLE, when the flag is false or missing,
        // so it takes up no space.
        this.airQualityRel.setVisibility(viewModelShownFlagViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x121L) != 0) {

        com.baidu.duer.modules.assistant.AirQualityViewModel.setTextDate(this.airTimeDate, viewModelDate);
    }
    if ((dirtyFlags & 0x181L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airTipsContent, viewModelTips);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.shownFlag
      flag 2 (0x4L): viewModel.city
      flag 3 (0x8L): viewModel.pm25
      flag 4 (0x10L): viewModel.airQuality
      flag 5 (0x20L): viewModel.date
      flag 6 (0x40L): viewModel.day
      flag 7 (0x80L): viewModel.tips
      flag 8 (0x100L): null
      flag 9 (0x200L): viewModel.shownFlag.get() ? View.VISIBLE : View.GONE
      flag 10 (0x400L): viewModel.shownFlag.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
