/*
 * Turns a tap on an advanced-settings row into one of three kinds of action: a cancelable dialog
 * whose choice is handled by DeviceAdvanceSettingClickListener, a protocol frame sent at once
 * through SocketManager, or a jump to MacRateTestActivity. Device data is read from
 * activity.device at click time. When that device is null, mac, type and id are passed on as null
 * rather than the click being ignored. Dismissing a dialog sends nothing.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import ipcamera.activity.TimeoutCountDownTimer
import app.listener2.DialogActionListener
import zhy.iot.R
import zhy.iot.SocketManager

/**
 * One listener per settings row, chosen by index; any index above 8 falls through to the last
 * dialog. The code handed to DeviceAdvanceSettingClickListener is a separate numbering from this
 * index, so the two must be kept in step by hand.
 */
class DeviceAdvanceSettingListener(
    private val activity: DeviceAdvanceSettingActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The index is fixed when the listener is built, so each row needs its own instance. Row
        // index maps to click-listener code as 0→3, 1→0, 3→1, 6→6, 7→4, 8→5 and anything else→2.
        when (index) {
            0 -> {
                // A two-item list, so DeviceAdvanceSettingClickListener gets position 0 or 1
                // together with code 3.
                MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle("App \u73af\u5883")
                    .setItems(
                        arrayOf<CharSequence>("\u6b63\u5f0f\u670d\u52a1\u5668", "\u6d4b\u8bd5\u670d\u52a1\u5668"),
                        DeviceAdvanceSettingClickListener(activity, 3)
                    ).create().show()
            }

            1 -> {
                // This is the only list dialog here without a title; its two choices arrive as
                // positions 0 and 1 under code 0.
                MaterialAlertDialogBuilder(activity).setCancelable(true)
                    .setItems(
                        arrayOf<CharSequence>("HTTPS", "HTTP"),
                        DeviceAdvanceSettingClickListener(activity, 0)
                    ).create().show()
            }

            2 -> {
                val mac = activity.device?.macaddress
                val zjType = activity.device?.zj_type
                val type = activity.device?.type
                // The third argument is the device type unless zj_type is "5E", in which case
                // zj_type itself is sent. For example, type "A1" with zj_type "5E" sends "5E"
                // there but still "A1" in the fourth slot. The last argument is null.
                SocketManager.sendProtocol(
                    mac, "03", if (zjType != "5E") type else zjType, type, "00", "03", "700000",
                    null
                )
            }

            3 -> {
                // Only the positive button reaches DeviceAdvanceSettingClickListener, with code 1.
                // The negative button goes to DialogActionListener with its own code, 22.
                MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(activity.getString(R.string.tip))
                    .setMessage("\u662f\u5426\u91cd\u542f\u8bbe\u5907\uff1f")
                    .setPositiveButton(activity.getString(R.string.is_yes), DeviceAdvanceSettingClickListener(activity, 1))
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(22)).create().show()
            }

            4 -> {
                val mac = activity.device?.macaddress
                val type = activity.device?.type
                val id = activity.device?.id
                KLog.e()
                // Unlike row 2, this passes type in both type slots with no zj_type swap, and it
                // adds the device id.
                SocketManager.sendProtocolWithId(mac, "03", type, type, "00", "06", "610178320258", id)
                // A new TimeoutCountDownTimer is created and started on every tap, right after the
                // frame is sent.
                TimeoutCountDownTimer(activity).start()
            }

            5 -> {
                val intent = Intent(activity, MacRateTestActivity::class.java)
                // The device goes across as an extra under "DEVICE_BEAN"; a null activity.device
                // gives a null extra.
                intent.putExtra("DEVICE_BEAN", activity.device)
                activity.startActivity(intent)
            }

            6 -> {
                // Three options, seen by the click listener as positions 0 to 2 under code 6.
                MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle("IP\u6a21\u5f0f")
                    .setItems(
                        arrayOf<CharSequence>(
                            "DHCP\u6a21\u5f0f", "\u9759\u6001IP\u6a21\u5f0f",
                            "\u67e5\u8be2\u5f53\u524d\u72b6\u6001"
                        ), DeviceAdvanceSettingClickListener(activity, 6)
                    ).create().show()
            }

            7 -> {
                // The first label comes from R.string.close and the other three are literal.
                // Positions 0 to 3 go to code 4.
                MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle("\u4eff\u771f\u6a21\u5f0f")
                    .setItems(
                        arrayOf<CharSequence>(
                            activity.getString(R.string.close), "\u6a21\u5f0f\u4e00",
                            "\u6a21\u5f0f\u4e8c", "\u67e5\u8be2\u5f53\u524d\u72b6\u6001"
                        ), DeviceAdvanceSettingClickListener(activity, 4)
                    ).create().show()
            }

            8 -> {
                // Eleven options, positions 0 to 10, handled under code 5. Reordering the labels
                // shifts every position the click listener receives.
                MaterialAlertDialogBuilder(activity).setCancelable(true)
                    .setTitle("\u8f6e\u8bad\u65f6\u95f4(10-240\u5206\u949f)")
                    .setItems(
                        arrayOf<CharSequence>(
                            "\u67e5\u8be2\u5f53\u524d\u65f6\u95f4",
                            "\u4e0d\u8f6e\u8bad", "10\u5206\u949f\uff08\u9ed8\u8ba4\uff09", "30\u5206\u949f",
                            "60\u5206\u949f", "90\u5206\u949f", "120\u5206\u949f", "150\u5206\u949f", "180\u5206\u949f",
                            "210\u5206\u949f", "240\u5206\u949f"
                        ), DeviceAdvanceSettingClickListener(activity, 5)
                    ).create().show()
            }

            else -> {
                // Reached for 9 and for any value outside 0 to 8, negatives included. Positions 0
                // to 2 go to code 2, and the first two labels come from R.string.close and
                // R.string.open.
                MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle("\u534e\u4e3a\u6a21\u5f0f")
                    .setItems(
                        arrayOf<CharSequence>(
                            activity.getString(R.string.close),
                            activity.getString(R.string.open), "\u67e5\u8be2\u5f53\u524d\u72b6\u6001"
                        ), DeviceAdvanceSettingClickListener(activity, 2)
                    ).create().show()
            }
        }
    }
}
