/*
 * Binds RenderWeather payloads through WeatherViewBinder and checks the text that reaches the
 * card's views. A full payload fills the city, the current readings and the forecast rows. A
 * payload holding only a city leaves blanks and hides the air quality view. A payload of another
 * class is refused with IllegalArgumentException. setUp creates a new binder before each test, so
 * no bound state carries over between tests.
 */
package com.baidu.duer.modules.assistant.viewbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderWeatherPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 (part): a screen_extended_card RenderWeather payload fills the weather card; job 7: a
 * payload with missing fields and a payload of another card type.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherCardTest {
    /**
     * The binder is replaced in setUp before every test, so each test binds into freshly inflated
     * views.
     */
    private WeatherViewBinder binder;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        binder = new WeatherViewBinder(LayoutInflater.from(context), new FrameLayout(context));
    }

    @Test
    public void renderWeatherFillsTheCard() {
        // The first forecast entry matches askingDate and carries the current readings, while the
        // second entry has only a low and a high temperature.
        RenderWeatherPayload payload = JSON.parseObject("{\"city\":\"北京\",\"askingDay\":\"SUN\","
                + "\"askingDate\":\"2026-12-13\",\"weatherForecast\":["
                + "{\"date\":\"2026-12-13\",\"weatherCondition\":\"晴\",\"currentTemperature\":\"3℃\","
                + "\"lowTemperature\":\"-5℃\",\"highTemperature\":\"6℃\",\"windCondition\":\"北风3级\",\"currentAirQuality\":\"良\"},"
                + "{\"date\":\"2026-12-14\",\"weatherCondition\":\"多云\",\"lowTemperature\":\"-4℃\",\"highTemperature\":\"5℃\"}]}",
                RenderWeatherPayload.class);

        binder.bindView(payload);

        assertEquals("北京", binder.getBinding().locCity.getText().toString());
        // "3℃" in the payload is shown as "3°", so the unit sign is replaced by a degree sign.
        assertEquals("3°", binder.getBinding().currentTemperature.getText().toString());
        assertEquals("晴", binder.getBinding().weatherCondition.getText().toString());
        assertEquals("良", binder.getBinding().airQuality.getText().toString());
        // The second forecast row joins low and high as low~high with one degree sign: -4℃ and 5℃
        // give "-4~5°".
        assertEquals("-4~5°", binder.getBinding().assistWeatherInfo2.weatherForecastTemp.getText().toString());
    }

    @Test
    public void missingFieldsLeaveBlanks() {
        // Only the city is present, so there is no forecast list and there are no readings.
        RenderWeatherPayload payload = JSON.parseObject("{\"city\":\"北京\"}", RenderWeatherPayload.class);

        binder.bindView(payload);

        assertEquals("", binder.getBinding().currentTemperature.getText().toString());
        // INVISIBLE hides the air quality view but keeps its space in the layout, unlike GONE.
        assertEquals(View.INVISIBLE, binder.getBinding().airQuality.getVisibility());
        assertEquals("", binder.getBinding().assistWeatherInfo1.weatherForecastTemp.getText().toString());
    }

    @Test
    public void otherPayloadIsRefused() {
        // bindView takes a general payload type, and a payload of the wrong class throws instead
        // of leaving the card half filled.
        assertThrows(IllegalArgumentException.class,
                () -> binder.bindView(new RenderVoiceInputTextPayload("北京天气")));
    }
}
