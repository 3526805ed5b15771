/*
 * Runs repeating timers for the play screen. Mode 0 resends the pending PTZ step every 300 ms on
 * ptzHandler until pendingPtzCommand turns negative. Other modes reschedule themselves every 5000
 * ms on mainHandler and submit a session task only while the activity is connected.
 */
package ipcamera.util;

/** 播放页定时任务：mode 区分 PTZ 重复发送与连接期间的周期任务。 */
public final class PlayTimerTask implements Runnable {
    /** 0 = 每 300ms 重复发送 PTZ 命令，其他 = 每 5 秒提交一次任务 */
    public final int mode;
    public final CameraV2PlayActivity activity;

    public PlayTimerTask(CameraV2PlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // pendingPtzCommand 非负时发送并在 300ms 后重复
                if (activity.pendingPtzCommand >= 0) {
                    activity.sendPtzStep(activity.pendingPtzCommand);
                    activity.ptzHandler.postDelayed(this, 300);
                }
                return;
            }
            default: {
                // 已连接时提交任务，每 5 秒一次
                if (activity.isConnected) {
                    CameraV2Manager.execute(new io.ktor.client.plugins.api.CameraV2SessionTask(14));
                }
                // Reposted even while disconnected, so the timer keeps running and resumes
                // submitting once isConnected becomes true.
                activity.mainHandler.postDelayed(this, 5000);
            }
        }
    }
}
