package com.malinskiy.materialicons;

public final class R {
    public static final class attr {
        public static final int hacky_preview = 0x7f010002;
    }
    public static final class styleable {
        public static final int[] IconButton = new int[]{R.attr.hacky_preview};
        public static final int IconButton_hacky_preview = 0;
        public static final int[] IconTextView = new int[]{R.attr.hacky_preview};
        public static final int IconTextView_hacky_preview = 0;
    };
};
