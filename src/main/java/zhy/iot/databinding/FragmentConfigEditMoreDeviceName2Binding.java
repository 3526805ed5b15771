/*
 * Gives typed access to the views of the fragment_config_edit_more_device_name2 layout, rooted at
 * a LinearLayout: a Button plus four numbered sets, each made of a MaterialCardView, an EditText,
 * two ImageViews and a TextView. Each of the four EditTexts is exposed under several field names,
 * so the 30 constructor arguments cover the root and 21 distinct views. inflate passes the
 * inflated root to bind, which looks up every field's id in a fixed order and constructs the
 * instance only when all lookups succeed; otherwise it throws naming the first missing id. Fields
 * are final and set once.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import zhy.iot.R;

/**
 * View binding for fragment_config_edit_more_device_name2.xml: btSave, cvNetBg1, cvNetBg2,
 * cvNetBg3, cvNetBg4, edDeviceName1 and 23 more views. g, h, i and j are the same views as
 * edDeviceName1 to edDeviceName4. etName1 is the same view as edDeviceName1. etName2 is the same
 * view as edDeviceName2. etName3 is the same view as edDeviceName3. etName4 is the same view as
 * edDeviceName4.
 */
public final class FragmentConfigEditMoreDeviceName2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btSave;

    /**
     * One card per numbered set; the digit in each field name matches the digit in its resource
     * id, cv_net_bg1 to cv_net_bg4.
     */
    @NonNull
    public final MaterialCardView cvNetBg1;

    @NonNull
    public final MaterialCardView cvNetBg2;

    @NonNull
    public final MaterialCardView cvNetBg3;

    @NonNull
    public final MaterialCardView cvNetBg4;

    /**
     * These are the primary fields for the four EditTexts; the aliases hold the same objects, so
     * text or listeners set through any alias show up on all of them.
     */
    @NonNull
    public final EditText edDeviceName1;

    @NonNull
    public final EditText edDeviceName2;

    @NonNull
    public final EditText edDeviceName3;

    @NonNull
    public final EditText edDeviceName4;

    @NonNull
    public final EditText etName1;

    @NonNull
    public final EditText etName2;

    @NonNull
    public final EditText etName3;

    @NonNull
    public final EditText etName4;

    /**
     * g, h and i come from ed_device_name1 to ed_device_name3; the fourth of the series, j, is
     * declared further down, between ivLocation4 and tvAutoInput1.
     */
    @NonNull
    public final EditText g;

    @NonNull
    public final EditText h;

    @NonNull
    public final EditText i;

    /**
     * ivDel1 to ivDel4 map to iv_del1 to iv_del4, one per numbered set.
     */
    @NonNull
    public final ImageView ivDel1;

    @NonNull
    public final ImageView ivDel2;

    @NonNull
    public final ImageView ivDel3;

    @NonNull
    public final ImageView ivDel4;

    /**
     * ivLocation1 to ivLocation4 map to iv_location1 to iv_location4.
     */
    @NonNull
    public final ImageView ivLocation1;

    @NonNull
    public final ImageView ivLocation2;

    @NonNull
    public final ImageView ivLocation3;

    @NonNull
    public final ImageView ivLocation4;

    @NonNull
    public final EditText j;

    /**
     * tvAutoInput1 to tvAutoInput4 map to tv_auto_input1 to tv_auto_input4.
     */
    @NonNull
    public final TextView tvAutoInput1;

    @NonNull
    public final TextView tvAutoInput2;

    @NonNull
    public final TextView tvAutoInput3;

    @NonNull
    public final TextView tvAutoInput4;

    /**
     * Arguments are purely positional and many share a type, so swapping two EditText or ImageView
     * parameters still compiles; j comes after ivLocation4, not after i. Each argument is stored
     * as given, with no null check of its own.
     */
    public FragmentConfigEditMoreDeviceName2Binding(@NonNull LinearLayout rootView, @NonNull Button btSave, @NonNull MaterialCardView cvNetBg1, @NonNull MaterialCardView cvNetBg2, @NonNull MaterialCardView cvNetBg3, @NonNull MaterialCardView cvNetBg4, @NonNull EditText edDeviceName1, @NonNull EditText edDeviceName2, @NonNull EditText edDeviceName3, @NonNull EditText edDeviceName4, @NonNull EditText etName1, @NonNull EditText etName2, @NonNull EditText etName3, @NonNull EditText etName4, @NonNull EditText g, @NonNull EditText h, @NonNull EditText i, @NonNull ImageView ivDel1, @NonNull ImageView ivDel2, @NonNull ImageView ivDel3, @NonNull ImageView ivDel4, @NonNull ImageView ivLocation1, @NonNull ImageView ivLocation2, @NonNull ImageView ivLocation3, @NonNull ImageView ivLocation4, @NonNull EditText j, @NonNull TextView tvAutoInput1, @NonNull TextView tvAutoInput2, @NonNull TextView tvAutoInput3, @NonNull TextView tvAutoInput4) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.cvNetBg1 = cvNetBg1;
        this.cvNetBg2 = cvNetBg2;
        this.cvNetBg3 = cvNetBg3;
        this.cvNetBg4 = cvNetBg4;
        this.edDeviceName1 = edDeviceName1;
        this.edDeviceName2 = edDeviceName2;
        this.edDeviceName3 = edDeviceName3;
        this.edDeviceName4 = edDeviceName4;
        this.etName1 = etName1;
        this.etName2 = etName2;
        this.etName3 = etName3;
        this.etName4 = etName4;
        this.g = g;
        this.h = h;
        this.i = i;
        this.ivDel1 = ivDel1;
        this.ivDel2 = ivDel2;
        this.ivDel3 = ivDel3;
        this.ivDel4 = ivDel4;
        this.ivLocation1 = ivLocation1;
        this.ivLocation2 = ivLocation2;
        this.ivLocation3 = ivLocation3;
        this.ivLocation4 = ivLocation4;
        this.j = j;
        this.tvAutoInput1 = tvAutoInput1;
        this.tvAutoInput2 = tvAutoInput2;
        this.tvAutoInput3 = tvAutoInput3;
        this.tvAutoInput4 = tvAutoInput4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind; all 29 view fields were found under it.
        return this.rootView;
    }

    @NonNull
    public static FragmentConfigEditMoreDeviceName2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentConfigEditMoreDeviceName2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so root is the layout's own top view, which bind then searches; asking
        // LayoutInflater to attach would return parent instead.
        View root = inflater.inflate(R.layout.fragment_config_edit_more_device_name2, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigEditMoreDeviceName2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The 29 lookups run in constructor order, so when several ids are missing the first
            // one in this sequence is named in the exception.
            id = R.id.bt_save;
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
            id = R.id.cv_net_bg4;
            MaterialCardView cvNetBg4 = ViewBindings.findChildViewById(rootView, id);
            if (cvNetBg4 == null) {
                break missingId;
            }
            // The first lookup of each ed_device_name id is the only one that can fail; later
            // lookups of the same id, for etName, g, h, i and j, return the view already found
            // here.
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
            id = R.id.ed_device_name4;
            EditText edDeviceName4 = ViewBindings.findChildViewById(rootView, id);
            if (edDeviceName4 == null) {
                break missingId;
            }
            // Second pass over ed_device_name1 to ed_device_name4, this time for etName1 to
            // etName4.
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
            id = R.id.ed_device_name4;
            EditText etName4 = ViewBindings.findChildViewById(rootView, id);
            if (etName4 == null) {
                break missingId;
            }
            // Third pass, but only over ed_device_name1 to ed_device_name3; ed_device_name4 for j
            // is looked up after the ImageViews.
            id = R.id.ed_device_name1;
            EditText g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.ed_device_name2;
            EditText h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.ed_device_name3;
            EditText i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            // Eight ImageView lookups follow, iv_del1 to iv_del4 and then iv_location1 to
            // iv_location4.
            id = R.id.iv_del1;
            ImageView ivDel1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDel1 == null) {
                break missingId;
            }
            id = R.id.iv_del2;
            ImageView ivDel2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDel2 == null) {
                break missingId;
            }
            id = R.id.iv_del3;
            ImageView ivDel3 = ViewBindings.findChildViewById(rootView, id);
            if (ivDel3 == null) {
                break missingId;
            }
            id = R.id.iv_del4;
            ImageView ivDel4 = ViewBindings.findChildViewById(rootView, id);
            if (ivDel4 == null) {
                break missingId;
            }
            id = R.id.iv_location1;
            ImageView ivLocation1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation1 == null) {
                break missingId;
            }
            id = R.id.iv_location2;
            ImageView ivLocation2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation2 == null) {
                break missingId;
            }
            id = R.id.iv_location3;
            ImageView ivLocation3 = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation3 == null) {
                break missingId;
            }
            id = R.id.iv_location4;
            ImageView ivLocation4 = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation4 == null) {
                break missingId;
            }
            // Fetches ed_device_name4 once more for j, keeping the argument order the constructor
            // expects.
            id = R.id.ed_device_name4;
            EditText j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            // The four TextViews are checked last, so a missing one here is reported only when
            // every earlier id was found.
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
            id = R.id.tv_auto_input4;
            TextView tvAutoInput4 = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoInput4 == null) {
                break missingId;
            }
            // Casts the root to LinearLayout, throwing ClassCastException for any other root type,
            // and passes the 29 views in constructor order.
            return new FragmentConfigEditMoreDeviceName2Binding((LinearLayout) rootView, btSave, cvNetBg1, cvNetBg2, cvNetBg3, cvNetBg4, edDeviceName1, edDeviceName2, edDeviceName3, edDeviceName4, etName1, etName2, etName3, etName4, g, h, i, ivDel1, ivDel2, ivDel3, ivDel4, ivLocation1, ivLocation2, ivLocation3, ivLocation4, j, tvAutoInput1, tvAutoInput2, tvAutoInput3, tvAutoInput4);
        }
        // Only a break reaches this line; id still holds the failing lookup's id, which is
        // converted here to its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
