/*
 * BindingAdapter subclass that only passes the context and the observable item list to its parent;
 * DlpConnectViewModel builds one to show the speaker items.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import com.baidu.duer.libs.binding.BindingAdapter;

public class CardAdapter extends BindingAdapter {

  private static final String TAG = "CardAdapter";

  private ViewGroup viewGroup;

  public CardAdapter(@NonNull Context context,
      @NonNull ObservableList items) {
    super(context, items);
  }
}
