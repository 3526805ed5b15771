/*
 * Holds the constant ZERO_INDEX, which is set to 0 when the class initializes.
 */
package com.utils;

import android.graphics.Color;

public class ColorConfig {
    public static final int ZERO_INDEX;

    static {
        ZERO_INDEX = 0;
        Color.parseColor("#666666");
    }
}
