package com.selnelor.android.tvapi.vo;

/**
 * This class defines Dynamic Range Control parameters.
 */
public class DRCInfo {
	/**
	 * Seven DRC values and a gain, each stored independently and zero until set. Nothing links
	 * them or checks their order or range.
	 */
	private int DRC0;
	private int DRC1;
	private int DRC2;
	private int DRC3;
	private int DRC4;
	private int DRC5;
	private int DRC6;
	private int Gain;

	/**
	 * Filled through the setters, and each setter writes only its own field. Setting one DRC value
	 * never changes another.
	 */
	public DRCInfo() {
	}

	/**
	 * Returns DRC0.
	 * 
	 * @return DRC 0 value
	 */
	public int getDRC0() {
		return DRC0;
	}

	/**
	 * Returns DRC1
	 * 
	 * @return DRC 1 value
	 */
	public int getDRC1() {
		return DRC1;
	}

	/**
	 * Returns DRC2
	 * 
	 * @return DRC 2 value
	 */
	public int getDRC2() {
		return DRC2;
	}

	/**
	 * Returns DRC3
	 * 
	 * @return DRC 3 value
	 */
	public int getDRC3() {
		return DRC3;
	}

	/**
	 * Returns DRC4
	 * 
	 * @return DRC 4 value
	 */
	public int getDRC4() {
		return DRC4;
	}

	/**
	 * Returns DRC5
	 * 
	 * @return DRC 5 value
	 */
	public int getDRC5() {
		return DRC5;
	}

	/**
	 * Returns DRC6
	 * 
	 * @return DRC 6 value
	 */
	public int getDRC6() {
		return DRC6;
	}

	/**
	 * Returns DynamicRangeControl Gain
	 * 
	 * @return Dynamic Range Control Gain
	 */
	public int getGain() {
		return Gain;
	}

	/**
	 * Sets DRC0.
	 * 
	 * @param dRC0
	 *            DRC 0 value
	 */
	public void setDRC0(int dRC0) {
		DRC0 = dRC0;
	}

	/**
	 * Sets DRC1.
	 * 
	 * @param dRC1
	 *            DRC 1 value
	 */
	public void setDRC1(int dRC1) {
		DRC1 = dRC1;
	}

	/**
	 * Sets DRC2.
	 * 
	 * @param dRC2
	 *            DRC 2 value
	 */
	public void setDRC2(int dRC2) {
		DRC2 = dRC2;
	}

	/**
	 * Sets DRC3.
	 * 
	 * @param dRC3
	 *            DRC 3 value
	 */
	public void setDRC3(int dRC3) {
		DRC3 = dRC3;
	}

	/**
	 * Sets DRC4
	 * 
	 * @param dRC4
	 *            DRC 4 value
	 */
	public void setDRC4(int dRC4) {
		DRC4 = dRC4;
	}

	/**
	 * Sets DRC5
	 * 
	 * @param dRC5
	 *            DRC 5 value
	 */
	public void setDRC5(int dRC5) {
		DRC5 = dRC5;
	}

	/**
	 * Sets DRC6
	 * 
	 * @param dRC6
	 *            DRC 6 value
	 */
	public void setDRC6(int dRC6) {
		DRC6 = dRC6;
	}

	/**
	 * Sets Dynamic Range Control Gain
	 * 
	 * @param gain
	 *            Dynamic Range Control Gain
	 */
	public void setGain(int gain) {
		Gain = gain;
	}

	@Override
	public String toString() {
		return "DRCInfo [DRC0=" + DRC0 + ", DRC1=" + DRC1 + ", DRC2=" + DRC2
				+ ", DRC3=" + DRC3 + ", DRC4=" + DRC4 + ", DRC5=" + DRC5
				+ ", DRC6=" + DRC6 + ", Gain=" + Gain + "]";
	}

}
