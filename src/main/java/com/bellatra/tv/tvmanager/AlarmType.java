/*
 * Alarm kinds: one powers the set off, one powers it on through the RTC.
 */
package com.bellatra.tv.tvmanager;

enum AlarmType
{
  E_ALARM_POWEROFF,

  E_ALARM_RTC_POWERON,
}
