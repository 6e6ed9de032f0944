package com.bellatra.tv.tvmanager;

/**
 * This is the repeat pattern for a scheduled power-off.
 */
enum PowerOffAlarmType
{
  //only one shot
  E_POWEROFF_ALARM_ONCE,

  //everyday from monday to friday
  E_POWEROFF_ALARM_FROM_MONDAY_TO_FRIDAY,

  //everyday 
  E_POWEROFF_ALARM_EVERYDAD,

  // days selected by DefinedTimerTypeBit
  E_POWEROFF_ALARM_DEFINED,
}
