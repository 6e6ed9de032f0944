package com.selnelor.android.tvapi.vo;

/**
 * This class defines the parameters of audio stream detect result.
 */
public class AudioStreamInfo {

        /**
         * Each BUTT entry sits one past the last real value of its set. For example, TYPE_BUTT
         * equals 2, the number of types, and can end a loop over them.
         */
        public final static int TYPE_DTS = 0;
        public final static int TYPE_DOLBY = 1;
        public final static int TYPE_BUTT = 2;

        /**
         * The DTS and Dolby value sets reuse the same numbers. For example, 0 is either
         * VALUE_DTS_DTS or VALUE_DOLBY_ATMOS, so value can only be read together with type.
         */
        public final static int VALUE_DTS_DTS = 0;
        public final static int VALUE_DTS_DTSEX = 1;
        public final static int VALUE_DTS_DTSHD = 2;
        public final static int VALUE_DTS_UNKNOW = 3;
        public final static int VALUE_DTS_BUTT = 4;

        public final static int VALUE_DOLBY_ATMOS = 0;
        public final static int VALUE_DOLBY_AUDIO = 1;
        public final static int VALUE_DOLBY_BUTT = 2;

        /**
         * Both fields start at 0, which reads as TYPE_DTS with VALUE_DTS_DTS until set. The
         * setters do not check that value belongs to the set for the current type.
         */
        private int type;
        private int value;

        public AudioStreamInfo() {
        }

        /**
         * Returns the type value.
         * 
         * @return one of the following: <br>
         *         AudioStreamInfo.TYPE_DTS <br>
         *         AudioStreamInfo.TYPE_DOLBY <br>
         *         AudioStreamInfo.TYPE_BUTT
         */
        public int getType() {
                return type;
        }

        /**
         * Returns the stream value.
         * 
         * @return one of the following:<br>
         *         AudioStreamInfo.TYPE_DTS ==type, then AudioStreamInfo.value is
         *         one of the following:<br>
         *         AudioStreamInfo.VALUE_DTS_DTS <br>
         *         AudioStreamInfo.VALUE_DTS_DTSEX<br>
         *         AudioStreamInfo.VALUE_DTS_DTSHD<br>
         *         AudioStreamInfo.VALUE_DTS_UNKNOW<br>
         *         AudioStreamInfo.VALUE_DTS_BUTT<br>
         * 
         *         AudioStreamInfo.TYPE_DOLBY == type, then
         *         AudioStreamInfo.value is one of the following:<br>
         *         AudioStreamInfo.VALUE_DOLBY_ATMOS<br>
         *         AudioStreamInfo.VALUE_DOLBY_AUDIO<br>
         *         AudioStreamInfo.VALUE_DOLBY_BUTT
         */
        public int getValue() {
                return value;
        }

        /**
         * Sets the type depending on the input.
         * 
         * @param type
         *            one of the values listed below:<br>
         *            AudioStreamInfo.TYPE_DTS <br>
         *            AudioStreamInfo.TYPE_DOLBY <br>
         *            AudioStreamInfo.TYPE_BUTT
         */
        public void setType(int type) {
                this.type = type;
        }

        /**
         * Depending on the type set value.
         * 
         * @param value
         *            for the DTS type one of the following:<br>
         *            AudioStreamInfo.VALUE_DTS_DTS <br>
         *            AudioStreamInfo.VALUE_DTS_DTSEX<br>
         *            AudioStreamInfo.VALUE_DTS_DTSHD<br>
         *            AudioStreamInfo.VALUE_DTS_UNKNOW<br>
         *            AudioStreamInfo.VALUE_DTS_BUTT<br>
         *            for the Dolby type one of the following:<br>
         *            AudioStreamInfo.VALUE_DOLBY_ATMOS<br>
         *            AudioStreamInfo.VALUE_DOLBY_AUDIO<br>
         *            AudioStreamInfo.VALUE_DOLBY_BUTT
         */
        public void setValue(int value) {
                this.value = value;
        }

        @Override
        public String toString() {
                return "AudioStreamInfo [type=" + type + ", value=" + value + "]";
        }

}
