package com.selnelor.dtv.ota;

/**
 * OTA
 */
public abstract class OTA {

  /**
   * startOta
   *
   * @param type : tuner type
   * @param freqKhz : frequency
   * @param symbolRate : symbolRate
   * @param onid : original network id
   * @param modulation : QAM mode
   */
  public abstract int startOta(
      int type, int freqKhz, int symbolRate, int onid, int modulation);

  /**
   * stopOta
   */
  public abstract int stopOta();

  /**
   * startDownloadFile
   *
   * @param download_url : download url
   */
  public abstract int startDownloadFile(String download_url);

  /**
   * stopDownloadFile
   */
  public abstract int stopDownloadFile();
}
