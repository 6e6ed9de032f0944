/*
 * Holds one LNB's band, type, low and high LO values and unicable SCR channel, frequency and
 * satellite id. Constructors store their arguments as given, while setters ignore null or
 * non-positive input and keep the old value. toString builds a short label. Each nested enum's
 * codes equal its ordinals, and valueOf(int) throws IndexOutOfBoundsException outside that range.
 */
package com.selnelor.dtv.hardware;

public class LNBData {
	/**
	 * The defaults give a single-LO C-band LNB with 5150 for both LOs, no unicable channel,
	 * frequency 0 and no satellite id, so a new object prints as C-5150.
	 */
	private EnLNBType LNBType = EnLNBType.LNB_SINGLE_LO;
	private int LowLO = 5150;
	private int HightLO = 5150;
	private EnLNBBand LNBBand = EnLNBBand.LNB_BAND_C;
	private EnUNISCRNO UNIScrNo = EnUNISCRNO.NONE;
	private int UNIFreq = 0;
	private EnUNISatID UNISatID = EnUNISatID.NONE;

	/**
	 * CHANNEL_n has code n-1 and NONE has 8.
	 */
	public enum EnUNISCRNO{
		CHANNEL_1(0),
		CHANNEL_2(1),
		CHANNEL_3(2),
		CHANNEL_4(3),
		CHANNEL_5(4),
		CHANNEL_6(5),
		CHANNEL_7(6),
		CHANNEL_8(7),
		NONE(8);

		private int mIndex = 0;
		private EnUNISCRNO(int index){
			mIndex = index;
		}

		public int getValue(){
			return mIndex;
		}

		/**
		 * valueOf(0) gives CHANNEL_1, valueOf(8) gives NONE, and 9 or -1 throws.
		 */
		public static EnUNISCRNO valueOf(int index){
			if(index<0 || index>= EnUNISCRNO.values().length){
	            throw new IndexOutOfBoundsException("EnUNISCRNO Invalid ordinal ordinal="+index);
			}
			return EnUNISCRNO.values()[index];
		}
	}
	public enum EnUNISatID{
		SATID_0(0),
		SATID_1(1),
		NONE(2);
		
		private int mIndex = 0;
		private EnUNISatID(int index){
			mIndex = index;
		}

		public int getValue(){
			return mIndex;
		}

		public static EnUNISatID valueOf(int index){
			if(index<0 || index>= EnUNISatID.values().length){
	            throw new IndexOutOfBoundsException("EnUNISatID Invalid ordinal ordinal="+index);
			}
			return EnUNISatID.values()[index];
		}
	}
	
	public enum EnLNBType {
        LNB_SINGLE_LO(0),
        LNB_DUAL_LO(1),
        LNB_UNICABLE(2);

        private int mIndex = 0;
        private EnLNBType(int index){
            mIndex = index;
        }

        public int getValue(){
            return mIndex;
        }

        public static EnLNBType valueOf(int index){
            if(index<0 || index>= EnLNBType.values().length){
                throw new IndexOutOfBoundsException("LNBTYPE Invalid ordinal ordinal="+index);
            }
            return EnLNBType.values()[index];
        }
    }

    public enum EnLNBBand{
        LNB_BAND_C(0),
        LNB_BAND_KU(1);
        private int mIndex = 0;
        private EnLNBBand(int index){
            mIndex = index;
        }

        public int getValue(){
            return mIndex;
        }

        public static EnLNBBand valueOf(int index){
            if(index <0 || index>= EnLNBBand.values().length){
                throw new IndexOutOfBoundsException("EnLNBBand Invalid ordinal="+index);
            }
            return EnLNBBand.values()[index];
        }
    }

	public LNBData() {
	}

	/**
	 * Leaves the unicable fields at their defaults and skips the null and positive checks that the
	 * setters make.
	 */
	public LNBData(EnLNBBand lnbBand, EnLNBType lnbType, int lowLO, int hightLO) {
		this.LNBType = lnbType;
		this.LowLO = lowLO;
		this.HightLO = hightLO;
		this.LNBBand = lnbBand;
	}
	
	/**
	 * Sets all seven fields directly, so null enums or zero values are kept here even though the
	 * setters would ignore them.
	 */
	public LNBData(EnLNBBand lnbBand, EnLNBType lnbType, int lowLO, int hightLO, EnUNISCRNO uniScrno, int uniFreq, EnUNISatID unisatId) {
		this.LNBType = lnbType;
		this.LowLO = lowLO;
		this.HightLO = hightLO;
		this.LNBBand = lnbBand;
		this.UNIScrNo = uniScrno;
		this.UNIFreq = uniFreq;
		this.UNISatID = unisatId;
	}

	public int getHighLO() {
		return HightLO;
	}

	public EnLNBBand getLNBBAND() {
		return LNBBand;
	}

	public EnLNBType getLNBTYPE() {
		return LNBType;
	}

	public int getLowLO() {
		return LowLO;
	}
	
	public EnUNISatID getUNISATID() {
		return UNISatID;
	}

	public int getUNISCRFREQ() {
		return UNIFreq;
	}
	
	public EnUNISCRNO getUNISCRNO() {
        return UNIScrNo;
    }

	/**
	 * Zero or negative input leaves the previous value; the other int setters follow the same
	 * rule.
	 */
	public void setHighLO(int hightLO) {
		if (hightLO > 0)
			HightLO = hightLO;
	}

	public void setLNBBAND(EnLNBBand lnbBand) {
		if (lnbBand != null)
			LNBBand = lnbBand;
	}

	public void setLNBTYPE(EnLNBType lNBTYPE) {
		if (lNBTYPE != null)
			LNBType = lNBTYPE;
	}

	public void setLowLO(int lowLO) {
		if (lowLO > 0)
			LowLO = lowLO;
	}
	
	public void setUNISATID(EnUNISatID uniSATID) {
		if (uniSATID != null)
			UNISatID = uniSATID;
	}
	
	/**
	 * Since 0 is rejected, a frequency once set can't be cleared back to 0 through this setter.
	 */
	public void setUNISCRFREQ(int uniFREQ) {
		if (uniFREQ > 0)
			UNIFreq = uniFREQ;
	}

	public void setUNISCRNO(EnUNISCRNO uniSCRNO) {
        if (uniSCRNO != null)
            UNIScrNo = uniSCRNO;
    }

	@Override
	public String toString() {
		// Any band other than LNB_BAND_C, including null, is labelled Ku.
		String s_LNBBand = "";
		if (this.LNBBand == EnLNBBand.LNB_BAND_C) {
			s_LNBBand = "C";
		}else{
			s_LNBBand = "Ku";
		}
		// Dual LO shows both values: C band with 5150 and 5750 gives C-5150/5750.
		if (LNBType == EnLNBType.LNB_DUAL_LO ) {
			return s_LNBBand + "-" + LowLO + "/" + HightLO;
		}else if (LNBType == EnLNBType.LNB_UNICABLE) {
			// Unicable always uses the fixed KU prefix whatever the band: 9750 and 10600 give
			// KU-9750/10600.
			return "KU" + "-" + LowLO + "/" + HightLO;
		}
		// Single LO, or a null type, shows only the low LO, such as Ku-9750.
		return s_LNBBand + "-" + LowLO;
	}
}
