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

import com.contrarywind.view.WheelView;

import zhy.iot.R;

/**
 * View binding for include_ir_control_ac.xml, the air conditioner panel of the IR control screen:
 * b the temperature wheel, c/i the mode icon and label, d/l the fan speed icon and label, e/m the
 * sweep icon and label, k power on, j power off, f mode, g speed, h sweep. a and layoutWheel are
 * the root view. The screen wires btPower to power on, btMode to power off, btSpeed to the mode
 * picker, btDirection to the speed picker and btSweep to the sweep picker, so btPower is the same
 * view as k, btMode as j, btSpeed as f, btDirection as g and btSweep as h. wheelView is the same
 * view as b.
 */
public final class IncludeIrControlAcBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout a;

    @NonNull
    public final WheelView b;

    @NonNull
    public final View btDirection;

    @NonNull
    public final View btMode;

    @NonNull
    public final View btPower;

    @NonNull
    public final View btSpeed;

    @NonNull
    public final View btSweep;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final View f;

    @NonNull
    public final View g;

    @NonNull
    public final View h;

    @NonNull
    public final TextView i;

    @NonNull
    public final View j;

    @NonNull
    public final View k;

    @NonNull
    public final TextView l;

    @NonNull
    public final LinearLayout layoutWheel;

    @NonNull
    public final TextView m;

    @NonNull
    public final WheelView wheelView;

    public IncludeIrControlAcBinding(@NonNull LinearLayout rootView, @NonNull WheelView b, @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView e, @NonNull View f, @NonNull View g, @NonNull View h, @NonNull TextView i, @NonNull View j, @NonNull View k, @NonNull TextView l, @NonNull TextView m) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.btDirection = g;
        this.btMode = j;
        this.btPower = k;
        this.btSpeed = f;
        this.btSweep = h;
        this.wheelView = b;
        this.a = rootView;
        this.layoutWheel = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeIrControlAcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static IncludeIrControlAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_ir_control_ac, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeIrControlAcBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.ir_ac_b;
            WheelView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.ir_ac_c;
            ImageView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.ir_ac_d;
            ImageView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.ir_ac_e;
            ImageView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.ir_ac_f;
            View f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.ir_ac_g;
            View g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.ir_ac_h;
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.ir_ac_i;
            TextView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.ir_ac_j;
            View j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.ir_ac_k;
            View k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.ir_ac_l;
            TextView l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.ir_ac_m;
            TextView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            return new IncludeIrControlAcBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
