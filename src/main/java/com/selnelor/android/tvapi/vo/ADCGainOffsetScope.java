package com.selnelor.android.tvapi.vo;

/**
 * This class defines ADC gain and offset range.
 */
public class ADCGainOffsetScope {

        /**
         * Lower and upper bounds for gain and offset. Nothing checks that a minimum is not above
         * its maximum.
         */
        private int gainMin;
        private int gainMax;
        private int offsetMin;
        private int offsetMax;

        /**
         * A fresh instance reports 0 for every bound, which is a one-point range until the setters
         * are called.
         */
        public ADCGainOffsetScope() {
        }

        /**
         * @return the gainMax
         */
        public int getGainMax() {
                return gainMax;
        }

        /**
         * @return the gainMin
         */
        public int getGainMin() {
                return gainMin;
        }

        /**
         * @return the offsetMax
         */
        public int getOffsetMax() {
                return offsetMax;
        }

        /**
         * @return the offsetMin
         */
        public int getOffsetMin() {
                return offsetMin;
        }

        /**
         * @param gainMax
         *            the gainMax to set
         */
        public void setGainMax(int gainMax) {
                this.gainMax = gainMax;
        }

        /**
         * @param gainMin
         *            the gainMin to set
         */
        public void setGainMin(int gainMin) {
                this.gainMin = gainMin;
        }

        /**
         * @param offsetMax
         *            the offsetMax to set
         */
        public void setOffsetMax(int offsetMax) {
                this.offsetMax = offsetMax;
        }

        /**
         * @param offsetMin
         *            the offsetMin to set
         */
        public void setOffsetMin(int offsetMin) {
                this.offsetMin = offsetMin;
        }

        @Override
        public String toString() {
                return "ADCGainOffsetScope [gainMin=" + gainMin + ", gainMax="
                                + gainMax + ", offsetMin=" + offsetMin + ", offsetMax="
                                + offsetMax + "]";
        }

}
