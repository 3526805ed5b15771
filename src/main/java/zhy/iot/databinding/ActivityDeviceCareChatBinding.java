/*
 * Gives one layout typed access to six Buttons, an EditText, five LinearLayout children, a
 * RecyclerView and an included title, each found once by id. inflate builds the layout and hands
 * its root to bind, which checks every required id in a fixed order and only then calls the
 * constructor. Any missing view stops bind with an exception naming its id, so a returned binding
 * never has a null field. The object only holds references and keeps no other state.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_care_chat.xml: btAdd, btHoldTalk, btKeyboard, btNew, btSend,
 * btVoiceInput, d and 9 more views.
 */
public final class ActivityDeviceCareChatBinding implements ViewBinding {
    /**
     * Set from the root passed to bind, which is cast to LinearLayout, so a layout with another
     * top element fails there.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAdd;

    @NonNull
    public final Button btHoldTalk;

    @NonNull
    public final Button btKeyboard;

    @NonNull
    public final Button btNew;

    @NonNull
    public final Button btSend;

    @NonNull
    public final Button btVoiceInput;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final TextView d;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final LinearLayout llCamera;

    @NonNull
    public final LinearLayout llAlbum;

    @NonNull
    public final LinearLayout llFile;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llVideo;

    @NonNull
    public final TextView n;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Fields are assigned by name, so the order differences against the field list (llAlbum before
     * llCamera) do not matter. Six Button and five LinearLayout parameters share types, though, so
     * swapping two in a call still compiles and binds the wrong views; bind's call must follow
     * this order.
     */
    public ActivityDeviceCareChatBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd, @NonNull Button btHoldTalk, @NonNull Button btKeyboard, @NonNull Button btNew, @NonNull Button btSend, @NonNull Button btVoiceInput, @NonNull TextView d, @NonNull EditText etContent, @NonNull LinearLayout llAlbum, @NonNull LinearLayout llCamera, @NonNull LinearLayout llFile, @NonNull LinearLayout llMore, @NonNull LinearLayout llVideo, @NonNull TextView n, @NonNull RecyclerView recyclerView, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.btHoldTalk = btHoldTalk;
        this.btKeyboard = btKeyboard;
        this.btNew = btNew;
        this.btSend = btSend;
        this.btVoiceInput = btVoiceInput;
        this.d = d;
        this.etContent = etContent;
        this.llCamera = llCamera;
        this.llAlbum = llAlbum;
        this.llFile = llFile;
        this.llMore = llMore;
        this.llVideo = llVideo;
        this.n = n;
        this.recyclerView = recyclerView;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceCareChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceCareChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToParent false gives the root layout params from parent
        // without adding it. The add below runs only when requested, and bind always gets the
        // layout's own root.
        View root = inflater.inflate(R.layout.activity_device_care_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceCareChatBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each step records id and then breaks out on null, so the block only completes when all
        // sixteen lookups succeed. Their order decides which id is reported when several are
        // missing.
        missingId: {
            id = R.id.bt_add;
            Button btAdd = ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
                break missingId;
            }
            id = R.id.bt_hold_talk;
            Button btHoldTalk = ViewBindings.findChildViewById(rootView, id);
            if (btHoldTalk == null) {
                break missingId;
            }
            id = R.id.bt_keyboard;
            Button btKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (btKeyboard == null) {
                break missingId;
            }
            id = R.id.bt_new;
            Button btNew = ViewBindings.findChildViewById(rootView, id);
            if (btNew == null) {
                break missingId;
            }
            id = R.id.bt_send;
            Button btSend = ViewBindings.findChildViewById(rootView, id);
            if (btSend == null) {
                break missingId;
            }
            id = R.id.bt_voice_input;
            Button btVoiceInput = ViewBindings.findChildViewById(rootView, id);
            if (btVoiceInput == null) {
                break missingId;
            }
            id = R.id.d;
            TextView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.et_content;
            // findChildViewById is generic, so the assignment itself casts: a view with this id
            // but another type throws ClassCastException rather than breaking out.
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            // ll_album is checked before ll_camera, the reverse of the field order, so if both are
            // missing the error names ll_album.
            id = R.id.ll_album;
            LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
            if (llAlbum == null) {
                break missingId;
            }
            id = R.id.ll_camera;
            LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
            if (llCamera == null) {
                break missingId;
            }
            id = R.id.ll_file;
            LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
            if (llFile == null) {
                break missingId;
            }
            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }
            id = R.id.ll_video;
            LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
            if (llVideo == null) {
                break missingId;
            }
            id = R.id.n;
            TextView n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // common_title comes last, so a layout missing it and any earlier id reports the
            // earlier one.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title is looked up as a plain View and wrapped by CommonTitleBlackBinding.bind;
            // the resulting binding, not the view, is stored.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityDeviceCareChatBinding((LinearLayout) rootView, btAdd, btHoldTalk, btKeyboard, btNew, btSend, btVoiceInput, d, etContent, llAlbum, llCamera, llFile, llMore, llVideo, n, recyclerView, commonTitle);
        }
        // Only reached by a break, with id at the failed lookup: if bt_add and bt_hold_talk exist
        // but bt_keyboard does not, the message names bt_keyboard's resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with a missing
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
