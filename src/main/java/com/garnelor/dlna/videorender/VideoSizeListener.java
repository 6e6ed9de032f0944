/*
 * Copies the video dimensions that IjkPlayer reports into the owning VideoRenderPlayer, sizes its
 * surface buffer to match when a surface holder exists, then posts empty message 7 on the player's
 * handler.
 */
package com.garnelor.dlna.videorender;

import android.util.Log;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {

		private final VideoRenderPlayer player;

		VideoSizeListener(VideoRenderPlayer videorenderplayer) {
			player = videorenderplayer;
		}

		@Override
		public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
			Log.i("devuser","IJKplayer VideoSizeChanged width="+width
					+" height="+height+" sar_num="+sar_num+" sar_den="+sar_den);
			// A zero width or height is ignored entirely, so the stored size, the surface and the
			// handler are all left untouched.
			if (width == 0 || height == 0) {
				return;
			}
			
			player.videoHeight = height;
			player.videoWidth = width;
			Log.e("MyIJKPlayer", "onVideoSizeChanged videoWidth=" + player.videoWidth + ", videoHeight=" + player.videoHeight);
			// The size still reaches the player fields and message 7 even without a surface
			// holder.
			if (null != player.surfaceHolder) {
				player.surfaceHolder.setFixedSize(player.videoWidth,player.videoHeight);
			}
			player.handler.sendEmptyMessage(7);
		}
}
