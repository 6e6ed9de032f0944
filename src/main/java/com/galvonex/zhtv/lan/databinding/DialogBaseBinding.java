/*
 * Binds the base dialog layout to final fields: a LinearLayout root with a title row, a single
 * button, a two-button row and a ViewStub. inflate creates the layout and hands its root to bind.
 * bind finds each id in turn and throws, naming the first one missing, so no field of a returned
 * binding is null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLeft;

  @NonNull
  public final Button btOnlyOne;

  @NonNull
  public final Button btRight;

  @NonNull
  public final LinearLayout btnTwoLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds only the ViewStub placeholder, not any view it may later inflate. ViewStub.inflate
   * removes the stub from its parent and returns the new view instead.
   */
  @NonNull
  public final ViewStub viewStub;

  private DialogBaseBinding(@NonNull LinearLayout rootView, @NonNull Button btLeft,
      @NonNull Button btOnlyOne, @NonNull Button btRight, @NonNull LinearLayout btnTwoLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvTitle, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btOnlyOne = btOnlyOne;
    this.btRight = btRight;
    this.btnTwoLayout = btnTwoLayout;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the dialog's own root for bind; attaching
    // to parent is done separately below.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind must run while the stub is still in the hierarchy, because the view_stub lookup below
   * needs to find it there.
   */
  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // A null result at any step breaks to the throw after this block, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.bt_left;
      Button btLeft = rootView.findViewById(id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_only_one;
      Button btOnlyOne = rootView.findViewById(id);
      if (btOnlyOne == null) {
        break missingId;
      }

      id = R.id.bt_right;
      Button btRight = rootView.findViewById(id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.btn_two_layout;
      LinearLayout btnTwoLayout = rootView.findViewById(id);
      if (btnTwoLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_stub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless rootView is a LinearLayout.
      return new DialogBaseBinding((LinearLayout) rootView, btLeft, btOnlyOne, btRight, btnTwoLayout,
          titleLayout, tvTitle, viewStub);
    }
    // The message uses the resource name of the failed id, for example the name of tv_title when
    // the title label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
