/*
 * Keeps a bit mask of what has changed, and on each rebind pass copies the forecast title and
 * content into the two text views. A bit is set when the view model is replaced or reports a
 * property change. Bit 0x1 marks a new or wholly changed view model, 0x2 the title, 0x4 the
 * content and 0x8 a full invalidation. The view model is registered as local field 0, so its
 * property notifications arrive through onFieldChange. executeBindings takes and clears the mask
 * under the object lock before reading, so bits set during a pass are kept for the next one.
 */
package com.baidu.duer.modules.assistant;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.BR;

public class AssistantStockForecastBindingImpl extends AssistantStockForecastBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // dirty flag
  private long mDirtyFlags = -1L;

  public AssistantStockForecastBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects 3 views from the root, with no includes and no extra id table; the
    // constructor below reads index 0 as the container and 1 and 2 as the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AssistantStockForecastBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observables this binding listens to, matching the single registration
    // slot 0 used for the view model.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are cleared on each bound view, and the root is then tagged with this binding so a
    // later bind call can find it from the root view.
    this.helper.setTag(null);
    this.stockForecastTitle.setTag(null);
    this.stockForecastValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone refreshes every view, because both per-view masks 0xb and 0xd include it.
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
      setViewModel((com.baidu.duer.modules.assistant.StockViewModel.StockForecastViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setViewModel(@Nullable com.baidu.duer.modules.assistant.StockViewModel.StockForecastViewModel ViewModel) {
    // Registering slot 0 moves the change listener from the previous view model to this one.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is in both 0xb and 0xd, so a new view model rewrites both title and content.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.baidu.duer.modules.assistant.StockViewModel.StockForecastViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.baidu.duer.modules.assistant.StockViewModel.StockForecastViewModel ViewModel, int fieldId) {
    // A true return marks the binding dirty and leads to a rebind; BR._all means the whole view
    // model changed and is treated like a new view model. Property ids other than these three
    // return false and set nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.forecastTitle) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.forecastContent) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
    java.lang.String viewModelForecastContent = null;
    com.baidu.duer.modules.assistant.StockViewModel.StockForecastViewModel viewModel = mViewModel;
    java.lang.String viewModelForecastTitle = null;

    // Example: if only forecastContent changed, dirtyFlags is 0x4; 0x4 & 0xd is nonzero but 0x4 &
    // 0xb is zero, so only the value view is set and the title is left as it was.
    if ((dirtyFlags & 0xfL) != 0) {

            // A null view model gives null for both strings, and they are still passed to setText.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.forecastContent
                    viewModelForecastContent = ((viewModel != null) ? viewModel.getForecastContent() : null);
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    // read viewModel.forecastTitle
                    viewModelForecastTitle = ((viewModel != null) ? viewModel.getForecastTitle() : null);
            }
    }
    if ((dirtyFlags & 0xbL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockForecastTitle, viewModelForecastTitle);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockForecastValue, viewModelForecastContent);
    }
  }
}
