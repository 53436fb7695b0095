package com.umeng.socialize.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int umeng_socialize_back_icon = 0x7f0700a5;
        public static final int umeng_socialize_btn_bg = 0x7f0700a6;
        public static final int umeng_socialize_copy = 0x7f0700a7;
        public static final int umeng_socialize_copyurl = 0x7f0700a8;
        public static final int umeng_socialize_delete = 0x7f0700a9;
        public static final int umeng_socialize_edit_bg = 0x7f0700aa;
        public static final int umeng_socialize_menu_default = 0x7f0700ac;
        public static final int umeng_socialize_more = 0x7f0700ad;
        public static final int umeng_socialize_share_music = 0x7f0700b0;
        public static final int umeng_socialize_share_video = 0x7f0700b1;
        public static final int umeng_socialize_share_web = 0x7f0700b2;
    }

    public static final class layout {
        private layout() {
        }

        public static final int socialize_share_menu_item = 0x7f0b006e;
        public static final int umeng_socialize_oauth_dialog = 0x7f0b0080;
        public static final int umeng_socialize_share = 0x7f0b0081;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_UMDefault = 0x7f0f0262;
        public static final int umeng_socialize_popup_dialog = 0x7f0f0423;
    }

    public static final class id {
        private id() {
        }

        public static final int progress_bar_parent = 0x7f080146;
        public static final int root = 0x7f080151;
        public static final int socialize_image_view = 0x7f080177;
        public static final int socialize_text_view = 0x7f080178;
        public static final int umeng_back = 0x7f0801c5;
        public static final int umeng_del = 0x7f0801c6;
        public static final int umeng_image_edge = 0x7f0801c7;
        public static final int umeng_share_btn = 0x7f0801c8;
        public static final int umeng_share_icon = 0x7f0801c9;
        public static final int umeng_socialize_follow = 0x7f0801ca;
        public static final int umeng_socialize_follow_check = 0x7f0801cb;
        public static final int umeng_socialize_share_bottom_area = 0x7f0801cc;
        public static final int umeng_socialize_share_edittext = 0x7f0801cd;
        public static final int umeng_socialize_share_titlebar = 0x7f0801ce;
        public static final int umeng_socialize_share_word_num = 0x7f0801cf;
        public static final int umeng_socialize_titlebar = 0x7f0801d0;
        public static final int umeng_title = 0x7f0801d1;
        public static final int umeng_web_title = 0x7f0801d2;
        public static final int webView = 0x7f0801e3;
    }

    public static final class string {
        private string() {
        }

        public static final int umeng_socialize_sharetodouban = 0x7f0e007f;
        public static final int umeng_socialize_sharetolinkin = 0x7f0e0080;
        public static final int umeng_socialize_sharetorenren = 0x7f0e0081;
        public static final int umeng_socialize_sharetosina = 0x7f0e0082;
        public static final int umeng_socialize_sharetotencent = 0x7f0e0083;
        public static final int umeng_socialize_sharetotwitter = 0x7f0e0084;
    }

}
