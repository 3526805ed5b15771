/*
 * Handles the TF card file list in CameraV2PlayBackTfActivity. A picker choice switches the
 * directory to the chosen date, a row tap selects that file and starts playback, and a child-view
 * tap asks for confirmation before deletion. Every handler reads the activity's current lists and
 * ignores positions past their end.
 */
package ipcamera.util;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.utils.DialogActionListener;

import java.util.List;

import app.camera.device.TFFile;
import zhy.iot.R;

/** TF 卡文件列表：选择目录、点击文件开始播放、点击子项确认删除。 */
public final class ItemClickListener implements OnOptionsSelectListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final CameraV2PlayBackTfActivity activity;

    public ItemClickListener(CameraV2PlayBackTfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter _adapter, View v, int position) {
        CameraV2PlayBackTfActivity activity = this.activity;
        // Guards against a position that is out of range for the current file list, for example
        // after the list was replaced while the tap was pending.
        if (position >= activity.getCurrentFiles().size()) return;
        TFFile file = activity.getCurrentFiles().get(position);
        // The dialog cannot be cancelled by tapping outside it. The positive button passes the
        // file, activity and position to DialogClickListener with mode 0, and the negative button
        // uses DialogActionListener with mode 9.
        new MaterialAlertDialogBuilder(activity).setCancelable(false)
                .setTitle(activity.getString(R.string.tip))
                .setMessage(activity.getString(R.string.camera_tf_file_del, file.getFilename()))
                .setPositiveButton(activity.getString(R.string.is_yes), new DialogClickListener(file, activity, position, 0))
                .setNegativeButton(activity.getString(R.string.is_cancel), new DialogActionListener(9)).create().show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
        CameraV2PlayBackTfActivity activity = this.activity;
        if (position >= activity.getCurrentFiles().size()) return;
        // The selected file must be set before startPlayback, which runs after the play button
        // image is swapped.
        activity.setSelectedFile(activity.getCurrentFiles().get(position));
        activity.getBinding().g.setImageResource(R.drawable.vstc_preview_stopplay_btn_dis);
        activity.startPlayback();
        activity.getBinding().h.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        CameraV2PlayBackTfActivity activity = this.activity;
        // getDates returns a raw list whose entries are cast to String when passed to changeDir.
        List files = activity.getDates();
        if (options1 >= files.size()) return;
        activity.changeDir((String) files.get(options1));
    }
}
