/*
 * A dialog with picker columns side by side in a 200 dp tall row, and an optional OK button below.
 * mSelected runs parallel to mColumns and holds each column's selected position; setColumns
 * rebuilds both. With a provider that declares columns, the constructor fills the columns from the
 * first one, and each selection refills the columns after it from the values picked up to there.
 * The listener then receives the values, the positions and a column marker. The OK button sets
 * mUserConfirmed before dismissing.
 */
package com.baidu.atomlibrary.customview.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog of picker columns side by side. Columns come from the provider (each one from the
 * values picked before it) or from setColumns/setItems. With the confirm bar the user confirms
 * the choice; otherwise the current choice counts when the dialog closes.
 */
public class PickerDialog extends Dialog {
    private final Context mContext;
    private final PickerDataProvider mProvider;
    private final float mDensity;
    private final LinearLayout mRoot;
    private final LinearLayout mColumnsLayout;
    /**
     * Always the same size as mSelected, and index i of each refers to the same column.
     */
    private final List<PickerListView> mColumns = new ArrayList<>();
    private final List<Integer> mSelected = new ArrayList<>();
    private PickerSelectedListener mPickerSelectedListener;
    private boolean mNeedsConfirmBar = false;
    private boolean mUserConfirmed = false;
    private View mConfirmBar;
    private View.OnTouchListener mOnTouchListener;

    public PickerDialog(Context context, PickerDataProvider provider, float density) {
        super(context);
        mContext = context;
        mProvider = provider;
        mDensity = density;
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mColumnsLayout = new LinearLayout(context);
        mColumnsLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRoot.addView(mColumnsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(200 * (density > 0 ? density : 1))));
        setContentView(mRoot);
        // A provider that declares 0 columns, such as CommonPickerDataProvider, leaves the columns
        // to be set up through setColumns and setItems.
        if (provider != null && provider.getColumns() > 0) {
            setColumns(provider.getColumns());
            fillFromProvider(0);
        }
    }

    public void setPickerSelectedListener(PickerSelectedListener listener) {
        mPickerSelectedListener = listener;
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        mOnTouchListener = listener;
        for (PickerListView column : mColumns) {
            column.setOnTouchListener(listener);
        }
    }

    public void setColumns(int count) {
        setColumns(count, null);
    }

    public void setColumns(int count, float[] weights) {
        // Rebuilding drops every column and selection, so items must be set again afterwards.
        mColumnsLayout.removeAllViews();
        mColumns.clear();
        mSelected.clear();
        for (int i = 0; i < count; i++) {
            PickerListView column = new PickerListView(mContext);
            final int index = i;
            column.setPickerItemSelectListener(new PickerListView.PickerItemSelectListener() {
                @Override
                public void onItemSelected(int originId, int listIndex, String selectData) {
                    // Each listener captures its own column index; listIndex is the position
                    // reported by the column.
                    onColumnSelected(index, listIndex);
                }
            });
            if (mOnTouchListener != null) column.setOnTouchListener(mOnTouchListener);
            // Missing weights default to 1, for example weights {2} with 3 columns gives 2, 1, 1.
            float weight = weights != null && i < weights.length ? weights[i] : 1f;
            mColumnsLayout.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
            mColumns.add(column);
            mSelected.add(0);
        }
    }

    public void setItems(int column, List<String> values, int selectedPosition) {
        // An out-of-range column is ignored.
        if (column < 0 || column >= mColumns.size()) return;
        mColumns.get(column).setItems(mContext, values, column, selectedPosition, false, mDensity);
        // A negative position is stored as 0.
        mSelected.set(column, Math.max(0, selectedPosition));
    }

    private void fillFromProvider(int fromColumn) {
        for (int i = fromColumn; i < mColumns.size(); i++) {
            List<String> values = getSelectedValues();
            // The provider gets the values picked in earlier columns, for example year and month
            // when filling column 2; getSelectedValues can stop early, so the list may be shorter.
            PickerData data = mProvider.getData(values.subList(0, Math.min(i, values.size())));
            // A null result stops filling, and later columns keep their old items.
            if (data == null || data.data == null) return;
            // The default is clamped to the list; an empty list gives -1, which becomes 0.
            setItems(i, data.data, Math.max(0, Math.min(data.data.size() - 1, data.defaultPosition)));
        }
    }

    private void onColumnSelected(int column, int position) {
        mSelected.set(column, position);
        if (mProvider != null && mProvider.getColumns() > 0) {
            // Only the columns after the changed one are refilled, and their stored positions
            // reset to the provider's defaults.
            fillFromProvider(column + 1);
        }
        // With 3 columns, a change in column 2 reports 3, while a change in column 1 reports 1.
        if (mPickerSelectedListener != null) {
            // the column count marks a completed choice, as the callers expect
            mPickerSelectedListener.onItemSelected(getSelectedValues(), getSelectedPositions(),
                    column == mColumns.size() - 1 ? mColumns.size() : column);
        }
    }

    public List<String> getSelectedValues() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < mColumns.size(); i++) {
            List<String> items = mColumns.get(i).getItems();
            int pos = mSelected.get(i);
            // Stops at the first column without a valid selection, so the list can be shorter than
            // the column count.
            if (items == null || pos < 0 || pos >= items.size()) break;
            values.add(items.get(pos));
        }
        return values;
    }

    public List<Integer> getSelectedPositions() {
        // Returns a copy, so callers cannot change the stored positions.
        return new ArrayList<>(mSelected);
    }

    public void setNeedsConfirmBar(boolean needs) {
        mNeedsConfirmBar = needs;
        // The button is created once and added below the columns; turning the bar off removes it.
        if (needs && mConfirmBar == null) {
            Button confirm = new Button(mContext);
            confirm.setText(android.R.string.ok);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set before dismissing, so code that handles the close can tell
                    // it was confirmed.
                    mUserConfirmed = true;
                    dismiss();
                }
            });
            mConfirmBar = confirm;
            mRoot.addView(confirm);
        } else if (!needs && mConfirmBar != null) {
            mRoot.removeView(mConfirmBar);
            mConfirmBar = null;
        }
    }

    public boolean isNeedsConfirmBar() {
        return mNeedsConfirmBar;
    }

    public boolean isUserConfirmed() {
        return mUserConfirmed;
    }

    public interface PickerSelectedListener {
        void onItemSelected(List<String> selectedValues, List<Integer> selectedPositions, int columnIndex);
    }
}
