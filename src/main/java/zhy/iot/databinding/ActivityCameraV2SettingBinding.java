package zhy.iot.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * View binding for the camera settings screen. It holds 2 buttons, 19 setting rows, 9 switches, 11
 * plain and 2 AppCompat text views, 11 dividers and a swipe-refresh container. Field declaration
 * order does not follow constructor order, so it tells you nothing about argument positions.
 */
public final class ActivityCameraV2SettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final View divider1;
    public final View divider10;
    public final View divider11;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final View divider7;
    public final View divider8;
    public final View divider9;
    public final RelativeLayout settingRow1;
    public final RelativeLayout settingRow10;
    public final RelativeLayout settingRow11;
    public final RelativeLayout settingRow12;
    public final RelativeLayout settingRow13;
    public final RelativeLayout settingRow14;
    public final RelativeLayout settingRow15;
    public final RelativeLayout settingRow16;
    public final RelativeLayout settingRow17;
    public final RelativeLayout settingRow18;
    public final RelativeLayout settingRow19;
    public final RelativeLayout settingRow2;
    public final RelativeLayout settingRow3;
    public final RelativeLayout settingRow4;
    public final RelativeLayout settingRow5;
    public final RelativeLayout settingRow6;
    public final RelativeLayout settingRow7;
    public final RelativeLayout settingRow8;
    public final RelativeLayout settingRow9;
    public final SwitchButton settingSwitch1;
    public final SwitchButton settingSwitch2;
    public final SwitchButton settingSwitch3;
    public final SwitchButton settingSwitch4;
    public final SwitchButton settingSwitch5;
    public final SwitchButton settingSwitch6;
    public final SwitchButton settingSwitch7;
    public final SwitchButton settingSwitch8;
    public final SwitchButton settingSwitch9;
    public final TextView settingText1;
    public final TextView settingText10;
    public final TextView settingText11;
    public final TextView settingText2;
    public final TextView settingText3;
    public final TextView settingText4;
    public final TextView settingText5;
    public final TextView settingText6;
    public final TextView settingText7;
    public final TextView settingText8;
    public final TextView settingText9;
    public final AppCompatTextView settingTextApp1;
    public final AppCompatTextView settingTextApp2;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are positional and many share a type, so a shifted argument compiles but wires the
     * wrong view. The order must be kept exactly. swipeRefresh comes right after settingRow19.
     * settingTextApp1 sits between settingText4 and settingText5, and settingTextApp2 between
     * settingText8 and settingText9. All eleven dividers come last, in numeric order.
     */
    public ActivityCameraV2SettingBinding(ConstraintLayout rootView, MaterialButton button1, MaterialButton button2, RelativeLayout settingRow1, RelativeLayout settingRow2, RelativeLayout settingRow3, RelativeLayout settingRow4, RelativeLayout settingRow5, RelativeLayout settingRow6, RelativeLayout settingRow7, RelativeLayout settingRow8, RelativeLayout settingRow9, RelativeLayout settingRow10, RelativeLayout settingRow11, RelativeLayout settingRow12, RelativeLayout settingRow13, RelativeLayout settingRow14, RelativeLayout settingRow15, RelativeLayout settingRow16, RelativeLayout settingRow17, RelativeLayout settingRow18, RelativeLayout settingRow19, SwipeRefreshLayout swipeRefresh, SwitchButton settingSwitch1, SwitchButton settingSwitch2, SwitchButton settingSwitch3, SwitchButton settingSwitch4, SwitchButton settingSwitch5, SwitchButton settingSwitch6, SwitchButton settingSwitch7, SwitchButton settingSwitch8, SwitchButton settingSwitch9, TextView settingText1, TextView settingText2, TextView settingText3, TextView settingText4, AppCompatTextView settingTextApp1, TextView settingText5, TextView settingText6, TextView settingText7, TextView settingText8, AppCompatTextView settingTextApp2, TextView settingText9, TextView settingText10, TextView settingText11, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7, View divider8, View divider9, View divider10, View divider11) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.settingRow1 = settingRow1;
        this.settingRow2 = settingRow2;
        this.settingRow3 = settingRow3;
        this.settingRow4 = settingRow4;
        this.settingRow5 = settingRow5;
        this.settingRow6 = settingRow6;
        this.settingRow7 = settingRow7;
        this.settingRow8 = settingRow8;
        this.settingRow9 = settingRow9;
        this.settingRow10 = settingRow10;
        this.settingRow11 = settingRow11;
        this.settingRow12 = settingRow12;
        this.settingRow13 = settingRow13;
        this.settingRow14 = settingRow14;
        this.settingRow15 = settingRow15;
        this.settingRow16 = settingRow16;
        this.settingRow17 = settingRow17;
        this.settingRow18 = settingRow18;
        this.settingRow19 = settingRow19;
        this.swipeRefresh = swipeRefresh;
        this.settingSwitch1 = settingSwitch1;
        this.settingSwitch2 = settingSwitch2;
        this.settingSwitch3 = settingSwitch3;
        this.settingSwitch4 = settingSwitch4;
        this.settingSwitch5 = settingSwitch5;
        this.settingSwitch6 = settingSwitch6;
        this.settingSwitch7 = settingSwitch7;
        this.settingSwitch8 = settingSwitch8;
        this.settingSwitch9 = settingSwitch9;
        this.settingText1 = settingText1;
        this.settingText2 = settingText2;
        this.settingText3 = settingText3;
        this.settingText4 = settingText4;
        this.settingTextApp1 = settingTextApp1;
        this.settingText5 = settingText5;
        this.settingText6 = settingText6;
        this.settingText7 = settingText7;
        this.settingText8 = settingText8;
        this.settingTextApp2 = settingTextApp2;
        this.settingText9 = settingText9;
        this.settingText10 = settingText10;
        this.settingText11 = settingText11;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.divider11 = divider11;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
