/*
 * Concrete binding that copies text from a RenderCaptchaViewModel into the captcha views. Each
 * observable property owns one bit of mDirtyFlags: 0x1 is the model itself, 0x2 to 0x100 are the
 * digits, countdown and description, and 0x200 is a full refresh. setViewModel and
 * onChangeViewModel set bits and ask for a rebind. executeBindings then takes and clears the
 * flags, calls only the affected getters and writes their values with
 * TextViewBindingAdapter.setText. All flag access is synchronized on the instance, so bits set
 * from different threads are merged rather than overwritten.
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.duer.ui.BR;
import com.baidu.duer.ui.R;

public class CaptchaBindingImpl extends CaptchaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only center_base_line is found by its id, at slot 9. The other views are found by slot
    // index, out of the 10 slots passed to mapBindings.
    sViewsWithIds.put(R.id.center_base_line, 9);
  }
  /**
   * Starts with every bit set, so the binding counts as pending before the constructor's
   * invalidateAll narrows the flags to 0x200.
   */
  private long mDirtyFlags = -1L;

  /**
   * Description text view. The base class has no field for it, so it is held here and filled from
   * viewModel.description.
   */
  @NonNull
  private final TextView mboundView8;

  public CaptchaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 0 is the container. Slots 1 to 3 go to captchaNum3, captchaNum2 and captchaNum1, in
   * reverse order. Slots 4 to 6 go to digits 4 to 6, slot 7 to the countdown, slot 8 to the
   * description and slot 9 to the base line. The local field count of 1 reserves observer slot 0
   * for the view model.
   */
  private CaptchaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        );
    this.captchaNum1.setTag(null);
    this.captchaNum2.setTag(null);
    this.captchaNum3.setTag(null);
    this.captchaNum4.setTag(null);
    this.captchaNum5.setTag(null);
    this.captchaNum6.setTag(null);
    this.captchaRel.setTag(null);
    this.countdown.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views pick up the model's values on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. This is enough because every mask in executeBindings includes
      // 0x200, so this bit alone refreshes all eight texts.
      mDirtyFlags = 0x200L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted. Any other id returns false, telling the caller the
    // variable was not applied.
    if (BR.viewModel == variableId) {
      setViewModel((RenderCaptchaViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RenderCaptchaViewModel ViewModel) {
    // Moves observer slot 0 to the new model before storing it. After that, property changes from
    // the previous model no longer mark this binding dirty.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is in every read mask, so a new model refreshes all eight texts. A null model sets
      // them all to null.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered field, so changes reported for any other slot are ignored.
        return onChangeViewModel((RenderCaptchaViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(RenderCaptchaViewModel ViewModel, int fieldId) {
    // BR._all means the model reported every property as changed. It maps to 0x1 and so refreshes
    // everything. Returning true asks for a rebind; an unknown property returns false and requests
    // none.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.captchaDigit3) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.captchaDigit2) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.captchaDigit1) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.captchaDigit4) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.captchaDigit5) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.captchaDigit6) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.countDown) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.description) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock. A change flagged while the views are being
      // written is then kept for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelDescription = null;
    java.lang.String viewModelCountDown = null;
    java.lang.String viewModelCaptchaDigit6 = null;
    java.lang.String viewModelCaptchaDigit4 = null;
    java.lang.String viewModelCaptchaDigit5 = null;
    java.lang.String viewModelCaptchaDigit2 = null;
    java.lang.String viewModelCaptchaDigit3 = null;
    java.lang.String viewModelCaptchaDigit1 = null;
    com.baidu.duer.modules.assistant.RenderCaptchaViewModel viewModel = mViewModel;

    // 0x3ff covers all ten bits, so when nothing is dirty no getter is called.
    if ((dirtyFlags & 0x3ffL) != 0) {



        // Each mask is the property's own bit plus 0x1 (new model) and 0x200 (full refresh). For
        // the countdown, 0x281 = 0x200 | 0x80 | 0x1. With a null model the value stays null.
        if (((dirtyFlags & 0x281L) != 0)) {
            // read viewModel.countDown
            viewModelCountDown = ((viewModel) != null) ? viewModel.getCountDown() : null;
        }
        if (((dirtyFlags & 0x241L) != 0)) {
            // read viewModel.captchaDigit6
            viewModelCaptchaDigit6 = ((viewModel) != null) ? viewModel.getCaptchaDigit6() : null;
        }
        if (((dirtyFlags & 0x211L) != 0)) {
            // read viewModel.captchaDigit4
            viewModelCaptchaDigit4 = ((viewModel) != null) ? viewModel.getCaptchaDigit4() : null;
        }
        if (((dirtyFlags & 0x221L) != 0)) {
            // read viewModel.captchaDigit5
            viewModelCaptchaDigit5 = ((viewModel) != null) ? viewModel.getCaptchaDigit5() : null;
        }
        if (((dirtyFlags & 0x205L) != 0)) {
            // read viewModel.captchaDigit2
            viewModelCaptchaDigit2 = ((viewModel) != null) ? viewModel.getCaptchaDigit2() : null;
        }
        if (((dirtyFlags & 0x301L) != 0)) {
            // read viewModel.description
            viewModelDescription = ((viewModel) != null) ? viewModel.getDescription() : null;
        }
        if (((dirtyFlags & 0x203L) != 0)) {
            // read viewModel.captchaDigit3
            viewModelCaptchaDigit3 = ((viewModel) != null) ? viewModel.getCaptchaDigit3() : null;
        }
        if (((dirtyFlags & 0x209L) != 0)) {
            // read viewModel.captchaDigit1
            viewModelCaptchaDigit1 = ((viewModel) != null) ? viewModel.getCaptchaDigit1() : null;
        }
    }
    // The views are written with the same masks used for the reads, so only texts whose value was
    // just fetched are touched. captchaNum1 uses 0x209 because captchaDigit1 owns bit 0x8.
    if ((dirtyFlags & 0x209L) != 0) {

        TextViewBindingAdapter.setText(this.captchaNum1, viewModelCaptchaDigit1);
    }
    if ((dirtyFlags & 0x205L) != 0) {

        TextViewBindingAdapter.setText(this.captchaNum2, viewModelCaptchaDigit2);
    }
    if ((dirtyFlags & 0x203L) != 0) {

        TextViewBindingAdapter.setText(this.captchaNum3, viewModelCaptchaDigit3);
    }
    if ((dirtyFlags & 0x211L) != 0) {

        TextViewBindingAdapter.setText(this.captchaNum4, viewModelCaptchaDigit4);
    }
    if ((dirtyFlags & 0x221L) != 0) {

        TextViewBindingAdapter.setText(this.captchaNum5, viewModelCaptchaDigit5);
    }
    if ((dirtyFlags & 0x241L) != 0) {

        TextViewBindingAdapter.setText(this.captchaNum6, viewModelCaptchaDigit6);
    }
    if ((dirtyFlags & 0x281L) != 0) {

        TextViewBindingAdapter.setText(this.countdown, viewModelCountDown);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView8, viewModelDescription);
    }
  }
}
