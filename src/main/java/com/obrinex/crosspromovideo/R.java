package com.obrinex.crosspromovideo;

public final class R {
    private R() {}

    public static final class anim {
        public static final int ping = 2130771986;

        private anim() {}
    }

    public static final class color {
        public static final int darkFont = 2130968632;
        public static final int transparent = 2130968679;

        private color() {}
    }

    public static final class drawable {
        public static final int close_btn = 2131099778;
        public static final int download_button_back = 2131099799;
        public static final int empty_star = 2131099800;
        public static final int full_star = 2131099801;
        public static final int half_star = 2131099804;
        public static final int mute_button = 2131099805;
        public static final int remove_ads_round = 2131099820;
        public static final int round = 2131099821;
        public static final int rounded_button = 2131099822;
        public static final int sound_off_btn = 2131099823;
        public static final int sound_on_btn = 2131099824;
        public static final int timer_back_1 = 2131099825;
        public static final int unmute_button = 2131099828;

        private drawable() {}
    }

    public static final class id {
        public static final int activity_player = 2131165250;
        public static final int close = 2131165285;
        public static final int download_button = 2131165298;
        public static final int game_title = 2131165316;
        public static final int icon = 2131165322;
        public static final int interstitial = 2131165328;
        public static final int sound_button = 2131165395;
        public static final int star1 = 2131165402;
        public static final int star2 = 2131165403;
        public static final int star3 = 2131165404;
        public static final int star4 = 2131165405;
        public static final int star5 = 2131165406;
        public static final int stars_container = 2131165407;
        public static final int video_downcounter = 2131165435;
        public static final int video_view = 2131165436;
        public static final int votes = 2131165439;

        private id() {}
    }

    public static final class layout {
        public static final int ssd_activity_player = 2131296308;
        public static final int ssd_activity_player_ = 2131296309;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131492905;

        private string() {}
    }
}
