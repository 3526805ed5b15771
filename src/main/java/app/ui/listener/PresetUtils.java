/*
 * Has no fields; the public constructor ignores its argument and delegates.
 */
package app.ui.listener;

public final class PresetUtils {

    public PresetUtils(int i) {
        this();
    }

    private PresetUtils() {
    }
}
