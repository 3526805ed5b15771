/*
 * Handles taps on buttons inside a BottomSheetDialog, with the kind field choosing one of
 * twenty-nine switch branches (cases 0 to 27 plus default), each of which reads the static
 * companion or launcher of one activity before acting. Most branches just dismiss the sheet. A few
 * first hide the soft keyboard for a text field in the sheet, and two instead fill a text field
 * and leave the sheet open. The dialog and kind are fixed at construction, so one instance serves
 * one button of one sheet.
 */
package app.iot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.utils.KeyboardUtils;

import zhy.iot.R;

public final class BottomSheetDismissListener implements View.OnClickListener {
    // selects which of the merged click handlers this instance runs
    public final int kind;
    /**
     * The sheet whose views are looked up and which is dismissed; it is never replaced after
     * construction.
     */
    public final BottomSheetDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.dialog;
        switch (this.kind) {
            case 0: {
                DeviceCareManagerUserActivity.Companion companion = DeviceCareManagerUserActivity.Companion;
                // The keyboard is hidden for ed_text while that field is still part of the showing
                // sheet, and only then is the sheet closed.
                KeyboardUtils.hideKeyboardForView((EditText) dialog.findViewById(R.id.ed_text));
                dialog.dismiss();
                return;
            }
            case 1: {
                DeviceSpotLightAdvanceActivity.Companion marker = DeviceSpotLightAdvanceActivity.Companion;
                // Same keyboard-then-dismiss sequence as kind 0, for another activity's sheet that
                // also uses ed_text.
                KeyboardUtils.hideKeyboardForView((EditText) dialog.findViewById(R.id.ed_text));
                dialog.dismiss();
                return;
            }
            case 2: {
                LightRgbPresetActivity.Companion companion = LightRgbPresetActivity.Companion;
                // Kinds 2 through 19 and 23 through 27 run this same single step: they only
                // dismiss, and differ just in which activity's static member they read.
                dialog.dismiss();
                return;
            }
            case 3: {
                LocalCondSceneCondActivity.Companion companion = LocalCondSceneCondActivity.Companion;
                dialog.dismiss();
                return;
            }
            case 4: {
                LocalCondSceneRunActivity.Launcher launcher = LocalCondSceneRunActivity.launcher;
                dialog.dismiss();
                return;
            }
            case 5: {
                LocalCondSceneRunActivity.Launcher launcher = LocalCondSceneRunActivity.launcher;
                dialog.dismiss();
                return;
            }
            case 6: {
                LocalCondSceneRunActivity.Launcher launcher = LocalCondSceneRunActivity.launcher;
                dialog.dismiss();
                return;
            }
            case 7: {
                LocalCondSceneRunActivity.Launcher launcher = LocalCondSceneRunActivity.launcher;
                dialog.dismiss();
                return;
            }
            case 8: {
                LocalCondSceneRunActivity.Launcher launcher = LocalCondSceneRunActivity.launcher;
                dialog.dismiss();
                return;
            }
            case 9: {
                LocalCondSceneRunActivity.Launcher launcher = LocalCondSceneRunActivity.launcher;
                dialog.dismiss();
                return;
            }
            case 10: {
                LocalCondSceneRunActivity.Launcher launcher = LocalCondSceneRunActivity.launcher;
                dialog.dismiss();
                return;
            }
            case 11: {
                LocalSceneRunActivity.Launcher launcher = LocalSceneRunActivity.companion;
                dialog.dismiss();
                return;
            }
            case 12: {
                LocalSceneRunActivity.Launcher launcher = LocalSceneRunActivity.companion;
                dialog.dismiss();
                return;
            }
            case 13: {
                LocalSceneRunActivity.Launcher launcher = LocalSceneRunActivity.companion;
                dialog.dismiss();
                return;
            }
            case 14: {
                LocalSceneRunActivity.Launcher launcher = LocalSceneRunActivity.companion;
                dialog.dismiss();
                return;
            }
            case 15: {
                LocalSceneRunActivity.Launcher launcher = LocalSceneRunActivity.companion;
                dialog.dismiss();
                return;
            }
            case 16: {
                LocalSceneRunActivity.Launcher launcher = LocalSceneRunActivity.companion;
                dialog.dismiss();
                return;
            }
            case 17: {
                LocalSceneRunActivity.Launcher launcher = LocalSceneRunActivity.companion;
                dialog.dismiss();
                return;
            }
            case 18: {
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                dialog.dismiss();
                return;
            }
            case 19: {
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                dialog.dismiss();
                return;
            }
            case 20: {
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                // Like kinds 0 and 1, but the keyboard is released from the ed_user_set field
                // rather than ed_text.
                KeyboardUtils.hideKeyboardForView((EditText) dialog.findViewById(R.id.ed_user_set));
                dialog.dismiss();
                return;
            }
            case 21: {
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                // fills in a prefix and leaves the dialog open
                TextView editText = (EditText) dialog.findViewById(R.id.ed_user_set);
                // Unlike kinds 0, 1 and 20, this branch checks for a null view, so a sheet without
                // ed_user_set makes the tap do nothing.
                if (editText != null) {
                    editText.setText("http://");
                }
                return;
            }
            case 22: {
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                TextView editText = (EditText) dialog.findViewById(R.id.ed_user_set);
                if (editText != null) {
                    // Same as kind 21 with a storage path in place of the prefix; the sheet stays
                    // open, so the user can keep editing after the fill.
                    editText.setText("/storage/emulated/0/Music/");
                }
                return;
            }
            case 23: {
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                dialog.dismiss();
                return;
            }
            case 24: {
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                dialog.dismiss();
                return;
            }
            case 25: {
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                dialog.dismiss();
                return;
            }
            case 26: {
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                dialog.dismiss();
                return;
            }
            case 27: {
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                dialog.dismiss();
                return;
            }
            default: {
                NetSceneRunActivity.Companion companion = NetSceneRunActivity.Companion;
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Binds one sheet to one branch; the kind must match the button this listener is attached to.
     */
    public BottomSheetDismissListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.dialog = bottomSheetDialog;
    }
}
