package com.belvira.icontrol.datainterface;

import com.belvira.enzdlibrary.entity.ChannelEntity;

import java.util.List;

/**
 * Callback receiving a list of ChannelEntity states along with a result string.
 */
public interface OnGetChannelStateListener {

    void channelStateResult(List<ChannelEntity> list,String result);
}
