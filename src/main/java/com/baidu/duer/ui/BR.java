/*
 * Gives each binding variable name an int id. setVariable, notifyPropertyChanged and onFieldChange
 * compare against these ids. The ids are compile-time constants, so each binding compares plain
 * ints, and the names carry no meaning at run time.
 */
package com.baidu.duer.ui;

/**
 * Binding-variable ids of the assistant's data-binding layouts (what the data-binding compiler
 * generates as BR): _all is 0, the rest follow in name order.
 */
public class BR {
  /**
   * Carried by whole-value change notices. SlideTextsBindingImpl accepts an isFocus change only
   * when its fieldId equals this value.
   */
  public static final int _all = 0;

  public static final int airQuality = 1;

  public static final int animType = 2;

  public static final int captchaDigit1 = 3;

  public static final int captchaDigit2 = 4;

  public static final int captchaDigit3 = 5;

  public static final int captchaDigit4 = 6;

  public static final int captchaDigit5 = 7;

  public static final int captchaDigit6 = 8;

  public static final int changeInPercentage = 9;

  public static final int changeInPrice = 10;

  public static final int city = 11;

  public static final int content = 12;

  public static final int countDown = 13;

  public static final int currentTemperature = 14;

  public static final int currentWeatherIcon = 15;

  public static final int date = 16;

  public static final int dateDescription = 17;

  public static final int datetime = 18;

  public static final int day = 19;

  public static final int description = 20;

  public static final int firstLimits = 21;

  public static final int firstRestriction = 22;

  public static final int forecastContent = 23;

  public static final int forecastTitle = 24;

  public static final int guideText = 25;

  public static final int hasTitleFlag = 26;

  public static final int image = 27;

  public static final int isConnected = 28;

  /**
   * Matches SlideItemViewModel.getIsFocus. The slide binding observes the ObservableBoolean itself
   * in a local slot rather than matching this id.
   */
  public static final int isFocus = 29;

  public static final int link = 30;

  public static final int marketName = 31;

  public static final int marketPrice = 32;

  public static final int model = 33;

  public static final int name = 34;

  public static final int pm25 = 35;

  public static final int restriction = 36;

  public static final int secondLimits = 37;

  public static final int secondRestriction = 38;

  public static final int showQuality = 39;

  public static final int shown = 40;

  public static final int shownContentFlag = 41;

  public static final int shownImageFlag = 42;

  public static final int shownTitleFlag = 43;

  public static final int splashIcon = 44;

  public static final int splashText = 45;

  public static final int stockTrendDirect = 46;

  public static final int stockTrendTime = 47;

  public static final int temperature = 48;

  public static final int textColor = 49;

  public static final int tips = 50;

  public static final int title = 51;

  public static final int view = 52;

  /**
   * The only id that each setVariable shown here accepts. setViewModel also announces it through
   * notifyPropertyChanged, and SlideItemViewModel.setItem passes it.
   */
  public static final int viewModel = 53;

  public static final int weatherCondition = 54;

  public static final int weatherIcon = 55;

  public static final int windCondition = 56;
}
