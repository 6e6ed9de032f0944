/*
 * Card model for a date payload. getDatetime exposes the payload's datetime string, and three
 * static binding adapters turn that string into a weekday, an hour-and-minute time or a formatted
 * date on a TextView. Each adapter ignores empty input and parses the string with
 * DateFormatterUtil.toDate. If any step throws, the adapter prints the stack trace and leaves the
 * text unchanged.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.baidu.duer.common.util.Util;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderDatePayload;
import com.baidu.duer.dcs.util.util.DateFormatterUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期card
 */
public class DateViewModule extends ViewModel<RenderDatePayload> {

  private static SimpleDateFormat simpleDateFormat;

  /**
   * Gives 24-hour text with the minute padded but the hour not padded: 9:05 becomes "9:05" and
   * 14:30 becomes "14:30". A null date gives an empty string.
   */
  private static String getDayOfTime(Date date) {
    if (date == null) {
      return "";
    }

    Calendar curCal = Calendar.getInstance();
    curCal.setTime(date);
    int hour = 0;
    int min = 0;

    if (null != curCal) {
      hour = curCal.get(Calendar.HOUR_OF_DAY);
      min = curCal.get(Calendar.MINUTE);
    }

    if (min < 10) {
      return hour + ":0" + min;
    } else {
      return hour + ":" + min;
    }
  }

  private static String getTimeOfDay(Date date) {
    if (date == null) {
      return "";
    }
    // Gives 12-hour time with a padded hour in the default locale, so 14:30 becomes "02:30". A new
    // formatter replaces the static one on every call.
    simpleDateFormat = new SimpleDateFormat("hh:mm");
    return simpleDateFormat.format(date);
  }

  public DateViewModule(@NonNull AssistantWindow context) {
    super(context);
  }

  public DateViewModule(@NonNull Context context) {
    super(context);
  }

  @BindingAdapter("dayOfWeek")
  public static void setDateWeek(TextView textView, String datetime) {
    if (TextUtils.isEmpty(datetime)) {
      return;
    }
    try {
      Date date = DateFormatterUtil.toDate(datetime);
      String week = Util.getDayOfWeek(date, 1);
      textView.setText(week);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @BindingAdapter("dayOfTime")
  public static void setDatetime(TextView textView, String datetime) {
    if (TextUtils.isEmpty(datetime)) {
      return;
    }
    try {
      Date date = DateFormatterUtil.toDate(datetime);
      String time = getDayOfTime(date);
      textView.setText(time);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @BindingAdapter("formatDate")
  public static void setFormateDate(TextView textView, String datetime) {
    if (TextUtils.isEmpty(datetime)) {
      return;
    }
    try {
      Date date = DateFormatterUtil.toDate(datetime);
      String formatYear = Util.formatDate(date, "year");
      textView.setText(formatYear);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Bindable
  public String getDatetime() {
    // A payload must already be set, because model is dereferenced directly.
    return model.datetime;
  }

}
