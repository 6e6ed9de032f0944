package com.baidu.atomlibrary.devtools.inspector.jsonrpc;

/**
 * The remote end of a devtools session, known by the channel (debug proxy) id.
 */
public class JsonRpcPeer {
    private final int mChannelId;

    public JsonRpcPeer(int channelId) {
        mChannelId = channelId;
    }

    public int getChannleId() {
        return mChannelId;
    }
}
