/*
 * One Runnable class carries two tasks for the main screen, chosen by the index given at
 * construction. Index 0 reloads data through loadMacData(false). Any other index asks the server
 * for the user's alert device list, but only while DeviceCache is marked pending.
 */
package app.iot.activity;

import network2.IotApiService;
import network2.NetClient;
import network2.SignedParams;

import zhy.iot.AppLinkUtils;
import zhy.iot.base.BaseApplication;
import zhy.iot.base.DeviceCache;

public final class MainActivityRunnable implements Runnable {

    /**
     * 0 selects the reload; every other value selects the alert-list request.
     */
    public final int index;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity a = activity;
        switch (index) {
            case 0: {
                MainActivity.Companion companion = MainActivity.Companion;
                a.loadMacData(false);
                return;
            }
            default: {
                MainActivity.Companion companion2 = MainActivity.Companion;
                // If pending is false, the task returns without a request, so running it again is
                // cheap.
                if (DeviceCache.Companion.getInstance().pending) {
                    IotApiService iotApiService = NetClient.getInstance().retrofit.create(IotApiService.class);
                    // The user id is put into SignedParams, and buildSignedParams produces the map
                    // sent with the request.
                    SignedParams params = new SignedParams();
                    String userId = BaseApplication.Companion.getUserId();
                    params.putParam("userid", userId);
                    // The Single is tied to the activity through autoDisposeSingle, and its result
                    // goes to a new DeviceListObserver for the same activity.
                    AppLinkUtils.autoDisposeSingle(iotApiService.getAlertDevList(params.buildSignedParams()), a)
                            .subscribe(new DeviceListObserver(a));
                }
                return;
            }
        }
    }
}
