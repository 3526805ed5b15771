/*
 * Binds activity_device_repair under a LinearLayout root: a submit button, four EditTexts, an
 * image RecyclerView, a time TextView and an included title. inflate produces the root, and bind
 * looks up eight ids in order, throwing with the first missing one's name. The constructor stores
 * the found views and fills five more fields as second names for them. Twelve view fields
 * therefore refer to seven views, with commonTitle holding the title's own binding.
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
 * View binding for activity_device_repair.xml: btSubmit, edContactName, edContactPhone, edDetail,
 * edDeviceName, rvImages and 2 more views. etContactName is the same view as edContactName.
 * etContactPhone is the same view as edContactPhone. etDetail is the same view as edDetail.
 * etDeviceName is the same view as edDeviceName. occurTimeText is the same view as tvOccurTime.
 */
public final class ActivityDeviceRepairBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btSubmit;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText edContactName;

    @NonNull
    public final EditText edContactPhone;

    @NonNull
    public final EditText edDetail;

    @NonNull
    public final EditText edDeviceName;

    @NonNull
    public final EditText etContactName;

    @NonNull
    public final EditText etContactPhone;

    @NonNull
    public final EditText etDetail;

    @NonNull
    public final EditText etDeviceName;

    @NonNull
    public final TextView occurTimeText;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView tvOccurTime;

    /**
     * commonTitle comes last here although it is declared second among the fields. bind passes
     * arguments by position, so the call there must follow this order.
     */
    public ActivityDeviceRepairBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit, @NonNull EditText edContactName, @NonNull EditText edContactPhone, @NonNull EditText edDetail, @NonNull EditText edDeviceName, @NonNull RecyclerView rvImages, @NonNull TextView tvOccurTime, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.edContactName = edContactName;
        this.edContactPhone = edContactPhone;
        this.edDetail = edDetail;
        this.edDeviceName = edDeviceName;
        this.rvImages = rvImages;
        this.tvOccurTime = tvOccurTime;
        this.commonTitle = commonTitle;
        // etContactName, etContactPhone, etDetail and etDeviceName hold the same EditText objects
        // as the ed fields. Text typed by the user reads the same through either name, and no
        // second lookup happens.
        this.etContactName = edContactName;
        this.etContactPhone = edContactPhone;
        this.etDetail = edDetail;
        this.etDeviceName = edDeviceName;
        // occurTimeText and tvOccurTime are one TextView, so setting text through one shows
        // through the other.
        this.occurTimeText = tvOccurTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceRepairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached; parent, when non-null, only shapes its layout params.
        View root = inflater.inflate(R.layout.activity_device_repair, parent, false);
        if (attachToParent) {
            // This throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceRepairBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The order is bt_submit, the four ed_ ids, rv_images, tv_occur_time, then
            // common_title. For example, if ed_detail and common_title are both missing, the
            // message names ed_detail.
            id = R.id.bt_submit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }
            id = R.id.ed_contact_name;
            EditText edContactName = ViewBindings.findChildViewById(rootView, id);
            if (edContactName == null) {
                break missingId;
            }
            id = R.id.ed_contact_phone;
            EditText edContactPhone = ViewBindings.findChildViewById(rootView, id);
            if (edContactPhone == null) {
                break missingId;
            }
            id = R.id.ed_detail;
            EditText edDetail = ViewBindings.findChildViewById(rootView, id);
            if (edDetail == null) {
                break missingId;
            }
            id = R.id.ed_device_name;
            EditText edDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (edDeviceName == null) {
                break missingId;
            }
            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }
            id = R.id.tv_occur_time;
            TextView tvOccurTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOccurTime == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title is found as one view under common_title, and its inner views are then
            // resolved by its own binding's bind.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast requires the layout's root element to be a LinearLayout, otherwise
            // ClassCastException.
            return new ActivityDeviceRepairBinding((LinearLayout) rootView, btSubmit, edContactName, edContactPhone, edDetail, edDeviceName, rvImages, tvOccurTime, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
