package com.baidu.atomlibrary.customview.picker;

import java.util.List;

/**
 * A picker whose columns JS fills itself (setColumns / setItems on the dialog): no column data of
 * its own.
 */
public class CommonPickerDataProvider implements PickerDataProvider {
    @Override
    public PickerData getData(List<String> lastPick) {
        return null;
    }

    @Override
    public int getColumns() {
        return 0;
    }
}
