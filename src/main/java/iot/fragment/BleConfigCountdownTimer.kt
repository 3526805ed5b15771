/*
 * Drives the BLE network-configuration screen of NetConfigThreeBleFragment with an 80-second
 * countdown that ticks once a second. Each tick raises the circular progress by one, updates the
 * seconds text and the step indicators from owner.configStep, and in step 1 writes the Wi-Fi
 * credentials as JSON to the owner's GATT characteristic while owner.scanning is true. When
 * owner.param4 is "7F" it reports success through NetConfigThreeBleFragment.onBleConfigSuccess. If
 * step 1 passes 40 progress, or any step reaches 100, it shows a blocking dialog whose buttons go
 * to NetConfigBleClickListener with codes 5/6 or 3/4. All state lives on the owner, whose binding
 * must be non-null on every tick.
 */
package iot.fragment

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build
import android.os.CountDownTimer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import java.nio.charset.StandardCharsets
import zhy.iot.R

/**
 * 自定义倒计时器
 *
 * @property owner 所有者
 */
class BleConfigCountdownTimer (private val owner: NetConfigThreeBleFragment): CountDownTimer((80*1000).toLong(), 1000) {
    /**
     * Runs both when the 80 seconds run out and when onTick calls it directly. It cancels whatever
     * timer owner.configTimer holds, clears that field and shows no dialog of its own.
     */
    override fun onFinish() {
        owner.configTimer?.cancel()
        owner.configTimer = null
    }

    override fun onTick(millisUntilFinished: Long) {
        // Progress rises by 1 per tick at a 1-second interval, so from 0 it passes 40 around the
        // 41st tick. Once the integer part reaches 100, the else branch ends the run.
        if(owner.binding!!.c.progress.toInt()<100){
            owner.binding!!.c.setProgressWithAnimation(owner.binding!!.c.progress+1)
            KLog.e("zhyApp", owner.binding!!.c.progress.toString()+" --- "+owner.configStep)
            // Each step turns more indicators green: step 1 turns d/e green, step 2 adds f/g, step
            // 3 adds h and step 4 adds i. Any other value greys all six and shows the step-1 text.
            when(owner.configStep){
                1 -> {
                    // Whole seconds left come from integer division, so 79500 ms shows "79".
                    owner.binding!!.j.text = owner.getString(R.string.config_smart_three_tv_count1,(millisUntilFinished/1000).toString())
                    owner.binding!!.d.setImageResource(R.color.green)
                    owner.binding!!.e.setImageResource(R.drawable.shape_green_circle)
                    owner.binding!!.f.setImageResource(R.color.c_D2D2D2)
                    owner.binding!!.g.setImageResource(R.drawable.shape_white)
                    owner.binding!!.h.setImageResource(R.color.c_D2D2D2)
                    owner.binding!!.i.setImageResource(R.drawable.shape_white)

                    // Past 40 in step 1, the transfer-error dialog offers retry (5) or cancel (6);
                    // the rest of this tick is skipped after onFinish().
                    if(owner.binding!!.c.progress>40){
                        // Because setCancelable is false, neither a back press nor an outside tap
                        // closes the dialog, so the user must choose retry or cancel.
                        MaterialAlertDialogBuilder(owner.attachedContext)
                            .setCancelable(false)
                            .setTitle(owner.getString(R.string.tip))
                            .setMessage(owner.getString(R.string.config_smart_three_ble_error_trans))
                            .setPositiveButton(R.string.config_fail_retry, NetConfigBleClickListener(owner, 5))
                            .setNegativeButton(R.string.is_cancel, NetConfigBleClickListener(owner, 6))
                            .create().show()
                        onFinish()
                        return
                    }

                    // Every tick that reaches this point writes the credentials again, so the
                    // write repeats about once a second until success, until progress passes 40,
                    // or until the step changes.
                    if(owner.scanning) {
                        if(owner.gattCharacteristic!=null) {
                            // Backslashes and quotes are escaped, as in WifiBackupActivity, so the JSON stays whole.
                            val ssid = owner.param1.toString().replace("\\", "\\\\").replace("\"", "\\\"")
                            val password = owner.param2.toString().replace("\\", "\\\\").replace("\"", "\\\"")
                            // Backslashes are escaped before quotes so the backslash added in
                            // front of a quote is not doubled. For example, ssid a"b becomes a\"b,
                            // giving the payload {"ssid":"a\"b","password":"..."}.
                            val sendData = """{"ssid":"$ssid","password":"$password"}"""
                            // API 33 and up writes with the value in the call, and only with a non-null gatt;
                            // older releases store the value on the characteristic first, since
                            // that write sends the stored value.
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                                if (owner.gatt != null) {
                                    owner.gatt!!.writeCharacteristic(owner.gattCharacteristic!!, sendData.toByteArray(StandardCharsets.UTF_8), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                                }
                            }else{
                                owner.gattCharacteristic!!.value = sendData.toByteArray(StandardCharsets.UTF_8)
                                owner.gattCharacteristic!!.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                                owner.gatt?.writeCharacteristic(owner.gattCharacteristic)
                            }
                        }

                        // A null param4 compares unequal here. The check runs on every step-1 tick
                        // while scanning, even on a tick where no characteristic is set and
                        // nothing is written.
                        if(owner.param4.equals("7F")){
                            // the password is left out of the log
                            KLog.e("zhyApp", "onMtuChanged is "+owner.param4+" "+owner.pendingSsid+" "+owner.param1)
                            // orEmpty turns a null param1 or param2 into an empty string before
                            // the success callback.
                            NetConfigThreeBleFragment.onBleConfigSuccess(owner, owner.pendingSsid, owner.param4.orEmpty(), owner.param1.orEmpty(), owner.param2.orEmpty())
                        }
                    }
                }
                2 -> {
                    owner.binding!!.j.text = owner.getString(R.string.config_smart_three_tv_count2,(millisUntilFinished/1000).toString())
                    owner.binding!!.d.setImageResource(R.color.green)
                    owner.binding!!.e.setImageResource(R.drawable.shape_green_circle)
                    owner.binding!!.f.setImageResource(R.color.green)
                    owner.binding!!.g.setImageResource(R.drawable.shape_green_circle)
                    owner.binding!!.h.setImageResource(R.color.c_D2D2D2)
                    owner.binding!!.i.setImageResource(R.drawable.shape_white)
                }
                3 -> {
                    owner.binding!!.j.text = owner.getString(R.string.config_smart_three_tv_count3,(millisUntilFinished/1000).toString())
                    owner.binding!!.d.setImageResource(R.color.green)
                    owner.binding!!.e.setImageResource(R.drawable.shape_green_circle)
                    owner.binding!!.f.setImageResource(R.color.green)
                    owner.binding!!.g.setImageResource(R.drawable.shape_green_circle)
                    owner.binding!!.h.setImageResource(R.color.green)
                    owner.binding!!.i.setImageResource(R.drawable.shape_white)
                }
                4 -> {
                    owner.binding!!.j.text = owner.getString(R.string.config_smart_three_tv_count4,(millisUntilFinished/1000).toString())
                    owner.binding!!.d.setImageResource(R.color.green)
                    owner.binding!!.e.setImageResource(R.drawable.shape_green_circle)
                    owner.binding!!.f.setImageResource(R.color.green)
                    owner.binding!!.g.setImageResource(R.drawable.shape_green_circle)
                    owner.binding!!.h.setImageResource(R.color.green)
                    owner.binding!!.i.setImageResource(R.drawable.shape_green_circle)
                }
                else -> {
                    // Any step value other than 1 to 4 shows the step-1 countdown text with no
                    // indicator lit.
                    owner.binding!!.j.text = owner.getString(R.string.config_smart_three_tv_count1,(millisUntilFinished/1000).toString())
                    owner.binding!!.d.setImageResource(R.color.c_D2D2D2)
                    owner.binding!!.e.setImageResource(R.drawable.shape_white)
                    owner.binding!!.f.setImageResource(R.color.c_D2D2D2)
                    owner.binding!!.g.setImageResource(R.drawable.shape_white)
                    owner.binding!!.h.setImageResource(R.color.c_D2D2D2)
                    owner.binding!!.i.setImageResource(R.drawable.shape_white)
                }
            }
        }else{
            // Reached once progress is 100 or more: a timeout dialog that cannot be dismissed
            // offers retry (3) or cancel (4). onFinish then stops the owner's timer, and this tick
            // makes no indicator updates.
            MaterialAlertDialogBuilder(owner.attachedContext)
                .setCancelable(false)
                .setTitle(owner.getString(R.string.tip))
                .setMessage(owner.getString(R.string.config_smart_three_ble_time_too_long))
                .setPositiveButton(R.string.config_fail_retry, NetConfigBleClickListener(owner, 3))
                .setNegativeButton(R.string.is_cancel, NetConfigBleClickListener(owner, 4))
                .create().show()
            onFinish()
        }

    }
}
