package com.selnelor.android.tvapi.constant;

/**
 * Country codes run from 0 to 49 with no gaps, 50 in all. There is no end marker, so the count is
 * COUNTRY_AUSTRALIA + 1 = 50. The order is neither alphabetical nor grouped by region, so refer to
 * countries by constant name, never by position. Hong Kong (1) and Taiwan (2) have their own codes
 * apart from China (0). Switzerland has three codes: 30 for the base entry, and 31 and 32 for the
 * FRA and ITA variants. Changing an existing number changes the meaning of any code already stored
 * or passed, so add new countries after 49.
 */
public abstract class EnumSystemCountry {
   //china type
    public static final int COUNTRY_CHINA = 0;
    //Hong Kong  China type
    public static final int COUNTRY_HONGKONG_CHINA = 1;
    //Taiwan  China type
    public static final int COUNTRY_TAIWAN_CHINA = 2;
    //indonesia type
    public static final int COUNTRY_INDONESIA = 3;
    //malaysia type
    public static final int COUNTRY_MALAYSIA = 4;
    //singapore type
    public static final int COUNTRY_SINGAPORE = 5;
    //thailand type
    public static final int COUNTRY_THAILAND = 6;
    //vietnam type
    public static final int COUNTRY_VIETNAM = 7;
    //india type
    public static final int COUNTRY_INDIA = 8;
    //usa type
    public static final int COUNTRY_USA = 9;
    //brazil type
    public static final int COUNTRY_BRAZIL = 10;
    //austria type
    public static final int COUNTRY_AUSTRIA = 11;
    //philippines type
    public static final int COUNTRY_PHILIPPINES = 12;
    //canada type
    public static final int COUNTRY_CANADA = 13;
    //mexico type
    public static final int COUNTRY_MEXICO = 14;
    //czech type
    public static final int COUNTRY_CZECH = 15;
    //denmark type
    public static final int COUNTRY_DENMARK = 16;
    //finland type
    public static final int COUNTRY_FINLAND = 17;
    //france type
    public static final int COUNTRY_FRANCE = 18;
    //germany type
    public static final int COUNTRY_GERMANY = 19;
    //greece type
    public static final int COUNTRY_GREECE = 20;
    //hungary type
    public static final int COUNTRY_HUNGARY = 21;
    //italy type
    public static final int COUNTRY_ITALY = 22;
    //luxembourg type
    public static final int COUNTRY_LUXEMBOURG = 23;
    //netherlands type
    public static final int COUNTRY_NETHERLANDS = 24;
    //norway type
    public static final int COUNTRY_NORWAY = 25;
    //poland type
    public static final int COUNTRY_POLAND = 26;
    //portugal type
    public static final int COUNTRY_PORTUGAL = 27;
    //spain type
    public static final int COUNTRY_SPAIN = 28;
    //sweden type
    public static final int COUNTRY_SWEDEN = 29;
    //switzerland type
    public static final int COUNTRY_SWITZERLAND = 30;
    //switzerland_fra type
    public static final int COUNTRY_SWITZERLAND_FRA = 31;
    //switzerland_ita type
    public static final int COUNTRY_SWITZERLAND_ITA = 32;
    //japan type
    public static final int COUNTRY_JAPAN = 33;
    //united kingdom type
    public static final int COUNTRY_UNITED_KINGDOM = 34;
    //korea type
    public static final int COUNTRY_KOREA = 35;
    //argentina type
    public static final int COUNTRY_ARGENTINA = 36;
    //chile type
    public static final int COUNTRY_CHILE = 37;
    //peru type
    public static final int COUNTRY_PERU = 38;
    //uruguay type
    public static final int COUNTRY_URUGUAY = 39;
    //myanmar type
    public static final int COUNTRY_MYANMAR = 40;
    //russia type
    public static final int COUNTRY_RUSSIA = 41;
    //belgium type
    public static final int COUNTRY_BELGIUM = 42;
    //turkey type
    public static final int COUNTRY_TURKEY = 43;
    //serbia type
    public static final int COUNTRY_SERBIA = 44;
    //croatia type
    public static final int COUNTRY_CROATIA = 45;
    //romania type
    public static final int COUNTRY_ROMANIA = 46;
    //colombia type
    public static final int COUNTRY_COLOMBIA = 47;
    //newzealand type
    public static final int COUNTRY_NEWZEALAND = 48;
    //australia type
    public static final int COUNTRY_AUSTRALIA = 49;
}
