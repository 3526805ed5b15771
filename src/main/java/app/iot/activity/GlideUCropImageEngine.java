/*
 * Image loader used by the crop library and backed by Glide. One method decodes a bitmap at a
 * bounded size and hands it to a callback through CropBitmapTarget. The other loads a path string
 * straight into an ImageView.
 */
package app.iot.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;


import com.yalantis.ucrop.UCropImageEngine;

public final class GlideUCropImageEngine implements UCropImageEngine {
    @Override // com.yalantis.ucrop.UCropImageEngine
    public final void loadImage(Context context, Uri uri, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener onCallbackListener) {
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        requestManager.getClass();
        // override caps the decoded size at maxWidth by maxHeight, so large sources are not
        // decoded at full size for cropping.
        com.bumptech.glide.RequestBuilder<Bitmap> bitmapBuilder = requestManager.asBitmap()
                .override(maxWidth, maxHeight);
        // load(Uri) also gives android.resource URIs the theme and signature of their resources.
        // Other schemes and a null uri keep the plain request.
        com.bumptech.glide.RequestBuilder<Bitmap> request = bitmapBuilder.load(uri);
        // The target wraps the crop library's callback, so results reach it through
        // CropBitmapTarget rather than an ImageView.
        CropBitmapTarget target = new CropBitmapTarget(onCallbackListener);
        request.getClass();
        request.into(target);
    }

    @Override // com.yalantis.ucrop.UCropImageEngine
    public final void loadImage(Context context, String str, ImageView imageView) {
        // A null context or view skips the load with no error.
        if (context == null || imageView == null) {
            return;
        }
        com.bumptech.glide.Glide.with(context).load(str).into(imageView);
    }
}
