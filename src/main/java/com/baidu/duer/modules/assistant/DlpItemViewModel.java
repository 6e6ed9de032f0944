/*
 * Model for one speaker in the connection list. setItem with a binding stores the speaker, binds
 * itself as the layout's viewModel, installs focus and click listeners on the item root and runs
 * pending bindings at once. The getters then expose the speaker's name and whether it is
 * connected. Focus changes on the root update isFocus and notify BR.isFocus, so the layout can
 * restyle the focused item.
 */
package com.baidu.duer.modules.assistant;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.commons.dlp.DlpConnectPayload;
import com.baidu.duer.libs.binding.BindingViewModel;
import com.baidu.duer.libs.binding.Item;
import com.baidu.duer.ui.BR;

public class DlpItemViewModel extends BaseObservable implements
    BindingViewModel<ViewDataBinding> {

  private final ObservableBoolean isFocus = new ObservableBoolean(false);

  private DlpConnectPayload.SpeakerItem mItem;


    /**
     * The three-argument setItem must have run first, because mItem is dereferenced without a
     * check.
     */
    @Bindable
  public boolean getIsConnected() {
    return mItem.mSpeakerStatus == DlpConnectPayload.SpeakerStatus.CONNECTED;
  }

  @Bindable
  public ObservableBoolean getIsFocus() {
    return isFocus;
  }

    @Bindable
  public String getName() {
    return mItem.speakerName;
  }

  /**
   * Does nothing; all setup happens in the overload that receives the binding.
   */
  @Override
  public void setItem(@NonNull Item item, int position) {

  }

  @Override
  public void setItem(@NonNull Item item, int position, @NonNull ViewDataBinding binding) {
    mItem = (DlpConnectPayload.SpeakerItem) item.data;
    binding.setVariable(BR.viewModel, this);
    ViewGroup vg = (ViewGroup) binding.getRoot();
      vg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFoucus) {
          isFocus.set(hasFoucus);
          notifyPropertyChanged(BR.isFocus);
        }
      });

      vg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
      });
    // Applies the new values immediately instead of waiting for the scheduled rebind, so the item
    // shows the new speaker as soon as setItem returns.
    binding.executePendingBindings();
  }

}
