/*
 * Timer day selectors: all days first, then each weekday from Monday to Sunday.
 */
package com.bellatra.tv.tvmanager;

enum DefinedTimerTypeBit
{
  E_TIMER_ALL,

  E_TIMER_MONDAY,
  E_TIMER_TUESDAY,
  E_TIMER_WEDNESDAY,
  E_TIMER_THURSDAY,  
  E_TIMER_FRIDAY,
  E_TIMER_SATURDAY,
  E_TIMER_SUNDAY,
}
