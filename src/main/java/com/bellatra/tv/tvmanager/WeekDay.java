/*
 * Names the seven weekdays in order from Sunday, giving ordinals 0 to 6.
 */
package com.bellatra.tv.tvmanager;

enum WeekDay {
	E_WEEKDAY_SUNDAY,
	E_WEEKDAY_MONDAY,
	E_WEEKDAY_TUESDAY,
	E_WEEKDAY_WENDNESDAY,
	E_WEEKDAY_THURSDAY,
	E_WEEKDAY_FRIDAY,
	E_WEEKDAY_SATURDAY,
}
