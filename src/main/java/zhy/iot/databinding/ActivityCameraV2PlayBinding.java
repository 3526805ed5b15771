/*
 * Gives typed access to the live-view layout under a ConstraintLayout root: the video surface, the
 * playback, talk, record and control buttons, the status texts and the title. bind looks up each
 * required view by id in a fixed order and builds the title binding partway through. It throws a
 * NullPointerException naming the first id it cannot find. Many ids are read more than once under
 * different fields and declared types, and two fields are filled by copying in the constructor. As
 * a result, one view often answers to two or three names, and state set through any of those names
 * shows through all of them.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_camera_v2_play.xml: batteryText, clRoot, commonTitle, defendText,
 * fullscreenButton, glPlay and 24 more views. videoView is the same view as glPlay. talkbackIcon is
 * the same view as realplaySoundBtn. defendText is the same view as realplayDefendBtn. ivPlay is
 * the same view as realplayPlayBtn. ivRecord is the same view as realplayVideoBtn. k is the same
 * view as realplayDefendBtn. l is the same view as realplayIrBtn. noRunDeviceView is the same view
 * as tvDoorAdd. p is the same view as realplayPtzBtn. playButton is the same view as
 * realplayPlayBtn. runDeviceView is the same view as tvDoorOpen. x is the same view as
 * tvResolution.
 */
public final class ActivityCameraV2PlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView batteryText;

    /**
     * A separate ConstraintLayout from rootView, found below it by id.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final TextView defendText;

    @NonNull
    public final Button fullscreenButton;

    @NonNull
    public final TextureView glPlay;

    @NonNull
    public final ImageView ivExitFullscreen;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView l;

    @NonNull
    public final LinearLayout llControl;

    @NonNull
    public final LinearLayout llMain;

    /**
     * Looked up under tv_door_add as a plain View, so only the later tvDoorAdd cast requires that
     * view to be a TextView; runDeviceView and tvDoorOpen follow the same pattern with
     * tv_door_open.
     */
    @NonNull
    public final View noRunDeviceView;

    @NonNull
    public final ImageView p;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final Button realplayDefendBtn;

    @NonNull
    public final Button realplayIrBtn;

    @NonNull
    public final ImageView realplayPlayBtn;

    @NonNull
    public final ImageView realplayPreviouslyBtn;

    @NonNull
    public final ImageView realplayPtzBtn;

    @NonNull
    public final ImageView realplaySoundBtn;

    @NonNull
    public final ImageView realplayTalkBtn;

    @NonNull
    public final ImageView realplayVideoBtn;

    @NonNull
    public final View runDeviceView;

    /**
     * Not looked up in bind; the constructor copies realplaySoundBtn into it.
     */
    @NonNull
    public final ImageView talkbackIcon;

    @NonNull
    public final TextView tvDoorAdd;

    @NonNull
    public final TextView tvDoorOpen;

    @NonNull
    public final TextView tvResolution;

    @NonNull
    public final LinearLayout videoContainer;

    /**
     * Not looked up in bind; the constructor copies glPlay into it, so videoView is a TextureView
     * only because glPlay is.
     */
    @NonNull
    public final TextureView videoView;

    @NonNull
    public final TextView x;

    /**
     * Takes 31 arguments with the root first, and videoView and talkbackIcon have no parameter of
     * their own. Long runs of adjacent parameters share a type, such as the ImageViews from
     * realplayPlayBtn to realplayVideoBtn, so a swapped argument compiles and binds the wrong
     * view.
     */
    public ActivityCameraV2PlayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView batteryText, @NonNull ConstraintLayout clRoot, @NonNull CommonTitleBlackBinding commonTitle, @NonNull TextView defendText, @NonNull Button fullscreenButton, @NonNull TextureView glPlay, @NonNull ImageView ivExitFullscreen, @NonNull ImageView ivPlay, @NonNull ImageView ivRecord, @NonNull TextView k, @NonNull TextView l, @NonNull LinearLayout llControl, @NonNull LinearLayout llMain, @NonNull View noRunDeviceView, @NonNull ImageView p, @NonNull ImageView playButton, @NonNull Button realplayDefendBtn, @NonNull Button realplayIrBtn, @NonNull ImageView realplayPlayBtn, @NonNull ImageView realplayPreviouslyBtn, @NonNull ImageView realplayPtzBtn, @NonNull ImageView realplaySoundBtn, @NonNull ImageView realplayTalkBtn, @NonNull ImageView realplayVideoBtn, @NonNull View runDeviceView, @NonNull TextView tvDoorAdd, @NonNull TextView tvDoorOpen, @NonNull TextView tvResolution, @NonNull LinearLayout videoContainer, @NonNull TextView x) {
        this.rootView = rootView;
        this.batteryText = batteryText;
        this.clRoot = clRoot;
        this.commonTitle = commonTitle;
        this.defendText = defendText;
        this.fullscreenButton = fullscreenButton;
        this.glPlay = glPlay;
        this.ivExitFullscreen = ivExitFullscreen;
        this.ivPlay = ivPlay;
        this.ivRecord = ivRecord;
        this.k = k;
        this.l = l;
        this.llControl = llControl;
        this.llMain = llMain;
        this.noRunDeviceView = noRunDeviceView;
        this.p = p;
        this.playButton = playButton;
        this.realplayDefendBtn = realplayDefendBtn;
        this.realplayIrBtn = realplayIrBtn;
        this.realplayPlayBtn = realplayPlayBtn;
        this.realplayPreviouslyBtn = realplayPreviouslyBtn;
        this.realplayPtzBtn = realplayPtzBtn;
        this.realplaySoundBtn = realplaySoundBtn;
        this.realplayTalkBtn = realplayTalkBtn;
        this.realplayVideoBtn = realplayVideoBtn;
        this.runDeviceView = runDeviceView;
        this.tvDoorAdd = tvDoorAdd;
        this.tvDoorOpen = tvDoorOpen;
        this.tvResolution = tvResolution;
        this.videoContainer = videoContainer;
        this.x = x;
        // These two copies come last and reuse arguments already stored, so each alias holds the
        // same object as its source field.
        this.videoView = glPlay;
        this.talkbackIcon = realplaySoundBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCameraV2PlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityCameraV2PlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout root; any attaching is done by
        // addView afterwards.
        View root = inflater.inflate(R.layout.activity_camera_v2_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraV2PlayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Thirty lookups run in order and cover twenty distinct ids. A null at any step breaks out
        // with id holding that step's id, and only a full pass reaches the return.
        missingId: {
            id = R.id.battery_text;
            TextView batteryText = ViewBindings.findChildViewById(rootView, id);
            if (batteryText == null) {
                break missingId;
            }
            id = R.id.cl_root;
            // The implicit cast to ConstraintLayout throws ClassCastException if cl_root names
            // another view type, and that exception does not become the missing-view error.
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title binding is built here, third, before most lookups; if a later view is
            // missing, this binding has already been created and is dropped along with the
            // exception.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            id = R.id.realplay_defend_btn;
            // This is the first of three realplay_defend_btn lookups; once defendText is found,
            // the k and realplayDefendBtn lookups below search the same tree for the same id and
            // return the same view.
            TextView defendText = ViewBindings.findChildViewById(rootView, id);
            if (defendText == null) {
                break missingId;
            }
            id = R.id.fullscreen_button;
            Button fullscreenButton = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenButton == null) {
                break missingId;
            }
            id = R.id.gl_play;
            TextureView glPlay = ViewBindings.findChildViewById(rootView, id);
            if (glPlay == null) {
                break missingId;
            }
            id = R.id.iv_exit_fullscreen;
            ImageView ivExitFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (ivExitFullscreen == null) {
                break missingId;
            }
            id = R.id.realplay_play_btn;
            // First lookup of realplay_play_btn; playButton and realplayPlayBtn repeat it with the
            // same ImageView type.
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }
            id = R.id.realplay_video_btn;
            ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }
            id = R.id.realplay_defend_btn;
            TextView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.realplay_ir_btn;
            TextView l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.ll_control;
            LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
            if (llControl == null) {
                break missingId;
            }
            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }
            id = R.id.tv_door_add;
            // Typed as View, so this lookup only checks that tv_door_add exists; the TextView
            // requirement comes later at tvDoorAdd.
            View noRunDeviceView = ViewBindings.findChildViewById(rootView, id);
            if (noRunDeviceView == null) {
                break missingId;
            }
            id = R.id.realplay_ptz_btn;
            ImageView p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }
            id = R.id.realplay_play_btn;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.realplay_defend_btn;
            // Only this lookup requires realplay_defend_btn to be a Button. If the view were a
            // plain TextView, defendText and k would bind, and this cast would throw
            // ClassCastException.
            Button realplayDefendBtn = ViewBindings.findChildViewById(rootView, id);
            if (realplayDefendBtn == null) {
                break missingId;
            }
            id = R.id.realplay_ir_btn;
            // realplay_ir_btn must be a Button for this cast, which also meets the TextView cast
            // of the earlier l lookup.
            Button realplayIrBtn = ViewBindings.findChildViewById(rootView, id);
            if (realplayIrBtn == null) {
                break missingId;
            }
            id = R.id.realplay_play_btn;
            ImageView realplayPlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (realplayPlayBtn == null) {
                break missingId;
            }
            id = R.id.realplay_previously_btn;
            ImageView realplayPreviouslyBtn = ViewBindings.findChildViewById(rootView, id);
            if (realplayPreviouslyBtn == null) {
                break missingId;
            }
            id = R.id.realplay_ptz_btn;
            ImageView realplayPtzBtn = ViewBindings.findChildViewById(rootView, id);
            if (realplayPtzBtn == null) {
                break missingId;
            }
            id = R.id.realplay_sound_btn;
            ImageView realplaySoundBtn = ViewBindings.findChildViewById(rootView, id);
            if (realplaySoundBtn == null) {
                break missingId;
            }
            id = R.id.realplay_talk_btn;
            ImageView realplayTalkBtn = ViewBindings.findChildViewById(rootView, id);
            if (realplayTalkBtn == null) {
                break missingId;
            }
            id = R.id.realplay_video_btn;
            ImageView realplayVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (realplayVideoBtn == null) {
                break missingId;
            }
            id = R.id.tv_door_open;
            View runDeviceView = ViewBindings.findChildViewById(rootView, id);
            if (runDeviceView == null) {
                break missingId;
            }
            // Second tv_door_add lookup, and this one casts to TextView, so a non-text view there
            // passes the noRunDeviceView lookup and fails here.
            id = R.id.tv_door_add;
            TextView tvDoorAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvDoorAdd == null) {
                break missingId;
            }
            id = R.id.tv_door_open;
            TextView tvDoorOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvDoorOpen == null) {
                break missingId;
            }
            id = R.id.tv_resolution;
            TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution == null) {
                break missingId;
            }
            id = R.id.video_container;
            LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }
            id = R.id.tv_resolution;
            // Repeats the tv_resolution lookup for x; since the first lookup succeeded, this one
            // finds the same TextView.
            TextView x = ViewBindings.findChildViewById(rootView, id);
            if (x == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout or this cast throws ClassCastException; the
            // arguments must follow the constructor's order exactly.
            return new ActivityCameraV2PlayBinding((ConstraintLayout) rootView, batteryText, clRoot, commonTitle, defendText, fullscreenButton, glPlay, ivExitFullscreen, ivPlay, ivRecord, k, l, llControl, llMain, noRunDeviceView, p, playButton, realplayDefendBtn, realplayIrBtn, realplayPlayBtn, realplayPreviouslyBtn, realplayPtzBtn, realplaySoundBtn, realplayTalkBtn, realplayVideoBtn, runDeviceView, tvDoorAdd, tvDoorOpen, tvResolution, videoContainer, x);
        }
        // Reached only via break; for example, with realplay_ir_btn absent, the lookups stop at l,
        // the eleventh, and the message names realplay_ir_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
