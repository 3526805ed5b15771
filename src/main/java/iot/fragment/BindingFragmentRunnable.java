package iot.fragment;

import action.ActionCallback;
import zhy.iot.base.BaseBindingFragment;

/**
 * Calls setLoadingFor(false) on the config fragment picked by mode.
 */
public final class BindingFragmentRunnable implements ActionCallback {
    public final int mode;
    public final BaseBindingFragment fragment;

    /**
     * The fragment must match mode: 0 needs ConfigSmartThreeFragment, 1 needs
     * NetConfigThreeBleFragment, and any other value needs NetConfigThreeFragment, or the cast
     * throws.
     */
    public BindingFragmentRunnable(BaseBindingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Every branch makes the same setLoadingFor call; only the cast and the companion read
        // differ.
        switch (mode) {
            case 0:
                BaseBindingFragment smartFragment = fragment;
                ConfigSmartThreeFragment.Companion Companion = ConfigSmartThreeFragment.Companion;
                BaseBindingFragment.setLoadingFor((ConfigSmartThreeFragment) smartFragment, false, null, 6);
                return;
            case 1:
                BaseBindingFragment bleFragment = fragment;
                NetConfigThreeBleFragment.Factory Companion1 = NetConfigThreeBleFragment.factory;
                BaseBindingFragment.setLoadingFor((NetConfigThreeBleFragment) bleFragment, false, null, 6);
                return;
            default:
                BaseBindingFragment netFragment = fragment;
                NetConfigThreeFragment.Companion Companion2 = NetConfigThreeFragment.COMPANION;
                BaseBindingFragment.setLoadingFor((NetConfigThreeFragment) netFragment, false, null, 6);

        }
    }
}
