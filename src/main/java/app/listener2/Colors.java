/*
 * Holds the app's fixed palette as ARGB ints, parsed once when the class loads. Static getters
 * expose four of them, and the private constructor leaves INSTANCE as the only object.
 */
package app.listener2;

import android.graphics.Color;

public final class Colors {

    public static final Colors INSTANCE = new Colors();
    public static final int TEAL;
    public static final int ORANGE;
    public static final int GRAY;
    public static final int DARK_GRAY;
    public static final int NEAR_BLACK;
    public static final int DARK;
    public static final int LIGHT_GRAY;
    public static final int OFF_WHITE;
    public static final int LIGHT_GRAY_2;
    public static final int WHITE;
    public static final int RED;

    static {
        // Color.parseColor reads each #RRGGBB string with full alpha, so "#FF0000" gives
        // 0xFFFF0000. A malformed string would throw IllegalArgumentException during class
        // initialization.
        TEAL = Color.parseColor("#0ACACB");
        ORANGE = Color.parseColor("#F37F4C");
        GRAY = Color.parseColor("#999999");
        DARK_GRAY = Color.parseColor("#666666");
        NEAR_BLACK = Color.parseColor("#222222");
        DARK = Color.parseColor("#333333");
        LIGHT_GRAY = Color.parseColor("#A0A0A0");
        Color.parseColor("#DCDCDC");
        OFF_WHITE = Color.parseColor("#F8F8F8");
        LIGHT_GRAY_2 = Color.parseColor("#EEEEEE");
        WHITE = Color.parseColor("#FFFFFF");
        RED = Color.parseColor("#FF0000");
    }

    private Colors() {
    }

    /**
     * The getters return the values computed in the static block, so nothing is parsed again.
     */
    public static int getWhite() {
        return WHITE;
    }

    public static int getLightGray2() {
        return LIGHT_GRAY_2;
    }

    public static int getTeal() {
        return TEAL;
    }

    public static int getLightGray() {
        return LIGHT_GRAY;
    }
}
