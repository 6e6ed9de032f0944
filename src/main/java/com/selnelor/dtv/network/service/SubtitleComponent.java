package com.selnelor.dtv.network.service;

/**
 * abstract class for subtitle component.
 */

public abstract class SubtitleComponent {
    /**
     * get PID of subtitle component.
     *
     * @return integer PID
     */
    public abstract int getPID();

    /**
     * get page number of subtitle component.
     *
     * @return page number
     */

    public abstract int getPageNum();

    /**
     * get magazing number of subtitle component.
     *
     * @return magazing number
     */

    public abstract int getMagazingNum();

    /**
     * get Language code of subtitle component.
     *
     * @return Language code string
     */

    public abstract String getLanguageCode();

    /**
     * get subtitle type of component.
     *
     * @return subtitle type
     */

    public abstract EnSubtitleType getSubtitleType();

    /**
     * get subtitle component type of component.
     *
     * @return subtitle component type
     */

    public abstract EnSubtComponentType getSubtComponentType();

    /**
     * get position of subtitle component.
     *
     * @return subtitle position
     */

    public abstract int getPos();


    /**
     * fetch whether subtitle component is HD. This is a separate abstract property from
     * getSubtitleType and getSubtComponentType, so every subclass must supply it.
     */
    public abstract boolean isHdSubtitle();
}
