package com.galvonex.zhtv.lan.voip.call.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

/**
 * The floating remote-video window for cores that draw video with OpenGL: the same window as
 * LinphoneTextureViewOverlay, on a GL surface.
 */
public class LinphoneGL2JNIViewOverlay extends LinphoneTextureViewOverlay {
    public LinphoneGL2JNIViewOverlay(Context context) {
        super(context);
    }

    @Override
    protected View createVideoView(Context context) {
        GLSurfaceView view = new GLSurfaceView(context);
        view.setEGLContextClientVersion(2);
        return view;
    }
}
