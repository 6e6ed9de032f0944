package com.selnelor.dtv.network;

import com.selnelor.dtv.channel.EnScrambleFilter;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.channel.EnTransmissionTypeFilter;

/**
 * channel search type class.
 *
 */
public class ScanType {

    /**
     * Values start at 1, one above the ordinal: UPDATE is 1, REPLACE is 2 and REINSTALL is 3.
     */
    public enum EnResultMode {
        UPDATE(1), //update
        REPLACE(2),//new,delete,old user delete
        REINSTALL(3);//delete all users

        private int mIndex = 0;

        private EnResultMode(int i) {
            mIndex = i;
        }

        /**
         * Get value of result mode.
         *
         * @return int
         */
        public int getValue() {
            return mIndex;
        }

        /**
         * Get name of result mode.
         *
         * @return name of result mode
         */
        @Override
        public String toString() {
            // This switches on the value, not the constant name, so REINSTALL prints as
            // RE-INSTALL. The default branch is never reached by a declared constant.
            switch (mIndex) {
                case 1:
                    return "UPDATE";
                case 2:
                    return "REPLACE";
                case 3:
                    return "RE-INSTALL";
                default:
                    return "Invalid Mode";
            }
        }

        /**
         * Return result mode by ordinal.
         *
         * @param i ordinal of result mode
         * @return EnResultMode
         */
        public static EnResultMode valueOf(int i) {
            // This takes the ordinal 0 to 2, not getValue(). So valueOf(0) gives UPDATE,
            // valueOf(1) gives REPLACE and valueOf(3) throws.
            if (i < 0 || i >= values().length) {
                throw new IndexOutOfBoundsException("EnScanMode Invalid ordinal=" + i);
            }

            return values()[i];
        }
    }

    /**
     * base type enumerats method of channel search
     */
    public enum EnBaseScanType {
        /**
         * These constants carry no explicit value, so a constant is identified only by its name
         * and ordinal. Inserting one in the middle shifts the ordinals of all that follow.
         */
        SINGLE_MULTI,           //single multiplex
        AUTO_FULL,              //full auto
        BLIND,                  //Sat blind search
        ZONE,                   //blind
        STEP,                   //blind
        AUTO_FULL_FIRST,        //ATSC NTSC
        ATV_MANUAL,             //ATV MANUAL SEARCH
        ATV_FINE,               //ATV FINE TUNE
    }

    public enum EnFrequencyTable {
        ATSC_AUTO,
        ATSC_STD,
        ATSC_HRC,
        ATSC_IRC,
    }
    /**
     * These defaults hold until a setter runs: NIT and SDT off, ATV direction not forward, step 0,
     * BLIND scan, every filter ALL, ATSC_AUTO table and REPLACE mode. Setters store whatever they
     * are given with no check, null included.
     */
    private boolean mNitTag = false;
    private boolean mSdtTag = false;
    private boolean mAtvForward = false;
    private int mFrequencyStep = 0;
    /**
     * The network id stays 0xFFFF (65535) until setNetworkId is called.
     */
    private int mNetworkId = 0xFFFF;
    private EnBaseScanType mScanType = EnBaseScanType.BLIND;
    private EnScrambleFilter mCAType = EnScrambleFilter.ALL;
    private EnTVRadioFilter mGroupType = EnTVRadioFilter.ALL;
    private EnTransmissionTypeFilter mTransmissionType = EnTransmissionTypeFilter.ALL;
    private EnFrequencyTable mFreqTable = EnFrequencyTable.ATSC_AUTO;
    private EnResultMode mResultMode = EnResultMode.REPLACE;

    /**
     * Set nit table.
     *
     * @param enable enable or disable
     */
    public void enableNit(boolean enable) {
        mNitTag = enable;
    }

    /**
     * Get nit table state.
     *
     * @return nit table state(enabled or disabled)
     */
    public boolean isEnableNit() {
        return mNitTag;
    }

    /**
     * Set sdt table.
     *
     * @param enable enable or disable
     */
    public void enableSdt(boolean enable) {
        mSdtTag = enable;
    }

    /**
     * Get sdt table state.
     *
     * @return sdt table state(enabled or disabled)
     */
    public boolean isEnableSdt() {
        return mSdtTag;
    }

    /**
     * Whether ATV scan goes forward.
     *
     * @return boolean
     */
    public boolean isAtvScanForward() {
        return mAtvForward;
    }

    /**
     * Set ATV scan direction.
     *
     * @param forward whether set forward search
     */
    public void setAtvScanDirection(boolean forward) {
        mAtvForward = forward;
    }

    /**
     * Set base scan type.
     *
     * @param type search base type
     */
    public void setBaseType(EnBaseScanType type) {
        mScanType = type;
    }

    /**
     * Get base scan type.
     *
     * @return EnBaseScanType
     */
    public EnBaseScanType getBaseType() {
        return mScanType;
    }

    /**
     * Set scramble filter.
     *
     * @param cafilter scramble filter
     */
    public void setFTAFilter(EnScrambleFilter cafilter) {
        mCAType = cafilter;
    }

    /**
     * Get scramble filter.
     *
     * @return EnScrambleFilter
     */
    public EnScrambleFilter getFTAFilter() {
        return mCAType;
    }

    /**
     * Set TV/radio filter.
     *
     * @param gp TV/radio filter
     */
    public void setTVRadioFilter(EnTVRadioFilter gp) {
        mGroupType = gp;
    }

    /**
     * Get TV/radio filter.
     *
     * @return EnTVRadioFilter
     */
    public EnTVRadioFilter getTVRadioFilter() {
        return mGroupType;
    }

    /**
     * Set transmission type filter.
     *
     * @param t transmission type filter
     */
    public void setTransmissionTypeFilter(EnTransmissionTypeFilter t) {
        mTransmissionType = t;
    }

    /**
     * Get transmission type filter.
     *
     * @return EnTransmissionTypeFilter
     */
    public EnTransmissionTypeFilter getTransmissionTypeFilter() {
        return mTransmissionType;
    }

    /**
     * Set frequency table.
     *
     * @param f frequency table
     */
    public void setFrequencyTable(EnFrequencyTable f) {
        mFreqTable = f;
    }

    /**
     * Get frequency table.
     *
     * @return EnFrequencyTable
     */
    public EnFrequencyTable getFrequencyTable() {
        return mFreqTable;
    }

    /**
     * Set network id.
     *
     * @param id network id
     */
    public void setNetworkId(int id) {
    	mNetworkId = id;
    }

    /**
     * Get network id.
     *
     * @return int
     */
    public int getNetworkId() {
        return mNetworkId;
    }

    /**
     * Set result mode.
     *
     * @param m result mode
     */
    public void setResultMode(EnResultMode m) {
        mResultMode = m;
    }

    /**
     * Get result mode.
     *
     * @return EnResultMode
     */
    public EnResultMode getResultMode() {
        return mResultMode;
    }

    /**
     * Set frequency step.
     *
     * @param s frequency step
     */
    public void setFrequencyStep(int s) {
        mFrequencyStep = s;
    }

    /**
     * Get frequency step.
     *
     * @return int
     */
    public int getFrequencyStep() {
        return mFrequencyStep;
    }
}
