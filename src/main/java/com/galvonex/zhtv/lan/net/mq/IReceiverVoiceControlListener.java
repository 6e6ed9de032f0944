/*
 * A single-method callback that hands a CloudVoice object to a listener.
 */
package com.galvonex.zhtv.lan.net.mq;

import com.galvonex.zhtv.lan.bean.CloudVoice;

public abstract interface IReceiverVoiceControlListener {
    void onReceiverVoiceControl(CloudVoice voice);
}
