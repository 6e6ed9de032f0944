package com.galvonex.zhtv.lan.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 天气：天气描述对应的图标，以及城市天气数据库的准备。
 */
public final class WeatherBiz {
    private static final String WEATHER_DB = "db_weather.db";
    private static final String[][] ICONS = {
            {"雷", "weather_thunder"}, {"暴雨", "weather_heavy_rain"}, {"雨夹雪", "weather_sleet"},
            {"雪", "weather_snow"}, {"雨", "weather_rain"}, {"雾", "weather_fog"}, {"霾", "weather_haze"},
            {"沙", "weather_sand"}, {"尘", "weather_sand"}, {"多云", "weather_cloudy"}, {"阴", "weather_overcast"},
            {"晴", "weather_sunny"}};

    private WeatherBiz() {
    }

    /**
     * "晴转多云" 这类描述拆成前后两段，分别给出图标资源 id；没有对应图标的为 0
     */
    public static int[] getWeaResourceIdByWeather(String weather) {
        int[] ids = new int[2];
        if (TextUtils.isEmpty(weather)) {
            return ids;
        }
        String[] parts = weather.split("转");
        for (int i = 0; i < Math.min(parts.length, 2); i++) {
            ids[i] = iconOf(parts[i]);
        }
        return ids;
    }

    private static int iconOf(String weather) {
        Context app = Utils.getApp();
        for (String[] icon : ICONS) {
            if (weather.contains(icon[0])) {
                return app.getResources().getIdentifier(icon[1], "drawable", app.getPackageName());
            }
        }
        return 0;
    }

    /**
     * 把 assets 中的天气数据库复制到应用数据库目录
     */
    public static void copyWeatherData(Context context) {
        File target = context.getDatabasePath(WEATHER_DB);
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = context.getAssets().open(WEATHER_DB);
             FileOutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
