package com.obrinex.standardbannerbase;

/**
 * Wrapper for resource IDs added internally by gradle at compilation.
 *
 */
public final class R {
    private R() {}

    /**
     * The actual class that provides resource IDs.
     */
    public static final class drawable {
        public static final int round = 2131099821;
        public static final int rounded_button = 2131099822;
        public static final int close_btn2;

        static {
            close_btn2 = 2131099779;
        }

        private drawable() {}
    }

    /**
     * The actual class that provides resource IDs.
     */
    public static final class string {
        public static final int app_name = 2131492905;

        private string() {}
    }
}
