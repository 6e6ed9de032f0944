/*
 * Declares a Context-taking constructor and int get/set pairs for input sources, picture values,
 * start-up channel, zoom mode and back light, with each setter returning boolean. It also declares
 * an int[] equalizer pair, a Rect window setter, setSourceWithoutSilo, and add and remove methods
 * for IInputSourceStatusListener. Each method body shown throws RuntimeException.
 */
package com.zalmevik.hotel;

import android.content.Context;
import android.graphics.Rect;

public class HotelSourceManager {
    public HotelSourceManager(Context context) {
        throw new RuntimeException("stub");
    }

    public int getCurrentInputSource() {
        throw new RuntimeException("stub");
    }

    /**
     * Two setters take an int source: this one and setSourceWithoutSilo, both returning boolean.
     */
    public boolean setCurrentInputSource(int source) {
        throw new RuntimeException("stub");
    }

    public boolean setSourceWithoutSilo(int source) {
        throw new RuntimeException("stub");
    }

    /**
     * The listener type here is IInputSourceStatusListener, not the IInputSourceChangeListener
     * that HotelSourceManagerInputListener implements; add and remove both return boolean.
     */
    public boolean addStatusChangedListener(IInputSourceStatusListener inputSourceStatusListener) {
        throw new RuntimeException("stub");
    }

    public boolean removeStatusChangedListener(IInputSourceStatusListener inputSourceStatusListener) {
        throw new RuntimeException("stub");
    }

    /**
     * Brightness, contrast, saturation and color temperature each form an int getter and a
     * boolean-returning setter.
     */
    public int getBrightness() {
        throw new RuntimeException("stub");
    }

    public boolean setBrightness(int value) {
        throw new RuntimeException("stub");
    }

    public int getContrast() {
        throw new RuntimeException("stub");
    }

    public boolean setContrast(int value) {
        throw new RuntimeException("stub");
    }

    public int getSaturation() {
        throw new RuntimeException("stub");
    }

    public boolean setSaturation(int value) {
        throw new RuntimeException("stub");
    }

    public int getColorTemperature() {
        throw new RuntimeException("stub");
    }

    public boolean setColorTemperature(int value) {
        throw new RuntimeException("stub");
    }

    /**
     * Equalizer values travel as an int array in both directions, and these signatures fix no
     * length.
     */
    public int[] getEqualizerValue() {
        throw new RuntimeException("stub");
    }

    public boolean setEqualizerValue(int[] rawValue) {
        throw new RuntimeException("stub");
    }

    /**
     * Start-up channel and start-up input source are separate int settings.
     */
    public int getStartupChannel() {
        throw new RuntimeException("stub");
    }

    public boolean setStartupChannel(int channelNo) {
        throw new RuntimeException("stub");
    }

    public int getStartupInputSource() {
        throw new RuntimeException("stub");
    }

    public boolean setStartupInputSource(int value) {
        throw new RuntimeException("stub");
    }

    public int getZoomMode() {
        throw new RuntimeException("stub");
    }

    public boolean setZoomMode(int srcType) {
        throw new RuntimeException("stub");
    }

    /**
     * Takes an android.graphics.Rect and returns boolean.
     */
    public boolean setSourceWindow(Rect windowRect) {
        throw new RuntimeException("stub");
    }

    public int getBackLightValue() {
        throw new RuntimeException("stub");
    }

    public boolean setBackLightValue(int defaultBackLight) {
        throw new RuntimeException("stub");
    }
}
