/*
 * Picks one of ten curtain drawables for a curtain activity's ivCurtain view from a progress value
 * in 0–100. The mode chosen at construction decides which activity type this.activity is cast to
 * and the image order: mode 0 and any mode other than 1 use rising order, and mode 1 uses the
 * reversed order. Packing the work into a Runnable lets a caller hand it off to run later with
 * progress and target already fixed. Each run performs at most one image update and keeps no state
 * between runs.
 */
package app.iot.activity;

import zhy.iot.R;
import zhy.iot.databinding.ActivityDeviceCurtain2Binding;

public final class CurtainImageRunnable implements Runnable {

    /**
     * 0 selects DeviceCurtain2Activity, 1 selects DeviceDreamCurtainActivity and any other value
     * selects DeviceGroupCurtainActivity; the activity passed in must be that subclass or the cast
     * in run throws ClassCastException.
     */
    public final int mode;
    /**
     * Expected in 0–100; values outside that range match no bucket and leave the current image
     * unchanged.
     */
    public final int progress;
    /**
     * Held strongly by this runnable, so the activity stays reachable for as long as the runnable
     * is queued or otherwise referenced.
     */
    public final DeviceCommonActivity activity;

    /**
     * Argument order differs from field order: progress comes first, the activity second and the
     * mode last, so swapping the two ints silently picks a different branch and image.
     */
    public CurtainImageRunnable(int i, DeviceCommonActivity deviceCommonActivity, int i2) {
        this.mode = i2;
        this.progress = i;
        this.activity = deviceCommonActivity;
    }

    /**
     * No clamping or rounding is done; the stored progress is compared exactly as given against
     * each bucket.
     */
    @Override
    public final void run() {
        // Every branch leaves with break, so modes never fall through into each other, and each
        // bucket sets at most one image.
        switch (this.mode) {
            case 0:
                // The cast is checked at run time, so a DeviceCommonActivity of another subclass
                // fails here rather than when the runnable is built.
                DeviceCurtain2Activity deviceCurtain2Activity = (DeviceCurtain2Activity) this.activity;
                DeviceCurtain2Activity.Companion companion = DeviceCurtain2Activity.Companion;
                int progress1 = this.progress;
                // Buckets are ten values wide except the first, which covers 0 to 10 (eleven
                // values), and each lower bound is inclusive, so 10 gives image 01 and 11 gives
                // image 02. Example: progress 57 fails every test up to the 51–60 range and shows
                // iv_curtain_06.
                if (progress1 >= 0 && progress1 < 11) {
                    deviceCurtain2Activity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_01);
                    break;
                } else {
                    if (11 <= progress1 && progress1 < 21) {
                        deviceCurtain2Activity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_02);
                        break;
                    } else if (21 <= progress1 && progress1 < 31) {
                        deviceCurtain2Activity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_03);
                        break;
                    } else if (31 <= progress1 && progress1 < 41) {
                        deviceCurtain2Activity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_04);
                        break;
                    } else if (41 <= progress1 && progress1 < 51) {
                        deviceCurtain2Activity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_05);
                        break;
                    } else if (51 <= progress1 && progress1 < 61) {
                        deviceCurtain2Activity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_06);
                        break;
                    } else if (61 <= progress1 && progress1 < 71) {
                        deviceCurtain2Activity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_07);
                        break;
                    } else if (71 <= progress1 && progress1 < 81) {
                        deviceCurtain2Activity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_08);
                        break;
                    } else if (81 <= progress1 && progress1 < 91) {
                        deviceCurtain2Activity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_09);
                        break;
                    } else if (91 <= progress1 && progress1 < 101) {
                        // Progress 100 lands here with iv_curtain_10; 101 or more, or any negative
                        // value, passes through every test and only the outer break runs.
                        deviceCurtain2Activity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_10);
                        break;
                    }
                }
                break;
            case 1:
                DeviceDreamCurtainActivity deviceDreamCurtainActivity = (DeviceDreamCurtainActivity) this.activity;
                DeviceDreamCurtainActivity.Companion companion2 = DeviceDreamCurtainActivity.Companion;
                int progress3 = this.progress;
                // Reversed image order compared to the other curtain screens
                if (progress3 >= 0 && progress3 < 11) {
                    // Same buckets as mode 0 but mapped backwards, so the image number is 11 minus
                    // the rising one: progress 57 shows iv_curtain_05 here instead of 06, and
                    // progress 0 shows image 10.
                    deviceDreamCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_10);
                    break;
                } else {
                    if (11 <= progress3 && progress3 < 21) {
                        deviceDreamCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_09);
                        break;
                    } else if (21 <= progress3 && progress3 < 31) {
                        deviceDreamCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_08);
                        break;
                    } else if (31 <= progress3 && progress3 < 41) {
                        deviceDreamCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_07);
                        break;
                    } else if (41 <= progress3 && progress3 < 51) {
                        deviceDreamCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_06);
                        break;
                    } else if (51 <= progress3 && progress3 < 61) {
                        deviceDreamCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_05);
                        break;
                    } else if (61 <= progress3 && progress3 < 71) {
                        deviceDreamCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_04);
                        break;
                    } else if (71 <= progress3 && progress3 < 81) {
                        deviceDreamCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_03);
                        break;
                    } else if (81 <= progress3 && progress3 < 91) {
                        deviceDreamCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_02);
                        break;
                    } else if (91 <= progress3 && progress3 < 101) {
                        deviceDreamCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_01);
                        break;
                    }
                }
                break;
            default:
                // Reached for any mode other than 0 or 1, including negative ones; the mapping
                // matches mode 0 exactly, and only the binding comes from
                // DeviceGroupCurtainActivity.
                DeviceGroupCurtainActivity deviceGroupCurtainActivity = (DeviceGroupCurtainActivity) this.activity;
                int i = DeviceGroupCurtainActivity.DEFAULT_INDEX;
                int progress5 = this.progress;
                if (progress5 >= 0 && progress5 < 11) {
                    deviceGroupCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_01);
                    break;
                } else {
                    if (11 <= progress5 && progress5 < 21) {
                        deviceGroupCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_02);
                        break;
                    } else if (21 <= progress5 && progress5 < 31) {
                        deviceGroupCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_03);
                        break;
                    } else if (31 <= progress5 && progress5 < 41) {
                        deviceGroupCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_04);
                        break;
                    } else if (41 <= progress5 && progress5 < 51) {
                        deviceGroupCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_05);
                        break;
                    } else if (51 <= progress5 && progress5 < 61) {
                        deviceGroupCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_06);
                        break;
                    } else if (61 <= progress5 && progress5 < 71) {
                        deviceGroupCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_07);
                        break;
                    } else if (71 <= progress5 && progress5 < 81) {
                        deviceGroupCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_08);
                        break;
                    } else if (81 <= progress5 && progress5 < 91) {
                        deviceGroupCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_09);
                        break;
                    } else if (91 <= progress5 && progress5 < 101) {
                        deviceGroupCurtainActivity.getBinding().ivCurtain.setImageResource(R.drawable.iv_curtain_10);
                        break;
                    }
                }
                break;
        }
    }
}
