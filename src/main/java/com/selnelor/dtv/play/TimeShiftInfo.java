/*
 * Reports a time-shift session's begin and play positions, each as a Date and as int seconds, plus
 * a record time.
 */
package com.selnelor.dtv.play;

import java.util.Date;

/**
 * @ingroup PWAPI
 * @details TimeShiftInfo
 */
public abstract class TimeShiftInfo {

    public abstract Date getBeginTime();

    public abstract int getBeginTimeSecond();

    public abstract Date getPlayTime();

    public abstract int getPlayTimeSecond();

    public abstract int getRecordTime();

}
