/*
 * Wraps the inflated fragment_config_edit_more_device_name layout in typed, final view references
 * so callers reach its views without calling findViewById themselves. The references are a Button,
 * three MaterialCardViews, nine EditText fields, three SwitchButtons and three TextViews. Callers
 * get an instance through inflate, which builds the view tree and hands it to bind, or by calling
 * bind on a tree they already hold. bind searches each id in a fixed order and either builds the
 * instance with every reference found or throws naming the first id it could not find. Instances
 * hold views only and keep no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.kyleduo.switchbutton.SwitchButton;

import zhy.iot.R;

/**
 * View binding for fragment_config_edit_more_device_name.xml: btSave, cvNetBg1, cvNetBg2, cvNetBg3,
 * edDeviceName1, edDeviceName2 and 13 more views. etName1 is the same view as edDeviceName1.
 * etName2 is the same view as edDeviceName2. etName3 is the same view as edDeviceName3. f is the
 * same view as edDeviceName1. g is the same view as edDeviceName2. h is the same view as
 * edDeviceName3.
 */
public final class FragmentConfigEditMoreDeviceNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btSave;

    @NonNull
    public final MaterialCardView cvNetBg1;

    @NonNull
    public final MaterialCardView cvNetBg2;

    @NonNull
    public final MaterialCardView cvNetBg3;

    @NonNull
    public final EditText edDeviceName1;

    @NonNull
    public final EditText edDeviceName2;

    @NonNull
    public final EditText edDeviceName3;

    @NonNull
    public final EditText etName1;

    @NonNull
    public final EditText etName2;

    @NonNull
    public final EditText etName3;

    @NonNull
    public final EditText f;

    @NonNull
    public final EditText g;

    @NonNull
    public final EditText h;

    /**
     * SwitchButton comes from the com.kyleduo.switchbutton library, so the view under test1, test2
     * or test3 must be that class for bind's cast to pass.
     */
    @NonNull
    public final SwitchButton test1;

    @NonNull
    public final SwitchButton test2;

    @NonNull
    public final SwitchButton test3;

    @NonNull
    public final TextView tvAutoInput1;

    @NonNull
    public final TextView tvAutoInput2;

    @NonNull
    public final TextView tvAutoInput3;

    public FragmentConfigEditMoreDeviceNameBinding(@NonNull LinearLayout rootView, @NonNull Button btSave, @NonNull MaterialCardView cvNetBg1, @NonNull MaterialCardView cvNetBg2, @NonNull MaterialCardView cvNetBg3, @NonNull EditText edDeviceName1, @NonNull EditText edDeviceName2, @NonNull EditText edDeviceName3, @NonNull EditText etName1, @NonNull EditText etName2, @NonNull EditText etName3, @NonNull EditText f, @NonNull EditText g, @NonNull EditText h, @NonNull SwitchButton test1, @NonNull SwitchButton test2, @NonNull SwitchButton test3, @NonNull TextView tvAutoInput1, @NonNull TextView tvAutoInput2, @NonNull TextView tvAutoInput3) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.cvNetBg1 = cvNetBg1;
        this.cvNetBg2 = cvNetBg2;
        this.cvNetBg3 = cvNetBg3;
        this.edDeviceName1 = edDeviceName1;
        this.edDeviceName2 = edDeviceName2;
        this.edDeviceName3 = edDeviceName3;
        this.etName1 = etName1;
        this.etName2 = etName2;
        this.etName3 = etName3;
        this.f = f;
        this.g = g;
        this.h = h;
        this.test1 = test1;
        this.test2 = test2;
        this.test3 = test3;
        this.tvAutoInput1 = tvAutoInput1;
        this.tvAutoInput2 = tvAutoInput2;
        this.tvAutoInput3 = tvAutoInput3;
    }

    /**
     * Returns the LinearLayout type rather than plain View, so callers can use the root's
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConfigEditMoreDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root element's layout_ attributes get no parent to apply to, and
        // the root stays detached; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentConfigEditMoreDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so LayoutInflater returns the
        // layout's own root rather than parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.fragment_config_edit_more_device_name, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true with a null parent throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        // bind runs after addView, so when a required id is missing the exception is thrown with
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentConfigEditMoreDeviceNameBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Every null check breaks out of this labelled block, and only a complete set of views
        // reaches the return inside it, so the statements after the block run only when a view is
        // missing.
        missingId: {
            id = R.id.bt_save;
            // findChildViewById searches rootView's children, not rootView itself, and its generic
            // result is cast to Button at this assignment, so a view of another class under
            // bt_save throws ClassCastException instead of taking the missing-id path.
            Button btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }
            id = R.id.cv_net_bg1;
            MaterialCardView cvNetBg1 = ViewBindings.findChildViewById(rootView, id);
            if (cvNetBg1 == null) {
                break missingId;
            }
            id = R.id.cv_net_bg2;
            MaterialCardView cvNetBg2 = ViewBindings.findChildViewById(rootView, id);
            if (cvNetBg2 == null) {
                break missingId;
            }
            id = R.id.cv_net_bg3;
            MaterialCardView cvNetBg3 = ViewBindings.findChildViewById(rootView, id);
            if (cvNetBg3 == null) {
                break missingId;
            }
            id = R.id.ed_device_name1;
            EditText edDeviceName1 = ViewBindings.findChildViewById(rootView, id);
            if (edDeviceName1 == null) {
                break missingId;
            }
            id = R.id.ed_device_name2;
            EditText edDeviceName2 = ViewBindings.findChildViewById(rootView, id);
            if (edDeviceName2 == null) {
                break missingId;
            }
            id = R.id.ed_device_name3;
            EditText edDeviceName3 = ViewBindings.findChildViewById(rootView, id);
            if (edDeviceName3 == null) {
                break missingId;
            }
            // ed_device_name1 is searched again here and once more for f; the tree does not change
            // between these searches, which is why they return the object edDeviceName1 received.
            id = R.id.ed_device_name1;
            EditText etName1 = ViewBindings.findChildViewById(rootView, id);
            if (etName1 == null) {
                break missingId;
            }
            id = R.id.ed_device_name2;
            EditText etName2 = ViewBindings.findChildViewById(rootView, id);
            if (etName2 == null) {
                break missingId;
            }
            id = R.id.ed_device_name3;
            EditText etName3 = ViewBindings.findChildViewById(rootView, id);
            if (etName3 == null) {
                break missingId;
            }
            id = R.id.ed_device_name1;
            EditText f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.ed_device_name2;
            EditText g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.ed_device_name3;
            EditText h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.test1;
            SwitchButton test1 = ViewBindings.findChildViewById(rootView, id);
            if (test1 == null) {
                break missingId;
            }
            id = R.id.test2;
            SwitchButton test2 = ViewBindings.findChildViewById(rootView, id);
            if (test2 == null) {
                break missingId;
            }
            id = R.id.test3;
            SwitchButton test3 = ViewBindings.findChildViewById(rootView, id);
            if (test3 == null) {
                break missingId;
            }
            id = R.id.tv_auto_input1;
            TextView tvAutoInput1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoInput1 == null) {
                break missingId;
            }
            id = R.id.tv_auto_input2;
            TextView tvAutoInput2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoInput2 == null) {
                break missingId;
            }
            id = R.id.tv_auto_input3;
            TextView tvAutoInput3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoInput3 == null) {
                break missingId;
            }
            // The LinearLayout cast comes only after all twenty lookups, so a root of another
            // class passes every id check and then throws ClassCastException here.
            return new FragmentConfigEditMoreDeviceNameBinding((LinearLayout) rootView, btSave, cvNetBg1, cvNetBg2, cvNetBg3, edDeviceName1, edDeviceName2, edDeviceName3, etName1, etName2, etName3, f, g, h, test1, test2, test3, tvAutoInput1, tvAutoInput2, tvAutoInput3);
        }
        // Example: if the layout lacks test2, every search up to and including test1 succeeds, id
        // is left as R.id.test2, and the message ends with that id's resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
