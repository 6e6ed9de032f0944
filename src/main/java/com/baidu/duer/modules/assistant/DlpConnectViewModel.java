/*
 * Card model that lists the speakers found for connection and shows a matching prompt. setModel
 * refills the observable items list with one dlp_speaker_item entry per speaker and records the
 * payload's DlpInfo. getDlpAdapter wraps that list in a CardAdapter on first use and registers
 * this class as the factory that gives each item a new DlpItemViewModel. The initDlp binding
 * adapter sets the RecyclerView up as a single horizontal row with a gap between items.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dlp.DlpConnectPayload;
import com.baidu.duer.libs.binding.BindingAdapter;
import com.baidu.duer.libs.binding.Item;
import com.baidu.duer.ui.R;

/**
 * Dlp连接卡片
 */
public class DlpConnectViewModel extends ViewModel<DlpConnectPayload>
    implements com.baidu.duer.libs.binding.ViewModel.Factory {

  private BindingAdapter mBindingAdapter;
  private final ObservableList<Item> items = new ObservableArrayList<>();

  /**
   * Static, so it holds the decoration last added by initDlp across all instances.
   */
  private static SlidesViewModel.ItemDecoration itemDecoration;

    @androidx.databinding.BindingAdapter("initDlp")
    public static void initRecycle(RecyclerView recyclerView,String s) {

        // Removing the previous decoration from the view being bound means binding the same view
        // again does not add the gap twice.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        Context context = recyclerView.getContext();
        int space = context.getResources().getDimensionPixelSize(
                R.dimen.SlidesViewModel_SlidesImageText_leftSpace);
        // Uses the slides card's left-space dimension as the gap between items.
        itemDecoration = new SlidesViewModel.ItemDecoration(space, 0);
        recyclerView.addItemDecoration(itemDecoration);
        // With clipping off, children can draw outside the padding and outside their own bounds.
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);

        // Children get focus before the list, so key focus lands on an item rather than on the
        // RecyclerView.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // A span count of 1 with horizontal orientation gives one row that scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 1);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        gridLayoutManager.supportsPredictiveItemAnimations();
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


  public DlpConnectViewModel(@NonNull AssistantWindow context) {
    super(context);
  }

    public DlpConnectViewModel(@NonNull Context context) {
        super(context);
    }

    public BindingAdapter getDlpAdapter() {
    // Created once on the first call and reused afterwards. The log records how many items exist
    // at that moment.
    if (mBindingAdapter == null) {
      Logs.i("dlp", "size:" + items.size());
      mBindingAdapter = new CardAdapter(getContext(), items);
      mBindingAdapter.setViewModelFactory(this);
    }
    return mBindingAdapter;
  }

  @Bindable
  public String getInfo() {
    String result = "";
    // The three cases prompt to confirm a single speaker with OK, to pick one of several speakers,
    // or to switch to a newly found speaker. Any other value returns an empty string.
    switch (mInfo) {
      case ONE_DEVICE:
        result = "发现含有DuerOS服务的音箱，按ok键进行确认连接";
        break;
      case MULTI_DEVICE:
        result = "发现多台搭载DuerOS的音箱，请选择您要连接的设备";
        break;
      case DEVICE_ALREADY_CONNECTED:
        result = "发现新的音箱，是否连接？（连接时会自动断开旧的连接）";
        break;
      default:
        break;
    }
    return result;
  }

  private DlpConnectPayload.DlpInfo mInfo;

  @Override
  public com.baidu.duer.libs.binding.ViewModel getViewModel(@LayoutRes int layout) {
    // Ignores the layout id, so every item gets a fresh DlpItemViewModel.
    return new DlpItemViewModel();
  }

  @Override
  public void setModel(@NonNull DlpConnectPayload payload) {
    // Clears the list first. A payload with no speakers therefore leaves the list empty and skips
    // super.setModel, so mInfo and the previous model stay as they were.
    items.clear();
    if (payload.mSpeakerItemList != null && payload.mSpeakerItemList.size() > 0) {
      mInfo = payload.mDlpInfo;
      for (DlpConnectPayload.SpeakerItem item : payload.mSpeakerItemList) {
        items.add(new Item(item, R.layout.dlp_speaker_item));
      }
      super.setModel(payload);
    }
  }
}
