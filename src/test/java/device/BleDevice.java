package device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Shadows;

import java.io.Closeable;
import java.util.ArrayList;

/**
 * Stands in for a Bluetooth device waiting to be set up (a TSBLU device): it advertises under its
 * name (TSBLU_ and the last six digits of its mac) every second to the phone's Bluetooth scans that
 * run, until it is switched off. The phone's Bluetooth is Robolectric's, so it lives beside the
 * tests rather than in stubs/.
 */
public class BleDevice implements Closeable {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            ScanResult advertisement = new ScanResult(device, null, -50, 0);
            for (ScanCallback scan : new ArrayList<>(Shadows.shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
                scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
            }
            main.postDelayed(this, 1000);
        }
    };

    /** The device of this mac (12 hex digits), advertising from now on. */
    public BleDevice(String mac) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac.toUpperCase().replaceAll("(..)(?!$)", "$1:"));
        Shadows.shadowOf(device).setName("TSBLU_" + mac.toUpperCase().substring(6));
        main.post(advertise);
    }

    /** The device as the phone's Bluetooth knows it (its connections). */
    public BluetoothDevice device() {
        return device;
    }

    @Override
    public void close() {
        main.removeCallbacks(advertise);
    }
}
