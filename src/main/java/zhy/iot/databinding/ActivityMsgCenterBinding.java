/*
 * Binds the message center layout, a device-log row, five message rows and five unread-count text
 * views, to typed fields. inflate inflates the layout and hands the root to bind. bind looks up
 * all eleven views in a fixed order and returns a binding only when every one is present; the
 * first absent view raises an exception naming its id. Rows and their unread texts are matched
 * only by their numbered names, the message rows and unread texts paired by suffix 1 to 5.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_msg_center.xml: rlDeviceLog, rlMessage1, rlMessage2, rlMessage3,
 * rlMessage4, rlMessage5 and 5 more views.
 */
public final class ActivityMsgCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Row for the device log; unlike rlMessage1 through rlMessage5, it has no matching unread text
     * field.
     */
    @NonNull
    public final RelativeLayout rlDeviceLog;

    @NonNull
    public final RelativeLayout rlMessage1;

    @NonNull
    public final RelativeLayout rlMessage2;

    @NonNull
    public final RelativeLayout rlMessage3;

    @NonNull
    public final RelativeLayout rlMessage4;

    @NonNull
    public final RelativeLayout rlMessage5;

    /**
     * Unread texts are numbered 1 to 5 in the same way as rlMessage1 to rlMessage5.
     */
    @NonNull
    public final TextView unread1Text;

    @NonNull
    public final TextView unread2Text;

    @NonNull
    public final TextView unread3Text;

    @NonNull
    public final TextView unread4Text;

    @NonNull
    public final TextView unread5Text;

    /**
     * Takes the five rows before the five unread texts, matching the lookup order in bind;
     * swapping positional arguments of the same type would compile silently and bind the wrong
     * views.
     */
    public ActivityMsgCenterBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlDeviceLog, @NonNull RelativeLayout rlMessage1, @NonNull RelativeLayout rlMessage2, @NonNull RelativeLayout rlMessage3, @NonNull RelativeLayout rlMessage4, @NonNull RelativeLayout rlMessage5, @NonNull TextView unread1Text, @NonNull TextView unread2Text, @NonNull TextView unread3Text, @NonNull TextView unread4Text, @NonNull TextView unread5Text) {
        this.rootView = rootView;
        this.rlDeviceLog = rlDeviceLog;
        this.rlMessage1 = rlMessage1;
        this.rlMessage2 = rlMessage2;
        this.rlMessage3 = rlMessage3;
        this.rlMessage4 = rlMessage4;
        this.rlMessage5 = rlMessage5;
        this.unread1Text = unread1Text;
        this.unread2Text = unread2Text;
        this.unread3Text = unread3Text;
        this.unread4Text = unread4Text;
        this.unread5Text = unread5Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches by hand only on request; attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_msg_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMsgCenterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Checks run rl_device_log first and unread5_text last; for example, if only unread3_text
        // and unread5_text are missing, the exception names unread3_text, since the first failure
        // ends the search.
        missingId: {
            id = R.id.rl_device_log;
            RelativeLayout rlDeviceLog = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceLog == null) {
                break missingId;
            }
            id = R.id.rl_message1;
            RelativeLayout rlMessage1 = ViewBindings.findChildViewById(rootView, id);
            if (rlMessage1 == null) {
                break missingId;
            }
            id = R.id.rl_message2;
            RelativeLayout rlMessage2 = ViewBindings.findChildViewById(rootView, id);
            if (rlMessage2 == null) {
                break missingId;
            }
            id = R.id.rl_message3;
            RelativeLayout rlMessage3 = ViewBindings.findChildViewById(rootView, id);
            if (rlMessage3 == null) {
                break missingId;
            }
            id = R.id.rl_message4;
            RelativeLayout rlMessage4 = ViewBindings.findChildViewById(rootView, id);
            if (rlMessage4 == null) {
                break missingId;
            }
            id = R.id.rl_message5;
            RelativeLayout rlMessage5 = ViewBindings.findChildViewById(rootView, id);
            if (rlMessage5 == null) {
                break missingId;
            }
            // The unread texts are looked up only after all six rows are found, so a missing row
            // is always reported before any missing text.
            id = R.id.unread1_text;
            TextView unread1Text = ViewBindings.findChildViewById(rootView, id);
            if (unread1Text == null) {
                break missingId;
            }
            id = R.id.unread2_text;
            TextView unread2Text = ViewBindings.findChildViewById(rootView, id);
            if (unread2Text == null) {
                break missingId;
            }
            id = R.id.unread3_text;
            TextView unread3Text = ViewBindings.findChildViewById(rootView, id);
            if (unread3Text == null) {
                break missingId;
            }
            id = R.id.unread4_text;
            TextView unread4Text = ViewBindings.findChildViewById(rootView, id);
            if (unread4Text == null) {
                break missingId;
            }
            id = R.id.unread5_text;
            TextView unread5Text = ViewBindings.findChildViewById(rootView, id);
            if (unread5Text == null) {
                break missingId;
            }
            // All eleven views are non-null here; the cast requires a LinearLayout root and
            // otherwise throws ClassCastException.
            return new ActivityMsgCenterBinding((LinearLayout) rootView, rlDeviceLog, rlMessage1, rlMessage2, rlMessage3, rlMessage4, rlMessage5, unread1Text, unread2Text, unread3Text, unread4Text, unread5Text);
        }
        // getResourceName turns the failed id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
