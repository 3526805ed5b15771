/*
 * Receives photos returned by the picture-selector library for the repair screen. It adds each
 * usable file path to the activity's image list as a new ImageItem.
 */
package app.iot.activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import zhy.iot.R;

public final class RepairPhotoResultListener implements OnResultCallbackListener {
    public final DeviceRepairActivity activity;

    public RepairPhotoResultListener(DeviceRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList result) {
        // A null or empty result shows a retry toast and adds nothing.
        if (result == null || result.isEmpty()) {
            activity.showToastRes(R.string.pic_get_fail_p_retry);
            return;
        }
        for (Object entry : result) {
            LocalMedia m = (LocalMedia) entry;
            String path;
            // The compressed file is preferred, then the cropped file, then the original path. An
            // entry whose chosen path is null or empty is skipped without any message.
            if (m.isCompressed()) {
                path = m.getCompressPath();
            } else if (m.isCut()) {
                path = m.getCutPath();
            } else {
                path = m.getPath();
            }
            if (path != null && path.length() != 0) {
                DeviceRepairActivity.ImageItem item = new DeviceRepairActivity.ImageItem(null, null, path, false, null);
                activity.images.add(item);
                // The list is refreshed after each added image, not once after the loop.
                activity.refreshImages();
            }
        }
    }

    @Override
    public final void onCancel() {
    }
}
