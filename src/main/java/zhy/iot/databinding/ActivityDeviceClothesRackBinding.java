/*
 * Binds the clothes rack control screen: seven ImageView icons and three TextView status fields,
 * all direct children found by id with no included sub-binding. inflate creates the tree and calls
 * bind, which resolves the ten views in declaration order and returns a binding only when all
 * exist. If any is absent, the id of the first missing one is turned into its resource name and
 * thrown in a NullPointerException, so no half-built binding is returned. The fields are final and
 * set once in the constructor, so a binding keeps pointing at the tree it was made from.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_clothes_rack.xml: airDryIcon, downIcon, dryTimeText,
 * dryingIcon, fanIcon, ganErrorText and 4 more views.
 */
public final class ActivityDeviceClothesRackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView airDryIcon;

    @NonNull
    public final ImageView downIcon;

    @NonNull
    public final TextView dryTimeText;

    @NonNull
    public final ImageView dryingIcon;

    @NonNull
    public final ImageView fanIcon;

    @NonNull
    public final TextView ganErrorText;

    @NonNull
    public final ImageView sterilizeIcon;

    @NonNull
    public final TextView sterilizeTimeText;

    @NonNull
    public final ImageView stopIcon;

    @NonNull
    public final ImageView upIcon;

    /**
     * Parameter order matches the lookup order in bind; the constructor does no checking of its
     * own.
     */
    public ActivityDeviceClothesRackBinding(@NonNull LinearLayout rootView, @NonNull ImageView airDryIcon, @NonNull ImageView downIcon, @NonNull TextView dryTimeText, @NonNull ImageView dryingIcon, @NonNull ImageView fanIcon, @NonNull TextView ganErrorText, @NonNull ImageView sterilizeIcon, @NonNull TextView sterilizeTimeText, @NonNull ImageView stopIcon, @NonNull ImageView upIcon) {
        this.rootView = rootView;
        this.airDryIcon = airDryIcon;
        this.downIcon = downIcon;
        this.dryTimeText = dryTimeText;
        this.dryingIcon = dryingIcon;
        this.fanIcon = fanIcon;
        this.ganErrorText = ganErrorText;
        this.sterilizeIcon = sterilizeIcon;
        this.sterilizeTimeText = sterilizeTimeText;
        this.stopIcon = stopIcon;
        this.upIcon = upIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceClothesRackBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and no attachment; the root is left for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceClothesRackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns this layout's root; attachment is
        // done separately so bind always gets that root.
        View root = inflater.inflate(R.layout.activity_device_clothes_rack, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceClothesRackBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Ten lookups run in sequence; reaching lookup k means the earlier k-1 succeeded. Example:
        // if stop_icon and up_icon are both absent, the search ends at stop_icon, the ninth, and
        // up_icon is never tried.
        missingId: {
            id = R.id.air_dry_icon;
            ImageView airDryIcon = ViewBindings.findChildViewById(rootView, id);
            if (airDryIcon == null) {
                break missingId;
            }
            id = R.id.down_icon;
            ImageView downIcon = ViewBindings.findChildViewById(rootView, id);
            if (downIcon == null) {
                break missingId;
            }
            id = R.id.dry_time_text;
            // The result type comes from the assignment target, so a view with this id that is not
            // a TextView fails with ClassCastException rather than giving null.
            TextView dryTimeText = ViewBindings.findChildViewById(rootView, id);
            if (dryTimeText == null) {
                break missingId;
            }
            id = R.id.drying_icon;
            ImageView dryingIcon = ViewBindings.findChildViewById(rootView, id);
            if (dryingIcon == null) {
                break missingId;
            }
            id = R.id.fan_icon;
            ImageView fanIcon = ViewBindings.findChildViewById(rootView, id);
            if (fanIcon == null) {
                break missingId;
            }
            id = R.id.gan_error_text;
            TextView ganErrorText = ViewBindings.findChildViewById(rootView, id);
            if (ganErrorText == null) {
                break missingId;
            }
            id = R.id.sterilize_icon;
            ImageView sterilizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (sterilizeIcon == null) {
                break missingId;
            }
            id = R.id.sterilize_time_text;
            TextView sterilizeTimeText = ViewBindings.findChildViewById(rootView, id);
            if (sterilizeTimeText == null) {
                break missingId;
            }
            id = R.id.stop_icon;
            ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
            if (stopIcon == null) {
                break missingId;
            }
            id = R.id.up_icon;
            ImageView upIcon = ViewBindings.findChildViewById(rootView, id);
            if (upIcon == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeeded; the cast requires rootView to be a
            // LinearLayout.
            return new ActivityDeviceClothesRackBinding((LinearLayout) rootView, airDryIcon, downIcon, dryTimeText, dryingIcon, fanIcon, ganErrorText, sterilizeIcon, sterilizeTimeText, stopIcon, upIcon);
        }
        // id still holds the failing lookup's value here, so the resource name reflects the first
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
