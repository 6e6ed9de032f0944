/*
 * Handles the SearchVideo directive. It reads the title, episode number and category from the
 * payload, stops live playback with a broadcast, and then asks the video manager singleton to play
 * that title and episode.
 */
package com.baidu.voice.sdk.directive;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNameHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;
import com.galvonex.zhtv.lan.utils.Utils;
import com.galvonex.zhtv.lan.voice.VoiceControlVideoManager;

public class SearchVideoDirectiveHandler implements DirectiveNameHandler {

    @Override
    public boolean handle(@NonNull Directive directive,
                          @Nullable DirectiveHandlerCallback callback) throws DuerException {
        if ("SearchVideo".equals(directive.name)) {
            try {
                // If reading the name throws, the catch below swallows it and nothing is stopped
                // or played.
                String name = directive.payload.getString("name");
                if (!TextUtils.isEmpty(name)) {
                    int episodeNumber = directive.payload.optInt("episodeNumber");
                    String category = directive.payload.optString("category");
                    if (TextUtils.isEmpty(category)) {
                        // With no category given, a nonzero episode number picks TV series (电视剧)
                        // and anything else picks movie (电影); optInt gives 0 for a missing field,
                        // so a bare title counts as a movie.
                        category = episodeNumber != 0 ? "电视剧" : "电影";
                    }

                    // Stop the current live playback before switching to the video
                    Intent intent = new Intent("com.galvonex.live.stop");
                    Utils.getApp().sendBroadcast(intent);

                    VoiceControlVideoManager.INSTANCE.episodeVideo(name, category, episodeNumber);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns true whatever the directive name or outcome, so every directive passed here is
        // reported as handled.
        return true;
    }
}
