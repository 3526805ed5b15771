package com.luck.picture.lib.config;

/** Stand-in for PictureSelector (com.luck, not served): single or multiple choice. */
public final class SelectModeConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private SelectModeConfig() {
    }
}
