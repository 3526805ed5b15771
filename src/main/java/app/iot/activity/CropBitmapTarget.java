package app.iot.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.yalantis.ucrop.UCropImageEngine;

/**
 * Forwards results to a listener that may be null, in which case every result is dropped.
 */
public final class CropBitmapTarget extends c1.c {
    public final UCropImageEngine.OnCallbackListener listener;

    public CropBitmapTarget(UCropImageEngine.OnCallbackListener onCallbackListener) {
        this.listener = onCallbackListener;
    }

    @Override
    public final void a(Object obj, d1.b_2 transition) {
        // The result is cast to Bitmap, and any other type throws ClassCastException.
        Bitmap resource = (Bitmap) obj;
        UCropImageEngine.OnCallbackListener onCallbackListener = this.listener;
        if (onCallbackListener != null) {
            onCallbackListener.onCall(resource);
        }
    }

    @Override
    public final void f(Drawable drawable) {
    }

    /**
     * h hands the listener null, so the listener must accept a missing bitmap; f does nothing.
     */
    @Override
    public final void h(Drawable drawable) {
        UCropImageEngine.OnCallbackListener onCallbackListener = this.listener;
        if (onCallbackListener != null) {
            onCallbackListener.onCall(null);
        }
    }
}
