/*
 * Wraps one weatherinfo object holding city, cityid, two temperature strings, weather text, two
 * image strings, ptime and English city and weather. Both levels render themselves as text through
 * toString.
 */
package com.galvonex.zhtv.lan.bean;

public class Weather {

    public WeatherInfo weatherinfo;

    /**
     * WeatherInfo is an inner class, not a static one, so each instance needs an enclosing
     * Weather. Outside this class it is created as weather.new WeatherInfo().
     */
    public class WeatherInfo {

        public String city;
        public String cityid;
        public String temp1;
        public String temp2;
        public String weather;
        public String img1;
        public String img2;
        public String ptime;
        public String en_city;
        public String en_weather;

        @Override
        public String toString() {
            return "WeatherInfo{" +
                    "city='" + city + '\'' +
                    ", cityid='" + cityid + '\'' +
                    ", temp1='" + temp1 + '\'' +
                    ", temp2='" + temp2 + '\'' +
                    ", weather='" + weather + '\'' +
                    ", img1='" + img1 + '\'' +
                    ", img2='" + img2 + '\'' +
                    ", ptime='" + ptime + '\'' +
                    ", en_city='" + en_city + '\'' +
                    ", en_weather='" + en_weather + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // String concatenation calls WeatherInfo.toString, and the output shows weatherinfo=null
        // when the field is unset.
        return "Weather{" +
                "weatherinfo=" + weatherinfo +
                '}';
    }
}
