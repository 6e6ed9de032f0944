package com.selnelor.dtv.play;

import com.selnelor.dtv.network.service.TeletextComponent;

/**
 * @ingroup PWAPI
 * @details TeletextControl
 */
public abstract class TeletextControl {
    /* for TTX */
    /**
    * If current program has TTX.
    * @param void
    * @retval true The current program has TTX.
    * @retval false The current program doesn't have TTX.
    */
    public abstract boolean isTTXAvailable();

    /**
    * Whether teletext is visible.
    * @param void
    * @retval true Teletext is visible
    * @retval false Teletext is not visible.
    */
    public abstract boolean isTTXVisible();
    
    /**
    * If set TTX visible.
    * @param show [input] set TTX visible or not
    * @return a value > 0 succeed
    *         a value < 0 fail
    * @retval value > 0 succeed
    * @retval value < 0 fail
    */
    public abstract int showTTX(boolean show);

    /**
     * @see If hbbtv teletext app is available
     * @param void
     * @return The availability of hbbtv teletext app.
     */
    public abstract boolean isHbbtvTtxAppAvailable();

    /**
     * @see If hbbtv teletext app is visibale
     * @param void
     * @return The status of hbbtv teletext app.
     */
    public abstract boolean isHbbtvTtxAppVisible();

    /**
     * set hbbtv teletext app visibale
     *
     * @param show
     * @return a value > 0 succeed
     *         a value < 0 fail
     */
    public abstract int showHbbtvTtxApp(boolean show);

    /**
    * Get TTX display language.
    *
    * @return Current TTX Language.
    * @retval Language code.
    */
    public abstract String getTTXLanguage();

    /**
    * Set TTX display language.
    *
    * @param language_code [input] The language code.
    * @return a value > 0 succeed
    *         a value < 0 fail
    * @retval value > 0 succeed
    * @retval value < 0 fail
    */
    public abstract int setTTXLanguage(String language_code);

    /**
    * Get the region of TTX.
    *
    * @param void
    * @return a value EnTTXRegion
    * @retval Region code.
    */
    public abstract EnTTXRegion getTTXRegion();

    /**
    * Set region of TTX.
    *
    * @param enRegionCode [input] The region code.
    * @return a value > 0 succeed
    *         a value < 0 fail
    * @retval value > 0 succeed
    * @retval value < 0 fail
    */
    public abstract int setTTXRegion(EnTTXRegion enRegionCode);

    /**
     * Returns the teletext component of the current program. isTTXAvailable() reports whether the
     * current program has teletext at all.
     */
    public abstract TeletextComponent getCurrentTTX();

    /**
     * Sends a teletext command given as an EnCMDCode. The int result has no documented convention
     * here, unlike the show and set methods above, which use > 0 for success and < 0 for failure.
     */
    public abstract int setCommand(EnCMDCode command);

    /* for subtitle */
    /**
    * If the current field a suptitle,it will resume subtitle display.
    *
    * @param void
    * @return a value int
    * @retval value > 0 succeed
    * @retval value < 0 fail
    */
    public abstract int showSubtitle();

}
