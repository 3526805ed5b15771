/*
 * Binds the settings layout to fifty-eight fields besides the root. inflate builds the tree from
 * activity_vstc_setting and hands it to bind, which runs fifty-eight lookups under the root; four
 * of them repeat an earlier id, and the nested common_title binding is built partway through. Each
 * lookup is typed as CheckBox, SwitchButton, TextView, LinearLayout, SwipeRefreshLayout or plain
 * View, so a view of another class under a typed id fails the cast. The first absent id stops bind
 * with an exception; otherwise every view goes to the constructor in one call.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import zhy.iot.R;

/**
 * View binding for activity_vstc_setting.xml: A, B, C, D, E, F and 52 more views. B is the same
 * view as switchMirror. C is the same view as switchFlip. resultText is the same view as
 * tvFirmwareVersion. updateButton is the same view as f.
 */
public final class ActivityVstcSettingBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind only once all lookups succeed; every other field is a
     * descendant of it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox A;

    @NonNull
    public final SwitchButton B;

    @NonNull
    public final SwitchButton C;

    @NonNull
    public final CheckBox D;

    @NonNull
    public final CheckBox E;

    @NonNull
    public final CheckBox F;

    @NonNull
    public final TextView G;

    @NonNull
    public final TextView I;

    @NonNull
    public final TextView J;

    @NonNull
    public final TextView K;

    @NonNull
    public final TextView L;

    @NonNull
    public final TextView M;

    @NonNull
    public final TextView N;

    @NonNull
    public final TextView P;

    @NonNull
    public final View T;

    @NonNull
    public final View U;

    @NonNull
    public final View b;

    @NonNull
    public final View b0;

    @NonNull
    public final View c;

    @NonNull
    public final View c0;

    /**
     * Holds a nested binding object rather than a View; it is built from the view found under
     * common_title.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final View f;

    @NonNull
    public final View g;

    @NonNull
    public final View h;

    @NonNull
    public final View i;

    @NonNull
    public final View j;

    @NonNull
    public final View k;

    @NonNull
    public final LinearLayout layoutHumanDetect;

    @NonNull
    public final LinearLayout layoutHumanFrame;

    @NonNull
    public final LinearLayout layoutHumanSensitivity;

    @NonNull
    public final LinearLayout layoutVideoEncoding;

    @NonNull
    public final View lineHumanDetect;

    @NonNull
    public final View lineHumanFrame;

    @NonNull
    public final View lineHumanSensitivity;

    @NonNull
    public final View lineVideoEncoding;

    @NonNull
    public final View n;

    @NonNull
    public final View o;

    @NonNull
    public final View p;

    @NonNull
    public final View q;

    @NonNull
    public final View r;

    /**
     * Typed TextView and filled from tv_firmware_version, the same view tvFirmwareVersion gets;
     * whichever field sets text last decides what is shown.
     */
    @NonNull
    public final TextView resultText;

    @NonNull
    public final View s;

    /**
     * Shares its SwitchButton with C, so a checked state changed through either field is seen
     * through both.
     */
    @NonNull
    public final SwitchButton switchFlip;

    @NonNull
    public final SwitchButton switchMirror;

    @NonNull
    public final View t;

    @NonNull
    public final TextView tvFirmwareVersion;

    @NonNull
    public final TextView tvSdCapacity;

    @NonNull
    public final TextView tvSdStatus;

    @NonNull
    public final TextView tvWifiName;

    @NonNull
    public final View u;

    /**
     * Typed plain View, so Button-specific calls need a cast. It is filled from id f, the same
     * view the field f holds, so a click listener set through either field replaces the other's.
     */
    @NonNull
    public final View updateButton;

    @NonNull
    public final View v;

    @NonNull
    public final SwipeRefreshLayout w;

    @NonNull
    public final CheckBox x;

    @NonNull
    public final CheckBox y;

    @NonNull
    public final CheckBox z;

    /**
     * Parameter order differs from field order: J and L come last, after commonTitle, and the rest
     * follow the field list with J and L left out. Most slots share a type, so a swapped argument
     * still compiles, and direct callers must match this order exactly.
     */
    public ActivityVstcSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox A, @NonNull SwitchButton B, @NonNull SwitchButton C, @NonNull CheckBox D, @NonNull CheckBox E, @NonNull CheckBox F, @NonNull TextView G, @NonNull TextView I, @NonNull TextView K, @NonNull TextView M, @NonNull TextView N, @NonNull TextView P, @NonNull View T, @NonNull View U, @NonNull View b, @NonNull View b0, @NonNull View c, @NonNull View c0, @NonNull View d, @NonNull View e, @NonNull View f, @NonNull View g, @NonNull View h, @NonNull View i, @NonNull View j, @NonNull View k, @NonNull LinearLayout layoutHumanDetect, @NonNull LinearLayout layoutHumanFrame, @NonNull LinearLayout layoutHumanSensitivity, @NonNull LinearLayout layoutVideoEncoding, @NonNull View lineHumanDetect, @NonNull View lineHumanFrame, @NonNull View lineHumanSensitivity, @NonNull View lineVideoEncoding, @NonNull View n, @NonNull View o, @NonNull View p, @NonNull View q, @NonNull View r, @NonNull TextView resultText, @NonNull View s, @NonNull SwitchButton switchFlip, @NonNull SwitchButton switchMirror, @NonNull View t, @NonNull TextView tvFirmwareVersion, @NonNull TextView tvSdCapacity, @NonNull TextView tvSdStatus, @NonNull TextView tvWifiName, @NonNull View u, @NonNull View updateButton, @NonNull View v, @NonNull SwipeRefreshLayout w, @NonNull CheckBox x, @NonNull CheckBox y, @NonNull CheckBox z, @NonNull CommonTitleBlackBinding commonTitle, @NonNull TextView J, @NonNull TextView L) {
        this.rootView = rootView;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.I = I;
        this.K = K;
        this.M = M;
        this.N = N;
        this.P = P;
        this.T = T;
        this.U = U;
        this.b = b;
        this.b0 = b0;
        this.c = c;
        this.c0 = c0;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.layoutHumanDetect = layoutHumanDetect;
        this.layoutHumanFrame = layoutHumanFrame;
        this.layoutHumanSensitivity = layoutHumanSensitivity;
        this.layoutVideoEncoding = layoutVideoEncoding;
        this.lineHumanDetect = lineHumanDetect;
        this.lineHumanFrame = lineHumanFrame;
        this.lineHumanSensitivity = lineHumanSensitivity;
        this.lineVideoEncoding = lineVideoEncoding;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.resultText = resultText;
        this.s = s;
        this.switchFlip = switchFlip;
        this.switchMirror = switchMirror;
        this.t = t;
        this.tvFirmwareVersion = tvFirmwareVersion;
        this.tvSdCapacity = tvSdCapacity;
        this.tvSdStatus = tvSdStatus;
        this.tvWifiName = tvWifiName;
        this.u = u;
        this.updateButton = updateButton;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.commonTitle = commonTitle;
        this.J = J;
        this.L = L;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that holds every looked-up view.
        return this.rootView;
    }

    @NonNull
    public static ActivityVstcSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give no LayoutParams, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityVstcSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here, since attaching happens via addView below;
        // attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_vstc_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added, so a missing view throws with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityVstcSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Every failed check breaks out of this labelled block past the return, so the code after
        // the block runs only on a miss.
        missingId: {
            id = R.id.cap_a;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. Its generic result is cast to CheckBox at this assignment, so a view of
            // another class under cap_a throws ClassCastException before the null check runs.
            CheckBox A = ViewBindings.findChildViewById(rootView, id);
            if (A == null) {
                break missingId;
            }
            // switch_mirror and switch_flip are fetched here and again further down for
            // switchMirror and switchFlip; each repeat walks the tree again and finds the same
            // first match.
            id = R.id.switch_mirror;
            SwitchButton B = ViewBindings.findChildViewById(rootView, id);
            if (B == null) {
                break missingId;
            }
            id = R.id.switch_flip;
            SwitchButton C = ViewBindings.findChildViewById(rootView, id);
            if (C == null) {
                break missingId;
            }
            id = R.id.cap_d;
            CheckBox D = ViewBindings.findChildViewById(rootView, id);
            if (D == null) {
                break missingId;
            }
            id = R.id.cap_e;
            CheckBox E = ViewBindings.findChildViewById(rootView, id);
            if (E == null) {
                break missingId;
            }
            id = R.id.cap_f;
            CheckBox F = ViewBindings.findChildViewById(rootView, id);
            if (F == null) {
                break missingId;
            }
            id = R.id.cap_g;
            TextView G = ViewBindings.findChildViewById(rootView, id);
            if (G == null) {
                break missingId;
            }
            id = R.id.cap_i;
            TextView I = ViewBindings.findChildViewById(rootView, id);
            if (I == null) {
                break missingId;
            }
            id = R.id.cap_k;
            TextView K = ViewBindings.findChildViewById(rootView, id);
            if (K == null) {
                break missingId;
            }
            id = R.id.cap_m;
            TextView M = ViewBindings.findChildViewById(rootView, id);
            if (M == null) {
                break missingId;
            }
            id = R.id.cap_n;
            TextView N = ViewBindings.findChildViewById(rootView, id);
            if (N == null) {
                break missingId;
            }
            id = R.id.cap_p;
            TextView P = ViewBindings.findChildViewById(rootView, id);
            if (P == null) {
                break missingId;
            }
            id = R.id.cap_t;
            // Lookups typed plain View accept any widget under the id, so for them only the null
            // check can fail.
            View T = ViewBindings.findChildViewById(rootView, id);
            if (T == null) {
                break missingId;
            }
            id = R.id.cap_u;
            View U = ViewBindings.findChildViewById(rootView, id);
            if (U == null) {
                break missingId;
            }
            // Ids from here on mostly match their field names; if both b and tv_wifi_name are
            // absent, the message names b, the earlier of the two in this order.
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.b0;
            View b0 = ViewBindings.findChildViewById(rootView, id);
            if (b0 == null) {
                break missingId;
            }
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.c0;
            View c0 = ViewBindings.findChildViewById(rootView, id);
            if (c0 == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            View f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            View g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.i;
            View i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.j;
            View j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.k;
            View k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            // The four layout_ rows are cast to LinearLayout, so a row switched to another
            // container class in the XML fails here.
            id = R.id.layout_human_detect;
            LinearLayout layoutHumanDetect = ViewBindings.findChildViewById(rootView, id);
            if (layoutHumanDetect == null) {
                break missingId;
            }
            id = R.id.layout_human_frame;
            LinearLayout layoutHumanFrame = ViewBindings.findChildViewById(rootView, id);
            if (layoutHumanFrame == null) {
                break missingId;
            }
            id = R.id.layout_human_sensitivity;
            LinearLayout layoutHumanSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (layoutHumanSensitivity == null) {
                break missingId;
            }
            id = R.id.layout_video_encoding;
            LinearLayout layoutVideoEncoding = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoEncoding == null) {
                break missingId;
            }
            // The line_ views are typed plain View, so any widget under these ids satisfies the
            // lookup.
            id = R.id.line_human_detect;
            View lineHumanDetect = ViewBindings.findChildViewById(rootView, id);
            if (lineHumanDetect == null) {
                break missingId;
            }
            id = R.id.line_human_frame;
            View lineHumanFrame = ViewBindings.findChildViewById(rootView, id);
            if (lineHumanFrame == null) {
                break missingId;
            }
            id = R.id.line_human_sensitivity;
            View lineHumanSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (lineHumanSensitivity == null) {
                break missingId;
            }
            id = R.id.line_video_encoding;
            View lineVideoEncoding = ViewBindings.findChildViewById(rootView, id);
            if (lineVideoEncoding == null) {
                break missingId;
            }
            id = R.id.n;
            View n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            id = R.id.o;
            View o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }
            id = R.id.p;
            View p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }
            id = R.id.q;
            View q = ViewBindings.findChildViewById(rootView, id);
            if (q == null) {
                break missingId;
            }
            id = R.id.r;
            View r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }
            // First of two lookups of tv_firmware_version; the second, made for tvFirmwareVersion,
            // returns this same TextView.
            id = R.id.tv_firmware_version;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }
            id = R.id.s;
            View s = ViewBindings.findChildViewById(rootView, id);
            if (s == null) {
                break missingId;
            }
            id = R.id.switch_flip;
            SwitchButton switchFlip = ViewBindings.findChildViewById(rootView, id);
            if (switchFlip == null) {
                break missingId;
            }
            id = R.id.switch_mirror;
            SwitchButton switchMirror = ViewBindings.findChildViewById(rootView, id);
            if (switchMirror == null) {
                break missingId;
            }
            id = R.id.t;
            View t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }
            id = R.id.tv_firmware_version;
            TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmwareVersion == null) {
                break missingId;
            }
            id = R.id.tv_sd_capacity;
            TextView tvSdCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvSdCapacity == null) {
                break missingId;
            }
            id = R.id.tv_sd_status;
            TextView tvSdStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSdStatus == null) {
                break missingId;
            }
            id = R.id.tv_wifi_name;
            TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiName == null) {
                break missingId;
            }
            id = R.id.u;
            View u = ViewBindings.findChildViewById(rootView, id);
            if (u == null) {
                break missingId;
            }
            // Id f was already resolved for the field f, so this second lookup gives updateButton
            // that same view.
            id = R.id.f;
            View updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }
            id = R.id.v;
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }
            id = R.id.w;
            // The view under this id must be a SwipeRefreshLayout or a subclass, or the assignment
            // throws ClassCastException.
            SwipeRefreshLayout w = ViewBindings.findChildViewById(rootView, id);
            if (w == null) {
                break missingId;
            }
            id = R.id.x;
            // x, y and z are cast to CheckBox, like the cap_a, cap_d, cap_e and cap_f lookups
            // above.
            CheckBox x = ViewBindings.findChildViewById(rootView, id);
            if (x == null) {
                break missingId;
            }
            id = R.id.y;
            CheckBox y = ViewBindings.findChildViewById(rootView, id);
            if (y == null) {
                break missingId;
            }
            id = R.id.z;
            CheckBox z = ViewBindings.findChildViewById(rootView, id);
            if (z == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title is bound before cap_j and cap_l are checked, so a layout that lacks only
            // cap_j still runs CommonTitleBlackBinding.bind before the exception.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // cap_j and cap_l are the last two lookups, so if cap_j and cap_a are both absent, the
            // message names cap_a.
            id = R.id.cap_j;
            TextView J = ViewBindings.findChildViewById(rootView, id);
            if (J == null) {
                break missingId;
            }
            id = R.id.cap_l;
            TextView L = ViewBindings.findChildViewById(rootView, id);
            if (L == null) {
                break missingId;
            }
            // Arguments follow the constructor's order, ending with commonTitle, J and L. The root
            // cast here comes after every lookup, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view message.
            return new ActivityVstcSettingBinding((LinearLayout) rootView, A, B, C, D, E, F, G, I, K, M, N, P, T, U, b, b0, c, c0, d, e, f, g, h, i, j, k, layoutHumanDetect, layoutHumanFrame, layoutHumanSensitivity, layoutVideoEncoding, lineHumanDetect, lineHumanFrame, lineHumanSensitivity, lineVideoEncoding, n, o, p, q, r, resultText, s, switchFlip, switchMirror, t, tvFirmwareVersion, tvSdCapacity, tvSdStatus, tvWifiName, u, updateButton, v, w, x, y, z, commonTitle, J, L);
        }
        // id still holds the lookup that failed, and getResourceName gives its package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers receive either a binding with every field set or this exception, never a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
