package com.obrinex.launchscreen;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 2131492905;

        private string() {
        }
    }

    public static final class layout {
        public static final int default_fragment = 2131296289;
        public static final int launchscreen = 2131296293;

        private layout() {
        }
    }

    public static final class id {
        public static final int conteiner = 2131165287;
        public static final int frag2 = 2131165315;
        public static final int progressbar = 2131165355;

        private id() {
        }
    }
}
