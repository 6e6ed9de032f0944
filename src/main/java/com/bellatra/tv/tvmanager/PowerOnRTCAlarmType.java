package com.bellatra.tv.tvmanager;

/**
 * This is the repeat pattern for an RTC power-on alarm.
 */
enum PowerOnRTCAlarmType
{
  //only one shot
  E_POWERON_RTC_ALARM_ONCE,

  //everyday from monday to friday
  E_POWERON_RTC_ALARM_FROM_MONDAY_TO_FRIDAY,

  //everyday 
  E_POWERON_RTC_ALARM_EVERYDAD,

  // days selected by DefinedTimerTypeBit
  E_POWERON_RTC_ALARM_DEFINED,
}
