/*
 * Minimal adapter base that forwards data-change notices to one registered DataSetObservable,
 * while subclasses supply the count, items, ids and views.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class TvBaseAdapter {

    /**
     * Holds at most one observable; registering again replaces it.
     */
    private DataSetObservable observable;

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    public abstract View getView(int position, View convertView, ViewGroup parent);


    public void notifyDataSetChanged() {
        // With no registered observable, the notice is dropped.
        if (observable != null) {
            observable.notifyChanged();
        }
    }

    public void registerDataSetObservable(DataSetObservable dataSetObservable) {
        observable = dataSetObservable;
    }

    public void unregisterDataSetObservable(DataSetObservable dataSetObservable) {
        // Clears the observable whatever argument is passed.
        observable = null;
    }


}
