/*
 * Gives typed access to the activity_device_group_mesh layout: a button, a RecyclerView and a
 * nested title bar under a LinearLayout root. inflate creates the view tree and delegates to bind.
 * bind finds the three ids in order and either returns a filled binding or throws a
 * NullPointerException naming the first id that is absent.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_group_mesh.xml: btMesh, rv, commonTitle.
 */
public final class ActivityDeviceGroupMeshBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btMesh;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RecyclerView rv;

    /**
     * The arguments are stored unchanged. There are no alias fields here, so each view has exactly
     * one name.
     */
    public ActivityDeviceGroupMeshBinding(@NonNull LinearLayout rootView, @NonNull Button btMesh, @NonNull RecyclerView rv, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btMesh = btMesh;
        this.rv = rv;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceGroupMeshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceGroupMeshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root. Attaching is handled
        // separately by the attachToParent flag.
        View root = inflater.inflate(R.layout.activity_device_group_mesh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up bt_mesh, then rv, then common_title. Example: if rv is missing, btMesh is found, id
     * is left at R.id.rv, and the message names rv.
     */
    @NonNull
    public static ActivityDeviceGroupMeshBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_mesh;
            Button btMesh = ViewBindings.findChildViewById(rootView, id);
            if (btMesh == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityDeviceGroupMeshBinding((LinearLayout) rootView, btMesh, rv, commonTitle);
        }
        // Only a failed lookup reaches this point. id still holds the value from the step that
        // broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
