package com.baidu.atomlibrary.customview.picker;

import java.util.List;

/**
 * Supplies the picker's columns one after another: lastPick holds the values picked in the columns
 * before the one asked for (empty for the first); null means there is no such column.
 */
public interface PickerDataProvider {
    PickerData getData(List<String> lastPick);

    int getColumns();
}
