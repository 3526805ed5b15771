/*
 * Dialog button handler that acts on the device-local scene fragment: modes 0 and 1 reload the
 * scene list for the device's MAC address, mode 2 deletes, and any other mode syncs. Delete and
 * sync each register a LiveEventBus reply observer behind a fragment flag. Each then sends a
 * command through SocketManager.sender with the device's MAC address, type, "00" and id. Sync also
 * starts a one-second Flowable interval, keeps its subscription in the fragment's disposable and
 * shows a loading message. The fragment's retryCount, flags and disposable are the state shared
 * with the observers and callbacks started here.
 */
package iot.fragment;

import android.content.DialogInterface;

import java.util.concurrent.TimeUnit;

import eventbus.LiveEventBus;
import ipcamera.util.CameraV2Helpers;
import callback.ProgressChangeListener;
import callback.RxCallbackFunction;
import io.reactivex.Flowable;
import zhy.iot.AppLinkUtils;
import zhy.iot.SocketManager;
import zhy.iot.R;
import app.iot.activity.DispatchListener;
import zhy.iot.base.BaseBindingFragment;
import zhy.iot.bean.DeviceBean;

public final class MacLocalSceneDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MacLocalSceneFragment fragment;

    public MacLocalSceneDialogListener(MacLocalSceneFragment macLocalSceneFragment, int i) {
        this.mode = i;
        this.fragment = macLocalSceneFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                MacLocalSceneFragment macLocalSceneFragment = this.fragment;
                DeviceBean deviceBean = macLocalSceneFragment.device;
                // A null device passes a null address on to loadScenes.
                macLocalSceneFragment.loadScenes(deviceBean != null ? deviceBean.getMacaddress() : null);
                return;
            case 1:
                MacLocalSceneFragment macLocalSceneFragment2 = this.fragment;
                DeviceBean deviceBean2 = macLocalSceneFragment2.device;
                macLocalSceneFragment2.loadScenes(deviceBean2 != null ? deviceBean2.getMacaddress() : null);
                return;
            case 2:
                MacLocalSceneFragment macLocalSceneFragment3 = this.fragment;
                // While isDeleting stays true, later confirmations send the command again without
                // adding another observer.
                if (!macLocalSceneFragment3.isDeleting) {
                    macLocalSceneFragment3.isDeleting = true;
                    // The key joins "LocalSceneDel", the MAC address and "00"; with a null device
                    // StringBuilder appends the text "null", giving "LocalSceneDelnull00".
                    StringBuilder sb = new StringBuilder("LocalSceneDel");
                    DeviceBean deviceBean3 = macLocalSceneFragment3.device;
                    sb.append(deviceBean3 != null ? deviceBean3.getMacaddress() : null);
                    sb.append("00");
                    LiveEventBus.INSTANCE.get(sb.toString()).observe(macLocalSceneFragment3, new MacLocalSceneObserver(macLocalSceneFragment3, 1));
                }
                // Reached on every confirmation, whether or not the observer was just registered.
                SocketManager.CommandSender commandSender = SocketManager.sender;
                DeviceBean deviceBean4 = macLocalSceneFragment3.device;
                String macaddress = deviceBean4 != null ? deviceBean4.getMacaddress() : null;
                DeviceBean deviceBean5 = macLocalSceneFragment3.device;
                String type = deviceBean5 != null ? deviceBean5.getType() : null;
                DeviceBean deviceBean6 = macLocalSceneFragment3.device;
                commandSender.sendSetCommandAlt(macaddress, type, "00", deviceBean6 != null ? deviceBean6.getId() : null);
                return;
            default:
                MacLocalSceneFragment macLocalSceneFragment4 = this.fragment;
                // retryCount is set to 10 on each sync, before the interval's first tick.
                macLocalSceneFragment4.isRequesting = true;
                macLocalSceneFragment4.retryCount = 10;
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // The first tick comes after one second and the rest follow each second. Ticks go
                // to ProgressChangeListener mode 5 and errors go to RxCallbackFunction mode 24,
                // each wrapped in DispatchListener. Storing the subscription in disposable lets
                // other code stop it.
                macLocalSceneFragment4.disposable = AppLinkUtils.autoDisposeBitmap(Flowable.interval(1L, timeUnit), macLocalSceneFragment4).subscribe(new DispatchListener(new ProgressChangeListener(macLocalSceneFragment4, 5), 16), new DispatchListener(new RxCallbackFunction(24), 17));
                // Like isDeleting, isSyncing stops the check-reply observer (MacLocalSceneObserver
                // mode 0) from being registered a second time.
                if (!macLocalSceneFragment4.isSyncing) {
                    macLocalSceneFragment4.isSyncing = true;
                    DeviceBean deviceBean7 = macLocalSceneFragment4.device;
                    CameraV2Helpers.buildKey("LocalSceneCheck", deviceBean7 != null ? deviceBean7.getMacaddress() : null, LiveEventBus.INSTANCE).observe(macLocalSceneFragment4, new MacLocalSceneObserver(macLocalSceneFragment4, 0));
                }
                macLocalSceneFragment4.setLoading(true, macLocalSceneFragment4.getAttachedContext().getString(R.string.local_scene_syncing), null);
                SocketManager.CommandSender commandSender2 = SocketManager.sender;
                DeviceBean deviceBean8 = macLocalSceneFragment4.device;
                String macaddress2 = deviceBean8 != null ? deviceBean8.getMacaddress() : null;
                DeviceBean deviceBean9 = macLocalSceneFragment4.device;
                String type2 = deviceBean9 != null ? deviceBean9.getType() : null;
                DeviceBean deviceBean10 = macLocalSceneFragment4.device;
                // Sync sends sendSetCommand0A while delete sends sendSetCommandAlt; both pass "00"
                // as the third argument.
                commandSender2.sendSetCommand0A(macaddress2, type2, "00", deviceBean10 != null ? deviceBean10.getId() : null);
                return;
        }
    }
}
