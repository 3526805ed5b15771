/*
 * Loads the QR code image through Glide on a worker thread and stores the resulting bitmap in the
 * activity's qrBitmap field.
 */
package app.iot.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;

import zhy.iot.base.BaseApplication;

public final class QrCodeBitmapThread extends Thread {
    public final MyQRCodeActivity activity;

    public QrCodeBitmapThread(MyQRCodeActivity myQRCodeActivity) {
        this.activity = myQRCodeActivity;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            MyQRCodeActivity myQRCodeActivity = this.activity;
            RequestManager with = Glide.with(myQRCodeActivity.getBinding().qrCodeImage);
            FutureTarget<Bitmap> submit = with.asBitmap().load(BaseApplication.pendingUser).submit();
            // get() blocks until the load finishes, so this must not run on the main thread. The
            // model loaded is BaseApplication.pendingUser, and on any failure qrBitmap keeps its
            // old value.
            myQRCodeActivity.qrBitmap = submit.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
