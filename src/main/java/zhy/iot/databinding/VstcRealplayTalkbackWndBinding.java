/*
 * View binding for the talkback window layout: inflate builds the tree, and bind finds three
 * required children by id in layout order and wraps them with the LinearLayout root. A missing
 * child stops binding with a NullPointerException naming its resource name.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ipcamera.RingView;

import zhy.iot.R;

/**
 * View binding for vstc_realplay_talkback_wnd.xml, the camera talk window: the close key, the
 * volume ring and the hold-to-talk key.
 */
public final class VstcRealplayTalkbackWndBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton talkbackCloseBtn;

    @NonNull
    public final ImageButton talkbackControlBtn;

    /**
     * An ipcamera view type; the lookup result is cast to RingView, so any other view under that
     * id fails with ClassCastException.
     */
    @NonNull
    public final RingView talkbackRv;

    public VstcRealplayTalkbackWndBinding(@NonNull LinearLayout rootView, @NonNull ImageButton talkbackCloseBtn, @NonNull RingView talkbackRv, @NonNull ImageButton talkbackControlBtn) {
        this.rootView = rootView;
        this.talkbackCloseBtn = talkbackCloseBtn;
        this.talkbackRv = talkbackRv;
        this.talkbackControlBtn = talkbackControlBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VstcRealplayTalkbackWndBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static VstcRealplayTalkbackWndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root for bind; with attachToParent true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.vstc_realplay_talkback_wnd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VstcRealplayTalkbackWndBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The order is close, ring, control, and the first absent view is the one named in the
            // message even if later ones are missing too.
            id = R.id.talkback_close_btn;
            ImageButton talkbackCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (talkbackCloseBtn == null) {
                break missingId;
            }
            id = R.id.talkback_rv;
            RingView talkbackRv = ViewBindings.findChildViewById(rootView, id);
            if (talkbackRv == null) {
                break missingId;
            }
            id = R.id.talkback_control_btn;
            ImageButton talkbackControlBtn = ViewBindings.findChildViewById(rootView, id);
            if (talkbackControlBtn == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new VstcRealplayTalkbackWndBinding((LinearLayout) rootView, talkbackCloseBtn, talkbackRv, talkbackControlBtn);
        }
        // Only reached through a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
