/*
 * Computes how long remains until a scheduled power-on or power-off and programs that alarm, with
 * the stored settings, status flags and RTC hardware all reached through the CustomerSetImpl
 * singleton. Offsets are int pairs {minutes, hours}: calculatorAlarmTime derives them for the
 * once, Monday-to-Friday, daily and user-defined modes, and hands the defined mode to
 * calculatorNextTimeForUserDefinedType. For power-off, setTime2Systemtime turns the offset into
 * epoch milliseconds, and an AlarmManager alarm clock broadcasts a countdown 60 s early. For
 * power-on, getNextRTCPowerOnAlarm turns it into minute, hour, day and weekday fields that are
 * handed to the RTC. The mode and bitmask setters reschedule through setAlarmTimer, using the
 * context last given to getInstance. When the amplified-PBS system property is true and hotel PBS
 * mode is 0, the values and flags are stored but neither the hardware nor AlarmManager is
 * programmed.
 */
package com.bellatra.tv.tvmanager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;
import android.util.Log;

import com.selnelor.android.tvapi.customer.CustomerSetImpl;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WakeUpAlarmManager {

	private static WakeUpAlarmManager instance;
	/**
	 * The mode and bitmask setters pass this context on to setAlarmTimer; it is assigned only in
	 * getInstance, not in the constructor.
	 */
	private static Context mContext;
	/**
	 * Filled once by the constructor and used to set and cancel the power-off countdown broadcast.
	 */
	private AlarmManager mAlarmManager = null;
	private static String TAG = "com.bellatra.tv.tvmanager.WakeUpAlarmManager";
	/**
	 * Fetches the AlarmManager from the given context but does not touch mContext, so an instance
	 * built here relies on getInstance having set it.
	 */
	@SuppressWarnings("static-access")
	public WakeUpAlarmManager(Context context)
	{
		mAlarmManager = (AlarmManager)context.getSystemService(context.ALARM_SERVICE);
	}

	//根据用户自定义的mode 返回最近一次开机或关机时间点的和距离当前的时间差值
	private int[] calculatorNextTimeForUserDefinedType(int defineWeekday, int local_Week, int set_hour, int set_min, int hour, int min)
	{
		// Returns {minutes, hours} until the next matching time, and stays {0,0} when none of bits
		// 0–6 is set. Bit 0x80 selects one-shot mode, and bits 0 to 6 stand for Monday through
		// Sunday.
		int[] res = new int[2];
		int day_of_week = 0,j = 1;
		int[] definedWeekday = new int[7];
		//每天对应的bit位
		int[] weekdayCode = {1, 2, 4, 8, 16, 32, 64};
		// local_Week counts Sunday as 0 and Monday as 1; below it is remapped to a Monday-first
		// index so that it lines up with the bit order.
		int weekday_bit = (local_Week & 0xFF);
		boolean bTodayExistAlarm = false;
		//判断当前是否在仅一次的状态
		boolean bOnce = ((defineWeekday&0x80) == 0x80);
		// One-shot ignores the day bits and takes the next occurrence within 24 hours. For
		// example, now 22:30 with the set time 07:15 gives 7+24-22=9 hours, and the minute borrow
		// makes it 8 h 45 min.
		if(bOnce)
		{

			int time[] = res;
			if (hour > set_hour)
			{
				time[1] = set_hour + 24 - hour;
				if (min > set_min)
				{
					time[0] = set_min + 60 - min;
					time[1]--;
				}
				else
				{
					time[0] = set_min - min;
				}
			}
			else if (hour == set_hour)
			{
				time[1] = 0;
				if (min > set_min)
				{
					// Same hour but the minute has already passed, so the next occurrence is
					// tomorrow: 23 hours plus the wrapped minutes. For example, now 10:30 with the
					// set time 10:20 gives 23 h 50 min.
					time[1] = 23;
					time[0] = set_min + 60 - min;
				}
				else
				{
					time[0] = set_min - min;
				}
			}
			else if (hour < set_hour)
			{
				time[1] = set_hour-hour;
				if (min > set_min)
				{
					time[0] = set_min + 60 - min;
					time[1]--;
				}
				else
				{
					time[0] = set_min - min;
				}
			}
		}
		else
		{
			int curWeekDay = 0;
			// Sunday (0) becomes index 6 and Monday (1) becomes 0, so index i matches
			// weekdayCode[i].
			if (weekday_bit == 0) {
				curWeekDay = 6;
			}
			else {
				curWeekDay = weekday_bit - 1;
			}
			//遍历自定义的weekday 摘取出所有的包含的天数
			for (int i = 0; i < weekdayCode.length; i++) {
				//位运算判断天数是否符合
				j = (weekdayCode[i] & defineWeekday);
				if (j == weekdayCode[i]) {
					definedWeekday[i] = 1;//表示这天存在
				}
			}
			int defineWeekday_bit = (defineWeekday&0x7F);
			if(defineWeekday_bit>0)//判断天数为空 返回时间差0
			{
				//判断定制的天数是否包含当前天，并获取最近的下一天
				boolean isExistNextday = false;
				// Looks only at later days of the same Monday-to-Sunday week, and keeps the gap in
				// days in day_of_week.
				for (int i = curWeekDay + 1; i < 7; i++) {
					if (definedWeekday[i] == 1) {
						//存在最近的下一天
						isExistNextday = true;
						//标记天数
						day_of_week = i - curWeekDay;//表示间隔的天数
						break;
					}
				}
				boolean isExistTimerInCurDay = false;
				if(definedWeekday[curWeekDay] == 1)
				{
					isExistTimerInCurDay =true;
				}
				Log.d(TAG, "calculatorNextTimeForUserDefinedType  isExistNextday="+isExistNextday+" isExistTimerInCurDay="+isExistTimerInCurDay);

				// bTodayExistAlarm being true means today cannot supply the alarm. Either today's
				// bit is clear, or, as set further down, today's time has already passed.
				if(isExistTimerInCurDay)//表示当天定时存在
				{

				}
				else
				{
					bTodayExistAlarm = true;
				}

				if(isExistTimerInCurDay)//表示同一天定时存在
				{
					if (hour <= set_hour)
					{
						if (hour == set_hour)
						{
							if (min <= set_min)
							{
								res[0] = set_min - min;
								res[1] = 0;
								bTodayExistAlarm = false;
							}
							else
							{
								bTodayExistAlarm = true;//标记今天的定时闹钟已经过期
							}
						}
						else if(hour < set_hour)//当前时间小于定时的开/关机时间
						{
							// Borrows an hour when the target minute is the lower one; for
							// example, 09:40 to 11:10 gives 1 h 30 min.
							if (min > set_min)
							{
								res[0] = set_min + 60 - min;
								res[1] = set_hour - hour - 1;
							}
							else
							{
								res[0] = set_min - min;
								res[1] = set_hour - hour;
							}
							bTodayExistAlarm = false;

						}

					}
					else
					{
						bTodayExistAlarm = true;//标记今天的定时闹钟已经过期
					}
				}

				// A later day this week adds day_of_week*24 to an hour difference that may be
				// negative. For example, now Tue 20:00 with Thursday set at 07:00 gives
				// 2*24+7-20=35 hours.
				if(isExistNextday && bTodayExistAlarm)
				{
					//存在最近的一天
					if (hour > set_hour)
					{
						if (min > set_min)
						{
							res[0] = set_min + 60 - min;
							res[1] = day_of_week*24 + set_hour - hour - 1;
						}
						else
						{
							res[0] = set_min - min;
							res[1] = day_of_week*24 + set_hour - hour;
						}
					}
					else if (hour == set_hour)
					{
						if (min > set_min)
						{
							res[0] = set_min + 60 - min;
							// Here hour equals set_hour, so hour - set_hour is 0 and the result
							// matches the other branches.
							res[1] = day_of_week*24+hour - set_hour - 1;
						}
						else
						{
							res[0] = set_min - min;
							res[1] = day_of_week*24+hour - set_hour;
						}
					}
					else if (hour < set_hour)
					{
						if (min > set_min)
						{
							res[0] = set_min + 60 - min;
							res[1] = day_of_week*24+set_hour - hour - 1;
						}
						else
						{
							res[0] = set_min - min;
							res[1] = day_of_week*24+set_hour - hour;
						}
					}
				}

				// No later day this week, so the target wraps to the earliest set day of next
				// week, 7 - lastInterDays days ahead. For example, today Saturday (index 5) with
				// only Monday set gives lastInterDays 5, so the target is 2 days ahead.
				if(!isExistNextday)
				{
					//当前时间超过了定时设置的一周，需要单独判断到下一天的时间间隔起始天数
					//判断最近一天周天到当前星期的天数
					boolean isExistLastSunday = false;
					int lastInterDays = 0;
					// Scans up from Monday, so the first hit is the earliest set day of the week.
					for(int i = 0;i<curWeekDay;i++)
					{
						if (definedWeekday[i] == 1) {
							//存在最近的下一天
							isExistLastSunday = true;
							//标记天数
							lastInterDays = curWeekDay - i;//表示间隔的天数
							break;
						}
					}
					if(isExistLastSunday && bTodayExistAlarm)
					{
						//开始统计星期天到当天已经过去的天数
						//先统计剩余的暂时无效的定时时间和直接到星期天的时间以及星期天到下一天的时间差
						if (hour > set_hour)
						{
							if (min > set_min)
							{
								res[0] = set_min + 60 - min;
								res[1] = ((7 - lastInterDays)*24+set_hour - hour - 1);
							}
							else
							{
								res[0] = set_min - min;
								res[1] = ((7 - lastInterDays)*24+set_hour - hour);
							}
						}
						else if (hour == set_hour)
						{
							if (min > set_min)
							{
								res[0] = set_min + 60 - min;
								res[1] = ((7 - lastInterDays)*24+set_hour - hour - 1);
							}
							else
							{
								res[0] = set_min - min;
								res[1] = ((7 - lastInterDays)*24+set_hour - hour);
							}
						}
						else if (hour < set_hour)
						{
							if (min > set_min)
							{
								res[0] = set_min + 60 - min;
								res[1] = ((7 - lastInterDays)*24+set_hour - hour - 1);
							}
							else
							{
								res[0] = set_min - min;
								res[1] = ((7 - lastInterDays)*24+set_hour - hour);
							}
						}
						// Cleared so that the same-day-next-week block below does not overwrite
						// this result.
						bTodayExistAlarm = false;
					}


					if(isExistTimerInCurDay)
					{
						// Today is the only set day and its time has passed, so the target is the
						// same time next week. For example, now Wed 21:00 with Wednesday set at
						// 20:00 gives 7*24+20-21=167 hours.
						if(bTodayExistAlarm)
						{
							//由于今天的定时已经过期，下次唤醒时间为下个星期同一天的时间
							if (hour > set_hour)
							{
								if (min > set_min)
								{
									res[0] = set_min + 60 - min;
									res[1] = 7*24+set_hour - hour - 1;
								}
								else
								{

									res[0] = set_min - min;
									res[1] = 7*24+set_hour - hour;
								}
							}
							else if (hour == set_hour)
							{
								if (min > set_min)
								{
									res[0] = set_min + 60 - min;
									// Same hour with the minute passed gives 167 hours plus the
									// wrapped minutes. The hour<set_hour case and the same-hour
									// case with min<=set_min never reach here, because both clear
									// bTodayExistAlarm above.
									res[1] = 167;
								}
							}
						}

					}
				}
			}
		}

		return res;
	}

	/** 功能:获取单例
	 * 参数:
	 	context: 应用上下文
	 * 返回:已存在的实例
	 */
	public static WakeUpAlarmManager getInstance(Context context)
	{
		// The instance is created on the first call only. Every call replaces mContext, so the
		// most recent caller's context is the one the setters later pass to setAlarmTimer.
		if(null == instance)
		{
			instance = new WakeUpAlarmManager(context);
		}
		mContext = context;
		return instance;
	}

	/**
	 * Adds the offset to the current time and returns {minute, hour, day of month, weekday}, with
	 * the weekday running from 0 for Sunday to 6 for Saturday.
	 */
	private int[] getNextRTCPowerOnAlarm(int settimer_hour, int settimer_min){//distance to now
		long now = System.currentTimeMillis();
	    now+=settimer_min*60*1000+settimer_hour*60*60*1000;
		Date date = new Date(now);
		// "E" formats with the default locale. Only Chinese and English short names are matched,
		// so any other text falls into the final branch as 0.
		SimpleDateFormat format = new SimpleDateFormat("E");
		String weekday = format.format(date);
		// Every branch below reassigns week, so this starting value never reaches the result.
		int week = 4;
		if(weekday.equals("周一")||weekday.equals("Mon"))
		{
			week = 1;
		}
		else if(weekday.equals("周二")||weekday.equals("Tue"))
		{
			week = 2;
		}
		else if(weekday.equals("周三")||weekday.equals("Wed"))
		{
			week = 3;
		}
		else if(weekday.equals("周四")||weekday.equals("Thu"))
		{
			week = 4;
		}
		else if(weekday.equals("周五")||weekday.equals("Fri"))
		{
			week = 5;
		}
		else if(weekday.equals("周六")||weekday.equals("Sat"))
		{
			week = 6;
		}
		else
		{
			week = 0;
		}
	    // Day, hour and minute are all read from the same Date, so they describe one instant.
	    format = new SimpleDateFormat("dd");
		int day=Integer.parseInt(format.format(date));
		format = new SimpleDateFormat("HH");
		int hour=Integer.parseInt(format.format(date));
		format = new SimpleDateFormat("mm");
		int min=Integer.parseInt(format.format(date));
		Log.d(TAG, "getNextRTCPowerOnAlarm  day="+day+" hour="+hour+" min="+min );
		int[] temp = new int[4];
		temp[0] = min;
		temp[1] = hour;
		temp[2] = day;
		temp[3] = week;
		return temp;
	}

	/** 功能:计算开/关机定时时间，计算后距离当前时间比较近
	 * 参数:
	 	alarm_type： 定时开关机类型 PowerOnRTCAlarmType/PowerOffAlarmType
	 	set_hour: 定时时间
	 	set_min: 定时分钟
	 * 返回:存储剩余距离时间的数组
	 */
	public int[] calculatorAlarmTime(int alarm_type, int set_hour, int set_min)
	{
		// Stays {0,0} when alarm_type matches none of the mode pairs, and also when the set time
		// equals the current minute on a day that qualifies.
		int[] res = {0,0};
		long now = System.currentTimeMillis();
		Date date = new Date(now);
		// Each field is formatted from one Date, so the hour, minute and day agree.
		SimpleDateFormat format = new SimpleDateFormat("dd");
		int day=Integer.parseInt(format.format(date));

		format = new SimpleDateFormat("HH");
		int hour=Integer.parseInt(format.format(date));

		format = new SimpleDateFormat("mm");
		int min=Integer.parseInt(format.format(date));

		format = new SimpleDateFormat("E");
		String weekday = format.format(date);
		int week = 0;
		if(weekday.equals("周一")||weekday.equals("Mon"))
		{
			week = 1;
		}
		else if(weekday.equals("周二")||weekday.equals("Tue"))
		{
			week = 2;
		}
		else if(weekday.equals("周三")||weekday.equals("Wed"))
		{
			week = 3;
		}
		else if(weekday.equals("周四")||weekday.equals("Thu"))
		{
			week = 4;
		}
		else if(weekday.equals("周五")||weekday.equals("Fri"))
		{
			week = 5;
		}
		else if(weekday.equals("周六")||weekday.equals("Sat"))
		{
			week = 6;
		}
		else
		{
			week = 0;
		}
		int space_time = 0;
		Log.d(TAG, "calculatorAlarmTime alarmtype ="+alarm_type+" set_hour="+set_hour+" set_min="+set_min+" hour="+hour+" min="+min +" day="+day+" weekday="+week);
		// alarm_type is compared with the ordinals of both the power-off and the power-on mode
		// enums, so one method serves both alarms.
		if(alarm_type == PowerOffAlarmType.E_POWEROFF_ALARM_ONCE.ordinal()
				||alarm_type == PowerOnRTCAlarmType.E_POWERON_RTC_ALARM_ONCE.ordinal())
		{
			// Uses the same next-within-24-hours rule as the one-shot branch of
			// calculatorNextTimeForUserDefinedType.
			if (hour > set_hour)
			{
				res[1] = set_hour + 24 - hour;
				if (min > set_min)
				{
					res[0] = set_min + 60 - min;
					res[1]--;
				}
				else
				{
					res[0] = set_min - min;
				}
			}
			else if (hour == set_hour)
			{
				if (min > set_min)
				{
					res[0] = set_min + 60 - min;
					res[1] = 23;
				}
				else
				{
					res[0] = set_min - min;
					res[1] = 0;
				}
			}
			else if(hour < set_hour)
			{
				res[1] = set_hour-hour;
				if (min > set_min)
				{
					res[0] = set_min + 60 - min;
					res[1]--;
				}
				else
				{
					res[0] = set_min - min;
				}
			}
		}
		else if(alarm_type == PowerOffAlarmType.E_POWEROFF_ALARM_FROM_MONDAY_TO_FRIDAY.ordinal()
				||alarm_type == PowerOnRTCAlarmType.E_POWERON_RTC_ALARM_FROM_MONDAY_TO_FRIDAY.ordinal())
		{
			// Treated as a daily alarm from Monday to Thursday, and on Friday while the set time
			// is still ahead or exactly now; Thursday after the set time therefore rolls to
			// Friday. The week number is compared with WeekDay ordinals, so both must number the
			// days the same way.
			if(week>=WeekDay.E_WEEKDAY_MONDAY.ordinal()&&(week<WeekDay.E_WEEKDAY_FRIDAY.ordinal()||(week==WeekDay.E_WEEKDAY_FRIDAY.ordinal()&&(hour<set_hour||(hour==set_hour&&min<=set_min)))))
			{
				if(hour > set_hour)
				{
					res[1] = set_hour + 24 - hour;
					if (min > set_min)
					{
						res[0] = set_min + 60 - min;
						res[1]--;
					}
					else
					{
						res[0] = set_min - min;
					}
				}
				else if (hour == set_hour)
				{
					if (min > set_min)
					{
						res[0] = set_min + 60 - min;
						res[1] = 23;
					}
					else
					{
						res[0] = set_min - min;
						res[1] = 0;
					}
				}
				else if (hour < set_hour)
				{
					res[1] = set_hour-hour;
					if (min > set_min)
					{
						res[0] = set_min + 60 - min;
						res[1]--;
					}
					else
					{
						res[0] = set_min - min;
					}
				}
			}
			else if((week==WeekDay.E_WEEKDAY_FRIDAY.ordinal())||(week==WeekDay.E_WEEKDAY_SATURDAY.ordinal())||week==(WeekDay.E_WEEKDAY_SUNDAY.ordinal()))//星期五六日
			{
				// space_time is the number of days needed to reach Monday. For example, Saturday
				// 22:00 with the set time 07:00 gives 7+2*24-22=33 hours.
				if(week==WeekDay.E_WEEKDAY_FRIDAY.ordinal())
				{
					space_time = 3;//星期五下次定时为3*24
				}
				else if(week ==WeekDay.E_WEEKDAY_SATURDAY.ordinal())
				{
					space_time = 2;//星期六下次定时为2*24
				}
				else
				{
					space_time = 1;//星期日下次定时为1*24
				}
				if(hour > set_hour)
				{
					res[1] = set_hour + 24*space_time - hour;
					if (min > set_min)
					{
						res[0] = set_min + 60 - min;
						res[1]--;
					}
					else
					{
						res[0] = set_min - min;
					}
				}
				else if (hour == set_hour)
				{
					// For example, Friday 07:30 with the set time 07:00 gives 3*24-1=71 hours and
					// 30 minutes, which lands on Monday 07:00.
					res[1] = 24*space_time;
					if (min > set_min)
					{
						res[0] = set_min + 60 - min;
						res[1]--;
					}
					else
					{
						res[0] = set_min - min;
					}
				}
				else if (hour < set_hour)
				{
					res[1] = set_hour + 24*space_time - hour;
					if (min > set_min)
					{
						res[0] = set_min + 60 - min;
						res[1]--;
					}
					else
					{
						res[0] = set_min - min;
					}
				}
			}
		}
		else if(alarm_type == PowerOffAlarmType.E_POWEROFF_ALARM_EVERYDAD.ordinal()
				||alarm_type == PowerOnRTCAlarmType.E_POWERON_RTC_ALARM_EVERYDAD.ordinal())//每天
		{
			// Daily mode gives the same result as the once mode.
			if(hour > set_hour)
			{
				res[1] = set_hour + 24 - hour;
				if (min > set_min)
				{
					res[0] = set_min + 60 - min;
					res[1]--;
				}
				else
				{
					res[0] = set_min - min;
				}
			}else if(hour == set_hour){
				res[1] = 0;
				if (min > set_min)
				{
					res[1] = 23;
					res[0] = set_min + 60 - min;
				}
				else
				{
					res[0] = set_min - min;
				}
			}else if(hour < set_hour)
			{
				res[1] = set_hour-hour;
				if (min > set_min)
				{
					res[0] = set_min + 60 - min;
					res[1]--;
				}
				else
				{
					res[0] = set_min - min;
				}
			}
		}
		else if(alarm_type == PowerOffAlarmType.E_POWEROFF_ALARM_DEFINED.ordinal() || alarm_type == PowerOnRTCAlarmType.E_POWERON_RTC_ALARM_DEFINED.ordinal())
		{
			// The day bitmask comes from the stored power-off or power-on setting, chosen by which
			// enum the type matched.
			int defineWeekday = 0;
			if(alarm_type == PowerOffAlarmType.E_POWEROFF_ALARM_DEFINED.ordinal())
			{
			   defineWeekday = getPowerOffAlarmTimerModeDefinedByBit();
			}
			else
			{
			   defineWeekday = getPowerOnAlarmTimerModeDefinedByBit();
			}

		    Log.d(TAG, "calculatorAlarmTime defineWeekday ="+defineWeekday+" alarmtype="+alarm_type);
		    res = calculatorNextTimeForUserDefinedType(defineWeekday,week,set_hour,set_min,hour,min);
		}

		Log.d(TAG, "calculatorAlarmTime result hour ="+res[1]+" min="+res[0]);
		return res;
	}

	/** 功能:清除闹钟状态flag
	 * 参数:无
	 * 返回:无
	 */
	public void clearAlarmFlag()
	{
		CustomerSetImpl.getInstance().clearAlarmFlag();
	}

	/** 功能:清除ClockOut状态标志
	 * 参数:无
	 * 返回:无
	 */
	public void clearClockOutPinStatus()
	{
		CustomerSetImpl.getInstance().clearClockOutPinStatus();
	}

	/** 功能:清除低电压标志
	 * 参数:无
	 * 返回:无
	 */
	public void clearLowVoltageFlag()
	{
		CustomerSetImpl.getInstance().clearLowVoltageFlag();
	}

	/**
	 * 功能: 使能开启和设置定时开/关机
	 * 参数:
	 * 		context 应用上下文
	 * 		type 设置开关机类型（开机或者关机)
	 * 		enable:true  开启定时   enable:false  关闭定时
	 * 返回:无
	 */
	public void enableAlarm(Context context, int type, boolean enable)
	{
		// On an amplified-PBS build with hotel PBS mode 0, only the status flags are written here;
		// no RTC alarm or AlarmManager alarm is programmed.
		boolean amplifiedPbs = SystemProperties.getBoolean("ro.build.tpv.rtcwakeupalarm.pbs", false);//Amplified PBS
		int pbsMode = CustomerSetImpl.getInstance().getHotelPbsMode();// PBS mode on、off
		if(amplifiedPbs && (pbsMode==0))// Amplified + PBS
		{
			if(type == AlarmType.E_ALARM_RTC_POWERON.ordinal())
			{
				//先取消硬件闹钟
				CustomerSetImpl.getInstance().enableAlarm(0);
				//利用软件闹钟来控制开机
				CustomerSetImpl.getInstance().setPowerOnAlarmTimerStatus(enable? 1 : 0);
			}
			else if(type == AlarmType.E_ALARM_POWEROFF.ordinal())
			{
				CustomerSetImpl.getInstance().enablePowerOffAlarm(enable? 1 : 0);
			}
			// Returns so that the RTC and AlarmManager paths below are skipped entirely.
			return;
		}
		if(type == AlarmType.E_ALARM_RTC_POWERON.ordinal())
		{
			if(enable == true)
			{
				// Arms the hardware alarm first, then reprograms it from the stored hour and
				// minute. setAlarmTimer replaces timerMode 3 for the four known modes and returns
				// early if the stored power-on status is 0.
				CustomerSetImpl.getInstance().enableAlarm(1);

				int[] rtctime = {0,0};//set the default time 0:0 before setting
				rtctime[1] = getPowerOnAlarmTimerHour();//时
				rtctime[0] = getPowerOnAlarmTimerMin();//分
				setAlarmTimer(mContext, AlarmType.E_ALARM_RTC_POWERON.ordinal(),3,rtctime);
			}
			else
			{
				CustomerSetImpl.getInstance().enableAlarm(0);
			}
			// The clock-out pin flag is cleared both when enabling and when disabling.
			int curStatus = getClockOutPinStatus();
			if(curStatus == 1)
			{
				clearClockOutPinStatus();
			}
		}
		else if(type == AlarmType.E_ALARM_POWEROFF.ordinal())//关机闹钟
		{
			//清除之前的轮询闹钟
			Intent alarmIntent = new Intent ("android.intent.action.SHOW_POWEROFF_ALARM_COUNT_DOWN_DIALOG");
			// Uses the same action, request code 0 and flags as setAlarmTimer, so this
			// PendingIntent matches the earlier one and cancel removes any pending power-off
			// countdown.
			PendingIntent sender = PendingIntent.getBroadcast (context, 0, alarmIntent, 0);
			mAlarmManager.cancel(sender);
			if(enable == true)
			{
				int hour = getPowerOffAlarmTimerHour();//时
				int min = getPowerOffAlarmTimerMin();//分
				int mode = getPowerOffAlarmTimerMode();
				int[] rtctime = calculatorAlarmTime(mode,hour,min);
				Log.d(TAG, "settime  hour is "+ rtctime[1]+" min is "+rtctime[0]);
				// A zero offset, such as a once alarm set to the current minute, schedules nothing
				// and leaves the power-off flag unchanged.
				if(rtctime[0] <=0 && rtctime[1] <= 0)
				{
					Log.d(TAG, "settime  hour and min is 0");
					return;
				}
				long countingTime = setTime2Systemtime(rtctime[1], rtctime[0]);
				long curSystemTime = System.currentTimeMillis();
				// The broadcast fires 60 s before the computed shutdown time. A target less than
				// 60 s away would put that start in the past, so it is skipped below.
				long startCountingTime = countingTime-(60*1000);//提前60s提醒;
				if((countingTime - curSystemTime) < 60*1000)
				{
					Log.d(TAG, "setAlarmTimer  power off alarm  countingTime small than 60s");
					return;
				}
				mAlarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(startCountingTime,sender), sender);
				// The enable flag is set only after the alarm clock has been registered.
				CustomerSetImpl.getInstance().enablePowerOffAlarm(1);
			}
			else
			{
				// Disabling only clears the flag; any AlarmManager alarm was already cancelled
				// above.
				CustomerSetImpl.getInstance().enablePowerOffAlarm(0);
			}
		}
	}

	/**
	 * Sets only the stored flag; no AlarmManager alarm is added or cancelled.
	 */
	public void enablePowerOffAlarm(int isEnable)
	{
		CustomerSetImpl.getInstance().enablePowerOffAlarm(isEnable);
	}

	/** 功能:获取闹钟状态值
	 * 参数:
	 *     无
	 * 返回:状态
	 */
	public int getAlarmStatus()
	{
		return CustomerSetImpl.getInstance().getAlarmStatus();
	}

	/** 功能:获取ClockOut状态标志
	 * 参数:无
	 * 返回:状态标志
	 */
	public int getClockOutPinStatus()
	{
		return CustomerSetImpl.getInstance().getClockOutPinStatus();
	}

	/** 功能:获取低电压标志
	 * 参数:无
	 * 返回:低电压标志
	 */
	public int getLowVoltageFlag( )
	{
		return CustomerSetImpl.getInstance().getLowVoltageFlag();
	}

	/** 功能:获取定时关机时间参数
	 * 参数:无
	 * 返回:时间参数（时）
	 */
	public int getPowerOffAlarmTimerHour()
	{
		return CustomerSetImpl.getInstance().getPowerOffAlarmTimerHour();
	}

	/** 功能:获取定时关机时间参数
	 * 参数:无
	 * 返回:时间参数(分)
	 */
	public int getPowerOffAlarmTimerMin()
	{
		return CustomerSetImpl.getInstance().getPowerOffAlarmTimerMin();
	}

	/** 功能:获取定时关机时间类型
	 * 参数:无
	 * 返回:时间类型
	 */
	public int getPowerOffAlarmTimerMode()
	{
		return CustomerSetImpl.getInstance().getPowerOffAlarmTimerMode();
	}

	/** 功能:获取当前定时关机时间自定义的天数
	 * 参数:无
	 * 返回:天数bit位
	 */
	public int getPowerOffAlarmTimerModeDefinedByBit()
	{
		return CustomerSetImpl.getInstance().getPowerOffAlarmTimerModeDefinedByBit();
	}

	/** 功能:获取定时关机状态值
	 * 参数:无
	 * 返回:状态值
	 */
	public int getPowerOffAlarmTimerStatus()
	{
		return CustomerSetImpl.getInstance().getPowerOffAlarmTimerStatus();
	}

	/** 功能:获取定时开机时间参数（时）
	 * 参数:无
	 * 返回:时间参数
	 */
	public int getPowerOnAlarmTimerHour()
	{
		return CustomerSetImpl.getInstance().getPowerOnAlarmTimerHour();
	}

	/** 功能:获取定时开机时间参数（分）
	 * 参数:无
	 * 返回:时间参数
	 */
	public int getPowerOnAlarmTimerMin()
	{
		return CustomerSetImpl.getInstance().getPowerOnAlarmTimerMin();
	}

	/** 功能:获取定时开机时间类型
	 * 参数:无
	 * 返回:时间类型
	 */
	public int getPowerOnAlarmTimerMode()
	{
		return CustomerSetImpl.getInstance().getPowerOnAlarmTimerMode();
	}

	/** 功能:获取当前定时开机时间自定义的天数
	 * 参数:无
	 * 返回:天数bit位
	 */
	public int getPowerOnAlarmTimerModeDefinedByBit()
	{
		return CustomerSetImpl.getInstance().getPowerOnAlarmTimerModeDefinedByBit();
	}

	/** 功能:获取定时开机状态值
	 * 参数:无
	 * 返回:状态值
	 */
	public int getPowerOnAlarmTimerStatus()
	{
		return CustomerSetImpl.getInstance().getPowerOnAlarmTimerStatus();
	}

	/** 功能:获取RTC日期时间
	 * 参数:无
	 * 返回:时间
	 */
	public int[] getRTCDateTime()
	{
		return CustomerSetImpl.getInstance().getRTCDateTime();
	}

	/** 功能:设置定时开关机时间
	 * 参数:
	 * 		context 应用上下文
	 * 		type 设置开关机类型（开机或者关机)
	 		timerMode: 重复模式
	 		time: 定时时间 time[1]时 time[0]分
	 * 返回:无
	 */
	public void setAlarmTimer(Context context, int type,int timerMode,int[] time)
	{
		Log.d(TAG, "setAlarmTimer  alarm type= "+type);
		// Null is ignored; otherwise time[1] is the hour and time[0] the minute.
		if(time == null)
		{
			return;
		}
		boolean amplifiedPbs = SystemProperties.getBoolean("ro.build.tpv.rtcwakeupalarm.pbs", false);//Amplified PBS
		int pbsMode = CustomerSetImpl.getInstance().getHotelPbsMode();// PBS mode on、off
		// In PBS mode the hour and minute are stored only while the matching status is nonzero,
		// and no alarm is programmed.
		if(amplifiedPbs && (pbsMode==0))// Amplified + PBS
		{
			if(type == AlarmType.E_ALARM_RTC_POWERON.ordinal())
			{
				int curStatus = getPowerOnAlarmTimerStatus();
				if(curStatus == 0)
				{
					return;
				}
				CustomerSetImpl.getInstance().setPowerOnAlarmTimerHour(time[1]);//时
				CustomerSetImpl.getInstance().setPowerOnAlarmTimerMin(time[0]);//分
			}
			else if(type == AlarmType.E_ALARM_POWEROFF.ordinal())
			{
				int curStatus = getPowerOffAlarmTimerStatus();
				if(curStatus == 0)
				{
					return;
				}
				CustomerSetImpl.getInstance().setPowerOffAlarmTimerHour(time[1]);//时
				CustomerSetImpl.getInstance().setPowerOffAlarmTimerMin(time[0]);//分
			}
			return;
		}
		if(type == AlarmType.E_ALARM_RTC_POWERON.ordinal())
		{
			// Status 0 also leaves the stored hour and minute untouched.
			int curStatus = getPowerOnAlarmTimerStatus();
			if(curStatus == 0)
			{
				return;
			}
			int mode = getPowerOnAlarmTimerMode();
			// Computes the offset from now to the next occurrence, then converts it to absolute
			// RTC fields {min, hour, day, week}.
			int[] offTime = calculatorAlarmTime(mode, time[1],time[0]);
			int[] rtctime = getNextRTCPowerOnAlarm(offTime[1],offTime[0]);
			Log.d(TAG, "setAlarmTimer  time[0]= "+time[0]+" time[1]="+time[1]+" rtctime[0]="+rtctime[0]+" rtctime[1]="+rtctime[1]+" rtctime[2]="+rtctime[2]+" rtctime[3]="+rtctime[3]);
			// The caller's timerMode is replaced by 7 or 11 for the four known modes; any other
			// mode passes the caller's value through.
			if(mode == PowerOnRTCAlarmType.E_POWERON_RTC_ALARM_ONCE.ordinal()||mode == PowerOnRTCAlarmType.E_POWERON_RTC_ALARM_EVERYDAD.ordinal())
			{
				timerMode = 7;
			}
			else if(mode == PowerOnRTCAlarmType.E_POWERON_RTC_ALARM_FROM_MONDAY_TO_FRIDAY.ordinal() || mode == PowerOnRTCAlarmType.E_POWERON_RTC_ALARM_DEFINED.ordinal())
			{
			    timerMode = 11;
			}
			CustomerSetImpl.getInstance().setPowerOnAlarmTimerHour(time[1]);//时
			CustomerSetImpl.getInstance().setPowerOnAlarmTimerMin(time[0]);//分
			CustomerSetImpl.getInstance().setAlarmTimer(timerMode, rtctime);
		}
		else if(type == AlarmType.E_ALARM_POWEROFF.ordinal())
		{
			int curStatus = getPowerOffAlarmTimerStatus();
			if(curStatus == 0)
			{
				return;
			}
			// Hour and minute are stored before the checks below, so they persist even when no
			// alarm ends up scheduled.
			CustomerSetImpl.getInstance().setPowerOffAlarmTimerHour(time[1]);//时
			CustomerSetImpl.getInstance().setPowerOffAlarmTimerMin(time[0]);//分
			int mode = getPowerOffAlarmTimerMode();
			int[] offTime = calculatorAlarmTime(mode, time[1],time[0]);
			int hour = offTime[1];
			int min = offTime[0];
			Log.d(TAG, "settime  hour is "+ offTime[1]+" min is "+offTime[0]);
			// This return happens before the cancel below, so an earlier countdown alarm stays
			// registered. The 60 s return further down comes after the cancel, so it leaves no
			// alarm at all.
			if(min <=0 && hour <= 0)
			{
				Log.d(TAG, "setAlarmTimer  hour and min is 0");
				return;
			}

			long countingTime = setTime2Systemtime(hour, min);
			long curSystemTime = System.currentTimeMillis();
			Intent alarmIntent = new Intent ("android.intent.action.SHOW_POWEROFF_ALARM_COUNT_DOWN_DIALOG");
			PendingIntent sender = PendingIntent.getBroadcast (context, 0, alarmIntent, 0);
			mAlarmManager.cancel(sender);
			long startCountingTime = countingTime-(60*1000);//提前60s提醒
			Log.d(TAG, "setAlarmTimer  power off alarm  countingTime ="+countingTime);
			if((countingTime - curSystemTime) < 60*1000)
			{
				Log.d(TAG, "setAlarmTimer  power off alarm  countingTime small than 60s");
				return;
			}
			// Unlike enableAlarm, this path does not set the power-off enable flag.
			mAlarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(startCountingTime,sender), sender);
		}
	}


	public void setPowerOffAlarmTimerHour(int time)
	{
		CustomerSetImpl.getInstance().setPowerOffAlarmTimerHour(time);
	}

	public void setPowerOffAlarmTimerMin(int time)
	{
		CustomerSetImpl.getInstance().setPowerOffAlarmTimerMin(time);
	}

	public void setPowerOffAlarmTimerMode(int mode)
	{
		// The mode is stored even in PBS mode. The alarm is rescheduled only when the status is 1,
		// and the timerMode of 0 passed below is not read by the power-off path.
		CustomerSetImpl.getInstance().setPowerOffAlarmTimerMode(mode);
		boolean amplifiedPbs = SystemProperties.getBoolean("ro.build.tpv.rtcwakeupalarm.pbs", false);//Amplified PBS
		int pbsMode = CustomerSetImpl.getInstance().getHotelPbsMode();// PBS mode on、off
		if(amplifiedPbs && (pbsMode==0))// Amplified + PBS
		{
			//不启用硬件闹钟
			return;
		}
		int currStatus = getPowerOffAlarmTimerStatus();
		if( currStatus == 1)
		{
			int[] rtctime = {0,0};
			rtctime[1] = getPowerOffAlarmTimerHour();//时
			rtctime[0] = getPowerOffAlarmTimerMin();//分
			setAlarmTimer(mContext, AlarmType.E_ALARM_POWEROFF.ordinal(),0,rtctime);
		}
	}

	public void setPowerOffAlarmTimerModeDefinedByBit(int DefinedByBit){
		// Accepts 0 to 255, which covers the seven day bits plus the 0x80 one-shot bit; values
		// outside that range are dropped without being stored.
		if(DefinedByBit < 0 || DefinedByBit > 255)
		{
			return;
		} else {
			// There is no PBS check here; setAlarmTimer applies it itself and then only stores the
			// hour and minute.
			CustomerSetImpl.getInstance().setPowerOffAlarmTimerModeDefinedByBit(DefinedByBit);
			int currStatus = getPowerOffAlarmTimerStatus();
			if( currStatus == 1){
				int[] rtctime = {0,0};
				rtctime[1] = getPowerOffAlarmTimerHour();//时
				rtctime[0] = getPowerOffAlarmTimerMin();//分
				// 11 is passed in, but the power-off path of setAlarmTimer does not use timerMode.
				setAlarmTimer(mContext, AlarmType.E_ALARM_POWEROFF.ordinal(),11,rtctime);

			}
		}
	}

	public void setPowerOnAlarmTimerHour(int time)
	{
		CustomerSetImpl.getInstance().setPowerOnAlarmTimerHour(time);
	}

	public void setPowerOnAlarmTimerMin(int time)
	{
		CustomerSetImpl.getInstance().setPowerOnAlarmTimerMin(time);
	}

	public void setPowerOnAlarmTimerMode(int mode)
	{
		// Stores the mode first. The timerMode 3 passed below is replaced inside setAlarmTimer for
		// the four known modes.
		CustomerSetImpl.getInstance().setPowerOnAlarmTimerMode(mode);
		boolean amplifiedPbs = SystemProperties.getBoolean("ro.build.tpv.rtcwakeupalarm.pbs", false);//Amplified PBS
		int pbsMode = CustomerSetImpl.getInstance().getHotelPbsMode();// PBS mode on、off
		if(amplifiedPbs && (pbsMode==0))// Amplified + PBS
		{
			//不启用硬件闹钟
			return;
		}
		int currStatus = getPowerOnAlarmTimerStatus();
		if( currStatus == 1)
		{
			int[] rtctime = {0,0};
			rtctime[1] = getPowerOnAlarmTimerHour();//时
			rtctime[0] = getPowerOnAlarmTimerMin();//分
			setAlarmTimer(mContext, AlarmType.E_ALARM_RTC_POWERON.ordinal(),3,rtctime);
		}
	}

    public void setPowerOnAlarmTimerModeDefinedByBit(int DefinedByBit){
    	if(DefinedByBit < 0 || DefinedByBit > 255){
    		return;
    	} else {

			// Stores the bitmask whatever the status, and reprograms the RTC alarm only when the
			// power-on status is 1.
			CustomerSetImpl.getInstance().setPowerOnAlarmTimerModeDefinedByBit(DefinedByBit);
			int currStatus = getPowerOnAlarmTimerStatus();
			if( currStatus == 1){
				int[] rtctime = {0,0};
				rtctime[1] = getPowerOnAlarmTimerHour();//时
				rtctime[0] = getPowerOnAlarmTimerMin();//分
				setAlarmTimer(mContext, AlarmType.E_ALARM_RTC_POWERON.ordinal(),11,rtctime);

			}
    	}
    }

	/** 功能:时间转换
	 * 参数:
	 	hour: 时
	 	min:  分
	 * 返回:关机是距离1970年1月1日的时间毫秒
	 */
	public long setTime2Systemtime(int hour, int min){
	 	Log.d(TAG, "setTime2Systemtime  hour="+hour+" min="+min);
		SimpleDateFormat format = null;
		long now = System.currentTimeMillis();
		format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// hour*60*60*1000 is computed in int, which is exact up to 596 hours; the offsets from
		// calculatorAlarmTime stay below 168 hours.
		now+=min*60*1000+hour*60*60*1000;
		long startmillis;
		@SuppressWarnings("deprecation")
		Date date2 = new Date(now);
		String year = new SimpleDateFormat("yyyy").format(date2);
		String month = new SimpleDateFormat("MM").format(date2);
		String day = new SimpleDateFormat("dd").format(date2);
		String hourStr = new SimpleDateFormat("HH").format(date2);
		String minStr = new SimpleDateFormat("mm").format(date2);
		String secondStr = new SimpleDateFormat("ss").format(date2);
		// Formatting and re-parsing in the default time zone drops the milliseconds; for example,
		// 13:30:05.789 becomes 13:30:05.000.
		String setTime = year +"-"+month+"-"+day+" "+hourStr+":"+minStr+":"+secondStr;
		Log.d(TAG, "setTime2Systemtime  setTime="+setTime);
		try {
			Date date1 = format.parse(setTime);
			startmillis = date1.getTime();
		} catch (Exception e) {
			// A parse failure yields 0. Callers then see a time far in the past, which fails their
			// 60 s check, so no alarm is set.
			return 0;
		}
		return startmillis;
	}

	/** 功能:更新开关机时间
	 * 参数:
	 	type: 时间类型
	 	time:时间
	 * 返回:无
	 */
	public void updateSystemTime(int type, int[] time)
	{
		CustomerSetImpl.getInstance().updateSystemTime(type,time);
	}
}
