package com.selnelor.dtv.network.service;

/**
 * abstract class for CC component.
 */

public abstract class ClosedCaptionComponent {
    /**
     * get CC data type.
     *
     * @return CC data type
     */
    public abstract EnClosedCaptionType getDataType();

    /**
     * get Language code of CC component.
     *
     * @return Language code string
     */
    public abstract String getLanguageCode();

    /**
     * set data type of component.
     *
     * @param dataType data type
     */
    public abstract void setDataType(EnClosedCaptionType dataType);

    /**
     * get current cc list position of component.
     *
     * @return current position
     */
    public abstract int getCurrentPosition();

    /**
     * set current component position.
     *
     * @param position current position
     */
    public abstract void setCurrentPosition(int position);
}
