/*
 * Handles a choice in the device picker on the care-manager screen by asking the server to link
 * the host's device to the chosen one. Index 0 links a watch and any other index links a lock.
 * Each branch reads the picked DeviceBean from the list by the first option index and builds a
 * signed parameter map with the user id. It sends the request tied to the host's lifecycle and
 * hands the result to an observer that receives the chosen title and id.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;

import ipcamera.util.CameraV2Helpers;
import network2.IotApiService;
import network2.NetClient;
import network2.SignedParams;
import zhy.iot.AppLinkUtils;
import zhy.iot.base.BaseApplication;
import zhy.iot.bean.DeviceBean;

public final class DeviceCareManagerPickerListener implements OnOptionsSelectListener {
    public final int which;
    public final DeviceCareManagerActivity activity;
    /**
     * Raw list of picker options, indexed by options1; every element must be a DeviceBean or the
     * casts below throw.
     */
    public final ArrayList list;

    public DeviceCareManagerPickerListener(DeviceCareManagerActivity deviceCareManagerActivity, ArrayList arrayList, int i) {
        this.which = i;
        this.activity = deviceCareManagerActivity;
        this.list = arrayList;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public final void onOptionsSelect(int options1, int option2, int options3, View v) {
        int i = this.which;
        ArrayList optionsItems = this.list;
        DeviceCareManagerActivity host = this.activity;
        switch (i) {
            case 0:

                // Only options1 is used; the second and third picker columns are ignored.
                String watchId = ((DeviceBean) optionsItems.get(options1)).getId();
                String watchTitle = ((DeviceBean) optionsItems.get(options1)).getTitle();
                host.getClass();
                // A fresh IotApiService proxy is created from the shared Retrofit instance on
                // every selection.
                IotApiService relateWatchRequest = NetClient.getInstance().retrofit.create(IotApiService.class);
                SignedParams signedParams = new SignedParams();
                // The map carries the current session's user id under "userid", along with the
                // device ids added below.
                CameraV2Helpers.putUserId(BaseApplication.session, signedParams, "userid");
                DeviceBean deviceBean = host.deviceBean;
                // If the host has no deviceBean, "deviceid" is sent as null. autoDisposeSingle
                // binds the request to the host so the observer is not called after disposal.
                AppLinkUtils.autoDisposeSingle(relateWatchRequest.relateWatch(CameraV2Helpers.buildMap(signedParams, "deviceid", deviceBean != null ? deviceBean.getId() : null, "watch_deviceid", watchId)), host).subscribe(new DeviceCareManagerRelateWatchObserver(host, watchTitle, watchId));
                return;
            // Same flow as the watch branch, but it calls relateLock with "lock_deviceid" and
            // reports to the lock observer.
            default:

                String lockId = ((DeviceBean) optionsItems.get(options1)).getId();
                String title = ((DeviceBean) optionsItems.get(options1)).getTitle();
                host.getClass();
                IotApiService relateLockRequest = NetClient.getInstance().retrofit.create(IotApiService.class);
                SignedParams signedParams2 = new SignedParams();
                CameraV2Helpers.putUserId(BaseApplication.session, signedParams2, "userid");
                DeviceBean deviceBean2 = host.deviceBean;
                AppLinkUtils.autoDisposeSingle(relateLockRequest.relateLock(CameraV2Helpers.buildMap(signedParams2, "deviceid", deviceBean2 != null ? deviceBean2.getId() : null, "lock_deviceid", lockId)), host).subscribe(new DeviceCareManagerRelateLockObserver(host, title, lockId));
                return;
        }
    }
}
