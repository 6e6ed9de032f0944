package com.selnelor.android.tvapi.vo;

/**
 * This class defines RGB color components for specified colors.
 */
public class ColorRGBInfo {

        /**
         * There is no no-argument constructor, so all three components must be given at creation.
         */
        private int Red;
        private int Green;
        private int Blue;

        /**
         * Components are stored as given with no clamping. Callers must keep them within the range
         * the receiver accepts.
         */
        public ColorRGBInfo(int red, int green, int blue) {
                Red = red;
                Green = green;
                Blue = blue;
        }

        /**
         * Returns the Blue color component.
         * 
         * @return the Blue color component.
         */
        public int getBlue() {
                return Blue;
        }

        /**
         * Returns the Green color component.
         * 
         * @return the Green color component.
         */
        public int getGreen() {
                return Green;
        }

        /**
         * Returns the Red color component.
         * 
         * @return the Red color component.
         */
        public int getRed() {
                return Red;
        }

        /**
         * Sets the Blue color component.
         * 
         * @param blue
         *            the Blue color component.
         */
        public void setBlue(int blue) {
                Blue = blue;
        }

        /**
         * Sets the Green color component.
         * 
         * @param green
         *            the Green color component.
         */
        public void setGreen(int green) {
                Green = green;
        }

        /**
         * Sets the Red color component.
         * 
         * @param red
         *            the Red color component.
         */
        public void setRed(int red) {
                Red = red;
        }

        @Override
        public String toString() {
                return "ColorRGBInfo [Red=" + Red + ", Green=" + Green + ", Blue="
                                + Blue + "]";
        }
}
