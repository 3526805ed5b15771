/*
 * Binds the activity_project_mag layout, which holds thirteen buttons and the included title. bind
 * looks up the fourteen ids one after another and breaks out at the first miss. It passes
 * everything to the constructor only when every lookup has succeeded. The constructor arguments
 * are positional and mostly of one type, so the call in bind must stay aligned with the parameter
 * list.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_project_mag.xml: btAddDevice, btAddDeviceMore, btProjectExit,
 * btProjectLogin, btProjectScene1, btProjectScene2 and 8 more views.
 */
public final class ActivityProjectMagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAddDevice;

    @NonNull
    public final Button btAddDeviceMore;

    @NonNull
    public final Button btProjectExit;

    @NonNull
    public final Button btProjectLogin;

    @NonNull
    public final Button btProjectScene1;

    @NonNull
    public final Button btProjectScene2;

    @NonNull
    public final Button btProjectScene3;

    @NonNull
    public final Button btProjectScene4;

    @NonNull
    public final Button btPutDeviceTemplate;

    @NonNull
    public final Button btPutSceneTemplate;

    @NonNull
    public final Button btReadDeviceTemplate;

    @NonNull
    public final Button btSceneImport;

    @NonNull
    public final Button btTestRate;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * Thirteen parameters share the Button type, so the compiler can't catch two swapped
     * arguments. A swap would wire a field to the wrong on-screen button without any error.
     */
    public ActivityProjectMagBinding(@NonNull LinearLayout rootView, @NonNull Button btAddDevice, @NonNull Button btAddDeviceMore, @NonNull Button btProjectExit, @NonNull Button btProjectLogin, @NonNull Button btProjectScene1, @NonNull Button btProjectScene2, @NonNull Button btProjectScene3, @NonNull Button btProjectScene4, @NonNull Button btPutDeviceTemplate, @NonNull Button btPutSceneTemplate, @NonNull Button btReadDeviceTemplate, @NonNull Button btSceneImport, @NonNull Button btTestRate, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btAddDevice = btAddDevice;
        this.btAddDeviceMore = btAddDeviceMore;
        this.btProjectExit = btProjectExit;
        this.btProjectLogin = btProjectLogin;
        this.btProjectScene1 = btProjectScene1;
        this.btProjectScene2 = btProjectScene2;
        this.btProjectScene3 = btProjectScene3;
        this.btProjectScene4 = btProjectScene4;
        this.btPutDeviceTemplate = btPutDeviceTemplate;
        this.btPutSceneTemplate = btPutSceneTemplate;
        this.btReadDeviceTemplate = btReadDeviceTemplate;
        this.btSceneImport = btSceneImport;
        this.btTestRate = btTestRate;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityProjectMagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityProjectMagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. When attachToParent is true, the view is added to
        // parent, which must then not be null.
        View root = inflater.inflate(R.layout.activity_project_mag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProjectMagBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A failure at any step skips the rest, so later ids are not checked once an earlier one
        // is missing.
        missingId: {
            // The lookup order matters only for which id the exception reports. For example, with
            // both bt_project_scene2 and bt_test_rate absent, the message names bt_project_scene2.
            id = R.id.bt_add_device;
            Button btAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (btAddDevice == null) {
                break missingId;
            }
            id = R.id.bt_add_device_more;
            Button btAddDeviceMore = ViewBindings.findChildViewById(rootView, id);
            if (btAddDeviceMore == null) {
                break missingId;
            }
            id = R.id.bt_project_exit;
            Button btProjectExit = ViewBindings.findChildViewById(rootView, id);
            if (btProjectExit == null) {
                break missingId;
            }
            id = R.id.bt_project_login;
            Button btProjectLogin = ViewBindings.findChildViewById(rootView, id);
            if (btProjectLogin == null) {
                break missingId;
            }
            // The four scene buttons are separate ids, each with its own field and its own null
            // check.
            id = R.id.bt_project_scene1;
            Button btProjectScene1 = ViewBindings.findChildViewById(rootView, id);
            if (btProjectScene1 == null) {
                break missingId;
            }
            id = R.id.bt_project_scene2;
            Button btProjectScene2 = ViewBindings.findChildViewById(rootView, id);
            if (btProjectScene2 == null) {
                break missingId;
            }
            id = R.id.bt_project_scene3;
            Button btProjectScene3 = ViewBindings.findChildViewById(rootView, id);
            if (btProjectScene3 == null) {
                break missingId;
            }
            id = R.id.bt_project_scene4;
            Button btProjectScene4 = ViewBindings.findChildViewById(rootView, id);
            if (btProjectScene4 == null) {
                break missingId;
            }
            // The template and import buttons follow the scene buttons in this order. The
            // constructor takes them in the same order.
            id = R.id.bt_put_device_template;
            Button btPutDeviceTemplate = ViewBindings.findChildViewById(rootView, id);
            if (btPutDeviceTemplate == null) {
                break missingId;
            }
            id = R.id.bt_put_scene_template;
            Button btPutSceneTemplate = ViewBindings.findChildViewById(rootView, id);
            if (btPutSceneTemplate == null) {
                break missingId;
            }
            id = R.id.bt_read_device_template;
            Button btReadDeviceTemplate = ViewBindings.findChildViewById(rootView, id);
            if (btReadDeviceTemplate == null) {
                break missingId;
            }
            id = R.id.bt_scene_import;
            Button btSceneImport = ViewBindings.findChildViewById(rootView, id);
            if (btSceneImport == null) {
                break missingId;
            }
            // This is the last button looked up; only the title follows.
            id = R.id.bt_test_rate;
            Button btTestRate = ViewBindings.findChildViewById(rootView, id);
            if (btTestRate == null) {
                break missingId;
            }
            // The title is looked up last, so a missing title is reported only when every button
            // was found.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title's root is wrapped in its own binding before the outer constructor runs.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The arguments follow the lookup order above. This matches the constructor's
            // parameter list one for one, with the root first and the title last.
            return new ActivityProjectMagBinding((LinearLayout) rootView, btAddDevice, btAddDeviceMore, btProjectExit, btProjectLogin, btProjectScene1, btProjectScene2, btProjectScene3, btProjectScene4, btPutDeviceTemplate, btPutSceneTemplate, btReadDeviceTemplate, btSceneImport, btTestRate, commonTitle);
        }
        // Converts the id left by the failing step into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
