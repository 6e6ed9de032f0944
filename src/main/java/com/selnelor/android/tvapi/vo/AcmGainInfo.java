package com.selnelor.android.tvapi.vo;

/**
 * This class defines Active Color Manager gain information.
 */
public class AcmGainInfo {
	/**
	 * Reserved is carried and printed like the other gains but is given no meaning here.
	 */
	private int LumGain;
	private int HueGain;
	private int SatGain;
	private int Reserved;

	public AcmGainInfo() {
	}

	/**
	 * The setters start with a capital S and take differently named arguments. Tools that look for
	 * bean-style setHueGain setters therefore do not pair them with the getters.
	 */
	public void SetHueGain(int HueGain1) {
		HueGain = HueGain1;
	}

	public void SetLumGain(int LumGain1) {
		LumGain = LumGain1;
	}

	public void SetReserved(int Reserved1) {
		Reserved = Reserved1;
	}

	public void SetSatGain(int SatGain1) {
		SatGain = SatGain1;
	}

	/**
	 * Returns Active Color Manager Hue gain
	 * 
	 * @return Active Color Manager Hue gain
	 */

	public int getHueGain() {
		return HueGain;
	}

	/**
	 * Returns Active Color Manager Luminance gain
	 * 
	 * @return Active Color Manager Luminance gain
	 */

	public int getLumGain() {
		return LumGain;
	}
	
	/**
	 * Returns Reserved Active Color Manager gain
	 * 
	 * @return Reserved Active Color Manager gain
	 */

	public int getReserved() {
		return Reserved;
	}

	/**
	 * Returns Active Color Manager Saturation gain
	 * 
	 * @return Active Color Manager Saturation gain
	 */
	public int getSatGain() {
		return SatGain;
	}

	@Override
	public String toString() {
		return "AcmGainInfo [LumGain=" + LumGain + ", HueGain=" + HueGain
				+ ", SatGain=" + SatGain + ", Reserved=" + Reserved + "]";
	}

}
