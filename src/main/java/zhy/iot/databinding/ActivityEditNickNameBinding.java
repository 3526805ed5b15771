/*
 * Gives typed access to the views of the activity_edit_nick_name layout, reached either through
 * inflate, which inflates and passes the root on to bind, or by calling bind on an existing root.
 * bind looks up each required id in order, leaves the labeled block at the first null and throws
 * with that id's name. When all are found it binds the included common_title view and calls the
 * constructor. The constructor takes c, etNickname and nicknameInput as separate arguments, and
 * bind fills all three from the et_nickname id.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_edit_nick_name.xml: b, c, d, etNickname, nicknameInput, commonTitle. c
 * is the same view as etNickname. nicknameInput is the same view as etNickname.
 */
public final class ActivityEditNickNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final EditText c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View d;

    @NonNull
    public final EditText etNickname;

    @NonNull
    public final EditText nicknameInput;

    /**
     * Stores the references as given and checks nothing, so passing the same EditText for c,
     * etNickname and nicknameInput, as bind does, is accepted.
     */
    public ActivityEditNickNameBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull EditText c, @NonNull View d, @NonNull EditText etNickname, @NonNull EditText nicknameInput, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.etNickname = etNickname;
        this.nicknameInput = nicknameInput;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the layout's root comes back; parent, when given, only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.activity_edit_nick_name, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditNickNameBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.et_nickname;
            // c is found through et_nickname, not an id of its own; the later lookups for
            // etNickname and nicknameInput use the same id on the same tree, so only this first
            // one can fail.
            EditText c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.et_nickname;
            EditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }
            id = R.id.et_nickname;
            EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
            if (nicknameInput == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The layout's root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityEditNickNameBinding((LinearLayout) rootView, b, c, d, etNickname, nicknameInput, commonTitle);
        }
        // id still holds the lookup that broke out, so the message names exactly the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
