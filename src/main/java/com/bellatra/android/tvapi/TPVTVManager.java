/*
 * Gives app code one shared entry point that forwards DLNA and model-name requests as numbered
 * commands to the HitvManager singleton, and hands out the audio interface and the system-setting
 * object. Each command call fetches HitvManager.getInstance afresh, logs its input and result
 * under a tag equal to TAG, and returns the raw value unchanged.
 */
package com.bellatra.android.tvapi;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.SystemSetting;
import com.bellatra.android.tvapi.constant.TPVEnumSystemCmd;
import com.bellatra.android.tvapi.impl.TPVAudioImpl;
import com.bellatra.android.tvapi.util.TPVMwLogTool;

public class TPVTVManager
{
  public static final String TAG = "TPVMW_TPVTVManager";
  private static TPVTVManager tpvtvManager;
  
  /**
   * Synchronized on the class so two first callers cannot each build an instance; the object is
   * created on first use and reused after that.
   */
  public static synchronized TPVTVManager getInstance()
  {
    if (tpvtvManager == null) {
      tpvtvManager = new TPVTVManager();
    }
    return tpvtvManager;
  }
  
  /**
   * Builds the log suffix, and only 0 counts as success: ret = -1 gives ", execute failed   ret =
   * -1".
   */
  private String retStatu(int ret)
  {
    String status;
    if (ret == 0) {
      status = "successed";
    } else {
      status = "failed";
    }
    return ", execute " + status + "   ret = " + ret;
  }
  
  public int enableDLNA(boolean enable)
  {
    int ret = HitvManager.getInstance().excuteCommandSet(TPVEnumSystemCmd.CMD_UI_RESERVED_SET_DLNA_ENABLE, enable ? 1 : 0);
    TPVMwLogTool.i("TPVMW_TPVTVManager", "onoff:" + enable + retStatu(ret));
    return ret;
  }
  
  public SystemSetting getHiSystemSetting()
  {
    return HitvManager.getInstance().getSystemSetting();
  }
  
  public HitvManager getHitvManager()
  {
    return HitvManager.getInstance();
  }
  
  public TPVAudio getTPVAudio()
  {
    return TPVAudioImpl.getInstance();
  }
  
  public String getTPVModelName()
  {
    String modelName = HitvManager.getInstance().excuteCommandGetStr(TPVEnumSystemCmd.CMD_UI_RESERVED_GET_MODELNAME);
    TPVMwLogTool.i("TPVMW_TPVTVManager", "getTPVModelName:" + modelName);
    return modelName;
  }
  
  /**
   * Only a result of exactly 1 means enabled; 0, 2 or a negative value all read as false.
   */
  public boolean isDLNAEnable()
  {
    int ret = HitvManager.getInstance().excuteCommandGet(TPVEnumSystemCmd.CMD_UI_RESERVED_GET_DLNA_ENABLE);
    boolean enabled = false;
    if (1 == ret) {
      enabled = true;
    }
    TPVMwLogTool.i("TPVMW_TPVTVManager", "enable:" + enabled);
    return enabled;
  }
}
