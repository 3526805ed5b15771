/*
 * Shows the result of a capture from the play screen as a short toast on that activity. The type
 * picks the messages: 0 is for a still picture, and any other value is for a video recording. A
 * null file means the capture failed. Otherwise the file path is logged and placed into the
 * success string.
 */
package ipcamera.activity;

import android.content.Context;
import android.widget.Toast;

import com.socks.library.KLog;

import java.io.File;

import zhy.iot.R;

public final class CaptureToastRunnable implements Runnable {

    /**
     * 0 selects the picture messages. Every other value, negative ones included, selects the video
     * messages.
     */
    public final int type;

    /**
     * Null signals failure. A non-null value is the saved capture whose path is shown.
     */
    public final File file;

    public final VstcPlayActivity activity;

    public CaptureToastRunnable(File file, VstcPlayActivity vstcPlayActivity, int type) {
        this.type = type;
        this.file = file;
        this.activity = vstcPlayActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                File file = this.file;
                Context context = this.activity;
                int defaultIndex = VstcPlayActivity.defaultIndex;
                // There is no path on failure, so only the fixed failure string appears.
                if (file == null) {
                    Toast.makeText(context, context.getString(R.string.ptz_takepic_fail), 0).show();
                    return;
                }
                KLog.e("zhyApp", file.getPath());
                // The path fills the format argument of the success string. Duration 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(R.string.ptz_takepic_ok, file.getPath()), 0).show();
                return;
            }
            default: {
                File file = this.file;
                Context context = this.activity;
                int defaultIndex = VstcPlayActivity.defaultIndex;
                if (file == null) {
                    Toast.makeText(context, context.getString(R.string.ptz_takevideo_fail), 0).show();
                    return;
                }
                KLog.e("zhyApp", file.getPath());
                Toast.makeText(context, context.getString(R.string.ptz_takevideo_end, file.getPath()), 0).show();
                return;
            }
        }
    }
}
