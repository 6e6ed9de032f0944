package com.baidu.duer.swan;

/**
 * 资源文件
 */
public final class R {
    private R() {

    }

    public final static class drawable {
        private drawable() {

        }

        public static final int lp_00000 = 0x7f0802eb;
        public static final int lp_00001 = 0x7f0802ec;
        public static final int lp_00002 = 0x7f0802ed;
        public static final int lp_00003 = 0x7f0802ee;
        public static final int lp_00004 = 0x7f0802ef;
        public static final int lp_00005 = 0x7f0802f0;
        public static final int lp_00006 = 0x7f0802f1;
        public static final int lp_00007 = 0x7f0802f2;
        public static final int lp_00008 = 0x7f0802f3;
        public static final int lp_00009 = 0x7f0802f4;
        public static final int lp_00010 = 0x7f0802f5;
        public static final int lp_00011 = 0x7f0802f6;
        public static final int lp_00012 = 0x7f0802f7;
        public static final int lp_00013 = 0x7f0802f8;
        public static final int lp_00014 = 0x7f0802f9;
        public static final int lp_00015 = 0x7f0802fa;
        public static final int lp_00016 = 0x7f0802fb;
        public static final int lp_00017 = 0x7f0802fc;
        public static final int lp_00018 = 0x7f0802fd;
        public static final int lp_00019 = 0x7f0802fe;
        public static final int lp_00020 = 0x7f0802ff;
        public static final int lp_00021 = 0x7f080300;
        public static final int lp_00022 = 0x7f080301;
        public static final int lp_00023 = 0x7f080302;
        public static final int lp_00024 = 0x7f080303;

        public static final int icon_en = 0x7f08025a;
        public static final int icon_gcoding = 0x7f08025b;
        public static final int icon_st = 0x7f080269;
        public static final int ic_loading = 0x7f0801c8;
    }

    public final static class id {
        private id() {

        }

        public static final int progress_loading = 0x7f0904a7;
    }

    public final static class attr {
        private attr() {

        }

        public static final int frame_autoPlay = 0x7f040129;
        public static final int frame_finish_gone = 0x7f04012a;
        public static final int frame_finish_or_gone_duration = 0x7f04012b;
        public static final int frame_loop = 0x7f04012c;
    }

    public final static class styleable {
        private styleable() {

        }

        public static final int[] AutoFrameAnimationView = {
            0x7f040129, 0x7f04012a, 0x7f04012b, 0x7f04012c
        };
        public static final int AutoFrameAnimationView_frame_autoPlay = 0;
        public static final int AutoFrameAnimationView_frame_finish_gone = 1;
        public static final int AutoFrameAnimationView_frame_finish_or_gone_duration = 2;
        public static final int AutoFrameAnimationView_frame_loop = 3;
    }

    public final static class layout {
        private layout() {

        }

        public static final int layout_loading_wrapper = 0x7f0c01e1;
    }

    public final static class integer {
        private integer() {

        }

        public static final int loading_duration = 0x7f0a0005;
    }

    public final static class string {
        private string() {

        }

        public static final int app_name = 0x7f0f004c;
    }
}
