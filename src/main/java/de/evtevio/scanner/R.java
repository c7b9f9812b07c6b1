package de.evtevio.scanner;

/**
 * Custom resource identifiers available from the ScannerView library project
 */

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        /** 
         * Whether or not to allow switching to the front camera if it exists
         */
        public static final int allow_frontcamera = 0x7f04002c;
        /** 
         * The time interval in miliseconds between passing scans to the decoding library
         */
        public static final int decode_interval = 0x7f0400f6;
        /** 
         * The reticle color in #AARRGGBB format
         */
        public static final int reticle_color = 0x7f040204;
        /** 
         * The percent component of the max(width,height) of camera view that the reticle takes up
         */
        public static final int reticle_fraction = 0x7f040205;
        /** 
         * Whether or not to allow flash on by default
         */
        public static final int use_flash = 0x7f0402aa;
    }

    public static final class id {
        private id() {}

        public static final int camera_preview = 0x7f090096;
        public static final int reticle = 0x7f090232;
    }

    public static final class layout {
        private layout() {}

        public static final int scanner = 0x7f0c00d9;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0f0048;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] ScannerView = { 0x7f04002c, 0x7f0400f6, 0x7f040204, 0x7f040205, 0x7f0402aa };
        /**
          * <p>Whether or not to allow switching to the front camera if it exists
          *   <p>May be a boolean value, such as "<code>true</code>" or
          * "<code>false</code>".
          * <p>This corresponds to the global attribute resource symbol {@link #allow_frontcamera}.
          * @attr name de.evtevio.scanner:allow_frontcamera
          */
        public static final int ScannerView_allow_frontcamera = 0;
        /**
          * <p>The time interval in miliseconds between passing scans to the decoding library
          *   <p>May be an integer value, such as "<code>100</code>".
          * <p>This corresponds to the global attribute resource symbol {@link #decode_interval}.
          * @attr name de.evtevio.scanner:decode_interval
          */
        public static final int ScannerView_decode_interval = 1;
        /**
          * <p>The reticle color in #AARRGGBB format
          *   <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
          * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          * "<code>#<i>aarrggbb</i></code>".
          * <p>This corresponds to the global attribute resource symbol {@link #reticle_color}.
          * @attr name de.evtevio.scanner:reticle_color
          */
        public static final int ScannerView_reticle_color = 2;
        /**
          * <p>The percent component of the max(width,height) of camera view that the reticle takes up
          *   <p>May be a integer value, such as "<code>30</code>".
          * <p>This corresponds to the global attribute resource symbol {@link #reticle_fraction}.
          * @attr name de.evtevio.scanner:reticle_fraction
          */
        public static final int ScannerView_reticle_fraction = 3;
        /**
          * <p>Whether or not to allow flash on by default
          *   <p>May be a boolean value, such as "<code>true</code>" or
          * "<code>false</code>".
          * <p>This corresponds to the global attribute resource symbol {@link #use_flash}.
          * @attr name de.evtevio.scanner:use_flash
          */
        public static final int ScannerView_use_flash = 4;
    }
}
