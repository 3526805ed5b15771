/*
 * LiveData observer for the network-setup fragment, with two modes. Mode 0 receives a link state,
 * logs it and dismisses any retry dialog. While dialogShown is false, a true value records the
 * connected SSID, sets configStep to 1, starts the setup timer, animates the progress bar and
 * posts the next step. Any other mode stores the received list as the fragment's scanResults.
 */
package iot.fragment;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.socks.library.KLog;
import com.utils.LogUtils;
import com.utils.WifiUtils;

import java.util.List;

public final class NetConfigLinkObserver implements Observer {
    public final int mode;
    public final NetConfigThreeFragment fragment;

    public NetConfigLinkObserver(NetConfigThreeFragment netConfigThreeFragment, int i) {
        this.mode = i;
        this.fragment = netConfigThreeFragment;
    }

    public final void onChanged(Object obj) {
        int i = this.mode;
        NetConfigThreeFragment fragment2 = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                // The same line is written to logcat through KLog and to the LogUtils log.
                KLog.e("", "" + fragment2.retryCount + "" + fragment2.targetSsid + "，Link is " + bool + ", Had Link " + fragment2.dialogShown + "\n");
                LogUtils logUtils = LogUtils.INSTANCE;
                StringBuilder sb = new StringBuilder();
                sb.append(fragment2.retryCount);
                sb.append("");
                sb.append(fragment2.targetSsid);
                sb.append("，Link is ");
                sb.append(bool);
                sb.append(", Had Link ");
                sb.append(fragment2.dialogShown);
                sb.append("\n");
                LogUtils.writeLog(sb.toString());
                // The retry dialog is dismissed for every value, true or false, before anything
                // else is checked.
                AppCompatDialog appCompatDialog = fragment2.retryDialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                // dialogShown guards the setup step: once it is set, later values are only logged.
                // A false value while it is unset changes nothing more.
                if (fragment2.dialogShown) {
                    KLog.e("", "LiveEventBusType.MacLink isLink ");
                } else if (bool.booleanValue()) {
                    WifiUtils wifiUtils = WifiUtils.INSTANCE;
                    Context attachedContext = fragment2.getAttachedContext();
                    wifiUtils.getClass();
                    String connectedSsid = WifiUtils.getConnectedSsid(attachedContext);
                    // targetSsid is replaced by the SSID the phone is connected to now.
                    fragment2.targetSsid = connectedSsid;
                    KLog.e("", "" + fragment2.retryCount + "" + connectedSsid + "，go Link\n");
                    LogUtils.writeLog("" + fragment2.retryCount + "" + connectedSsid + "，go Link\n");
                    fragment2.configStep = 1;
                    fragment2.startConfigTimer();
                    CircularProgressBar circularProgressBar2 = fragment2.progressBar;
                    if (circularProgressBar2 != null) {
                        // Animates the bar to 35 over 2000 ms; FragmentActionRunnable mode 1 is
                        // posted with the same 2000 ms delay, so it runs as the animation
                        // finishes.
                        circularProgressBar2.setProgressWithAnimation(35.0f, 2000L);
                    }
                    View view = fragment2.progressBar;
                    if (view != null) {
                        view.postDelayed(new FragmentActionRunnable(fragment2, 1), 2000L);
                    }
                    // Set last, so a later true value takes the logging branch above.
                    fragment2.dialogShown = true;
                }
                return;
            default:
                List list = (List) obj;
                NetConfigThreeFragment.Companion companion = NetConfigThreeFragment.Companion;
                // Only the list size is logged.
                KLog.e("", Integer.valueOf(list.size()));
                fragment2.scanResults = list;
                return;
        }
    }
}
