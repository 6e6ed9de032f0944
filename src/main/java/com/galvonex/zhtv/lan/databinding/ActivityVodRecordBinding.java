/*
 * Gives typed access to the views of the activity_vod_record layout, whose root is a LinearLayout
 * holding one GridView and five TextViews. The inflate overloads build the view tree and pass it
 * to bind, and callers that already hold an inflated tree call bind directly. bind looks up every
 * required view by ID and either returns a binding holding all of them or throws. A returned
 * binding therefore never carries a null view.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityVodRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvRecordList;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvClearRecord;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvPressDelete;

  @NonNull
  public final TextView tvTitle;

  private ActivityVodRecordBinding(@NonNull LinearLayout rootView, @NonNull GridView gvRecordList,
      @NonNull TextView tvBack, @NonNull TextView tvClearRecord, @NonNull TextView tvNoRecord,
      @NonNull TextView tvPressDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvRecordList = gvRecordList;
    this.tvBack = tvBack;
    this.tvClearRecord = tvClearRecord;
    this.tvNoRecord = tvNoRecord;
    this.tvPressDelete = tvPressDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, so the returned
    // root has no layout params until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that parent type, and
    // attaching is left to addView below. A true attachToParent with a null parent therefore fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_vod_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the labeled break leaves id naming the
    // first view not found. For example, if gv_record_list is present and tv_back is absent, the
    // search stops at tv_back and the four lookups after it are never run.
    missingId: {
      id = R.id.gv_record_list;
      GridView gvRecordList = (GridView) rootView.findViewById(id);
      if (gvRecordList == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_clear_record;
      TextView tvClearRecord = (TextView) rootView.findViewById(id);
      if (tvClearRecord == null) {
        break missingId;
      }

      id = R.id.tv_no_record;
      TextView tvNoRecord = (TextView) rootView.findViewById(id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.tv_press_delete;
      TextView tvPressDelete = (TextView) rootView.findViewById(id);
      if (tvPressDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view exception.
      return new ActivityVodRecordBinding((LinearLayout) rootView, gvRecordList, tvBack,
          tvClearRecord, tvNoRecord, tvPressDelete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
