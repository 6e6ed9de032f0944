/*
 * Names the user guide namespace and its two directives, one to play a guide video and one to
 * render a guide page.
 */
package com.baidu.duer.commons.dcs.module.tv.userguide;

public final class UserGuideConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.user_guide";

    public static final class Directives {

        public static final String PLAY_GUIDE_VIDEO  = "PlayGuideVideo";

        public static final String RENDER_GUIDE_PAGE = "RenderGuidePage";
    }

}
