package com.my.online.ads;

public final class R {
    public static final class drawable {
        public static final int ic_action_search=0x7f020022;
        public static final int ic_launcher=0x7f020025;
    }
    public static final class id {
        public static final int menu_close=0x7f0b0024;
        public static final int menu_open=0x7f0b0023;
        public static final int menu_welcome=0x7f0b0022;
        public static final int online_add_close=0x7f0b0021;
        public static final int online_add_disable=0x7f0b0020;
        public static final int online_add_no=0x7f0b001e;
        public static final int online_add_title=0x7f0b001c;
        public static final int online_add_webview=0x7f0b001f;
        public static final int online_add_yes=0x7f0b001d;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int online_add_dialog_close=0x7f030001;
        public static final int online_add_dialog_generic=0x7f030002;
    }
    public static final class menu {
        public static final int activity_main=0x7f0a0000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int menu_settings=0x7f060026;
        public static final int title_activity_main=0x7f060027;
    }
    public static final class style {
        public static final int AppTheme=0x7f070006;
    }
}
