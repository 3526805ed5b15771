/*
 * Binds the camera settings layout into one object of typed view references. bind walks the
 * required ids one at a time through ViewBindings.findChildViewById and stops at the first id with
 * no matching view, throwing a NullPointerException that names it. Otherwise it passes every view
 * by position to the constructor, which copies them into fields. The inflate overloads create the
 * view tree and delegate to bind, so both entry points apply the same checks. Some fields share a
 * view, either because bind looks the same id up twice or because the constructor copies one
 * argument into two fields.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;

import zhy.iot.R;

/**
 * View binding for the camera settings screen. It holds 2 buttons, 19 setting rows, 9 switches, 11
 * plain and 2 AppCompat text views, 11 dividers and a swipe-refresh container. Field declaration
 * order does not follow constructor order, so it tells you nothing about argument positions.
 * rlDefenceMotion is the same view as settingRow4. rlDefencePir is the same view as settingRow5.
 * rlHuman is the same view as settingRow8. rlNet is the same view as settingRow13. rlVideoFormat is
 * the same view as settingRow19. swHumanFrame is the same view as settingSwitch5. resultText is the
 * same view as settingText2. updateButton is the same view as rlCheckUpdate.
 */
public final class ActivityCameraV2SettingBinding implements ViewBinding {
    /**
     * getRoot returns this view. Every other field holds a descendant of it found by id, never the
     * root itself.
     */
    public final ConstraintLayout rootView;
    /**
     * button1 and button2 are checked first in bind, so a layout missing either one reports it
     * before any row.
     */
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
    /**
     * Each settingRowN is filled from the view bind finds under id setting_rowN. The numbers tie
     * fields to ids, and nothing else in this class depends on them.
     */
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
    /**
     * settingSwitch1 to settingSwitch9 map to ids setting_switch1 to setting_switch9.
     * settingSwitchHome, swHumanTrack and swPip come from ids outside that numbered series.
     */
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
    /**
     * settingText1 to settingText11 map to setting_text1 to setting_text11. In constructor order
     * the two app texts sit between 4 and 5 and between 8 and 9.
     */
    public final TextView settingText2;
    public final TextView settingText3;
    public final TextView settingText4;
    public final TextView settingText5;
    public final TextView settingText6;
    public final TextView settingText7;
    public final TextView settingText8;
    public final TextView settingText9;
    /**
     * These two demand AppCompatTextView, a narrower type than the other texts. A plain TextView
     * under setting_text_app1 or setting_text_app2 therefore fails the cast in bind.
     */
    public final AppCompatTextView settingTextApp1;
    public final AppCompatTextView settingTextApp2;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * resultText has its own constructor parameter, and bind passes it the view found under
     * setting_text2. It matches settingText2 only when built through bind; a direct constructor
     * call could pass two different TextViews.
     */
    public final TextView resultText;
    public final RelativeLayout rlCheckUpdate;
    /**
     * rlDefenceMotion, rlDefencePir, rlHuman, rlNet and rlVideoFormat match their settingRow
     * counterparts only through bind's repeated lookups. The constructor stores whatever it is
     * given for them, unlike the five fields it assigns from other parameters.
     */
    public final RelativeLayout rlDefenceMotion;
    public final RelativeLayout rlDefencePir;
    public final RelativeLayout rlFormTf;
    public final RelativeLayout rlGetTf;
    public final RelativeLayout rlHuman;
    public final RelativeLayout rlLog;
    public final RelativeLayout rlMagGroup;
    public final RelativeLayout rlNet;
    public final RelativeLayout rlPip;
    public final RelativeLayout rlResetName;
    public final RelativeLayout rlResetPwd;
    public final RelativeLayout rlResetWifi;
    public final RelativeLayout rlVideoFormat;
    public final TextView sdCardStatusText;
    public final SwitchButton settingSwitchHome;
    public final SwitchButton swHumanFrame;
    public final SwitchButton swHumanTrack;
    public final SwitchButton swPip;
    /**
     * updateButton reaches the rl_check_update view through the plain View type, so only View
     * methods are available through it without a cast.
     */
    public final View updateButton;
    /**
     * vPip is typed as plain View, so bind accepts a view of any class under id v_pip.
     */
    public final View vPip;
    public final MaterialButton btDelDevice;
    public final MaterialButton btResetDevice;
    public final SwipeRefreshLayout srl;
    public final SwitchButton swFlip;
    public final SwitchButton swMirror;

    /**
     * Arguments are positional and many share a type, so the compiler cannot catch two swapped
     * RelativeLayouts or TextViews. bind is the in-file caller and lists them in exactly this
     * order. Adding a view means adding a parameter here, a lookup in bind and an argument in the
     * same position in bind's constructor call.
     */
    public ActivityCameraV2SettingBinding(ConstraintLayout rootView, MaterialButton button1, MaterialButton button2, RelativeLayout settingRow1, RelativeLayout settingRow2, RelativeLayout settingRow3, RelativeLayout settingRow4, RelativeLayout settingRow5, RelativeLayout settingRow6, RelativeLayout settingRow7, RelativeLayout settingRow8, RelativeLayout settingRow9, RelativeLayout settingRow10, RelativeLayout settingRow11, RelativeLayout settingRow12, RelativeLayout settingRow13, RelativeLayout settingRow14, RelativeLayout settingRow15, RelativeLayout settingRow16, RelativeLayout settingRow17, RelativeLayout settingRow18, RelativeLayout settingRow19, SwipeRefreshLayout swipeRefresh, SwitchButton settingSwitch1, SwitchButton settingSwitch2, SwitchButton settingSwitch3, SwitchButton settingSwitch4, SwitchButton settingSwitch5, SwitchButton settingSwitch6, SwitchButton settingSwitch7, SwitchButton settingSwitch8, SwitchButton settingSwitch9, TextView settingText1, TextView settingText2, TextView settingText3, TextView settingText4, AppCompatTextView settingTextApp1, TextView settingText5, TextView settingText6, TextView settingText7, TextView settingText8, AppCompatTextView settingTextApp2, TextView settingText9, TextView settingText10, TextView settingText11, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7, View divider8, View divider9, View divider10, View divider11, TextView resultText, RelativeLayout rlCheckUpdate, RelativeLayout rlDefenceMotion, RelativeLayout rlDefencePir, RelativeLayout rlFormTf, RelativeLayout rlGetTf, RelativeLayout rlHuman, RelativeLayout rlLog, RelativeLayout rlMagGroup, RelativeLayout rlNet, RelativeLayout rlPip, RelativeLayout rlResetName, RelativeLayout rlResetPwd, RelativeLayout rlResetWifi, RelativeLayout rlVideoFormat, TextView sdCardStatusText, SwitchButton settingSwitchHome, SwitchButton swHumanFrame, SwitchButton swHumanTrack, SwitchButton swPip, View updateButton, View vPip) {
        // Every argument is stored as given, with no null checks; the non-null guarantee comes
        // from bind, not from this constructor.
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
        this.divider11 = divider11;        this.resultText = resultText;
        this.rlCheckUpdate = rlCheckUpdate;
        this.rlDefenceMotion = rlDefenceMotion;
        this.rlDefencePir = rlDefencePir;
        this.rlFormTf = rlFormTf;
        this.rlGetTf = rlGetTf;
        this.rlHuman = rlHuman;
        this.rlLog = rlLog;
        this.rlMagGroup = rlMagGroup;
        this.rlNet = rlNet;
        this.rlPip = rlPip;
        this.rlResetName = rlResetName;
        this.rlResetPwd = rlResetPwd;
        this.rlResetWifi = rlResetWifi;
        this.rlVideoFormat = rlVideoFormat;
        this.sdCardStatusText = sdCardStatusText;
        this.settingSwitchHome = settingSwitchHome;
        this.swHumanFrame = swHumanFrame;
        this.swHumanTrack = swHumanTrack;
        this.swPip = swPip;
        this.updateButton = updateButton;
        this.vPip = vPip;
        // btDelDevice, btResetDevice, srl, swFlip and swMirror have no parameters of their own.
        // They are copied from button1, button2, swipeRefresh, settingSwitch3 and settingSwitch7,
        // so each pair can never diverge.
        this.btDelDevice = button1;
        this.btResetDevice = button2;
        this.srl = swipeRefresh;
        this.swFlip = settingSwitch3;
        this.swMirror = settingSwitch7;

    }

    /**
     * Returns the ConstraintLayout stored at construction, typed as View to satisfy the
     * ViewBinding contract.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout attributes have no
     * container to resolve against.
     */
    public static ActivityCameraV2SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    public static ActivityCameraV2SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, and bind
        // needs that root. Attachment happens by hand below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_camera_v2_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so when a view is absent the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry the required ids. The root itself must be a
     * ConstraintLayout, but that cast runs only after every lookup succeeds, so an absent child is
     * reported ahead of a wrong root class.
     */
    public static ActivityCameraV2SettingBinding bind(View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // break missingId leaves the block and skips the return, so every failed check shares the
        // single throw below.
        missingId: {
            // Lookups run in constructor-argument order, which fixes which id is reported. A
            // layout lacking both setting_row7 and divider3 reports setting_row7, because its
            // check comes first and ends the walk.
            id = R.id.button1;
            // The generic return of findChildViewById is cast to the variable's type. A view of
            // another class under a button id throws ClassCastException here rather than the
            // missing-view error.
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }
            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }
            id = R.id.setting_row1;
            // Row lookups run from setting_row1 up to setting_row19 in numeric order, so among
            // several absent rows the lowest-numbered one is reported.
            RelativeLayout settingRow1 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow1 == null) {
                break missingId;
            }
            id = R.id.setting_row2;
            RelativeLayout settingRow2 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow2 == null) {
                break missingId;
            }
            id = R.id.setting_row3;
            RelativeLayout settingRow3 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow3 == null) {
                break missingId;
            }
            id = R.id.setting_row4;
            RelativeLayout settingRow4 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow4 == null) {
                break missingId;
            }
            id = R.id.setting_row5;
            RelativeLayout settingRow5 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow5 == null) {
                break missingId;
            }
            id = R.id.setting_row6;
            RelativeLayout settingRow6 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow6 == null) {
                break missingId;
            }
            id = R.id.setting_row7;
            RelativeLayout settingRow7 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow7 == null) {
                break missingId;
            }
            id = R.id.setting_row8;
            RelativeLayout settingRow8 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow8 == null) {
                break missingId;
            }
            id = R.id.setting_row9;
            RelativeLayout settingRow9 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow9 == null) {
                break missingId;
            }
            id = R.id.setting_row10;
            RelativeLayout settingRow10 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow10 == null) {
                break missingId;
            }
            id = R.id.setting_row11;
            RelativeLayout settingRow11 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow11 == null) {
                break missingId;
            }
            id = R.id.setting_row12;
            RelativeLayout settingRow12 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow12 == null) {
                break missingId;
            }
            id = R.id.setting_row13;
            RelativeLayout settingRow13 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow13 == null) {
                break missingId;
            }
            id = R.id.setting_row14;
            RelativeLayout settingRow14 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow14 == null) {
                break missingId;
            }
            id = R.id.setting_row15;
            RelativeLayout settingRow15 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow15 == null) {
                break missingId;
            }
            id = R.id.setting_row16;
            RelativeLayout settingRow16 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow16 == null) {
                break missingId;
            }
            id = R.id.setting_row17;
            RelativeLayout settingRow17 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow17 == null) {
                break missingId;
            }
            id = R.id.setting_row18;
            RelativeLayout settingRow18 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow18 == null) {
                break missingId;
            }
            id = R.id.setting_row19;
            RelativeLayout settingRow19 = ViewBindings.findChildViewById(rootView, id);
            if (settingRow19 == null) {
                break missingId;
            }
            // The swipe container is found under srl and carried as the swipeRefresh argument.
            id = R.id.srl;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // Switch lookups also run in numeric order. setting_switch_home, sw_human_track and
            // sw_pip are checked only near the end, after every row, text, divider and rl_ id.
            id = R.id.setting_switch1;
            SwitchButton settingSwitch1 = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch1 == null) {
                break missingId;
            }
            id = R.id.setting_switch2;
            SwitchButton settingSwitch2 = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch2 == null) {
                break missingId;
            }
            id = R.id.setting_switch3;
            SwitchButton settingSwitch3 = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch3 == null) {
                break missingId;
            }
            id = R.id.setting_switch4;
            SwitchButton settingSwitch4 = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch4 == null) {
                break missingId;
            }
            id = R.id.setting_switch5;
            SwitchButton settingSwitch5 = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch5 == null) {
                break missingId;
            }
            id = R.id.setting_switch6;
            SwitchButton settingSwitch6 = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch6 == null) {
                break missingId;
            }
            id = R.id.setting_switch7;
            SwitchButton settingSwitch7 = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch7 == null) {
                break missingId;
            }
            id = R.id.setting_switch8;
            SwitchButton settingSwitch8 = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch8 == null) {
                break missingId;
            }
            id = R.id.setting_switch9;
            SwitchButton settingSwitch9 = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch9 == null) {
                break missingId;
            }
            // Text lookups start from setting_text1. Any TextView subclass under a text id passes,
            // since the cast accepts subclasses.
            id = R.id.setting_text1;
            TextView settingText1 = ViewBindings.findChildViewById(rootView, id);
            if (settingText1 == null) {
                break missingId;
            }
            id = R.id.setting_text2;
            TextView settingText2 = ViewBindings.findChildViewById(rootView, id);
            if (settingText2 == null) {
                break missingId;
            }
            id = R.id.setting_text3;
            TextView settingText3 = ViewBindings.findChildViewById(rootView, id);
            if (settingText3 == null) {
                break missingId;
            }
            id = R.id.setting_text4;
            TextView settingText4 = ViewBindings.findChildViewById(rootView, id);
            if (settingText4 == null) {
                break missingId;
            }
            // setting_text_app1 is checked between setting_text4 and setting_text5, matching its
            // slot in the constructor, so an absent app text is reported before any later text.
            id = R.id.setting_text_app1;
            AppCompatTextView settingTextApp1 = ViewBindings.findChildViewById(rootView, id);
            if (settingTextApp1 == null) {
                break missingId;
            }
            id = R.id.setting_text5;
            TextView settingText5 = ViewBindings.findChildViewById(rootView, id);
            if (settingText5 == null) {
                break missingId;
            }
            id = R.id.setting_text6;
            TextView settingText6 = ViewBindings.findChildViewById(rootView, id);
            if (settingText6 == null) {
                break missingId;
            }
            id = R.id.setting_text7;
            TextView settingText7 = ViewBindings.findChildViewById(rootView, id);
            if (settingText7 == null) {
                break missingId;
            }
            id = R.id.setting_text8;
            TextView settingText8 = ViewBindings.findChildViewById(rootView, id);
            if (settingText8 == null) {
                break missingId;
            }
            id = R.id.setting_text_app2;
            AppCompatTextView settingTextApp2 = ViewBindings.findChildViewById(rootView, id);
            if (settingTextApp2 == null) {
                break missingId;
            }
            id = R.id.setting_text9;
            TextView settingText9 = ViewBindings.findChildViewById(rootView, id);
            if (settingText9 == null) {
                break missingId;
            }
            id = R.id.setting_text10;
            TextView settingText10 = ViewBindings.findChildViewById(rootView, id);
            if (settingText10 == null) {
                break missingId;
            }
            id = R.id.setting_text11;
            TextView settingText11 = ViewBindings.findChildViewById(rootView, id);
            if (settingText11 == null) {
                break missingId;
            }
            // Dividers are requested as plain View, so these checks fail only when the view is
            // absent, never because of its class.
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }
            id = R.id.divider4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }
            id = R.id.divider5;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }
            id = R.id.divider6;
            View divider6 = ViewBindings.findChildViewById(rootView, id);
            if (divider6 == null) {
                break missingId;
            }
            id = R.id.divider7;
            View divider7 = ViewBindings.findChildViewById(rootView, id);
            if (divider7 == null) {
                break missingId;
            }
            id = R.id.divider8;
            View divider8 = ViewBindings.findChildViewById(rootView, id);
            if (divider8 == null) {
                break missingId;
            }
            id = R.id.divider9;
            View divider9 = ViewBindings.findChildViewById(rootView, id);
            if (divider9 == null) {
                break missingId;
            }
            id = R.id.divider10;
            View divider10 = ViewBindings.findChildViewById(rootView, id);
            if (divider10 == null) {
                break missingId;
            }
            id = R.id.divider11;
            View divider11 = ViewBindings.findChildViewById(rootView, id);
            if (divider11 == null) {
                break missingId;
            }
            // setting_text2 is looked up a second time for resultText. The tree has not changed
            // since the settingText2 check passed, so this finds the same TextView and is never
            // the check that fails.
            id = R.id.setting_text2;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }
            // rl_check_update is requested as a RelativeLayout here and again as a plain View for
            // updateButton further down. Only this first lookup can report it absent or of the
            // wrong class.
            id = R.id.rl_check_update;
            RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (rlCheckUpdate == null) {
                break missingId;
            }
            // setting_row4 and setting_row5 are fetched again for rlDefenceMotion and
            // rlDefencePir. Like every repeated id here, these rechecks pass whenever the first
            // lookup did.
            id = R.id.setting_row4;
            RelativeLayout rlDefenceMotion = ViewBindings.findChildViewById(rootView, id);
            if (rlDefenceMotion == null) {
                break missingId;
            }
            id = R.id.setting_row5;
            RelativeLayout rlDefencePir = ViewBindings.findChildViewById(rootView, id);
            if (rlDefencePir == null) {
                break missingId;
            }
            // rl_form_tf and rl_get_tf are ids of their own, so unlike the repeated setting_row
            // lookups these checks can fail and be the id reported.
            id = R.id.rl_form_tf;
            RelativeLayout rlFormTf = ViewBindings.findChildViewById(rootView, id);
            if (rlFormTf == null) {
                break missingId;
            }
            id = R.id.rl_get_tf;
            RelativeLayout rlGetTf = ViewBindings.findChildViewById(rootView, id);
            if (rlGetTf == null) {
                break missingId;
            }
            // The same repeat pattern covers setting_row8 for rlHuman here, and setting_row13,
            // setting_row19 and setting_switch5 below.
            id = R.id.setting_row8;
            RelativeLayout rlHuman = ViewBindings.findChildViewById(rootView, id);
            if (rlHuman == null) {
                break missingId;
            }
            id = R.id.rl_log;
            RelativeLayout rlLog = ViewBindings.findChildViewById(rootView, id);
            if (rlLog == null) {
                break missingId;
            }
            id = R.id.rl_mag_group;
            RelativeLayout rlMagGroup = ViewBindings.findChildViewById(rootView, id);
            if (rlMagGroup == null) {
                break missingId;
            }
            id = R.id.setting_row13;
            RelativeLayout rlNet = ViewBindings.findChildViewById(rootView, id);
            if (rlNet == null) {
                break missingId;
            }
            // rl_pip, sw_pip and v_pip are three separate ids, so all three views must exist for
            // bind to succeed.
            id = R.id.rl_pip;
            RelativeLayout rlPip = ViewBindings.findChildViewById(rootView, id);
            if (rlPip == null) {
                break missingId;
            }
            id = R.id.rl_reset_name;
            RelativeLayout rlResetName = ViewBindings.findChildViewById(rootView, id);
            if (rlResetName == null) {
                break missingId;
            }
            id = R.id.rl_reset_pwd;
            RelativeLayout rlResetPwd = ViewBindings.findChildViewById(rootView, id);
            if (rlResetPwd == null) {
                break missingId;
            }
            id = R.id.rl_reset_wifi;
            RelativeLayout rlResetWifi = ViewBindings.findChildViewById(rootView, id);
            if (rlResetWifi == null) {
                break missingId;
            }
            id = R.id.setting_row19;
            RelativeLayout rlVideoFormat = ViewBindings.findChildViewById(rootView, id);
            if (rlVideoFormat == null) {
                break missingId;
            }
            // sd_card_status_text is the only text outside the setting_text series and is checked
            // after all the row-style ids.
            id = R.id.sd_card_status_text;
            TextView sdCardStatusText = ViewBindings.findChildViewById(rootView, id);
            if (sdCardStatusText == null) {
                break missingId;
            }
            id = R.id.setting_switch_home;
            SwitchButton settingSwitchHome = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitchHome == null) {
                break missingId;
            }
            // swHumanFrame reuses setting_switch5 rather than an id of its own, unlike
            // swHumanTrack and swPip just after it.
            id = R.id.setting_switch5;
            SwitchButton swHumanFrame = ViewBindings.findChildViewById(rootView, id);
            if (swHumanFrame == null) {
                break missingId;
            }
            id = R.id.sw_human_track;
            SwitchButton swHumanTrack = ViewBindings.findChildViewById(rootView, id);
            if (swHumanTrack == null) {
                break missingId;
            }
            id = R.id.sw_pip;
            SwitchButton swPip = ViewBindings.findChildViewById(rootView, id);
            if (swPip == null) {
                break missingId;
            }
            // Typed as View, so this repeat of rl_check_update only confirms the presence of a
            // view already found.
            id = R.id.rl_check_update;
            View updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }
            // v_pip is the last check; the root is cast and the binding built only after it
            // passes.
            id = R.id.v_pip;
            View vPip = ViewBindings.findChildViewById(rootView, id);
            if (vPip == null) {
                break missingId;
            }
            // Each argument sits in its constructor parameter position. Repeated-id variables such
            // as resultText and rlHuman go in as separate arguments even though they hold views
            // already passed earlier.
            return new ActivityCameraV2SettingBinding((ConstraintLayout) rootView, button1, button2, settingRow1, settingRow2, settingRow3, settingRow4, settingRow5, settingRow6, settingRow7, settingRow8, settingRow9, settingRow10, settingRow11, settingRow12, settingRow13, settingRow14, settingRow15, settingRow16, settingRow17, settingRow18, settingRow19, swipeRefresh, settingSwitch1, settingSwitch2, settingSwitch3, settingSwitch4, settingSwitch5, settingSwitch6, settingSwitch7, settingSwitch8, settingSwitch9, settingText1, settingText2, settingText3, settingText4, settingTextApp1, settingText5, settingText6, settingText7, settingText8, settingTextApp2, settingText9, settingText10, settingText11, divider1, divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9, divider10, divider11, resultText, rlCheckUpdate, rlDefenceMotion, rlDefencePir, rlFormTf, rlGetTf, rlHuman, rlLog, rlMagGroup, rlNet, rlPip, rlResetName, rlResetPwd, rlResetWifi, rlVideoFormat, sdCardStatusText, settingSwitchHome, swHumanFrame, swHumanTrack, swPip, updateButton, vPip);
        }
        // Runs only after a break. getResourceName turns the integer id into a name of the form
        // package:id/entry, ending for example in id/setting_row7, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a fully populated binding or
        // none at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
