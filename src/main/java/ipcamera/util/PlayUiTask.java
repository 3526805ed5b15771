/*
 * Supplies Kotlin Function0 callbacks that update text view x of the play screen from a shared
 * list of three labels. Modes 0, 2, 3 and 5 only set text. Mode 1 hands a mode 6 task to
 * sendCameraControl with control 1, and mode 4 hands a mode 7 task with control 100. Those
 * follow-up modes set the activity's timeout (200 or 300) before setting the label.
 */
package ipcamera.util;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** 播放页 UI 回调：按 mode 更新 x 的文本，或发送控制命令并在完成后更新文本。 */
public final class PlayUiTask implements Function0<Object> {
    /** 0、2、3、5 = 设置文本；1、4 = 发送控制命令；6、其他 = 设置 timeout 与文本 */
    public final int mode;
    public final CameraV2PlayActivity activity;
    /** 显示文本列表，使用第 0~2 项 */
    public final List items;

    public PlayUiTask(CameraV2PlayActivity activity, List items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Every branch returns kotlin.Unit, as a Function0 standing in for a Kotlin lambda with no
        // result requires.
        switch (mode) {
            case 0: {
                CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
                activity.getBinding().x.setText((CharSequence) items.get(0));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // 发送控制 1，完成后执行 mode 6
                CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
                // The follow-up task reuses the same activity and items, so its label comes from
                // the same list.
                activity.sendCameraControl(1, new PlayUiTask(activity, items, 6));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
                activity.getBinding().x.setText((CharSequence) items.get(1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
                activity.getBinding().x.setText((CharSequence) items.get(1));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                // 发送控制 100，完成后执行 mode 7
                CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
                activity.sendCameraControl(100, new PlayUiTask(activity, items, 7));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
                activity.getBinding().x.setText((CharSequence) items.get(2));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                // Reached through the task created in mode 1: timeout becomes 200 and the label is
                // items[1].
                activity.timeout = 200;
                activity.getBinding().x.setText((CharSequence) items.get(1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Covers mode 7, created in mode 4, and any unlisted mode: timeout becomes 300 and
                // the label is items[2].
                activity.timeout = 300;
                activity.getBinding().x.setText((CharSequence) items.get(2));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
