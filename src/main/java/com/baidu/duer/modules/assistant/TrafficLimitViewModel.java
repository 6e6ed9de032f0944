/*
 * Turns a RenderTrafficRestrictionPayload into values for traffic-restriction layouts. setModel
 * stores the payload and fills two-character digit arrays for today's and the next day's
 * restriction. It also fills up to seven Forecast rows from the weekly list. The static
 * @BindingAdapter methods take those arrays and strings from layout attributes and set the text
 * and visibility of TextViews. The string getters return an empty string when no model or field is
 * set, so bindings never get null from them.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.baidu.duer.common.util.Util;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderTrafficRestrictionPayload;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 限行信息的viewModel
 */
public class TrafficLimitViewModel extends ViewModel<RenderTrafficRestrictionPayload> {

    /**
     * Each array holds the first and last digit of a restriction string, with '\0' where a digit
     * is absent. The same instances are refilled on each setModel and returned by the getters.
     */
    private final char[] firstDay = new char[2];
    private final char[] secondDay = new char[2];

    public TrafficLimitViewModel(@NonNull Context context) {
        super(context);
        // Every slot is filled at construction, so forecasts never contains null and setModel and
        // getTextColor can use the slots directly.
        for (int i = 0; i < forecasts.length; i++) {
            forecasts[i] = new Forecast();
        }
    }

    public TrafficLimitViewModel(@NonNull AssistantWindow window) {
        super(window);
        for (int i = 0; i < forecasts.length; i++) {
            forecasts[i] = new Forecast();
        }
    }

    /**
     * Examples: "3,8" gives {'3','8'}. "5" gives {'5','\0'}, because a one-character string fills
     * only index 0. Text without a digit at either end gives both '\0'. A null or empty
     * restriction also gives both '\0'.
     */
    private static void retrieve(char[] limits, String restriction) {
        // Both slots are cleared first so digits from a previous payload do not survive when the
        // new one has fewer.
        limits[1] = '\0';
        limits[0] = '\0';
        if (restriction == null || restriction.length() <= 0) {
            return;
        }
        // 下标0存首字符，下标1存末字符
        // 首尾字符不是数字时不记录
        char ch = restriction.charAt(0);
        if (Character.isDigit(ch)) {
            limits[0] = ch;
        }

        if (restriction.length() > 1) {
            ch = restriction.charAt(restriction.length() - 1);
            if (Character.isDigit(ch)) {
                limits[1] = ch;
            }
        }
    }

    @BindingAdapter(value = {"restriction","noLimitInfo"}, requireAll = true)
    public static void setNoLimit(TextView textView, char[] limits, String noLimitInfo) {
        // The view is GONE when at least one digit exists; otherwise it shows noLimitInfo. For
        // example, {'\0','\0'} from an empty restriction shows the text, while {'5','\0'} hides
        // it.
        if (limits != null && (limits[0] != '\0' || limits[1] != '\0')) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(noLimitInfo);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("limitAnd")
    public static void setLimitAnd(TextView textView, char[] limits) {
        // Both digits are needed, so {'3','8'} makes the view visible and {'5','\0'} makes it
        // INVISIBLE, keeping its place in the layout.
        if (null != limits && limits[0] != '\0' && limits[1] != '\0') {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置限行时间和描述
     *
     * @param textView
     * @param date
     * @param dateDescription
     */
    @BindingAdapter(value = {"limitDate", "limitDateDescription"}, requireAll = true)
    public static void setLimitDatetime(TextView textView, String date, String dateDescription) {
        // Without a description only the formatted date is shown; otherwise the description comes
        // first, followed by two spaces.
        if (TextUtils.isEmpty(dateDescription)) {
            textView.setText(String.format("%s", Util.formatDateYear(date, "month")));
        } else {
            textView.setText(String.format("%s  %s", dateDescription, Util.formatDateYear(date, "month")));
        }
    }

    /**
     * 设置明天限行时间和描述
     *
     * @param textView
     * @param date
     * @param dateDescription
     */
    @BindingAdapter(value = {"limitPreDate", "limitPreDateDescription"}, requireAll = true)
    public static void setLimitNextDatetime(TextView textView, String date, String dateDescription) {
        // An empty date leaves the TextView's text as it was.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        Date nextDate = null;
        // The date must be in yyyy-MM-dd form, and Calendar adds one day, rolling over month and
        // year ends. If parsing throws, the trace is printed and nextDate stays null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            nextDate = format.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(nextDate);
            c.add(Calendar.DAY_OF_MONTH, 1);
            nextDate = c.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(dateDescription)) {
            // Each relative-day label moves one day later to match nextDate. The last known label
            // becomes Util.getDayOfWeek(nextDate, 2), and any other description is kept as it is.
            switch (dateDescription) {
                case "今天":
                    dateDescription = "明天";
                    break;
                case "明天":
                    dateDescription = "后天";
                    break;
                case "后天":
                    dateDescription = "大后天";
                    break;
                case "大后天":
                    dateDescription = Util.getDayOfWeek(nextDate, 2);
                    break;
            }
            textView.setText(String.format("%s  %s", dateDescription, Util.formatDate(nextDate, "month")));
        } else {
            textView.setText(String.format("%s", Util.formatDate(nextDate, "month")));
        }
    }

    @BindingAdapter(value = {"firstLimitNumber"}, requireAll = true)
    public static void setFirstLimitNumber(TextView textView, char[] limits) {
        // With no digit the text becomes "0" and the view INVISIBLE, so the view still takes its
        // usual size.
        if (limits == null || limits[0] == '\0') {
            textView.setText("0");
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setText(String.valueOf(limits[0]));
            textView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"secondLimitNumber"}, requireAll = true)
    public static void setSecondLimitNumber(TextView textView, char[] limits) {
        // Works like the first number but reads index 1, the last digit.
        if (limits == null || limits[1] == '\0') {
            textView.setText("0");
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setText(String.valueOf(limits[1]));
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Bindable
    public boolean getTextColor() {
        // Delegates to the first Forecast, whose getTextColor always returns true.
        return this.forecasts[0].getTextColor();
    }

    @Bindable
    public String getCity() {
        // Each of these getters falls back to "" when no model is set or the field is null.
        if (model == null || model.city == null) {
            return "";
        }
        return model.city;
    }

    @Bindable
    public String getDateDescription() {
        if (model == null || model.dateDescription == null) {
            return "";
        }
        return model.dateDescription;
    }

    @Bindable
    public String getFirstRestriction() {
        if (model == null || model.restriction == null) {
            return "";
        }
        return model.restriction;
    }

    @Bindable
    public String getSecondRestriction() {
        if (model == null || model.nextDayRestriction == null) {
            return "";
        }
        return model.nextDayRestriction;
    }

    public String getRestrictionRule() {
        if (model == null || model.restrictionRule == null) {
            return "";
        }
        return model.restrictionRule;
    }

    @Bindable
    public String getDate() {
        if (model == null || model.date == null) {
            return "";
        }
        return model.date;
    }

    @Bindable
    public char[] getFirstLimits() {
        return firstDay;
    }

    @Bindable
    public char[] getSecondLimits() {
        return secondDay;
    }

    /**
     * The super call stores the payload and fires notifyChange before the digit arrays and
     * forecasts below are refilled.
     */
    @Override
    public void setModel(@NonNull RenderTrafficRestrictionPayload model) {
        super.setModel(model);

        retrieve(firstDay, model.restriction);
        retrieve(secondDay, model.nextDayRestriction);

        // Entries of weekRestriction fill slots in order. Slots past its size, or every slot when
        // the list is null, get a null forecast, so isShown turns false. Entries past the seventh
        // are not used.
        for (int i = 0; i < forecasts.length; i++) {
            if (model.weekRestriction != null && i < model.weekRestriction.size()) {
                forecasts[i].forecast = model.weekRestriction.get(i);
                forecasts[i].askingDay = model.day;
            } else {
                forecasts[i].forecast = null;
            }
        }
    }

    /**
     * Fixed at seven slots, one per weekly entry.
     */
    public final Forecast[] forecasts = new Forecast[7];

    /**
     * One observable row of the weekly forecast, read by TrafficLimitForecastBindingImpl; a null
     * forecast means the row has no data.
     */
    public final static class Forecast extends BaseObservable {
        @Nullable
        RenderTrafficRestrictionPayload.Restriction forecast;
        public String askingDay;

        @Bindable
        public String getDay() {
            // Three-letter English day codes become Chinese weekday labels and any other code is
            // returned as is; a missing forecast or day gives "".
            String day = forecast != null && forecast.day != null ? forecast.day : "";
            switch (day) {
                case "SUN":
                    day = "周日";
                    break;
                case "MON":
                    day = "周一";
                    break;
                case "TUE":
                    day = "周二";
                    break;
                case "WED":
                    day = "周三";
                    break;
                case "THU":
                    day = "周四";
                    break;
                case "FRI":
                    day = "周五";
                    break;
                case "SAT":
                    day = "周六";
                    break;
            }
            return day;
        }

        @Bindable
        public String getRestriction() {
            // Returns an empty string when there is no forecast, but forecast.restriction itself
            // is passed through and may be null.
            return forecast != null ? forecast.restriction : "";
        }

        @Bindable
        public boolean isShown() {
            return forecast != null;
        }

        @Bindable
        public boolean getTextColor() {
            // Always true, so the row binding picks white_color.
            return true;
        }
    }

}
