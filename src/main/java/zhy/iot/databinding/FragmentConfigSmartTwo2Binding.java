/*
 * Binds the fragment_config_smart_two2 layout into typed fields: two LinearLayouts, a ScrollView,
 * a RecyclerView, two Buttons and two TextViews, plus the root LinearLayout. inflate builds the
 * tree and passes it to bind. bind searches each id once and either constructs the instance or
 * throws naming the first id it failed to find. The constructor's parameters run in a different
 * order from the field declarations, with tvTip before scrollView and scrollContent, and bind
 * passes them in constructor order.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_config_smart_two2.xml: b, btConfigNext, contentLayout, radioButton,
 * rvTip, tvTip and 2 more views.
 */
public final class FragmentConfigSmartTwo2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView b;

    @NonNull
    public final Button btConfigNext;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * bind casts whatever sits under radio_button to Button, so that widget must be a Button or a
     * subclass of it.
     */
    @NonNull
    public final Button radioButton;

    @NonNull
    public final RecyclerView rvTip;

    @NonNull
    public final LinearLayout scrollContent;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvTip;

    /**
     * Positional callers must follow this parameter order. contentLayout and scrollContent are
     * both LinearLayout, so passing them in each other's place still compiles.
     */
    public FragmentConfigSmartTwo2Binding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull Button btConfigNext, @NonNull LinearLayout contentLayout, @NonNull Button radioButton, @NonNull RecyclerView rvTip, @NonNull TextView tvTip, @NonNull ScrollView scrollView, @NonNull LinearLayout scrollContent) {
        this.rootView = rootView;
        this.b = b;
        this.btConfigNext = btConfigNext;
        this.contentLayout = contentLayout;
        this.radioButton = radioButton;
        this.rvTip = rvTip;
        this.tvTip = tvTip;
        this.scrollView = scrollView;
        this.scrollContent = scrollContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConfigSmartTwo2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached; the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentConfigSmartTwo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's root for bind. A true attachToParent needs a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_config_smart_two2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigSmartTwo2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The search order, which ends with scroll_view and scroll_content, sets which id a
        // missing-view error reports first.
        missingId: {
            id = R.id.b;
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.bt_config_next;
            Button btConfigNext = ViewBindings.findChildViewById(rootView, id);
            if (btConfigNext == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.radio_button;
            Button radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }
            id = R.id.rv_tip;
            RecyclerView rvTip = ViewBindings.findChildViewById(rootView, id);
            if (rvTip == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.scroll_content;
            LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }
            // Arguments are in constructor order, not field order; the root cast to LinearLayout
            // runs only after all eight lookups succeed.
            return new FragmentConfigSmartTwo2Binding((LinearLayout) rootView, b, btConfigNext, contentLayout, radioButton, rvTip, tvTip, scrollView, scrollContent);
        }
        // Example: if scroll_content is missing, the seven searches before it succeed, id is
        // R.id.scroll_content, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
