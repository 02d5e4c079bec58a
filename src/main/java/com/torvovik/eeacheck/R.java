package com.torvovik.eeacheck;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 0x7f060018;

        public static final int ic_launcher_foreground = 0x7f060019;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0b0007;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f0e0000;

        public static final int data_extraction_rules = 0x7f0e0001;
    }
}
