/*
 * Adapts a Glide bitmap load to the uCrop image engine callback. When the bitmap is ready it is
 * passed to the listener given at construction. The listener may be null, in which case every
 * result is dropped.
 */
package app.iot.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.yalantis.ucrop.UCropImageEngine;

public final class CropBitmapTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final UCropImageEngine.OnCallbackListener listener;

    public CropBitmapTarget(UCropImageEngine.OnCallbackListener onCallbackListener) {
        this.listener = onCallbackListener;
    }

    @Override
    public final void onResourceReady(Bitmap obj, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap resource = obj;
        UCropImageEngine.OnCallbackListener onCallbackListener = this.listener;
        // The transition argument is ignored, so the bitmap is handed over as it is, with no
        // animation applied.
        if (onCallbackListener != null) {
            onCallbackListener.onCall(resource);
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    /**
     * onLoadFailed hands the listener null, so the listener must accept a missing bitmap; onLoadCleared
     * does nothing.
     */
    @Override
    public final void onLoadFailed(Drawable drawable) {
        UCropImageEngine.OnCallbackListener onCallbackListener = this.listener;
        if (onCallbackListener != null) {
            onCallbackListener.onCall(null);
        }
    }
}
