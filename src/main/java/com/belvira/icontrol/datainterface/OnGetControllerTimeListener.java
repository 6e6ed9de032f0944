/*
 * Callback delivering a Calendar, a daylight-saving string and an int zone.
 */
package com.belvira.icontrol.datainterface;

import java.util.Calendar;

public interface OnGetControllerTimeListener {

    void getControllerTimeSuccess(Calendar calendar,String daylightSaving,int zone);
}
