package com.selnelor.dtv.network.service;

/**
 * abstract class for Teletext component.
 */

public abstract class TeletextComponent {
    /**
     * get page number of teletext component.
     *
     * @return integer page number
     */
    public abstract int getPageNum();

    /**
     * get magazing number of teletext component.
     *
     * @return integer magazing number
     */
    public abstract int getMagazingNum();

    /**
     * get Language code of teletext component.
     *
     * @return string Language code
     */
    public abstract String getLanguageCode();
}
