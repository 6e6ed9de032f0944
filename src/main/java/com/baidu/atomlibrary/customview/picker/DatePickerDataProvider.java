/*
 * Supplies the three date columns one at a time: the number of values picked so far selects the
 * column, and the picked year, and then the picked month, narrow the range against the min and max
 * dates. The initial position in each column is the default date's part minus the column's first
 * value, clamped into the list.
 */
package com.baidu.atomlibrary.customview.picker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day columns ("2024年", "3月", "15日") between min and max ("yyyy-MM-dd"); unset
 * bounds are 1900-01-01 and 2100-12-31, an unset default is today.
 */
public class DatePickerDataProvider implements PickerDataProvider {
    private int[] mDefault;
    private int[] mMax = {2100, 12, 31};
    private int[] mMin = {1900, 1, 1};

    private static int[] parseDate(String date, int[] fallback) {
        try {
            String[] parts = date.split("-");
            return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim())};
        } catch (Exception e) {
            // A string that does not parse or has fewer than three parts keeps the fallback; for
            // setDefault the fallback is null, which means today.
            return fallback;
        }
    }

    public void setDefault(String date) {
        mDefault = parseDate(date, null);
    }

    public void setMax(String date) {
        mMax = parseDate(date, mMax);
    }

    public void setMin(String date) {
        mMin = parseDate(date, mMin);
    }

    private static int num(String s) {
        // Removes the unit suffix, so "3月" becomes 3.
        return Integer.parseInt(s.replace("年", "").replace("月", "").replace("日", ""));
    }

    @Override
    public PickerData getData(List<String> lastPick) {
        int[] def = mDefault;
        if (def == null) {
            Calendar c = Calendar.getInstance();
            def = new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
        }
        int column = lastPick == null ? 0 : lastPick.size();
        int from;
        int to;
        String unit;
        if (column == 0) {
            from = mMin[0];
            to = mMax[0];
            unit = "年";
        } else if (column == 1) {
            int year = num(lastPick.get(0));
            // In the min year the months start at the min month, for example a min of 1900-05-01
            // with year 1900 gives 5 to 12.
            from = year <= mMin[0] ? mMin[1] : 1;
            to = year >= mMax[0] ? mMax[1] : 12;
            unit = "月";
        } else if (column == 2) {
            int year = num(lastPick.get(0));
            int month = num(lastPick.get(1));
            Calendar c = Calendar.getInstance();
            c.set(year, month - 1, 1);
            from = year <= mMin[0] && month <= mMin[1] ? mMin[2] : 1;
            // Outside the max bound the last day comes from the calendar, for example February
            // 2024 gives 29.
            to = year >= mMax[0] && month >= mMax[1] ? mMax[2] : c.getActualMaximum(Calendar.DAY_OF_MONTH);
            unit = "日";
        } else {
            return null;
        }
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(i + unit);
        }
        PickerData data = new PickerData();
        data.data = values;
        // For example, a default month of 3 in a list starting at 5 gives -2, clamped to 0; a
        // value past the end selects the last item.
        data.defaultPosition = Math.max(0, Math.min(values.size() - 1, def[column] - from));
        return data;
    }

    @Override
    public int getColumns() {
        return 3;
    }
}
