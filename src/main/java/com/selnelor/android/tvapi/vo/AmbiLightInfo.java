package com.selnelor.android.tvapi.vo;

/**
 * This class defines the location information of the ambient light.
 */
public class AmbiLightInfo {

        /**
         * Enable is kept alongside the area, so a disabled entry still carries its last position
         * and size.
         */
        private boolean Enable;
        private int X;
        private int Y;
        private int Width;
        private int Height;

        /**
         * The only constructor, so every field must be given at creation. No check is made on
         * position, width or height, and zero or negative sizes are stored as given.
         */
        public AmbiLightInfo(boolean enable, int x, int y, int width, int height) {
                super();
                Enable = enable;
                X = x;
                Y = y;
                Width = width;
                Height = height;
        }

        /**
         * Returns whether the Ambient Light feature is enabled.
         * 
         * @return true if the Ambient Light feature is enabled.
         */

        public boolean getEnable() {
                return Enable;
        }

        /**
         * Returns the height of the Ambient Light function.
         * 
         * @return Height of the Ambient Light function.
         */

        public int getHeight() {
                return Height;
        }

        /**
         * Returns the width of the Ambient Light function.
         * 
         * @return Width of the Ambient Light function.
         */

        public int getWidth() {
                return Width;
        }

        /**
         * Returns the abscissa of the Ambient Light function.
         * 
         * @return Abscissa of the Ambient Light function.
         */

        public int getX() {
                return X;
        }

        /**
         * Returns the ordinate of the Ambient Light function.
         * 
         * @return Ordinate of the Ambient Light function.
         */
        public int getY() {
                return Y;
        }

        /**
         * sets the status of the Ambient Light function.
         * 
         * @param enable
         *            true to enable the Ambient Light function.
         */

        public void setEnable(boolean enable) {
                Enable = enable;
        }

        /**
         * Sets the height of the Ambient Light function.
         * 
         * @param height
         *            Height of the Ambient Light function.
         */

        public void setHeight(int height) {
                Height = height;
        }

        /**
         * Sets the width of the Ambient Light function.
         * 
         * @param width
         *            Width of the Ambient Light function.
         */
        public void setWidth(int width) {
                Width = width;
        }

        /**
         * Sets the abscissa of the Ambient Light function.
         * 
         * @param x
         *            Abscissa of the Ambient Light function.
         */
        public void setX(int x) {
                X = x;
        }

        /**
         * Sets the ordinate of the Ambient Light function.
         * 
         * @param y
         *            Ordinate of the Ambient Light function.
         */

        public void setY(int y) {
                Y = y;
        }

        @Override
        public String toString() {
                return "AmbiLightInfo [Enable=" + Enable + ", X=" + X + ", Y=" + Y
                                + ", Width=" + Width + ", Height=" + Height + "]";
        }

}
