package com.selnelor.dtv.pvrfileplay;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;

import java.util.List;

/**
 * PVR files information, used for querying PVR file information.
 *
 */
public abstract class PVRFileInfo {
  /**
   * Obtain the full name of the file.
   *
   * @return fileFullName Full path name of the file
   *
   * @par Dependency
   *      com.selnelor.dtv.pvrfileplay.PVRFileInfo: This method belongs to the
   * PVRFileInfo class.
   */
  public abstract String getFullPath();

  /**
   * Obtain file size.
   *
   * @return fileSize
   *
   * @par Dependency
   *      com.selnelor.dtv.pvrfileplay.PVRFileInfo: This method belongs to the
   * PVRFileInfo class.
   */
  public abstract long getSize();

  /**
   * Obtain file duration.
   *
   * @return duration
   *
   * @par Dependency
   *      com.selnelor.dtv.pvrfileplay.PVRFileInfo: This method belongs to the
   * PVRFileInfo class.
   */
  public abstract int getDuration();

  /**
   * Check whether the record is a radio program.
   *
   * @return isRadio
   * @retval TRUE Yes
   * @retval FALSE No
   *
   * @par Dependency
   *      com.selnelor.dtv.pvrfileplay.PVRFileInfo: This method belongs to the
   * PVRFileInfo class.
   */
  public abstract boolean isRadio();

  /**
   * Obtain the file resolution information.
   *
   * @return resolution
   *
   * @par Dependency
   *      com.selnelor.dtv.pvrfileplay.PVRFileInfo: This method belongs to the
   * PVRFileInfo class.
   */
  public abstract Resolution getVideoResolution();

  /**
   * Obtain the audio component of a PVR file.
   *
   * @return componentsList
   *
   * @par Dependency
   *      com.selnelor.dtv.pvrfileplay.PVRFileInfo: This method belongs to the
   * PVRFileInfo class.
   * @see AudioComponent
   */
  public abstract List<AudioComponent> getAudioComponents();

  /**
   * Obtain the subtitle component of a PVR file.
   *
   * @return componentsList
   *
   * @par Dependency
   *      com.selnelor.dtv.pvrfileplay.PVRFileInfo: This method belongs to the
   * PVRFileInfo class.
   * @see SubtitleComponent
   */
  public abstract List<SubtitleComponent> getSubtitleComponents();
}
