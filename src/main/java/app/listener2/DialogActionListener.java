/*
 * Dialog button handler whose type picks one action. Several types post an empty event on a
 * LiveEventBus channel; the rest only read a static field of some class and post nothing. The
 * clicked button index is ignored, so all buttons of one dialog act alike. The type is fixed at
 * construction.
 */
package app.listener2;

import android.content.DialogInterface;

import com.hmsscan.ScanActivity;

import eventbus.LiveEventBus;
import app.iot.activity.AccountEditActivity;
import app.iot.activity.AccountMagActivity;
import app.iot.activity.AddDeviceActivity;
import app.iot.activity.AddDeviceScanActivity;
import app.iot.activity.AddDeviceSuccessActivity;
import app.iot.activity.AddSubDeviceActivity;
import app.iot.activity.ChangeRateActivity;
import app.iot.activity.ControlDetailActivity;
import app.iot.activity.ControlDiyActivity;
import app.iot.activity.DevLogActivity;
import app.iot.activity.DeviceAdvanceSettingActivity;
import app.iot.activity.DeviceAirSwitchActivity;
import app.iot.activity.DeviceAirSwitchAdvanceActivity;
import app.iot.activity.DeviceAirSwitchPlanActivity;
import app.iot.activity.DeviceCareAlertHandleActivity;
import app.iot.activity.DeviceCareAlertLogActivity;
import app.iot.activity.DeviceCareChatActivity;
import app.iot.activity.DeviceCareChatSetActivity;
import app.iot.activity.MacReplyCountDownTimer;
import zhy.iot.base.BaseBindingActivity;
import zhy.iot.base.BaseComposeActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener
{

    /**
     * Selects the branch in onClick. Values 0 to 28 have their own case, and any other value,
     * including negatives, falls to the default.
     */
    public final int type;

    /**
     * Only the int is captured, so the same instance can serve several dialogs.
     */
    public DialogActionListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch(this.type) {

        // Types 0 and 5 post on "HandlerSensor". get looks the channel up by its string key, so
        // observers must subscribe with exactly the same text.
        case 0:
            BaseBindingActivity.Companion companion = BaseBindingActivity.Companion;
            // The posted value is null, so subscribers learn only that the event happened and must
            // not expect a payload.
            LiveEventBus.Holder.INSTANCE.get("HandlerSensor").post(null);
            break;

        // Types 1 to 4 all post the same null event on "HandlerLock15"; they differ only in which
        // static field is read first.
        case 1:
            int stable = BaseComposeActivity.$stable;
            LiveEventBus.Holder.INSTANCE.get("HandlerLock15").post(null);
            break;

        case 2:
            int stable2 = BaseComposeActivity.$stable;
            LiveEventBus.Holder.INSTANCE.get("HandlerLock15").post(null);
            break;

        case 3:
            int stable3 = BaseComposeActivity.$stable;
            LiveEventBus.Holder.INSTANCE.get("HandlerLock15").post(null);
            break;

        case 4:
            int stable4 = BaseComposeActivity.$stable;
            LiveEventBus.Holder.INSTANCE.get("HandlerLock15").post(null);
            break;

        case 5:
            int stable5 = BaseComposeActivity.$stable;
            LiveEventBus.Holder.INSTANCE.get("HandlerSensor").post(null);
            break;

        // Type 6 posts on "HandlerVirtualDoorbell".
        case 6:
            int stable6 = BaseComposeActivity.$stable;
            LiveEventBus.Holder.INSTANCE.get("HandlerVirtualDoorbell").post(null);
            break;

        // Type 7 reads the field and posts no event.
        case 7:
            int stable7 = BaseComposeActivity.$stable;
            break;

        // Types 8 and 9 both post on "CareAlert".
        case 8:
            int stable8 = BaseComposeActivity.$stable;
            LiveEventBus.Holder.INSTANCE.get("CareAlert").post(null);
            break;

        case 9:
            int stable9 = BaseComposeActivity.$stable;
            LiveEventBus.Holder.INSTANCE.get("CareAlert").post(null);
            break;

        // From type 10 on, each case only reads a companion, launcher or $stable field of the
        // named class into a local and starts no screen.
        case 10:
            ScanActivity.Companion scanCompanion = ScanActivity.Companion;
            break;

        case 11:
            AccountEditActivity.Companion accountEditCompanion = AccountEditActivity.companion;
            break;

        case 12:
            int accountMagStable = AccountMagActivity.$stable;
            break;

        case 13:
            AddDeviceActivity.Companion addDeviceCompanion = AddDeviceActivity.Companion;
            break;

        case 14:
            AddDeviceScanActivity.Companion addDeviceScanCompanion = AddDeviceScanActivity.Companion;
            break;

        case 15:
            AddDeviceSuccessActivity.Companion addDeviceSuccessCompanion = AddDeviceSuccessActivity.Companion;
            break;

        case 16:
            AddSubDeviceActivity.Companion addSubDeviceCompanion = AddSubDeviceActivity.Companion;
            break;

        case 17:
            int timerStable = MacReplyCountDownTimer.$stable;
            break;

        case 18:
            int changeRateStable = ChangeRateActivity.$stable;
            break;

        case 19:
            // The field read here has a Launcher type, yet like its neighbours it is only stored
            // in a local.
            ControlDetailActivity.Launcher launcher = ControlDetailActivity.companion;
            break;

        case 20:
            ControlDiyActivity.ControlDiyLauncher controlDiyCompanion = ControlDiyActivity.companion;
            break;

        case 21:
            DevLogActivity.DevLogLauncher devLogCompanion = DevLogActivity.DevLogLauncher;
            break;

        case 22:
            DeviceAdvanceSettingActivity.Companion advanceSettingCompanion = DeviceAdvanceSettingActivity.Companion;
            break;

        case 23:
            DeviceAirSwitchActivity.Companion airSwitchCompanion = DeviceAirSwitchActivity.Companion;
            break;

        case 24:
            DeviceAirSwitchAdvanceActivity.Companion airSwitchAdvanceCompanion = DeviceAirSwitchAdvanceActivity.Companion;
            break;

        case 25:
            DeviceAirSwitchPlanActivity.Launcher planLauncher = DeviceAirSwitchPlanActivity.Launcher;
            break;

        case 26:
            DeviceCareAlertHandleActivity.Companion alertHandleCompanion = DeviceCareAlertHandleActivity.Companion;
            break;

        case 27:
            DeviceCareAlertLogActivity.Companion alertLogCompanion = DeviceCareAlertLogActivity.Companion;
            break;

        case 28:
            DeviceCareChatActivity.Companion careChatCompanion = DeviceCareChatActivity.Companion;
            break;

        // The default handles type 29 as well as any out-of-range value, such as 40 or -1.
        default:
            DeviceCareChatSetActivity.Companion careChatSetCompanion = DeviceCareChatSetActivity.Companion;
            break;

        }
    }
}
