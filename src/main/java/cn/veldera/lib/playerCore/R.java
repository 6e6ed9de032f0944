package cn.veldera.lib.playerCore;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int c_white = 2131099705;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131231164;
        public static final int ic_launcher_foreground = 2131231165;
        public static final int logo = 2131231466;
        public static final int music_bg = 2131231516;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Title_video = 2131296310;
        public static final int airdpsSurfaceView = 2131296413;
        public static final int control_pane = 2131296631;
        public static final int end_time = 2131296713;
        public static final int imageSurfaceView = 2131296914;
        public static final int mirrorsufaceview = 2131297340;
        public static final int play_control_pause = 2131297391;
        public static final int play_control_play = 2131297392;
        public static final int seek = 2131297556;
        public static final int start_time = 2131297636;
        public static final int title_imgView = 2131297715;
        public static final int title_videoName = 2131297718;
        public static final int txt_rtmp_status = 2131298180;
        public static final int txt_status = 2131298181;
        public static final int videoSurfaceView = 2131298199;
        public static final int video_loading = 2131298211;
        public static final int video_loading_speed = 2131298212;

        private id() {
        }
    }

    public static final class layout {
        public static final int airdpsview = 2131493101;
        public static final int imagesurfaceview = 2131493181;
        public static final int mirrorview = 2131493353;
        public static final int seekbar_style = 2131493394;
        public static final int title = 2131493410;
        public static final int video = 2131493412;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int handle = 2131558400;
        public static final int ic_launcher = 2131558401;
        public static final int ic_launcher_round = 2131558402;
        public static final int music_bg = 2131558403;
        public static final int pause = 2131558404;
        public static final int play = 2131558405;
        public static final int progressbar_blue = 2131558406;
        public static final int progressbar_white = 2131558407;
        public static final int title_video = 2131558408;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int digital_media_render = 2131689631;
        public static final int dlna = 2131689633;
        public static final int dmr_service_fail = 2131689635;
        public static final int myouworld = 2131689805;
        public static final int no_file_play = 2131689808;

        private string() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2131886081;

        private xml() {
        }
    }
}
