package com.quatato.tansscanmachine;

public final class R {

    public static final class attr {
        public static final int is_recover = 2130968830;
        public static final int mash_color = 2130968923;
        public static final int scan_frame_src = 2130968982;
        public static final int scan_line_src = 2130968983;
    }

    public static final class drawable {
        public static final int icon_scan_frame = 2131231023;
        public static final int icon_scan_line = 2131231024;
    }

    public static final class string {
        public static final int app_name = 2131689516;
    }

    public static final class styleable {
        public static final int[] ScanAnimationLayout = {2130968830, 2130968923, 2130968982, 2130968983};
        public static final int ScanAnimationLayout_is_recover = 0;
        public static final int ScanAnimationLayout_mash_color = 1;
        public static final int ScanAnimationLayout_scan_frame_src = 2;
        public static final int ScanAnimationLayout_scan_line_src = 3;
    }
}
