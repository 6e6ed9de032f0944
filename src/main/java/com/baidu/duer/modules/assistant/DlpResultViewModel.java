/*
 * Card model for the result of a speaker connection: setModel copies the payload's
 * connectEstablished flag before passing the payload on, and the title and description getters
 * choose the connected or disconnected text from that flag.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.baidu.duer.commons.dlp.DlpConnectPayload;

/**
 * Dlp连接结果卡片
 */
public class DlpResultViewModel extends ViewModel<DlpConnectPayload> {

  private boolean connected = false;

  private String connectedDesc = "后续可通过小度之家App进行连接管理，或说小度小度，断开音箱和电视";
  private String disconnectedDesc = "音箱和电视协作能更好的体验语音服务，你可以在小度之家App里进行重新连接或语音连接";

  public DlpResultViewModel(@NonNull AssistantWindow context) {
    super(context);
  }

  public DlpResultViewModel(@NonNull Context context) {
      super(context);
  }

  @Bindable
  public boolean getConnected() {
    return connected;
  }

  @Bindable
  public String getDesc() {
    return connected ? connectedDesc : disconnectedDesc;
  }


  @Bindable
  public String getTitle() {
    return connected ? "已连接" : "已取消连接";
  }

  @Override
  public void setModel(@NonNull DlpConnectPayload payload) {
    // Set before super.setModel, so the flag already holds the new value when the base class
    // handles the payload.
    connected = payload.connectEstablished;
    super.setModel(payload);
  }
}
