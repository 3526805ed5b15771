/*
 * Turns taps on the toilet control screen into device commands, panel changes or picker dialogs,
 * with one listener per control and the action code fixed at construction. Most actions call
 * activity.sendCommand with a 26-hex-character string. Toggle actions flip a boolean on the
 * activity first and pick one byte of that string from the flag's old value. Wash actions compare
 * activity.washMode to choose between their own command and the one action 15 sends. Picker
 * actions hand the selection to a ToiletOptionPickerListener built with a per-picker code.
 */
package app.iot.activity;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.utils.DensityUtils;
import com.utils.PickerBuilders;

import java.util.List;

import zhy.iot.R;

// Click handler for the toilet device screen; action selects which control was tapped.
public final class DeviceToiletClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 to 23 have their own case, and any other value falls to the
    * default command.
    */
   public final int action;
   public final DeviceToiletActivity activity;
   public DeviceToiletClickListener(DeviceToiletActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }
   @Override
   public final void onClick(View view) {
      int action = this.action;
      String hex40 = "40";
      String hex20 = "20";
      String hex00 = "00";
      DeviceToiletActivity activity = this.activity;
      switch (action) {
         // layoutExpanded is read before it is flipped. An expanded panel shrinks to 50 dp and
         // hides expandedContent; a collapsed one grows to 340 dp and shows it.
         case 0: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            ViewGroup.LayoutParams layoutParams = activity.getBinding().expandablePanel.getLayoutParams();
            if (activity.layoutExpanded) {
               DensityUtils.INSTANCE.getClass();
               layoutParams.height = DensityUtils.dp2px(50.0F);
               activity.getBinding().expandedContent.setVisibility(View.GONE);
            }
            else {
               DensityUtils.INSTANCE.getClass();
               layoutParams.height = DensityUtils.dp2px(340.0F);
               activity.getBinding().expandedContent.setVisibility(View.VISIBLE);
            }
            // The new height on the params object only takes effect once the params are set back
            // on the view.
            activity.getBinding().expandablePanel.setLayoutParams(layoutParams);
            activity.layoutExpanded = !activity.layoutExpanded;
            return;
         }
         // Actions 1, 3, 14, 15 and 23 send a fixed command with no state check.
         case 1: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            activity.sendCommand("020201003B0000000000000000");
            return;
         }
         case 2: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            // Nothing returned by warnSeatNotInstalled is checked, so a command is sent after it
            // whatever it shows. When washMode is already 1, this sends the same command as action
            // 15; otherwise it sends this button's own command.
            activity.warnSeatNotInstalled();
            if (activity.washMode == 1) {
               activity.sendCommand("02020100400000000000000000");
            }
            else {
               activity.sendCommand("02030100360000000000000000");
            }
            return;
         }
         case 3: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            activity.sendCommand("02020100310000000000000000");
            return;
         }
         // Actions 4 to 7 share one pattern: build an options picker whose selection goes to a
         // ToiletOptionPickerListener with codes 3, 0, 2 and 1 respectively, set its title, load
         // the option list, then show it. Each step is skipped if build() returned null. Actions 4
         // and 5 load temperatureOptions; 6 and 7 load stickLevelOptions.
         case 4: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            PickerBuilders pickers = PickerBuilders.INSTANCE;
            app.iot.activity.ToiletOptionPickerListener listener = new app.iot.activity.ToiletOptionPickerListener(activity, 3);
            pickers.getClass();
            OptionsPickerView picker = PickerBuilders.createOptionsPicker(activity, listener).build();
            if (picker != null) {
               picker.setTitleText(activity.getString(R.string.water_temperature_set));
            }
            if (picker != null) {
               picker.setPicker(activity.temperatureOptions);
            }
            if (picker != null) {
               picker.show();
            }
            return;
         }
         case 5: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            PickerBuilders pickers = PickerBuilders.INSTANCE;
            app.iot.activity.ToiletOptionPickerListener listener = new app.iot.activity.ToiletOptionPickerListener(activity, 0);
            pickers.getClass();
            OptionsPickerView picker = PickerBuilders.createOptionsPicker(activity, listener).build();
            if (picker != null) {
               picker.setTitleText(activity.getString(R.string.seat_temperature_set));
            }
            if (picker != null) {
               picker.setPicker(activity.temperatureOptions);
            }
            if (picker != null) {
               picker.show();
            }
            return;
         }
         case 6: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            PickerBuilders pickers = PickerBuilders.INSTANCE;
            app.iot.activity.ToiletOptionPickerListener listener = new app.iot.activity.ToiletOptionPickerListener(activity, 2);
            pickers.getClass();
            OptionsPickerView picker = PickerBuilders.createOptionsPicker(activity, listener).build();
            if (picker != null) {
               picker.setTitleText(activity.getString(R.string.wind_temperature_set));
            }
            if (picker != null) {
               picker.setPicker((List) activity.stickLevelOptions);
            }
            if (picker != null) {
               picker.show();
            }
            return;
         }
         case 7: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            PickerBuilders pickers = PickerBuilders.INSTANCE;
            app.iot.activity.ToiletOptionPickerListener listener = new app.iot.activity.ToiletOptionPickerListener(activity, 1);
            pickers.getClass();
            OptionsPickerView picker = PickerBuilders.createOptionsPicker(activity, listener).build();
            if (picker != null) {
               picker.setTitleText(activity.getString(R.string.human_distance));
            }
            if (picker != null) {
               picker.setPicker((List) activity.stickLevelOptions);
            }
            if (picker != null) {
               picker.show();
            }
            return;
         }
         // Same pattern as action 2, here paired with washMode 2; actions 9 and 10 pair with
         // washModes 5 and 3.
         case 8: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            activity.warnSeatNotInstalled();
            if (activity.washMode == 2) {
               activity.sendCommand("02020100400000000000000000");
            }
            else {
               activity.sendCommand("02030100350000000000000000");
            }
            return;
         }
         case 9: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            activity.warnSeatNotInstalled();
            if (activity.washMode == 5) {
               activity.sendCommand("02020100400000000000000000");
            }
            else {
               activity.sendCommand("02030100370000000000000000");
            }
            return;
         }
         case 10: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            activity.warnSeatNotInstalled();
            if (activity.washMode == 3) {
               activity.sendCommand("02020100400000000000000000");
            }
            else {
               activity.sendCommand("02030100380000000000000000");
            }
            return;
         }
         // The flag flips before sendCommand is called, and the inserted byte comes from the
         // previous value. Example: with bubbleOn false, prev is false, the flag becomes true and
         // the string is 02010100A6000000 + 40 + 00000000, still 26 characters; with bubbleOn true
         // the byte is 00.
         case 11: {
            boolean prev = activity.bubbleOn;
            activity.bubbleOn = !prev;
            activity.sendCommand("02010100A6000000" + (prev ? "00" : hex40) + "00000000");
            return;
         }
         case 12: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            activity.warnSeatNotInstalled();
            // The icon tint follows the new state, green when the function turns on and cleared
            // when it turns off, and each direction sends a different command.
            boolean prev = activity.function60On;
            activity.function60On = !prev;
            if (!prev) {
               activity.getBinding().ivFunction60.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.green)));
               activity.sendCommand("02020100600000000000000000");
            }
            else {
               activity.getBinding().ivFunction60.setImageTintList((ColorStateList) null);
               activity.sendCommand("02020100700000000000000000");
            }
            return;
         }
         case 13: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            activity.warnSeatNotInstalled();
            boolean prev = activity.function61On;
            activity.function61On = !prev;
            if (!prev) {
               activity.getBinding().ivFunction61.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.green)));
               activity.sendCommand("02020100610000000000000000");
            }
            else {
               activity.getBinding().ivFunction61.setImageTintList((ColorStateList) null);
               activity.sendCommand("02020100710000000000000000");
            }
            return;
         }
         case 14: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            activity.sendCommand("02020100300000000000000000");
            return;
         }
         case 15: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            activity.sendCommand("02020100400000000000000000");
            return;
         }
         case 16: {
            // Up to action 20 the same toggle rule holds with a different byte per action (80, 20,
            // 10, 08, 04). Each byte is written at character 16, right after the 16-character
            // prefix, and the off state writes 00.
            boolean prev = activity.flushOn;
            activity.flushOn = !prev;
            activity.sendCommand("02010100A7000000" + (!prev ? "80" : hex00) + "00000000");
            return;
         }
         case 17: {
            boolean prev = activity.autoTempOn;
            activity.autoTempOn = !prev;
            activity.sendCommand("02010100A5000000" + (prev ? "00" : hex20) + "00000000");
            return;
         }
         case 18: {
            boolean prev = activity.autoFlushOn;
            activity.autoFlushOn = !prev;
            activity.sendCommand("02010100A4000000" + (!prev ? "10" : hex00) + "00000000");
            return;
         }
         case 19: {
            boolean prev = activity.autoOpenOn;
            activity.autoOpenOn = !prev;
            activity.sendCommand("02010100A3000000" + (!prev ? "08" : hex00) + "00000000");
            return;
         }
         case 20: {
            boolean prev = activity.autoBubbleOn;
            activity.autoBubbleOn = !prev;
            activity.sendCommand("02010100A2000000" + (!prev ? "04" : hex00) + "00000000");
            return;
         }
         case 21: {
            // Actions 21 and 22 use an 18-character prefix and a 6-character tail, so their byte
            // sits one byte later than in the other toggles while the total stays at 26
            // characters.
            boolean prev = activity.dampOn;
            activity.dampOn = !prev;
            activity.sendCommand("02010100AE00000000" + (prev ? "00" : hex40) + "000000");
            return;
         }
         case 22: {
            boolean prev = activity.deodorantOn;
            activity.deodorantOn = !prev;
            activity.sendCommand("020101003F00000000" + (prev ? "00" : hex20) + "000000");
            return;
         }
         case 23: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            activity.sendCommand("020201006B0000000000000000");
            return;
         }
         // Covers action 24 and any code outside 0 to 23.
         default: {
            DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
            activity.sendCommand("020201006A0000000000000000");
            return;
         }
      }
   }
}
