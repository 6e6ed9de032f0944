/*
 * Playback state reduced to the player activity alone, used when the reported state carries no
 * token.
 */
package com.baidu.duer.commons.dcs.module.swan;

import com.baidu.duer.dcs.util.message.Payload;

public class SwanPlaybackStateWithoutTokenPayload extends Payload {
    public String playerActivity;

    public SwanPlaybackStateWithoutTokenPayload(String playerActivity) {
        this.playerActivity = playerActivity;
    }
    @Override
    public String toString() {
        return "SwanPlaybackStateWithoutTokenPayload{" +
                "playerActivity='" + playerActivity + '\'' +
                '}';
    }
}
