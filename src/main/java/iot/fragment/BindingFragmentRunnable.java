/*
 * RxJava Action that clears the loading state of one of three net-config fragment types, chosen by
 * the mode given at construction.
 */
package iot.fragment;

import io.reactivex.functions.Action;
import zhy.iot.base.BaseBindingFragment;

/**
 * Calls setLoading(false) on the config fragment picked by mode.
 */
public final class BindingFragmentRunnable implements Action {
    /**
     * 0 expects a ConfigSmartThreeFragment, 1 a NetConfigThreeBleFragment, and any other value a
     * NetConfigThreeFragment.
     */
    public final int mode;
    /**
     * Held as the base type and cast in run, so a fragment that does not match mode throws
     * ClassCastException there.
     */
    public final BaseBindingFragment fragment;

    public BindingFragmentRunnable(BaseBindingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Every branch makes the same setLoading call; only the cast and the companion read
        // differ.
        switch (mode) {
            case 0:
                BaseBindingFragment smartFragment = fragment;
                ConfigSmartThreeFragment.Companion Companion = ConfigSmartThreeFragment.Companion;
                ((ConfigSmartThreeFragment) smartFragment).setLoading(false, null, null);
                return;
            case 1:
                BaseBindingFragment bleFragment = fragment;
                NetConfigThreeBleFragment.Companion Companion1 = NetConfigThreeBleFragment.Companion;
                ((NetConfigThreeBleFragment) bleFragment).setLoading(false, null, null);
                return;
            // Default also covers negative and out-of-range modes, such as 2 or 7.
            default:
                BaseBindingFragment netFragment = fragment;
                NetConfigThreeFragment.Companion Companion2 = NetConfigThreeFragment.Companion;
                ((NetConfigThreeFragment) netFragment).setLoading(false, null, null);

        }
    }
}
