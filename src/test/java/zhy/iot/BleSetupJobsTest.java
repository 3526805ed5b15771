package zhy.iot;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import app.iot.activity.NetConfigManagerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Adding a device over Bluetooth, from the program's start. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = BleSetupJobsTest.AnsweredPermissions.class)
public class BleSetupJobsTest extends StartApp {
    @BeforeClass
    public static void seed() throws Exception {
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
    }

    /** The name that a device waiting to be set up over Bluetooth advertises. */
    private static final String NAME = "TSBLU_0A0B0C";
    private BluetoothDevice device;

    /**
     * The user allowed location and Bluetooth, Bluetooth is on, the phone is on the Wi-Fi "Home",
     * and the device advertises its name every second to the scans that run.
     */
    @Before
    public void allow() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setSSID("Home");
        Shadows.shadowOf(info).setInetAddress(java.net.InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 10}));
        Shadows.shadowOf(wifi).setConnectionInfo(info);
        device = adapter.getRemoteDevice("A4:C1:38:0A:0B:0C");
        Shadows.shadowOf(device).setName(NAME);
        ScanResult advertisement = new ScanResult(device, null, -50, 0);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                for (ScanCallback scan : new ArrayList<>(Shadows.shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
                    scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
                }
                main.postDelayed(this, 1000);
            }
        });
    }

    /**
     * The system's answer to a permission request, which Robolectric leaves to a permission screen
     * that it does not have: the permissions as they stand (the test has granted them).
     */
    @Implements(Activity.class)
    public static class AnsweredPermissions extends ShadowActivity {
        @RealObject private Activity activity;

        @Implementation
        protected void requestPermissions(String[] permissions, int requestCode) {
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) results[i] = activity.checkSelfPermission(permissions[i]);
            new Handler(Looper.getMainLooper()).post(() -> activity.onRequestPermissionsResult(requestCode, permissions, results));
        }
    }

    /**
     * The device's advertisement is listed over the add-device screen as a Bluetooth device;
     * picked, it is to be set up over Bluetooth with the phone's Wi-Fi and the password typed,
     * after the tips. The setup screen's own scan never starts (the name of the system service that it
     * asks for is blank in the first commit), so the device is not found: the user is told so,
     * cancels, and the failure page shows why. The device was never connected, and the server
     * keeps no device of it.
     */
    @Test
    public void addOverBluetoothUntilNotFound() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:#iv_add;click:" + NAME + ";type:Wifi password=secret123;click:Next;click:#c");
        NetConfigManagerActivity setup = (NetConfigManagerActivity) screen();
        assertTrue(setup.getIntent().getBooleanExtra("IS_BLE", false));
        assertEquals("Home/secret123", setup.getSsid() + "/" + setup.getPassword());
        assertTrue(shown.toString(), shown.contains("Setting up over Bluetooth"));
        for (int second = 0; second < 25; second++) Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog notFound = (AlertDialog) ShadowDialog.getLatestDialog();
        shown = texts(notFound.getWindow().getDecorView());
        assertTrue(shown.toString(), notFound.isShowing() && shown.contains("No device was found over Bluetooth"));
        notFound.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(texts(screen().getWindow().getDecorView()).contains("No device was found over Bluetooth"));
        assertTrue(Shadows.shadowOf(device).getBluetoothGatts().isEmpty());
        for (Map<String, String> kept : server.records("device")) {
            assertTrue(kept.toString(), !"a4c1380a0b0c".equalsIgnoreCase(kept.get("macaddress")));
        }
    }

    /** The texts that a view shows. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
