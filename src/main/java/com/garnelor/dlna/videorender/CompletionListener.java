/*
 * Forwards IjkPlayer's end-of-playback callback to the owning VideoRenderPlayer by posting empty
 * message 8 on that player's handler, so completion is handled on that handler's thread.
 */
package com.garnelor.dlna.videorender;

import android.util.Log;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CompletionListener implements IMediaPlayer.OnCompletionListener {

		private final VideoRenderPlayer player;

		CompletionListener(VideoRenderPlayer videorenderplayer) {
			player = videorenderplayer;
		}

		@Override
		public void onCompletion(IMediaPlayer mp) {
			Log.i("devuser","IJKplayer OnCompletionListener");
			player.handler.sendEmptyMessage(8);
		}
		
}
