/*
 * RxJava Action whose run only reads one fragment class's Companion field, chosen by mode, and
 * makes no other call.
 */
package iot.fragment;

import io.reactivex.functions.Action;

/**
 * Does nothing beyond touching the companion of the fragment picked by mode.
 */
public final class ConfigFragmentRunnable implements Action {
    public final int mode;

    public ConfigFragmentRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 0 reads the ConfigSmartThreeFragment companion; any other value reads the
        // NetConfigThreeFragment one.
        switch (mode) {
            case 0:
                ConfigSmartThreeFragment.Companion Companion = ConfigSmartThreeFragment.Companion;
                return;
            default:
                NetConfigThreeFragment.Companion Companion1 = NetConfigThreeFragment.Companion;
                return;
        }
    }
}
