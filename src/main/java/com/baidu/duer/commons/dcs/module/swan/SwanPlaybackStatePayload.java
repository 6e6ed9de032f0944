/*
 * Full playback state for a video that has a token: position, resource, activity and full-screen
 * flag in public fields. toString lists all five fields for logging.
 */
package com.baidu.duer.commons.dcs.module.swan;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 视频带token
 *
 */

public class SwanPlaybackStatePayload extends Payload {
    public String token;
    public long offsetInMilliseconds; // 毫秒值
    public String resourceId;
    public String playerActivity;
    public boolean playerFullScreen;

    public SwanPlaybackStatePayload(String token, String resourceId, String playerActivity, long offsetInMilliseconds, boolean playerFullScreen) {
        this.token = token;
        this.resourceId = resourceId;
        this.playerActivity = playerActivity;
        this.offsetInMilliseconds = offsetInMilliseconds;
        this.playerFullScreen = playerFullScreen;
    }

    @Override
    public String toString() {
        return "SwanPlaybackStatePayload{" +
                "token='" + token + '\'' +
                ", offsetInMilliseconds=" + offsetInMilliseconds +
                ", playerFullScreen=" + playerFullScreen +
                ", resourceId='" + resourceId + '\'' +
                ", playerActivity='" + playerActivity + '\'' +
                '}';
    }
}
