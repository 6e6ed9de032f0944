/*
 * Converts input-source ids in both directions between EnumInputSource values and the integer
 * TpvInputSource constants from TVGeneralDefs. A static initializer fills one HashMap per
 * direction at class load and wraps each in an unmodifiable view. The tables therefore cannot
 * change afterwards. Each lookup method checks containsKey before get and falls back to a
 * sentinel, E_INPUT_SOURCE_NONE or -1, for any source that is not listed.
 */
package com.bellatra.tv.tvmanager.tpvtvinputmgr;

import com.selnelor.util.Constant.EnumInputSource;
import com.bellatra.tv.tvmanager.TVGeneralDefs;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A collection of mappings between Mstar enum and TPV enum values.
 */
public class InputSourceMapping {
  /**
   * Keyed by enum. It is filled with 24 puts and read only by mapTpvSource.
   */
  private static final Map<EnumInputSource, Integer> mstar2tpv_map;
  /**
   * Keyed by the boxed TpvInputSource id. An int passed to mapMStarSource is autoboxed for the
   * lookup.
   */
  private static final Map<Integer, EnumInputSource> tpv2mstar_map;

  static {
    // Every pair here is written a second time, reversed, in the table below. A source added to
    // only one table maps in only one direction.
    Map<EnumInputSource, Integer> tpv = new HashMap<EnumInputSource, Integer>();
    tpv.put(EnumInputSource.E_INPUT_SOURCE_VGA,      TVGeneralDefs.TpvInputSource_PC_1);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_DTV,      TVGeneralDefs.TpvInputSource_DTV_1);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_DTV2,     TVGeneralDefs.TpvInputSource_DTV_2);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_ATV,      TVGeneralDefs.TpvInputSource_ATV);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_CVBS,     TVGeneralDefs.TpvInputSource_CVBS_1);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_CVBS2,    TVGeneralDefs.TpvInputSource_CVBS_2);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_CVBS3,    TVGeneralDefs.TpvInputSource_CVBS_3);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_CVBS4,    TVGeneralDefs.TpvInputSource_CVBS_4);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_SVIDEO,   TVGeneralDefs.TpvInputSource_SVIDEO_1);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_SVIDEO2,  TVGeneralDefs.TpvInputSource_SVIDEO_2);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_SVIDEO3,  TVGeneralDefs.TpvInputSource_SVIDEO_3);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_SVIDEO4,  TVGeneralDefs.TpvInputSource_SVIDEO_4);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_YPBPR,    TVGeneralDefs.TpvInputSource_COMPONENT_1);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_YPBPR2,   TVGeneralDefs.TpvInputSource_COMPONENT_2);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_YPBPR3,   TVGeneralDefs.TpvInputSource_COMPONENT_3);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_SCART,    TVGeneralDefs.TpvInputSource_SCART_1);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_SCART2,   TVGeneralDefs.TpvInputSource_SCART_2);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_HDMI,     TVGeneralDefs.TpvInputSource_HDMI_1);
    // TVGeneralDefs may swap the HDMI2 and HDMI3 ids, so they must not collide with the other
    // ids in this table, such as HDMI_1 (9) or HDMI_4 (12).
    tpv.put(EnumInputSource.E_INPUT_SOURCE_HDMI2,    TVGeneralDefs.TpvInputSource_HDMI_2);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_HDMI3,    TVGeneralDefs.TpvInputSource_HDMI_3);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_HDMI4,    TVGeneralDefs.TpvInputSource_HDMI_4);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_STORAGE,  TVGeneralDefs.TpvInputSource_Storage);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_STORAGE2, TVGeneralDefs.TpvInputSource_Storage_2);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_KTV,      TVGeneralDefs.TpvInputSource_KTV);
    // Only the unmodifiable view is kept and the local map goes out of scope, so a put through the
    // field throws UnsupportedOperationException.
    mstar2tpv_map = Collections.unmodifiableMap(tpv);

    // If two TpvInputSource constants ever shared a value, the later put would overwrite the
    // earlier one here. The reverse lookup for that id would then give the later enum, while the
    // forward table would still hold both.
    Map<Integer, EnumInputSource> mstar = new HashMap<Integer, EnumInputSource>();
    mstar.put(TVGeneralDefs.TpvInputSource_PC_1,  EnumInputSource.E_INPUT_SOURCE_VGA);
    mstar.put(TVGeneralDefs.TpvInputSource_DTV_1,  EnumInputSource.E_INPUT_SOURCE_DTV);
    mstar.put(TVGeneralDefs.TpvInputSource_DTV_2,  EnumInputSource.E_INPUT_SOURCE_DTV2);
    mstar.put(TVGeneralDefs.TpvInputSource_ATV,  EnumInputSource.E_INPUT_SOURCE_ATV);
    mstar.put(TVGeneralDefs.TpvInputSource_CVBS_1,  EnumInputSource.E_INPUT_SOURCE_CVBS);
    mstar.put(TVGeneralDefs.TpvInputSource_CVBS_2,  EnumInputSource.E_INPUT_SOURCE_CVBS2);
    mstar.put(TVGeneralDefs.TpvInputSource_CVBS_3,  EnumInputSource.E_INPUT_SOURCE_CVBS3);
    mstar.put(TVGeneralDefs.TpvInputSource_CVBS_4,  EnumInputSource.E_INPUT_SOURCE_CVBS4);
    mstar.put(TVGeneralDefs.TpvInputSource_SVIDEO_1,  EnumInputSource.E_INPUT_SOURCE_SVIDEO);
    mstar.put(TVGeneralDefs.TpvInputSource_SVIDEO_2,  EnumInputSource.E_INPUT_SOURCE_SVIDEO2);
    mstar.put(TVGeneralDefs.TpvInputSource_SVIDEO_3,  EnumInputSource.E_INPUT_SOURCE_SVIDEO3);
    mstar.put(TVGeneralDefs.TpvInputSource_SVIDEO_4,  EnumInputSource.E_INPUT_SOURCE_SVIDEO4);
    mstar.put(TVGeneralDefs.TpvInputSource_COMPONENT_1,  EnumInputSource.E_INPUT_SOURCE_YPBPR);
    mstar.put(TVGeneralDefs.TpvInputSource_COMPONENT_2,  EnumInputSource.E_INPUT_SOURCE_YPBPR2);
    mstar.put(TVGeneralDefs.TpvInputSource_COMPONENT_3,  EnumInputSource.E_INPUT_SOURCE_YPBPR3);
    mstar.put(TVGeneralDefs.TpvInputSource_SCART_1,  EnumInputSource.E_INPUT_SOURCE_SCART);
    mstar.put(TVGeneralDefs.TpvInputSource_SCART_2,  EnumInputSource.E_INPUT_SOURCE_SCART2);
    mstar.put(TVGeneralDefs.TpvInputSource_HDMI_1,  EnumInputSource.E_INPUT_SOURCE_HDMI);
    mstar.put(TVGeneralDefs.TpvInputSource_HDMI_2,  EnumInputSource.E_INPUT_SOURCE_HDMI2);
    mstar.put(TVGeneralDefs.TpvInputSource_HDMI_3,  EnumInputSource.E_INPUT_SOURCE_HDMI3);
    mstar.put(TVGeneralDefs.TpvInputSource_HDMI_4,  EnumInputSource.E_INPUT_SOURCE_HDMI4);
    mstar.put(TVGeneralDefs.TpvInputSource_Storage,  EnumInputSource.E_INPUT_SOURCE_STORAGE);
    mstar.put(TVGeneralDefs.TpvInputSource_Storage_2,  EnumInputSource.E_INPUT_SOURCE_STORAGE2);
    mstar.put(TVGeneralDefs.TpvInputSource_KTV,  EnumInputSource.E_INPUT_SOURCE_KTV);
    tpv2mstar_map = Collections.unmodifiableMap(mstar);
  }
  /**将Tpv的EnumInputSource转换为Mstar的EnumInputSource*/
  public static EnumInputSource mapMStarSource(int tpvSource) {
    // A round trip for an unknown enum gives -1 from mapTpvSource, and feeding -1 here gives
    // E_INPUT_SOURCE_NONE as long as no TpvInputSource constant equals -1.
    EnumInputSource ret = EnumInputSource.E_INPUT_SOURCE_NONE;
    if (tpv2mstar_map.containsKey(tpvSource))
      ret = tpv2mstar_map.get(tpvSource);

    return ret;
  }

  /**将Mstar的EnumInputSource转换为Tpv的EnumInputSource*/
  public static int mapTpvSource(EnumInputSource mstarSource) {
    // E_INPUT_SOURCE_NONE and null are not keys in the table, so both give -1. A HashMap with no
    // null key reports false for containsKey(null).
    int ret = -1;
    // The containsKey guard matters here because get returns an Integer. Unboxing a null result
    // from a missing key would throw NullPointerException.
    if (mstar2tpv_map.containsKey(mstarSource))
      ret = mstar2tpv_map.get(mstarSource);

    return ret;
  }
}
