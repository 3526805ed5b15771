package zhy.iot.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zhy.iot.R;

/**
 * View binding for activity_vstc_play_back_tf.xml, the camera TF-card playback screen.
 * VstcPlayBackTfActivityInflater builds it with the constructor. b, f, g and i are fabTime,
 * ivPlayPause, llPlay and sbPlay under their short names; dateSelectView is fabTime (the day
 * picker, shown when the card holds several days), exitFullScreenView is glPlayBack, optionsLayout
 * is llPlay and videoLayout is glPlay. b is the same view as fabTime. dateSelectView is the same
 * view as fabTime. exitFullScreenView is the same view as glPlayBack. f is the same view as
 * ivPlayPause. g is the same view as llPlay. i is the same view as sbPlay. optionsLayout is the
 * same view as llPlay. videoLayout is the same view as glPlay. tvProgress is the same view as
 * tvVideoTime.
 */
public final class ActivityVstcPlayBackTfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton b;

    @NonNull
    public final FloatingActionButton dateSelectView;

    @NonNull
    public final ImageView exitFullScreenView;

    @NonNull
    public final AppCompatImageView f;

    @NonNull
    public final FloatingActionButton fabTime;

    @NonNull
    public final LinearLayout g;

    @NonNull
    public final GLSurfaceView glPlay;

    @NonNull
    public final ImageView glPlayBack;

    @NonNull
    public final AppCompatSeekBar i;

    @NonNull
    public final AppCompatImageView ivFullscreen;

    @NonNull
    public final AppCompatImageView ivPlayPause;

    @NonNull
    public final LinearLayout llPlay;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final AppCompatSeekBar sbPlay;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvVideoTime;

    @NonNull
    public final GLSurfaceView videoLayout;

    public ActivityVstcPlayBackTfBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabTime, @NonNull GLSurfaceView glPlay, @NonNull ImageView glPlayBack, @NonNull AppCompatImageView ivFullscreen, @NonNull AppCompatImageView ivPlayPause, @NonNull LinearLayout llPlay, @NonNull RecyclerView rv, @NonNull AppCompatSeekBar sbPlay, @NonNull TextView tvVideoTime) {
        this.rootView = rootView;
        this.fabTime = fabTime;
        this.glPlay = glPlay;
        this.glPlayBack = glPlayBack;
        this.ivFullscreen = ivFullscreen;
        this.ivPlayPause = ivPlayPause;
        this.llPlay = llPlay;
        this.rv = rv;
        this.sbPlay = sbPlay;
        this.tvVideoTime = tvVideoTime;
        this.b = fabTime;
        this.dateSelectView = fabTime;
        this.exitFullScreenView = glPlayBack;
        this.f = ivPlayPause;
        this.g = llPlay;
        this.i = sbPlay;
        this.optionsLayout = llPlay;
        this.videoLayout = glPlay;
        this.tvProgress = tvVideoTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVstcPlayBackTfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityVstcPlayBackTfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vstc_play_back_tf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVstcPlayBackTfBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.common_title;
            View common_titleView = ViewBindings.findChildViewById(rootView, id);
            if (common_titleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding.bind(common_titleView);
            id = R.id.fab_time;
            FloatingActionButton fabTime = ViewBindings.findChildViewById(rootView, id);
            if (fabTime == null) {
                break missingId;
            }
            id = R.id.gl_play;
            GLSurfaceView glPlay = ViewBindings.findChildViewById(rootView, id);
            if (glPlay == null) {
                break missingId;
            }
            id = R.id.gl_play_back;
            ImageView glPlayBack = ViewBindings.findChildViewById(rootView, id);
            if (glPlayBack == null) {
                break missingId;
            }
            id = R.id.iv_fullscreen;
            AppCompatImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (ivFullscreen == null) {
                break missingId;
            }
            id = R.id.iv_play_pause;
            AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }
            id = R.id.ll_play;
            LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
            if (llPlay == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.sb_play;
            AppCompatSeekBar sbPlay = ViewBindings.findChildViewById(rootView, id);
            if (sbPlay == null) {
                break missingId;
            }
            id = R.id.tv_video_time;
            TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTime == null) {
                break missingId;
            }
            return new ActivityVstcPlayBackTfBinding((ConstraintLayout) rootView, fabTime, glPlay, glPlayBack, ivFullscreen, ivPlayPause, llPlay, rv, sbPlay, tvVideoTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
