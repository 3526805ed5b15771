package v3;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.utils.ToastUtils;
import com.view.CommonPicDialog;

import zhy.iot.R;
import zhy.iot.bean.PicBean;

/**
 * The picture viewer's taps: [kind] 0 (the download button) saves the picture on show to the
 * gallery, 1 (a tap on a picture) closes the viewer.
 */
public final class PicDialogClickListener implements View.OnClickListener {
    private final CommonPicDialog dialog;
    private final int kind;

    public PicDialogClickListener(CommonPicDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            dialog.dismiss();
            return;
        }
        PicBean pic = (PicBean) dialog.pics.get(dialog.viewPager.getCurrentItem());
        // The picture is fetched off the main thread; the toast comes back on it.
        new Thread(() -> {
            String saved = null;
            try {
                Bitmap bitmap = Glide.with(dialog.context).asBitmap().load(pic.getUrl()).submit().get();
                saved = MediaStore.Images.Media.insertImage(dialog.context.getContentResolver(), bitmap, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String result = saved;
            view.post(() -> ToastUtils.show(result != null ? R.string.save_success : R.string.pic_get_fail_p_retry));
        }).start();
    }
}
