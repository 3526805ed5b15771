/*
 * Runnable that makes the home fragment reload its family list with a true argument. Every mode
 * value runs that same call, so the only state it carries is the fragment.
 */
package iot.fragment;

public final class HomeRefreshRunnable implements Runnable {
    /**
     * Read by the switch in run, but no value changes the outcome.
     */
    public final int mode;
    public final HomeNewFragment fragment;

    public HomeRefreshRunnable(HomeNewFragment homeNewFragment, int i) {
        this.mode = i;
        this.fragment = homeNewFragment;
    }

    public final void run() {
        int i = this.mode;
        HomeNewFragment homeNewFragment = this.fragment;
        switch (i) {
            case 0:
                HomeNewFragment homeNewFragment2 = homeNewFragment;
                HomeNewFragment.Companion companion = HomeNewFragment.companion;
                homeNewFragment2.loadFamilyList(true);
                return;
            default:
                HomeNewFragment homeNewFragment3 = homeNewFragment;
                HomeNewFragment.Companion companion2 = HomeNewFragment.companion;
                homeNewFragment3.loadFamilyList(true);
                return;
        }
    }
}
