/*
 * Runnable that reports a configuration result string to a ConfigSmartThreeFragment by calling its
 * onConfigSuccess when run.
 */
package iot.fragment;

public final class ConfigSmartRunnable implements Runnable {

    public final int mode;
    public final ConfigSmartThreeFragment fragment;

    /**
     * Passed to onConfigSuccess as given, with no check here.
     */
    public final String value;

    /**
     * The argument order is mode, value, fragment, unlike NetConfigDialogListener, which takes
     * fragment, value, mode.
     */
    public ConfigSmartRunnable(int mode, String value, ConfigSmartThreeFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void run() {
        // Both branches call onConfigSuccess(value). Mode 0 also reads the companion, which may
        // trigger class initialization first.
        switch (mode) {
            case 0:
                ConfigSmartThreeFragment.Companion Companion = ConfigSmartThreeFragment.Companion;
                fragment.onConfigSuccess(value);
                return;
            default:
                fragment.onConfigSuccess(value);
        }
    }
}
