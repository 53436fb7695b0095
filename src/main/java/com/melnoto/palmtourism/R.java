package com.melnoto.palmtourism;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int black = 0x7f050021;
        public static final int purple_200 = 0x7f050244;
        public static final int purple_500 = 0x7f050245;
        public static final int purple_700 = 0x7f050246;
        public static final int teal_200 = 0x7f050254;
        public static final int teal_700 = 0x7f050255;
        public static final int theme_color = 0x7f050259;
        public static final int white = 0x7f05025c;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_r12_top_white = 0x7f070057;
        public static final int bg_r30_theme = 0x7f070058;
        public static final int bg_r30_theme_w1 = 0x7f070059;
        public static final int bg_r3_half_black = 0x7f07005a;
        public static final int bg_r6_white = 0x7f07005b;
        public static final int bg_splash = 0x7f07005c;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f0c0000;
        public static final int img_default_adpage = 0x7f0c0001;
        public static final int umeng_socialize_link = 0x7f0c0002;
        public static final int umeng_socialize_qq = 0x7f0c0003;
        public static final int umeng_socialize_sina = 0x7f0c0004;
        public static final int umeng_socialize_wechat = 0x7f0c0005;
        public static final int umeng_socialize_wxcircle = 0x7f0c0006;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 0x7f110000;
        public static final int data_extraction_rules = 0x7f110001;
        public static final int filepaths = 0x7f110002;
    }

    public static final class anim {
        private anim() {
        }

        public static final int dialog_enter_anim_common = 0x7f01001c;
        public static final int dialog_exit_anim_common = 0x7f01001d;
    }

    public static final class style {
        private style() {
        }

        public static final int CustomDialog = 0x7f0f0111;
        public static final int NormalDialogAnim = 0x7f0f0126;
        public static final int SplashThemeFast = 0x7f0f0178;
        public static final int Theme_PalmTourChengDu = 0x7f0f0261;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f0e001c;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_home = 0x7f0b001c;
        public static final int activity_welcome = 0x7f0b001d;
        public static final int dialog_share_channel = 0x7f0b002f;
        public static final int dialog_warm_prompt = 0x7f0b0030;
        public static final int dialog_warm_prompt_second = 0x7f0b0031;
        public static final int item_navigation_app = 0x7f0b0032;
        public static final int item_share_channel = 0x7f0b0033;
        public static final int layout_single_selecte = 0x7f0b0034;
    }

    public static final class id {
        private id() {
        }

        public static final int app_listView = 0x7f08004e;
        public static final int btn_agree = 0x7f08005d;
        public static final int btn_not_agree = 0x7f08005e;
        public static final int cancel_textView = 0x7f080061;
        public static final int channel_recyclerView = 0x7f080069;
        public static final int home_webView = 0x7f0800ca;
        public static final int icon_imageView = 0x7f0800ce;
        public static final int name_textView = 0x7f080123;
        public static final int skip_textView = 0x7f080171;
        public static final int tv_cancel = 0x7f0801c1;
        public static final int tv_tips = 0x7f0801c3;
        public static final int tv_warm_prompt_content = 0x7f0801c4;
    }

}
