/*
 * Maps the views of layout activity_third_cloud_list onto typed fields: twelve ImageView fields,
 * thirteen RelativeLayout fields and an included title wrapped in CommonTitleBlackBinding. inflate
 * builds the tree and passes its root to bind. bind looks up all 26 children in a fixed order,
 * with the title last, and throws a NullPointerException for the first id that finds nothing, so
 * an instance exists only when every child was found. The instance keeps only final references set
 * once in the constructor.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_third_cloud_list.xml: b, c, d, e, f, g and 20 more views.
 */
public final class ActivityThirdCloudListBinding implements ViewBinding {
    /**
     * Outer view of the layout and the value getRoot returns. bind casts its argument to this
     * type, so a root of another type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView b;

    @NonNull
    public final ImageView c;

    /**
     * Wraps the include found under common_title. It is declared between c and d, but it is filled
     * last in both bind and the constructor.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final ImageView g;

    @NonNull
    public final ImageView h;

    @NonNull
    public final ImageView i;

    @NonNull
    public final ImageView j;

    @NonNull
    public final ImageView k;

    @NonNull
    public final ImageView l;

    @NonNull
    public final ImageView m;

    @NonNull
    public final RelativeLayout rlAmazon;

    @NonNull
    public final RelativeLayout rlAphaea;

    @NonNull
    public final RelativeLayout rlBd;

    @NonNull
    public final RelativeLayout rlCt;

    @NonNull
    public final RelativeLayout rlGoogle;

    @NonNull
    public final RelativeLayout rlHonor;

    @NonNull
    public final RelativeLayout rlHw;

    @NonNull
    public final RelativeLayout rlJd;

    @NonNull
    public final RelativeLayout rlMi;

    @NonNull
    public final RelativeLayout rlTm;

    @NonNull
    public final RelativeLayout rlVivo;

    @NonNull
    public final RelativeLayout rlWechat;

    @NonNull
    public final RelativeLayout rlXw;

    /**
     * Parameters run in bind's lookup order with commonTitle at the end, not in field declaration
     * order. With twelve ImageView and thirteen RelativeLayout parameters in a row, swapping two
     * of the same type still compiles.
     */
    public ActivityThirdCloudListBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView e, @NonNull ImageView f, @NonNull ImageView g, @NonNull ImageView h, @NonNull ImageView i, @NonNull ImageView j, @NonNull ImageView k, @NonNull ImageView l, @NonNull ImageView m, @NonNull RelativeLayout rlAmazon, @NonNull RelativeLayout rlAphaea, @NonNull RelativeLayout rlBd, @NonNull RelativeLayout rlCt, @NonNull RelativeLayout rlGoogle, @NonNull RelativeLayout rlHonor, @NonNull RelativeLayout rlHw, @NonNull RelativeLayout rlJd, @NonNull RelativeLayout rlMi, @NonNull RelativeLayout rlTm, @NonNull RelativeLayout rlVivo, @NonNull RelativeLayout rlWechat, @NonNull RelativeLayout rlXw, @NonNull CommonTitleBlackBinding commonTitle) {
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
        this.rlAmazon = rlAmazon;
        this.rlAphaea = rlAphaea;
        this.rlBd = rlBd;
        this.rlCt = rlCt;
        this.rlGoogle = rlGoogle;
        this.rlHonor = rlHonor;
        this.rlHw = rlHw;
        this.rlJd = rlJd;
        this.rlMi = rlMi;
        this.rlTm = rlTm;
        this.rlVivo = rlVivo;
        this.rlWechat = rlWechat;
        this.rlXw = rlXw;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind received, typed as LinearLayout.
        return this.rootView;
    }

    @NonNull
    public static ActivityThirdCloudListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityThirdCloudListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
        // parent still supplies layout params. Attaching happens separately, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_third_cloud_list, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a lookup fails afterwards the root stays
            // inside parent even though no binding is returned.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThirdCloudListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each miss breaks out of this labeled block and the only normal exit is the return, so
        // the code after the block runs only for a missing view.
        missingId: {
            // The ImageView lookups come first, each using an id equal to its field name; for
            // example, field b comes from R.id.b.
            id = R.id.b;
            ImageView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            ImageView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            ImageView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            ImageView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            ImageView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            ImageView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            ImageView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.i;
            ImageView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.j;
            ImageView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.k;
            ImageView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.l;
            ImageView l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.m;
            ImageView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            // The RelativeLayout lookups use the snake_case form of each field name; for example,
            // rlHw comes from R.id.rl_hw.
            id = R.id.rl_amazon;
            RelativeLayout rlAmazon = ViewBindings.findChildViewById(rootView, id);
            if (rlAmazon == null) {
                break missingId;
            }
            id = R.id.rl_aphaea;
            RelativeLayout rlAphaea = ViewBindings.findChildViewById(rootView, id);
            if (rlAphaea == null) {
                break missingId;
            }
            id = R.id.rl_bd;
            RelativeLayout rlBd = ViewBindings.findChildViewById(rootView, id);
            if (rlBd == null) {
                break missingId;
            }
            id = R.id.rl_ct;
            RelativeLayout rlCt = ViewBindings.findChildViewById(rootView, id);
            if (rlCt == null) {
                break missingId;
            }
            id = R.id.rl_google;
            RelativeLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
            if (rlGoogle == null) {
                break missingId;
            }
            id = R.id.rl_honor;
            RelativeLayout rlHonor = ViewBindings.findChildViewById(rootView, id);
            if (rlHonor == null) {
                break missingId;
            }
            id = R.id.rl_hw;
            RelativeLayout rlHw = ViewBindings.findChildViewById(rootView, id);
            if (rlHw == null) {
                break missingId;
            }
            id = R.id.rl_jd;
            RelativeLayout rlJd = ViewBindings.findChildViewById(rootView, id);
            if (rlJd == null) {
                break missingId;
            }
            id = R.id.rl_mi;
            RelativeLayout rlMi = ViewBindings.findChildViewById(rootView, id);
            if (rlMi == null) {
                break missingId;
            }
            id = R.id.rl_tm;
            RelativeLayout rlTm = ViewBindings.findChildViewById(rootView, id);
            if (rlTm == null) {
                break missingId;
            }
            id = R.id.rl_vivo;
            RelativeLayout rlVivo = ViewBindings.findChildViewById(rootView, id);
            if (rlVivo == null) {
                break missingId;
            }
            id = R.id.rl_wechat;
            RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
            if (rlWechat == null) {
                break missingId;
            }
            id = R.id.rl_xw;
            RelativeLayout rlXw = ViewBindings.findChildViewById(rootView, id);
            if (rlXw == null) {
                break missingId;
            }
            // The included title is looked up last, after 25 other lookups. A missing include is
            // therefore reported with this layout's common_title id before
            // CommonTitleBlackBinding.bind is called.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Arguments must match the constructor's parameter list position by position, with
            // commonTitle last.
            return new ActivityThirdCloudListBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m, rlAmazon, rlAphaea, rlBd, rlCt, rlGoogle, rlHonor, rlHw, rlJd, rlMi, rlTm, rlVivo, rlWechat, rlXw, commonTitle);
        }
        // getResourceName turns the failed integer id into its package:type/entry name, so the
        // message shows a readable id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
