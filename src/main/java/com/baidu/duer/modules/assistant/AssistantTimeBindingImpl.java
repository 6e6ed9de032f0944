/*
 * On each rebind pass, shows or hides the container from the view model's shownFlag and passes the
 * datetime string to three static formatters on DateViewModule. Changes are tracked in a bit mask:
 * 0x1 marks a new view model, 0x2 a change of shownFlag, 0x4 a change of datetime and 0x8 a full
 * invalidation. Two observables are registered, the view model in slot 0 and its shownFlag in slot
 * 1. Slot 1 is registered again each time visibility is recomputed, so it follows whichever
 * ObservableBoolean the current view model holds.
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.BR;

public class AssistantTimeBindingImpl extends AssistantTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // dirty flag
  private long mDirtyFlags = -1L;

  public AssistantTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 4 views; the constructor below takes index 0 as the container, 3 as the
    // date, 1 as the time and 2 as the week text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AssistantTimeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 observable slots: 0 for the view model, 1 for its shownFlag.
    super(bindingComponent, root, 2
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.time.setTag(null);
    this.timeDate.setTag(null);
    this.timeTime.setTag(null);
    this.timeWeek.setTag(null);
    setRootTag(root);
    // Sets 0x8 so the first pass computes visibility and all three texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    if (BR.viewModel == variableId) {
      setViewModel((com.baidu.duer.modules.assistant.DateViewModule) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setViewModel(@Nullable com.baidu.duer.modules.assistant.DateViewModule ViewModel) {
    // Only slot 0 is updated here; slot 1 catches up in executeBindings, because bit 0x1 falls
    // inside the 0xb visibility branch.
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
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.baidu.duer.modules.assistant.DateViewModule) object, fieldId);
        case 1 :
            // Slot 1 holds the shownFlag; any change to it arrives as BR._all and becomes bit 0x2.
            return onChangeViewModelShownFlag((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.baidu.duer.modules.assistant.DateViewModule ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.datetime) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShownFlag(androidx.databinding.ObservableBoolean ViewModelShownFlag, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelDatetime = null;
    com.baidu.duer.modules.assistant.DateViewModule viewModel = mViewModel;
    boolean viewModelShownFlagGet = false;
    androidx.databinding.ObservableBoolean viewModelShownFlag = null;
    int viewModelShownFlagViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.datetime
                    viewModelDatetime = ((viewModel != null) ? viewModel.getDatetime() : null);
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    // read viewModel.shownFlag
                    viewModelShownFlag = ((viewModel != null) ? viewModel.shownFlag : null);
                    // Registering again on every visibility pass keeps slot 1 pointed at the flag
                    // object the view model currently holds.
                    updateRegistration(1, viewModelShownFlag);


                    if (viewModelShownFlag != null) {
                        // read viewModel.shownFlag.get()
                        viewModelShownFlagGet = viewModelShownFlag.get();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelShownFlagGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.shownFlag.get() ? View.VISIBLE : View.GONE
                    viewModelShownFlagViewVISIBLEViewGONE = ((viewModelShownFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
    }
    if ((dirtyFlags & 0xbL) != 0) {

        this.time.setVisibility(viewModelShownFlagViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xdL) != 0) {

            // All three formatters get the same datetime string, null when there is no view model,
            // and each one sets the text of its own view.
            com.baidu.duer.modules.assistant.DateViewModule.setFormateDate(this.timeDate, viewModelDatetime);
            com.baidu.duer.modules.assistant.DateViewModule.setDatetime(this.timeTime, viewModelDatetime);
            com.baidu.duer.modules.assistant.DateViewModule.setDateWeek(this.timeWeek, viewModelDatetime);
    }
  }
}
