/*
 * Pairs a blocking match id with a channel id, both held as strings, unlike the int channel ids
 * used by Channel.
 */
package com.belvira.icontrol.entities;

public class BlockingChannelItem {

    private String blockingMatchId; // 联动id
    private String channelId; // 通道id

    public String getBlockingMatchId() {
        return blockingMatchId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setBlockingMatchId(String blockingMatchId) {
        this.blockingMatchId = blockingMatchId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
