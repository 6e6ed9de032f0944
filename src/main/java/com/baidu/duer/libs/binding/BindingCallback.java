/*
 * Forwards each change reported by the observable item list to the matching notification on the
 * BindingAdapter it was created for, so rows are rebound, inserted, moved or removed individually.
 * A general change, and a move of more than one item, fall back to notifyDataSetChanged, which
 * rebinds every row.
 */
package com.baidu.duer.libs.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

class BindingCallback extends ObservableList.OnListChangedCallback<ObservableList<Item>> {

    /**
     * Held by a strong reference, so the adapter stays reachable from the list for as long as this
     * callback is registered.
     */
    @NonNull
    private final BindingAdapter mBindingAdapter;

    BindingCallback(@NonNull final BindingAdapter bindingAdapter) {
        mBindingAdapter = bindingAdapter;
    }

    @Override
    public void onChanged(final ObservableList<Item> sender) {
        mBindingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(final ObservableList<Item> sender, final int positionStart,
                                   final int itemCount) {
        mBindingAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(final ObservableList<Item> sender, final int positionStart,
                                    final int itemCount) {
        mBindingAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(final ObservableList<Item> sender, final int fromPosition,
                                 final int toPosition, final int itemCount) {
        if (itemCount == 1) {
            mBindingAdapter.notifyItemMoved(fromPosition, toPosition);
        } else { // RecyclerView is limited to single-item moves
            mBindingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRangeRemoved(final ObservableList<Item> sender, final int positionStart,
                                   final int itemCount) {
        mBindingAdapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

}
