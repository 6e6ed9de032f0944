package com.selnelor.dtv.network.service;

import java.util.List;

/**
 * abstract class for CC list.
 */

public abstract class ClosedCaptionList {
    /**
     *get CC type of list.
     *
     * @return CC type
     */
    public abstract EnClosedCaptionType getListType();

    /**
     *get CC list name.
     *
     * @return list name
     */
    public abstract String getListName();

    /**
     *set current position of list.
     *
     * @param position current position
     */
    public abstract void setCurrentPosition(int position);

    /**
     *get current position of list.
     *
     * @return current position
     */
    public abstract int getCurrentPosition();

    /**
     *get cc component list.
     *
     * @return component list
     */
    public abstract List<ClosedCaptionComponent> getCCList();
}
