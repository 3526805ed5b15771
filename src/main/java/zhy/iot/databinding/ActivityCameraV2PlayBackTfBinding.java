/*
 * Gives typed access to the views of a playback layout: the video surface, play and seek controls,
 * the file list and the title, under a ConstraintLayout root. bind looks up each required view by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Several fields are second names for a single view object, so state set through one name, such as
 * visibility or a listener, shows through its twin. Callers must keep that in mind when changing
 * either name.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zhy.iot.R;

/**
 * View binding for activity_camera_v2_play_back_tf.xml: controlBar, fabTime, fileList,
 * fullscreenButton, g, glPlay and 7 more views. rv is the same view as fileList. g is the same view
 * as ivPlayPause. h is the same view as controlBar. playerView is the same view as glPlay.
 */
public final class ActivityCameraV2PlayBackTfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View controlBar;

    @NonNull
    public final FloatingActionButton fabTime;

    @NonNull
    public final RecyclerView fileList;

    @NonNull
    public final Button fullscreenButton;

    /**
     * Bound from iv_play_pause in the same way as ivPlayPause, so changing that view's type in the
     * layout breaks both casts together.
     */
    @NonNull
    public final ImageView g;

    @NonNull
    public final TextureView glPlay;

    @NonNull
    public final View h;

    @NonNull
    public final ImageView ivFullscreen;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final View pageBar;

    @NonNull
    public final View playerView;

    /**
     * Not looked up in bind; the constructor copies fileList into it.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SeekBar sbPlay;

    /**
     * There is no rv parameter: fileList is received once and stored in both fields.
     */
    public ActivityCameraV2PlayBackTfBinding(@NonNull ConstraintLayout rootView, @NonNull View controlBar, @NonNull FloatingActionButton fabTime, @NonNull RecyclerView fileList, @NonNull Button fullscreenButton, @NonNull ImageView g, @NonNull TextureView glPlay, @NonNull View h, @NonNull ImageView ivFullscreen, @NonNull ImageView ivPlayPause, @NonNull View pageBar, @NonNull View playerView, @NonNull SeekBar sbPlay, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.controlBar = controlBar;
        this.fabTime = fabTime;
        this.fileList = fileList;
        this.fullscreenButton = fullscreenButton;
        this.g = g;
        this.glPlay = glPlay;
        this.h = h;
        this.ivFullscreen = ivFullscreen;
        this.ivPlayPause = ivPlayPause;
        this.pageBar = pageBar;
        this.playerView = playerView;
        this.sbPlay = sbPlay;
        this.commonTitle = commonTitle;
        this.rv = fileList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCameraV2PlayBackTfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityCameraV2PlayBackTfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout root for bind; any attaching is
        // done by hand afterwards.
        View root = inflater.inflate(R.layout.activity_camera_v2_play_back_tf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraV2PlayBackTfBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Thirteen lookups run in order, and a null at any step breaks to the throw with id still
        // naming that step's view.
        missingId: {
            id = R.id.control_bar;
            View controlBar = ViewBindings.findChildViewById(rootView, id);
            if (controlBar == null) {
                break missingId;
            }
            id = R.id.fab_time;
            // FloatingActionButton comes from the Material library; a view of another type under
            // fab_time fails the implicit cast with ClassCastException.
            FloatingActionButton fabTime = ViewBindings.findChildViewById(rootView, id);
            if (fabTime == null) {
                break missingId;
            }
            id = R.id.file_list;
            RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
            if (fileList == null) {
                break missingId;
            }
            id = R.id.fullscreen_button;
            Button fullscreenButton = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenButton == null) {
                break missingId;
            }
            id = R.id.iv_play_pause;
            // g is filled by an iv_play_pause lookup, and the same id is searched again later for
            // ivPlayPause; both searches run over the same tree, so both return the same view.
            ImageView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.gl_play;
            // A TextureView is required under gl_play. The later playerView lookup of gl_play
            // needs only a View, so only this line's cast constrains that view's type.
            TextureView glPlay = ViewBindings.findChildViewById(rootView, id);
            if (glPlay == null) {
                break missingId;
            }
            id = R.id.control_bar;
            // A second control_bar lookup, which gives h the same object already found for
            // controlBar.
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.iv_fullscreen;
            ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (ivFullscreen == null) {
                break missingId;
            }
            id = R.id.iv_play_pause;
            ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }
            id = R.id.page_bar;
            View pageBar = ViewBindings.findChildViewById(rootView, id);
            if (pageBar == null) {
                break missingId;
            }
            id = R.id.gl_play;
            View playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.sb_play;
            SeekBar sbPlay = ViewBindings.findChildViewById(rootView, id);
            if (sbPlay == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title binding is built only after all twelve other lookups succeed.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityCameraV2PlayBackTfBinding((ConstraintLayout) rootView, controlBar, fabTime, fileList, fullscreenButton, g, glPlay, h, ivFullscreen, ivPlayPause, pageBar, playerView, sbPlay, commonTitle);
        }
        // Reached only via break; for example, with page_bar absent, the nine earlier lookups
        // succeed and the message names page_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
