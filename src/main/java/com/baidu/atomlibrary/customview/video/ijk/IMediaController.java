package com.baidu.atomlibrary.customview.video.ijk;

import android.view.View;
import android.widget.MediaController;

/**
 * The controls an IjkVideoView shows and hides over its video.
 */
public interface IMediaController {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show(int timeout);

    void show();

    void showOnce(View view);
}
