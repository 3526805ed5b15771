package zhy.iot;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A TextureView that gets its SurfaceTexture as on a phone, where the view makes it when the
 * window first draws the view on its hardware layer and tells the view's listener. Robolectric
 * draws no hardware layer (its own shadow of TextureView makes none), so here the view makes it
 * when it is attached to its window. Nothing drawn on it shows.
 */
@Implements(TextureView.class)
public class ShadowPhoneTextureView extends ShadowTextureView {
    @Implementation
    protected void onAttachedToWindow() {
        TextureView view = (TextureView) realView;
        reflector(TextureViewReflector.class, view).onAttachedToWindow();
        if (view.getSurfaceTexture() != null) return;
        SurfaceTexture texture = new SurfaceTexture(false);
        view.setSurfaceTexture(texture);
        TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
        if (listener != null) listener.onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();
    }
}
