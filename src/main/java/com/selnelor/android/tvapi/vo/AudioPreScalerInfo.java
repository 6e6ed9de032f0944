package com.selnelor.android.tvapi.vo;

/**
 * This class defines Audio PreScaler Gain information.
 */
public class AudioPreScalerInfo {

        private int IntegerGain;
        private int DecimalGain;

        /**
         * The gain is held as two separate ints, an integer part and a decimal part. Nothing here
         * combines or range-checks them, so callers read and write them as a pair.
         */
        public AudioPreScalerInfo(int integerGain, int decimalGain) {
                super();
                IntegerGain = integerGain;
                DecimalGain = decimalGain;
        }

        /**
         * Returns Audio PreScaler Decimal Gain.
         * 
         * @return Audio PreScaler Decimal Gain.
         */
        public int getDecimalGain() {
                return DecimalGain;
        }

        /**
         * Returns Audio PreScaler Integer Gain.
         * 
         * @return Audio PreScaler Integer Gain.
         */
        public int getIntegerGain() {
                return IntegerGain;
        }

        /**
         * Sets Audio PreScaler Decimal Gain.
         * 
         * @param decimalGain 
         *            Audio PreScaler Decimal Gain.
         */
        public void setDecimalGain(int decimalGain) {
                DecimalGain = decimalGain;
        }

        /**
         * Sets Audio PreScaler Integer Gain.
         * 
         * @param integerGain 
         *            Audio PreScaler Integer Gain.
         */
        public void setIntegerGain(int integerGain) {
                IntegerGain = integerGain;
        }

        @Override
        public String toString() {
                return "AudioPreScalerInfo [IntegerGain=" + IntegerGain
                                + ", DecimalGain=" + DecimalGain + "]";
        }

}
