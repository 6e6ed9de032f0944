/*
 * Binds an air-quality card payload to views. Bindable getters expose the payload's city, grade,
 * PM2.5, tips, date and day, and static binding adapters turn raw values into display form. The
 * grade adapter draws a rounded badge whose fill color is picked from the grade text. The date
 * adapter rewrites a yyyy-MM-dd string as month and day, and the week adapter turns three-letter
 * English day codes into Chinese labels.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderAirQualityPayload;
import com.baidu.duer.ui.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AirQualityViewModel extends ViewModel<RenderAirQualityPayload> {

    public AirQualityViewModel(@NonNull AssistantWindow context) {
        super(context);
    }

    public AirQualityViewModel(@NonNull Context context) {
        super(context);
    }

    @Bindable
    public String getCity() {
        return model.city;
    }

    @Bindable
    public String getAirQuality() {
        return model.airQuality;
    }

    @Bindable
    public String getPm25() {
        return model.pm25;
    }

    @Bindable
    public String getTips() {
        return model.tips;
    }

    @Bindable
    public String getDate() {
        return model.date;
    }

    @Bindable
    public String getDay() {
        return model.day;
    }


    @BindingAdapter("setAirQualityGradeColor")
    public static void setAirQualityColor(View view, String grade) {
        if (TextUtils.isEmpty(grade)) {
            // INVISIBLE rather than GONE keeps the badge's space in the layout when no grade is
            // given.
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            float roundRadius = view.getContext().getResources().getDimensionPixelSize(R.dimen.AirQualityViewModel_corner);
            // RoundRectShape takes eight radii, an x and a y value for each of the four corners,
            // so repeating the one dimension rounds every corner evenly.
            float[] innerR = new float[]{roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius};
            RoundRectShape roundRectShape = new RoundRectShape(innerR, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);

            // Grades not listed keep this transparent fill, so the badge shows no color. The short
            // form and the "污染" form of a level share one color; for example, "中度" and "中度污染" both
            // give #d90000.
            int color = Color.TRANSPARENT;
            switch (grade) {
                case "优":
                    color = Color.parseColor("#20c100");
                    break;
                case "良":
                    color = Color.parseColor("#7cc600");
                    break;
                case "轻度":
                    color = Color.parseColor("#f67200");
                    break;
                case "轻度污染":
                    color = Color.parseColor("#f67200");
                    break;
                case "中度":
                    color = Color.parseColor("#d90000");
                    break;
                case "中度污染":
                    color = Color.parseColor("#d90000");
                    break;
                case "重度":
                    color = Color.parseColor("#950149");
                    break;
                case "重度污染":
                    color = Color.parseColor("#950149");
                    break;

                case "严重":
                    color = Color.parseColor("#5a0a12");
                    break;

                case "严重污染":
                    color = Color.parseColor("#5a0a12");
                    break;
            }
            shapeDrawable.getPaint().setColor(color);
            // Anti-aliasing smooths the rounded corners' edges.
            shapeDrawable.getPaint().setAntiAlias(true);
            // A new ShapeDrawable is built on every binding and replaces whatever background the
            // view had.
            view.setBackground(shapeDrawable);
        }
    }

    @BindingAdapter("airQualityDate")
    public static void setTextDate(TextView view, String date) {
        // An empty date returns early and leaves the previous text in place, unlike a parse
        // failure below.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        // Both formatters are created per call, so no SimpleDateFormat instance is shared between
        // bindings.
        SimpleDateFormat sfFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat sf = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        // s stays empty if parsing throws, so a malformed date clears the TextView.
        String s = "";
        try {
            // The year is parsed but dropped by the MM月dd日 pattern, and parse ignores any text
            // after the leading date.
            s = sf.format(sfFormat.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setText(s);
    }

    @BindingAdapter("airQualityWeek")
    public static void setTextWeek(TextView view, String week) {
        // Empty input leaves the old text untouched.
        if (TextUtils.isEmpty(week)) {
            return;
        }
        // Matching is exact and case-sensitive; any other value, such as "Mon", is shown
        // unchanged.
        switch (week) {
            case "MON":
                week = "周一";
                break;
            case "TUE":
                week = "周二";
                break;
            case "WED":
                week = "周三";
                break;
            case "THU":
                week = "周四";
                break;
            case "FRI":
                week = "周五";
                break;
            case "SAT":
                week = "周六";
                break;
            case "SUN":
                week = "周日";
                break;
        }
        view.setText(week);
    }

}
