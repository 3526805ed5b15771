/*
 * Routes taps from many views of a DeviceSpotLightAdvanceActivity through one listener class, with
 * the int actionId fixed at construction selecting the behaviour. Most actions build a
 * MaterialAlertDialog list of options and pass the tapped position to a
 * SpotLightAdvanceDialogListener tagged with its own code, or to a SpotLightOptionListener that
 * also holds the option strings. Action 0 counts taps in the activity's selectedIndex field to
 * toggle the channel views. Action 2 joins the activity's color and channel hex fields into one
 * payload and hands it to the submit button of an edit bottom sheet. Actions 7 and 9 to 13
 * delegate to the activity's showFrequencyPicker.
 */
package app.iot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.IntIterator;
import app.listener2.ViewClickDispatcher;
import zhy.iot.R;

/**
 * One instance exists per wired view; it keeps no state of its own beyond the two final fields, so
 * all counters and settings live on the activity.
 */
public final class DeviceSpotLightAdvanceClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; 0 to 20 have their own cases and any other value,
     * negatives included, falls to the default dialog.
     */
    public final int actionId;
    /**
     * Activity whose fields are read and written and which owns every dialog built here.
     */
    public final DeviceSpotLightAdvanceActivity activity;

    public DeviceSpotLightAdvanceClickListener(DeviceSpotLightAdvanceActivity deviceSpotLightAdvanceActivity, int i) {
        this.actionId = i;
        this.activity = deviceSpotLightAdvanceActivity;
    }

    @Override
    public final void onClick(View view) {
        DeviceSpotLightAdvanceActivity deviceSpotLightAdvanceActivity = this.activity;
        switch (this.actionId) {
            case 0:
                // Five taps toggle the hidden panel
                deviceSpotLightAdvanceActivity.selectedIndex = deviceSpotLightAdvanceActivity.selectedIndex + 1;
                // The counter is reset only inside this branch, so taps one to four just increment
                // it and the fifth toggles and sets it back to 0; the next toggle needs five more
                // taps.
                if (deviceSpotLightAdvanceActivity.selectedIndex == 5) {
                    int visibility;
                    // A shown panel is hidden, and any other state, INVISIBLE included, is shown.
                    if (deviceSpotLightAdvanceActivity.getBinding().rlNoise.getVisibility() == View.VISIBLE) {
                        visibility = View.GONE;
                    } else {
                        visibility = View.VISIBLE;
                    }
                    // Only rlNoise's visibility decides the new value, and setChannelsVisible
                    // receives either View.GONE or View.VISIBLE.
                    deviceSpotLightAdvanceActivity.setChannelsVisible(visibility);
                    deviceSpotLightAdvanceActivity.selectedIndex = 0;
                    return;
                }
                return;
            case 1: {
                // IntRange is inclusive, so this yields the 20 labels "1" to "20"; setItems
                // reports the tapped position from 0, so tapping "1" delivers 0.
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 20);
                // collectionSizeOrDefault falls back to 10 because an IntRange is not a
                // Collection; that number is only a capacity hint and the list grows to hold all
                // 20 entries.
                ArrayList<String> options = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    // The cast to IntIterator lets nextInt return a primitive int rather than a
                    // boxed value.
                    options.add(String.valueOf(((IntIterator) iterator).nextInt()));
                }
                // The second constructor argument is what tells this dialog's selection apart from
                // the others; the codes used across this method are 0 to 11, each once.
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u7b2c\u4e8c\u4e2a\u989c\u8272\u6bd4\u4f8b[1-20]").setItems((CharSequence[]) options.toArray(new String[0]), new SpotLightAdvanceDialogListener(deviceSpotLightAdvanceActivity, 11)).create().show();
                return;
            }
            case 2: {
                // The six color fields and fourteen channel hex fields are copied into locals so
                // the join below uses one snapshot, in the order color1 to color6 then channelHex1
                // to channelHex14.
                String str = deviceSpotLightAdvanceActivity.color1;
                String str2 = deviceSpotLightAdvanceActivity.color2;
                String str3 = deviceSpotLightAdvanceActivity.color3;
                String str4 = deviceSpotLightAdvanceActivity.color4;
                String str5 = deviceSpotLightAdvanceActivity.color5;
                String str6 = deviceSpotLightAdvanceActivity.color6;
                String str7 = deviceSpotLightAdvanceActivity.channelHex1;
                String str8 = deviceSpotLightAdvanceActivity.channelHex2;
                String str9 = deviceSpotLightAdvanceActivity.channelHex3;
                String str10 = deviceSpotLightAdvanceActivity.channelHex4;
                String str11 = deviceSpotLightAdvanceActivity.channelHex5;
                String str12 = deviceSpotLightAdvanceActivity.channelHex6;
                String str13 = deviceSpotLightAdvanceActivity.channelHex7;
                String str14 = deviceSpotLightAdvanceActivity.channelHex8;
                String str15 = deviceSpotLightAdvanceActivity.channelHex9;
                String str16 = deviceSpotLightAdvanceActivity.channelHex10;
                String str17 = deviceSpotLightAdvanceActivity.channelHex11;
                String str18 = deviceSpotLightAdvanceActivity.channelHex12;
                String str19 = deviceSpotLightAdvanceActivity.channelHex13;
                String str20 = deviceSpotLightAdvanceActivity.channelHex14;
                // Five strings begin the builder, each continueJoin appends four more and endJoin
                // appends the last three and returns the text, giving 5 + 4 + 4 + 4 + 3 = 20 parts
                // in the order above.
                StringBuilder stringBuilder = androidx.compose.ui.graphics.vector.CommandJoiner.beginJoin(str, str2, str3, str4, str5);
                androidx.compose.ui.graphics.vector.CommandJoiner.continueJoin(stringBuilder, str6, str7, str8, str9);
                androidx.compose.ui.graphics.vector.CommandJoiner.continueJoin(stringBuilder, str10, str11, str12, str13);
                androidx.compose.ui.graphics.vector.CommandJoiner.continueJoin(stringBuilder, str14, str15, str16, str17);
                String payload = androidx.compose.ui.graphics.vector.CommandJoiner.endJoin(stringBuilder, str18, str19, str20);
                // The sheet uses the edit layout and its style; a new dialog is created on every
                // tap.
                BottomSheetDialog dialog = new BottomSheetDialog(deviceSpotLightAdvanceActivity, R.style.bottomSheetEdit);
                dialog.setContentView(R.layout.dialog_edit);
                TextView cancelView = (TextView) dialog.findViewById(R.id.tv_cancel);
                // findViewById can return null when the layout lacks the id, so each view is wired
                // only if found.
                if (cancelView != null) {
                    cancelView.setOnClickListener(new BottomSheetDismissListener(dialog, 1));
                }
                EditText editText = (EditText) dialog.findViewById(R.id.ed_text);
                if (editText != null) {
                    // Clearing the field makes the sheet open empty each time.
                    editText.setText("");
                }
                TextView submitView = (TextView) dialog.findViewById(R.id.tv_submit);
                if (submitView != null) {
                    // The payload string was fixed when the sheet opened, so color or channel
                    // changes made while it is showing are not included when submit is tapped.
                    submitView.setOnClickListener(new ViewClickDispatcher(dialog, 6, deviceSpotLightAdvanceActivity, payload));
                }
                dialog.show();
                return;
            }
            case 3: {
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 20);
                ArrayList<String> options = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    options.add(String.valueOf(((IntIterator) iterator).nextInt()));
                }
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u7b2c\u4e09\u4e2a\u989c\u8272\u5173\u95ed\u65f6\u95f4\u6863\u4f4d[1-20]").setItems((CharSequence[]) options.toArray(new String[0]), new SpotLightAdvanceDialogListener(deviceSpotLightAdvanceActivity, 0)).create().show();
                return;
            }
            case 4: {
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 10);
                ArrayList<String> options = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    options.add(String.valueOf(((IntIterator) iterator).nextInt()));
                }
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u989c\u8272\u53d8\u8272\u5e45\u5ea6\u5927\u4e8e").setItems((CharSequence[]) options.toArray(new String[0]), new SpotLightAdvanceDialogListener(deviceSpotLightAdvanceActivity, 9)).create().show();
                return;
            }
            case 5: {
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 10);
                ArrayList<String> options = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    options.add(String.valueOf(((IntIterator) iterator).nextInt()));
                }
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u989c\u8272\u53d8\u8272\u5e45\u5ea6\u5c0f\u4e8e").setItems((CharSequence[]) options.toArray(new String[0]), new SpotLightAdvanceDialogListener(deviceSpotLightAdvanceActivity, 4)).create().show();
                return;
            }
            case 6: {
                // Three fixed labels, so the listener receives position 0, 1 or 2.
                CharSequence[] charSequenceArr = new String[]{"1\u53d8\u5316\u5feb", "2\u53d8\u5316\u5e73\u7f13", "3\u53d8\u5316\u6162"};
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u4eae\u5ea6\u589e\u957f\u66f2\u7ebf").setItems(charSequenceArr, new SpotLightAdvanceDialogListener(deviceSpotLightAdvanceActivity, 2)).create().show();
                return;
            }
            case 7:
                // Actions 7 and 9 to 13 map to picker indices 0 to 5 in that order: 7→0, 9→1,
                // 10→2, 11→3, 12→4, 13→5.
                deviceSpotLightAdvanceActivity.showFrequencyPicker(0);
                return;
            case 8: {
                // Three fixed labels; the tapped position 0 to 2 goes to the listener with code
                // 10.
                CharSequence[] options2 = new String[]{"0\u5168\u9891\u6bb5", "1\u5355\u9891\u6bb5", "2\u58f0\u97f3\u6a21\u5f0f"};
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u5f8b\u52a8\u6a21\u5f0f").setItems(options2, new SpotLightAdvanceDialogListener(deviceSpotLightAdvanceActivity, 10)).create().show();
                return;
            }
            case 9:
                deviceSpotLightAdvanceActivity.showFrequencyPicker(1);
                return;
            case 10:
                deviceSpotLightAdvanceActivity.showFrequencyPicker(2);
                return;
            case 11:
                deviceSpotLightAdvanceActivity.showFrequencyPicker(3);
                return;
            case 12:
                deviceSpotLightAdvanceActivity.showFrequencyPicker(4);
                return;
            case 13:
                deviceSpotLightAdvanceActivity.showFrequencyPicker(5);
                return;
            case 14: {
                // Seven labels, each the fixed prefix plus 1 to 7, so position 0 corresponds to
                // the label ending in 1.
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 7);
                ArrayList<String> options2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    options2.add("\u9891\u6bb5" + ((IntIterator) iterator).nextInt());
                }
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u5355\u4e00\u9891\u6bb5").setItems((CharSequence[]) options2.toArray(new String[0]), new SpotLightAdvanceDialogListener(deviceSpotLightAdvanceActivity, 3)).create().show();
                return;
            }
            case 15: {
                // Five labels numbered 1 to 5; as with the other 1-based lists, the position is
                // one less than the label's number.
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 5);
                ArrayList<String> options2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    options2.add("\u4eae\u5ea6" + ((IntIterator) iterator).nextInt());
                }
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u4eae\u5ea6").setItems((CharSequence[]) options2.toArray(new String[0]), new SpotLightAdvanceDialogListener(deviceSpotLightAdvanceActivity, 7)).create().show();
                return;
            }
            case 16: {
                // This range starts at 0, giving seven labels 0 to 6, so the reported position
                // equals the number in the label.
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(0, 6);
                ArrayList<String> options2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    options2.add("\u7075\u654f" + ((IntIterator) iterator).nextInt());
                }
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u7075\u654f").setItems((CharSequence[]) options2.toArray(new String[0]), new SpotLightAdvanceDialogListener(deviceSpotLightAdvanceActivity, 6)).create().show();
                return;
            }
            case 17: {
                // The values are not evenly spaced, so the listener is given the list itself to
                // map a position back to its string: position 2 yields "40".
                ArrayList<String> options2 = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"30", "35", "40", "45", "50"});
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u5e95\u566a\u503c\u566a\u58f0").setItems((CharSequence[]) options2.toArray(new String[0]), new SpotLightOptionListener(deviceSpotLightAdvanceActivity, options2, 0)).create().show();
                return;
            }
            case 18: {
                // Same pattern with seven values; tapping the fifth entry, position 4, yields
                // "400".
                ArrayList<String> options2 = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"25", "50", "100", "200", "400", "800", "1000"});
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u5f8b\u52a8\u95ea\u70c1\u65f6\u95f4").setItems((CharSequence[]) options2.toArray(new String[0]), new SpotLightOptionListener(deviceSpotLightAdvanceActivity, options2, 1)).create().show();
                return;
            }
            case 19: {
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 20);
                ArrayList<String> options = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    options.add(String.valueOf(((IntIterator) iterator).nextInt()));
                }
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u53d8\u6697\u65f6\u95f4\u6863\u4f4d[1-20]").setItems((CharSequence[]) options.toArray(new String[0]), new SpotLightAdvanceDialogListener(deviceSpotLightAdvanceActivity, 1)).create().show();
                return;
            }
            case 20: {
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 20);
                ArrayList<String> options = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    options.add(String.valueOf(((IntIterator) iterator).nextInt()));
                }
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u7b2c\u4e8c\u4e2a\u989c\u8272\u5173\u95ed\u65f6\u95f4\u6863\u4f4d[1-20]").setItems((CharSequence[]) options.toArray(new String[0]), new SpotLightAdvanceDialogListener(deviceSpotLightAdvanceActivity, 5)).create().show();
                return;
            }
            // Reached for action 21 and for any other value not listed above; the three options
            // report positions 0 to 2 to the listener with code 8.
            default: {
                ArrayList<String> options3 = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"1", "2", "3"});
                new MaterialAlertDialogBuilder(deviceSpotLightAdvanceActivity).setCancelable(true).setTitle("\u989c\u8272\u79cd\u7c7b1-3").setItems((CharSequence[]) options3.toArray(new String[0]), new SpotLightAdvanceDialogListener(deviceSpotLightAdvanceActivity, 8)).create().show();
                return;
            }
        }
    }
}
