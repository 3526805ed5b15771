/*
 * Asks the user, through the given activity, to switch Bluetooth on; the answer comes back to that
 * activity's result callback under request code 1001.
 */
package com.utils;

import android.bluetooth.BluetoothAdapter;

import zhy.iot.base.BaseBindingActivity;

public final class BluetoothEnabler {
   public static final BluetoothEnabler INSTANCE = new BluetoothEnabler();

   private BluetoothEnabler() {
   }

   public static void requestBluetoothEnable(BaseBindingActivity context) {
      android.content.Intent enableBluetooth = new android.content.Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
      context.startActivityForResult(enableBluetooth, 1001);
   }
}
