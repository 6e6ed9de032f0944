package com.baidu.atomlibrary.customview.picker;

import java.util.List;

/**
 * The values of one picker column and the one selected at first.
 */
public class PickerData {
    public List<String> data;
    public int defaultPosition;
}
