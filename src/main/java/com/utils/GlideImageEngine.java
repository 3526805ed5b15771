/*
 * Adapts Glide to the picture selector's ImageEngine interface through one lazily created shared
 * instance. Each load method builds a Glide request from the given context and url and delivers
 * the result into the ImageView. Grid thumbnails are requested at a fixed size and center-cropped,
 * and the size-limited overload decodes to a bitmap. The pause and resume hooks do nothing.
 */
package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片展示引擎-已经封装相册选择图片库的引擎
 */
public class GlideImageEngine implements ImageEngine {

    public static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    /**
     * The outer null test avoids taking the lock once the instance exists; the inner test stops
     * two first callers that raced past the outer test from each constructing one.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public final void loadAlbumCover(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    @Override
    public final void loadGridImage(Context context, String url, ImageView imageView) {
        // override asks Glide for a 200 by 200 target, which centerCrop then fills, cutting off
        // whatever exceeds that square.
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> builder = com.bumptech.glide.Glide.with(context).load(url).override(200, 200);
        builder.centerCrop().into(imageView);
    }

    @Override
    public final void loadImage(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    @Override
    public final void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(context);
        // loads the image as a bitmap with the given size
        requests.asBitmap().override(maxWidth, maxHeight).load(url).into(imageView);
    }

    @Override
    public final void pauseRequests(Context context) {

    }

    @Override
    public final void resumeRequests(Context context) {

    }
}
