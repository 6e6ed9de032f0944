/*
 * Supplies the two columns of a time picker as text lists: hours ending in 时 and, once an hour is
 * picked, minutes ending in 分, each bounded by min and max given as "H:M" strings. getData answers
 * by how many columns are already picked: none gives hours, one gives minutes for that hour, more
 * gives null. Any bound or default part that is absent or unparsable falls back to 0 to 23, 0 to
 * 59 or the current clock time.
 */
package com.baidu.atomlibrary.customview.picker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerDataProvider implements PickerDataProvider {

    /**
     * Read only for the default fallbacks, so the fallback time is the moment this provider was
     * created, not when getData runs.
     */
    Calendar calendar = Calendar.getInstance();

    List<String> mDefault;
    List<String> mMax;
    List<String> mMin;

    /**
     * Strips the unit suffixes so both "8" and "8时" parse to 8.
     */
    private int getNum(String s) throws NumberFormatException {
        return Integer.parseInt(s.replace("时", "").replace("分", ""));
    }

    /**
     * Splits "8:30" into ["8", "30"]; a string with no colon gives one element, so the minute part
     * falls back to its default.
     */
    private List<String> parseTime(String time) {
        String[] ss = time.split(":");
        List<String> l = new ArrayList<>();
        for (String s : ss) {
            l.add(s);
        }
        return l;
    }

    @Override
    public PickerData getData(List<String> lastPick) {
        int startHour, startMinute;
        int endHour, endMinute;
        int defaultHour, defaultMinute;

        // Each catch covers a null list when the setter was never called, a missing element and a
        // non-number, so every value falls back on its own.
        try {
            startHour = getNum(mMin.get(0));
        } catch (Exception e) {
            startHour = 0;
        }
        try {
            endHour = getNum(mMax.get(0));
        } catch (Exception e) {
            endHour = 23;
        }
        try {
            defaultHour = getNum(mDefault.get(0));
        } catch (Exception e) {
            defaultHour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        try {
            startMinute = getNum(mMin.get(1));
        } catch (Exception e) {
            startMinute = 0;
        }
        try {
            endMinute = getNum(mMax.get(1));
        } catch (Exception e) {
            endMinute = 59;
        }
        try {
            defaultMinute = getNum(mDefault.get(1));
        } catch (Exception e) {
            defaultMinute = calendar.get(Calendar.MINUTE);
        }

        // The first column lists hours from startHour to endHour inclusive. It is empty if start >
        // end. The default position is clamped into the list. For example, min "8:30", max "18:15" and
        // default "9:00" give 11 hours with default 1.
        if (lastPick == null || lastPick.size() == 0) {
            List<String> hours = new ArrayList<>();
            for (int i = startHour; i <= endHour; i++) {
                hours.add(i + "时");
            }
            PickerData data = new PickerData();
            data.data = hours;
            data.defaultPosition = Math.max(0, Math.min(defaultHour - startHour, hours.size() - 1));
            return data;
        }

        // The picked hour is parsed with no fallback; it is expected to be a string from the hour
        // list built above.
        if (lastPick.size() == 1) {
            //到分钟
            int hour = Integer.parseInt(lastPick.get(0).replace("时", ""));
            // 只有在边界小时才受最小/最大分钟限制
            int fromMinute = 0;
            int toMinute = 59;
            // With the same example, hour 8 gives minutes 30..59 and hour 18 gives 0..15. The
            // default position is defaultMinute - fromMinute, clamped into the list.
            if (hour <= startHour) {
                fromMinute = startMinute;
            }
            if (hour >= endHour) {
                toMinute = endMinute;
            }
            List<String> minutes = new ArrayList<>();
            for (int i = fromMinute; i <= toMinute; i++) {
                minutes.add(i + "分");
            }
            PickerData data = new PickerData();
            data.data = minutes;
            data.defaultPosition = Math.max(0, Math.min(defaultMinute - fromMinute, minutes.size() - 1));
            return data;
        }
        // getColumns reports 2, so no third column is built.
        return null;
    }

    @Override
    public int getColumns() {
        return 2;
    }

    public void setDefault(String s) {
        mDefault = parseTime(s);
    }

    public void setMax(String s) {
        mMax = parseTime(s);
    }

    public void setMin(String s) {
        mMin = parseTime(s);
    }
}
