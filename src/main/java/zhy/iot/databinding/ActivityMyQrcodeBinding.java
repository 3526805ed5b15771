/*
 * Binds the QR code screen layout, one ImageView under a LinearLayout root. inflate inflates the
 * layout and passes its root to bind, which looks up qr_code_image and either returns a binding or
 * throws an exception naming that id.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_my_qrcode.xml: qrCodeImage.
 */
public final class ActivityMyQrcodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView qrCodeImage;

    /**
     * Holds the image view as given; a direct caller must pass a non-null view and the layout's
     * LinearLayout root.
     */
    public ActivityMyQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCodeImage) {
        this.rootView = rootView;
        this.qrCodeImage = qrCodeImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself; attaching happens below only on request, and
        // needs a non-null parent or it throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_my_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyQrcodeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Even with a single lookup the labeled block is kept, so a missing image leads to the
        // same named exception as in the other bindings.
        missingId: {
            id = R.id.qr_code_image;
            ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }
            // Requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityMyQrcodeBinding((LinearLayout) rootView, qrCodeImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
