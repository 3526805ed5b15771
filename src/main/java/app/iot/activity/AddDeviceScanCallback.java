/*
 * Implements the Android LE scan callback with a per-instance option value. onLeScan switches on
 * that value, but option 0 and every other option return without touching the device, signal or
 * record bytes.
 */
package app.iot.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public final class AddDeviceScanCallback implements BluetoothAdapter.LeScanCallback {
    public final int option;

    public AddDeviceScanCallback(int option) {
        this.option = option;
    }

    // Scan results are ignored.
    @Override
    public final void onLeScan(BluetoothDevice bluetoothDevice, int n, byte[] by) {
        switch (option) {
            case 0:
                break;
            default:
                break;
        }
        return;
    }
}
