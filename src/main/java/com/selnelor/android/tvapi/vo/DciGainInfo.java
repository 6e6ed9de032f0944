package com.selnelor.android.tvapi.vo;

/**
 * This class defines Dci information for low, medium, and high Gain values.
 */
public class DciGainInfo {

	private int LowGain;
	private int MiddleGain;
	private int HighGain;
	/**
	 * Reserved is stored and printed but is given no meaning here.
	 */
	private int Reserved;

	public DciGainInfo() {
	}

	/**
	 * As in AcmGainInfo, the setters start with a capital S. Bean tools that expect setHighGain
	 * therefore do not pair them with the getters.
	 */
	public void SetHighGain(int HighGain1) {
		HighGain = HighGain1;
	}

	public void SetLowGain(int LowGain1) {
		LowGain = LowGain1;
	}

	public void SetMiddleGain(int MiddleGain1) {
		MiddleGain = MiddleGain1;
	}

	public void SetReserved(int Reserved1) {
		Reserved = Reserved1;
	}

	/**
	 * Returns high DCI gain.
	 * 
	 * @return DCI high gain
	 */
	public int getHighGain() {
		return HighGain;
	}

	/**
	 * Returns low DCI gain.
	 * 
	 * @return DCI low gain
	 */
	public int getLowGain() {
		return LowGain;
	}

	/**
	 * Returns middle DCI gain.
	 * 
	 * @return DCI middle gain
	 */
	public int getMiddleGain() {
		return MiddleGain;
	}

	/**
	 * Returns reserved DCI gain.
	 * 
	 * @return reserved gain
	 */
	public int getReserved() {
		return Reserved;
	}

	@Override
	public String toString() {
		return "DciGainInfo [LowGain=" + LowGain + ", MiddleGain=" + MiddleGain
				+ ", HighGain=" + HighGain + ", Reserved=" + Reserved + "]";
	}

}
