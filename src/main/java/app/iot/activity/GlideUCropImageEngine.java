package app.iot.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import anet.channel.util.Utils;

import com.yalantis.ucrop.UCropImageEngine;

import imageload.LoadExecutors;

/**
 * uCrop image engine backed by Glide.
 */
public final class GlideUCropImageEngine implements UCropImageEngine {
    /**
     * Loads the source as a Bitmap and hands it to onCallbackListener through CropBitmapTarget.
     */
    @Override // com.yalantis.ucrop.UCropImageEngine
    public final void loadImage(Context context, Uri uri, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener onCallbackListener) {
        com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.d(Utils.context);
        requestManager.getClass();
        com.bumptech.glide.j bitmapBuilder = (com.bumptech.glide.j) new com.bumptech.glide.j(requestManager.a, requestManager, Bitmap.class, requestManager.b)
                .a(com.bumptech.glide.l_2.k).j(android.R.attr.maxWidth, android.R.attr.maxHeight);
        com.bumptech.glide.j request = bitmapBuilder.E(uri);
        // Only android.resource URIs go through the extra z wrapping. Other schemes and a null uri
        // keep the plain request.
        if (uri != null && "android.resource".equals(uri.getScheme())) {
            request = bitmapBuilder.z(request);
        }
        CropBitmapTarget target = new CropBitmapTarget(onCallbackListener);
        request.getClass();
        request.D(target, null, request, LoadExecutors.DEFAULT);
    }

    @Override // com.yalantis.ucrop.UCropImageEngine
    public final void loadImage(Context context, String str, ImageView imageView) {
        // Returns without loading anything if either context or imageView is null.
        if (context == null || imageView == null) {
            return;
        }
        com.bumptech.glide.b_2.b(context).c(context).k(str).C(imageView);
    }
}
