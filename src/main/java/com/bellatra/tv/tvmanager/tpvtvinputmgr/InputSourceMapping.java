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
   * The two maps must stay exact mirrors. Every TPV number must be unique, or the reverse lookup
   * loses entries. Add new sources to both maps.
   */
  private static final Map<EnumInputSource, Integer> mstar2tpv_map;
  private static final Map<Integer, EnumInputSource> tpv2mstar_map;

  static {
    Map<EnumInputSource, Integer> tpv = new HashMap<EnumInputSource, Integer>();
    tpv.put(EnumInputSource.E_INPUT_SOURCE_VGA,      6);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_DTV,      2);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_DTV2,     1);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_ATV,      0);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_CVBS,     3);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_CVBS2,    4);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_CVBS3,    5);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_CVBS4,    24);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_SVIDEO,   31);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_SVIDEO2,  32);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_SVIDEO3,  33);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_SVIDEO4,  34);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_YPBPR,    7);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_YPBPR2,   8);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_YPBPR3,   43);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_SCART,    15);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_SCART2,   16);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_HDMI,     9);
    // The HDMI2 and HDMI3 ids come from TVGeneralDefs, so they must not collide with the literal
    // ids in this table, such as 9 or 12.
    tpv.put(EnumInputSource.E_INPUT_SOURCE_HDMI2,    TVGeneralDefs.TpvInputSource_HDMI_2);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_HDMI3,    TVGeneralDefs.TpvInputSource_HDMI_3);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_HDMI4,    12);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_STORAGE,  13);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_STORAGE2, 14);
    tpv.put(EnumInputSource.E_INPUT_SOURCE_KTV,      103);
    // Both maps are wrapped as unmodifiable, so later code cannot put entries into them.
    mstar2tpv_map = Collections.unmodifiableMap(tpv);

    Map<Integer, EnumInputSource> mstar = new HashMap<Integer, EnumInputSource>();
    mstar.put(6,            EnumInputSource.E_INPUT_SOURCE_VGA);
    mstar.put(2,            EnumInputSource.E_INPUT_SOURCE_DTV);
    mstar.put(1,            EnumInputSource.E_INPUT_SOURCE_DTV2);
    mstar.put(0,            EnumInputSource.E_INPUT_SOURCE_ATV);
    mstar.put(3,            EnumInputSource.E_INPUT_SOURCE_CVBS);
    mstar.put(4,            EnumInputSource.E_INPUT_SOURCE_CVBS2);
    mstar.put(5,            EnumInputSource.E_INPUT_SOURCE_CVBS3);
    mstar.put(24,           EnumInputSource.E_INPUT_SOURCE_CVBS4);
    mstar.put(31,           EnumInputSource.E_INPUT_SOURCE_SVIDEO);
    mstar.put(32,           EnumInputSource.E_INPUT_SOURCE_SVIDEO2);
    mstar.put(33,           EnumInputSource.E_INPUT_SOURCE_SVIDEO3);
    mstar.put(34,           EnumInputSource.E_INPUT_SOURCE_SVIDEO4);
    mstar.put(7,            EnumInputSource.E_INPUT_SOURCE_YPBPR);
    mstar.put(8,            EnumInputSource.E_INPUT_SOURCE_YPBPR2);
    mstar.put(43,           EnumInputSource.E_INPUT_SOURCE_YPBPR3);
    mstar.put(15,           EnumInputSource.E_INPUT_SOURCE_SCART);
    mstar.put(16,           EnumInputSource.E_INPUT_SOURCE_SCART2);
    mstar.put(9,            EnumInputSource.E_INPUT_SOURCE_HDMI);
    mstar.put(TVGeneralDefs.TpvInputSource_HDMI_2,  EnumInputSource.E_INPUT_SOURCE_HDMI2);
    mstar.put(TVGeneralDefs.TpvInputSource_HDMI_3,  EnumInputSource.E_INPUT_SOURCE_HDMI3);
    mstar.put(12,           EnumInputSource.E_INPUT_SOURCE_HDMI4);
    mstar.put(13,           EnumInputSource.E_INPUT_SOURCE_STORAGE);
    mstar.put(14,           EnumInputSource.E_INPUT_SOURCE_STORAGE2);
    mstar.put(103,          EnumInputSource.E_INPUT_SOURCE_KTV);
    tpv2mstar_map = Collections.unmodifiableMap(mstar);
  }
  /**将Tpv的EnumInputSource转换为Mstar的EnumInputSource*/
  public static EnumInputSource mapMStarSource(int tpvSource) {
    // An unknown TPV id maps to E_INPUT_SOURCE_NONE rather than null. For example, 99 gives NONE.
    EnumInputSource ret = EnumInputSource.E_INPUT_SOURCE_NONE;
    if (tpv2mstar_map.containsKey(tpvSource))
      ret = tpv2mstar_map.get(tpvSource);

    return ret;
  }

  /**将Mstar的EnumInputSource转换为Tpv的EnumInputSource*/
  public static int mapTpvSource(EnumInputSource mstarSource) {
    // The containsKey guard keeps the unboxing of get from seeing a missing key. An unknown or
    // null source returns -1.
    int ret = -1;
    if (mstar2tpv_map.containsKey(mstarSource))
      ret = mstar2tpv_map.get(mstarSource);

    return ret;
  }
}
