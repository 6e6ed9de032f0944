/*
 * Declares the abstract settings of one satellite antenna: longitude, polarity, LNB data and
 * power, LNB type and unicable values, DiSEqC 1.0, 1.1 and 2.0 ports, motor type and positions,
 * tone burst, 22K switch and DiSEqC type. Most come as getter and setter pairs whose setters
 * return an int; save and recover are also abstract. The nested enums carry int codes equal to
 * their ordinals, and each valueOf(int) returns values()[index], so it reverses getValue. All but
 * EnFilterPolarity throw IndexOutOfBoundsException for out-of-range input.
 */
package com.selnelor.dtv.hardware;

/**
 * antenna manager
 */
public abstract class Antenna {

    public abstract int getLongitude();

    public abstract int setLongitude(int longitude);

    public abstract EnFilterPolarity getPolarity();

    public abstract int setPolarity(EnFilterPolarity enPolarity);

    public abstract LNBData getLNBData();

    public abstract int setLNBData(LNBData lnbData);

    public abstract EnLNBPowerSwitch getLNBPower();

    public abstract int setLNBPower(EnLNBPowerSwitch enPower);

    public abstract LNBData.EnLNBType getLnbType();

    public abstract int setLnbType(LNBData.EnLNBType lnbType);

    public abstract LNBData.EnUNISCRNO getUnicableScrNo();

    public abstract int setUnicableScrNo(LNBData.EnUNISCRNO scrNo);

    public abstract int getUnicableScrFreq();

    public abstract int setUnicableScrFreq(int scrFreq);

    public abstract LNBData.EnUNISatID getUnicableSatId();

    public abstract int setUnicableSatId(LNBData.EnUNISatID satId);

    /**
     * Read-only here: no matching setter is declared.
     */
    public abstract int getSatelliteID();

    public abstract EnDiSEqC10Port getDiSEqC10Port();

    public abstract int setDiSEqC10Port(EnDiSEqC10Port enDiSEqC10Port);

    public abstract EnDiSEqC11Port getDiSEqC11Port();

    public abstract int setDiSEqC11Port(EnDiSEqC11Port enDiSEqC11Port);

    public abstract Motor.EnMotorType getMotorType();

    public abstract int setMotorType(Motor.EnMotorType motorType);

    public abstract int gotoMotorPositionID(int position);

    public abstract int getMotorPositionID();

    public abstract int setMotorPositionID(int position);

    public abstract EnToneBurstSwitchType getToneBurstSwtich();

    public abstract int setToneBurstSwtich(EnToneBurstSwitchType enToneBurstSwtich);

    /**
     * Takes and returns EnDiSEqC10Port, so the 2.0 port is limited to NONE and PORT_1 to PORT_4.
     */
    public abstract int setDiSEqC20Port(EnDiSEqC10Port enDiSEqC20Port);

    public abstract EnDiSEqC10Port getDiSEqC20Port();

    public abstract EnSwitchType get22KSwitch();

    public abstract int set22KSwitch(EnSwitchType enSwitchType);

    public abstract EnDiSEqCType getDiSEqCType();

    public abstract int setDiSEqCType(EnDiSEqCType enDiSEqCType);

    public abstract int save();

    public abstract int recover();

    /**
     * NONE, OFF and ON have codes 0, 1 and 2, matching their ordinals.
     */
    public enum EnSwitchType {
        NONE(0),
        OFF(1),
        ON(2);
        private int mIndex = 0;
        private EnSwitchType(int index){
            mIndex = index;
        }

        public int getValue(){
            return mIndex;
        }

        /**
         * Indexes values(), which builds a new array on each call; valueOf(2) gives ON, while -1
         * or 3 throws IndexOutOfBoundsException.
         */
        public static EnSwitchType valueOf(int index){
            if(index<0 || index>= EnSwitchType.values().length){
                throw new IndexOutOfBoundsException("EnSwitchType Invalid ordinal="+index);
            }
            return EnSwitchType.values()[index];
        }
    }

    /**
     * NONE is 0 and PORT_n is n, for 17 constants in all.
     */
    public enum EnDiSEqC11Port {
        NONE(0),
        PORT_1(1),
        PORT_2(2),
        PORT_3(3),
        PORT_4(4),
        PORT_5(5),
        PORT_6(6),
        PORT_7(7),
        PORT_8(8),
        PORT_9(9),
        PORT_10(10),
        PORT_11(11),
        PORT_12(12),
        PORT_13(13),
        PORT_14(14),
        PORT_15(15),
        PORT_16(16);
        private int mIndex = 0;
        private EnDiSEqC11Port(int index){
            mIndex = index;
        }

        public int getValue(){
            return mIndex;
        }

        /**
         * Valid input is 0 to 16: valueOf(16) returns PORT_16 and valueOf(17) throws.
         */
        public static EnDiSEqC11Port valueOf(int index){
            if(index<0 || index>= EnDiSEqC11Port.values().length){
                throw new IndexOutOfBoundsException("EnDiSEqC11Port Invalid ordinal ordinal="+index);
            }
            return EnDiSEqC11Port.values()[index];
        }
    }

    /**
     * NONE is 0 and PORT_n is n, up to PORT_4.
     */
    public enum EnDiSEqC10Port {
        NONE(0),
        PORT_1(1),
        PORT_2(2),
        PORT_3(3),
        PORT_4(4);
        private int mIndex = 0;
        private EnDiSEqC10Port(int index){
            mIndex = index;
        }

        public int getValue(){
            return mIndex;
        }

        /**
         * Accepts 0 to 4; valueOf(5) throws.
         */
        public static EnDiSEqC10Port valueOf(int index){
            if(index<0 || index>= EnDiSEqC10Port.values().length){
                throw new IndexOutOfBoundsException("EnDiSEqC10Port Invalid ordinal ordinal="+index);
            }
            return EnDiSEqC10Port.values()[index];
        }
    }

    /**
     * Codes are offset from the port names: AUTO is 0, PORT_0 is 1 and PORT_1 is 2.
     */
    public enum EnToneBurstSwitchType {
        AUTO(0),
        PORT_0(1),
        PORT_1(2);
        private int mIndex = 0;
        private EnToneBurstSwitchType(int index){
            mIndex = index;
        }

        public int getValue(){
            return mIndex;
        }

        /**
         * So valueOf(1) returns PORT_0, not PORT_1; input outside 0 to 2 throws.
         */
        public static EnToneBurstSwitchType valueOf(int index){
            if(index<0 || index>= EnToneBurstSwitchType.values().length){
                throw new IndexOutOfBoundsException("EnToneBurstSwitchType Invalid ordinal="+index);
            }
            return EnToneBurstSwitchType.values()[index];
        }
    }

    /**
     * Codes run from 0 to 5 in declaration order.
     */
    public enum EnDiSEqCType {
        NONE(0),
        DISEQC10(1),
        DISEQC11(2),
        DISEQC1011(3),
        DISEQC1110(4),
        DISEQC20(5);
        private int mIndex = 0;
        private EnDiSEqCType(int index){
            mIndex = index;
        }

        public int getValue(){
            return mIndex;
        }

        /**
         * valueOf(5) gives DISEQC20 and valueOf(6) throws.
         */
        public static EnDiSEqCType valueOf(int index){
            if(index<0 || index>= EnDiSEqCType.values().length){
                throw new IndexOutOfBoundsException("DiSEqCType Invalid ordinal ordinal="+index);
            }
            return EnDiSEqCType.values()[index];
        }
    }

    /**
     * H, V and AUTO are 0, 1 and 2.
     */
    public enum EnFilterPolarity {
        H(0), V(1), AUTO(2);
        private int mIndex = 0;
        private EnFilterPolarity(int index){
            mIndex = index;
        }

        public int getValue(){
            return mIndex;
        }

        /**
         * Unlike the other enums here, out-of-range input falls back to AUTO instead of throwing:
         * valueOf(3) and valueOf(-1) both return AUTO.
         */
        public static EnFilterPolarity valueOf(int index){
            if(index<0 || index>= EnFilterPolarity.values().length){
                return EnFilterPolarity.AUTO;
            }
            return EnFilterPolarity.values()[index];
        }
    }

    /**
     * OFF, ON and ENHANCED are 0, 1 and 2.
     */
    public enum EnLNBPowerSwitch {
        OFF(0),
        ON(1),
        ENHANCED(2);
        private int mIndex = 0;
        private EnLNBPowerSwitch(int index){
            mIndex = index;
        }

        public int getValue(){
            return mIndex;
        }

        /**
         * Input outside 0 to 2 throws IndexOutOfBoundsException.
         */
        public static EnLNBPowerSwitch valueOf(int index){
            if(index<0 || index>= EnLNBPowerSwitch.values().length){
                throw new IndexOutOfBoundsException("LNBPOWERSWITCH Invalid ordinal="+index);
            }
            return EnLNBPowerSwitch.values()[index];
        }
    }
}
