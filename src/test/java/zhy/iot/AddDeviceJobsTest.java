package zhy.iot;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.os.Looper;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.provider.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.iot.activity.AddDeviceScanActivity;
import app.iot.activity.DeviceMagRoomActivity;
import app.iot.activity.NetConfigManagerActivity;
import com.hmsscan.ScanActivity;
import com.utils.DateUtils;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import device.ApDevice;
import device.WiredGateway;

import androidx.fragment.app.FragmentActivity;
import iot.fragment.AddSubDeviceFragment;
import iot.fragment.NetConfigFailFragment;
import iot.fragment.NetConfigSuccessFragment;
import udp.DataSender;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The jobs of adding devices and gateways, each from the program's start. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AddDeviceJobsTest.AnsweredPermissions.class)
public class AddDeviceJobsTest extends StartApp {
    @BeforeClass
    public static void seed() throws Exception {
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
        // A gateway in the bedroom, with two sub-devices under its mac address, and a light in no room.
        server.seed("{\"device\":["
                + "{\"id\":\"40\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"21\",\"type\":\"78\",\"title\":\"Gateway\",\"subnumret\":\"02\",\"online\":\"1\",\"macaddress\":\"B0B1C2D3E4F0\",\"subnum\":\"00\"},"
                + "{\"id\":\"41\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"21\",\"type\":\"04\",\"title\":\"Hall curtain\",\"fenlunum\":\"01\",\"zj_type\":\"78\",\"online\":\"1\",\"macaddress\":\"B0B1C2D3E4F0\",\"subnum\":\"01\"},"
                + "{\"id\":\"42\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"21\",\"type\":\"01\",\"title\":\"Hall switch\",\"fenlunum\":\"01\",\"zj_type\":\"78\",\"online\":\"1\",\"macaddress\":\"B0B1C2D3E4F0\",\"subnum\":\"02\"},"
                + "{\"id\":\"43\",\"userid\":\"1\",\"family_id\":\"10\",\"groupid\":\"\",\"type\":\"08\",\"title\":\"Porch light\",\"online\":\"1\",\"macaddress\":\"C0B1C2D3E4F0\"}]}");
    }

    /** The access point of a light (type 08) that waits to be set up, as the phone's Wi-Fi scan finds it. */
    private static final String HOTSPOT = "ezhome_08a1_03_a1b2c3";

    /** The user allowed location and Bluetooth, Bluetooth is on, and the phone is on a Wi-Fi with internet. */
    @Before
    public void allow() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        BluetoothAdapter.getDefaultAdapter().enable();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setSSID("Home");
        Shadows.shadowOf(info).setInetAddress(java.net.InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 10}));
        Shadows.shadowOf(wifi).setConnectionInfo(info);
        ScanResult hotspot = new ScanResult();
        hotspot.SSID = HOTSPOT;
        hotspot.capabilities = "[ESS]";
        Shadows.shadowOf(wifi).setScanResults(Collections.singletonList(hotspot));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    @After
    public void forgetDevice() {
        System.clearProperty(DataSender.DEVICE_ADDRESS_PROPERTY);
    }

    /**
     * The system's answer to a permission request, which Robolectric leaves to a permission screen
     * that it does not have: the permissions as they stand (the test has granted them), as the
     * system answers at once when nothing is left to ask.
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
     * A device's QR code, read by the scanner ({"uuid": its mac, "type": its type}), adds the device
     * under its type's name; the user names it and picks its room, the server keeps both and the
     * home tab shows it.
     */
    @Test
    public void addByQrCodeAndName() throws Exception {
        walk(SIGN_IN);
        Activity home = screen();
        ReflectionHelpers.callInstanceMethod(home, "performPause");
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, new Intent(home, ScanActivity.class)).setup().get();
        scanner.getResultCallback().onResult(new HmsScan[]{new HmsScan("{\"uuid\":\"A0B1C2D3E4F9\",\"type\":\"08\"}", HmsScanBase.QRCODE_SCAN_TYPE)});
        Activity added = Robolectric.buildActivity(AddDeviceScanActivity.class, Shadows.shadowOf(scanner).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("Light", device("a0b1c2d3e4f9").get("title"));
        added.findViewById(R.id.rl_edit_name).performClick();
        settle();
        ((EditText) added.findViewById(R.id.ed_device_name)).setText("Desk lamp");
        added.findViewById(R.id.bt_save).performClick();
        settle();
        assertEquals("Desk lamp", device("a0b1c2d3e4f9").get("title"));
        Activity rooms = Robolectric.buildActivity(DeviceMagRoomActivity.class, Shadows.shadowOf(added).getNextStartedActivity()).setup().get();
        settle();
        tap(rooms, "Living room");
        assertEquals("20", device("a0b1c2d3e4f9").get("room_id"));
        // Back on the home tab, which resumes.
        ReflectionHelpers.callInstanceMethod(home, "performResume", ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "back"));
        settle();
        assertTrue(texts(home.getWindow().getDecorView()).toString(), texts(home.getWindow().getDecorView()).contains("Desk lamp"));
    }

    /**
     * The gateways (me tab), one gateway's sub-devices, and from its settings the batch delete:
     * the sub-device picked is told to leave the gateway, the other is not.
     */
    @Test
    public void gatewaySubDevicesAndBatchDelete() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Me;click:Mac mag;click:Gateway;click:#iv_title_right;click:#gateway_layout"
                + ";click:Hall curtain;click:Delete");
        assertTrue(shown.toString(), shown.contains("Hall curtain") && shown.contains("Hall switch") && !shown.contains("Gateway"));
        List<String> sent = sentTo("B0B1C2D3E4F0");
        assertTrue(sent.toString(), sent.contains("41") && !sent.contains("42"));
    }

    /**
     * A device's access point that the phone's Wi-Fi scan finds is listed over the add-device
     * screen; picking it starts its setup, on the page of the Wi-Fi that it is to join (the
     * phone's own, filled in).
     */
    @Test
    public void addFromNearbyList() throws Exception {
        walk(SIGN_IN + ";click:#iv_add;click:Light");
        Activity setup = screen();
        assertEquals(NetConfigManagerActivity.class, setup.getClass());
        List<String> shown = texts(setup.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Light") && shown.contains("Home"));
    }

    /**
     * A third-party code (me tab, cloud links): the devices picked (all of the page of those in no
     * room) get a code, which the server keeps with them and the app shows.
     */
    @Test
    public void thirdPartyCode() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Me;click:Cloud;click:Authorization code;click:#tv_title_right;click:Sel;click:Submit");
        Map<String, String> code = server.records("authcode").get(0);
        assertEquals("43", code.get("deviceids"));
        assertTrue(shown.toString(), shown.contains(code.get("authcode")));
        // Reopened, the list shows the code with its date; edited, it is still the one code; deleted, it is gone.
        shown = more("click:Done;back;click:Authorization code");
        assertTrue(shown.toString(), shown.contains(code.get("authcode")) && shown.contains(DateUtils.formatDate(Long.parseLong(code.get("addtime")) * 1000, "yyyy-MM-dd HH:mm:ss")));
        shown = more("click:#tv_auth_code;click:Edit;click:Sel;click:Submit;click:Done;back;click:Authorization code");
        assertEquals(shown.toString(), 1, shown.stream().filter(code.get("authcode")::equals).count());
        shown = more("click:#iv_del;click:Yes");
        assertTrue(shown.toString(), !shown.contains(code.get("authcode")));
    }

    /**
     * A gateway sub-device: the type picked, then the gateway it joins, which is told to take in a
     * sub-device; once the gateway answers that it waits (handed in as its relay sends it), the
     * app waits for the sub-device's report.
     */
    @Test
    public void addGatewaySubDevice() throws Exception {
        Shadows.shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.emptyList());
        walk(SIGN_IN + ";click:#iv_add;click:Wi-Fi switch;click:Gateway;click:Next");
        List<String> told = sentTo("B0B1C2D3E4F0");
        assertTrue(told.toString(), told.contains("40"));
        SocketManager.onMessage("{\"type\":\"pre_add_sub\",\"mac\":\"B0B1C2D3E4F0\"}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((FragmentActivity) screen()).getSupportFragmentManager().findFragmentById(R.id.fl) instanceof AddSubDeviceFragment);
    }

    /**
     * AP mode: the Wi-Fi given, the tips send the user to the system's Wi-Fi settings, where the
     * phone joins the light's hotspot; the app hands the light the Wi-Fi over UDP, the light joins
     * the cloud, and once it is online the user names it: the server keeps it under that name.
     */
    @Test
    public void addByApMode() throws Exception {
        try (ApDevice light = new ApDevice(server, "A0B1C2D3E4F5", 0x08)) {
            System.setProperty(DataSender.DEVICE_ADDRESS_PROPERTY, light.address());
            Activity setup = toHotspot();
            until(setup, NetConfigSuccessFragment.class);
            assertEquals("Home", light.ssid);
            assertEquals("secret", light.password);
            name(setup, "Desk light");
            Map<String, String> added = device("a0b1c2d3e4f5");
            assertEquals("Desk light", added.get("title"));
            assertEquals("08", added.get("type"));
            assertEquals("21", added.get("room_id"));
        }
    }

    /**
     * Wi-Fi smart config of a wired gateway (type 52): the app hears the gateway's mac address over
     * UDP and answers with the user it is to join; once the cloud has it online, the user names it.
     */
    @Test
    public void addGatewayBySmartConfig() throws Exception {
        Shadows.shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.emptyList());
        try (WiredGateway gateway = new WiredGateway(server, "7A6879A1B2C3")) {
            System.setProperty(DataSender.DEVICE_ADDRESS_PROPERTY, gateway.address());
            walk(SIGN_IN + ";click:#iv_add");
            Activity add = screen();
            ((androidx.recyclerview.widget.RecyclerView) add.findViewById(R.id.rv_list_title)).scrollToPosition(8);
            settle();
            tap(add, "Gateways and remotes");
            tap(add, "Mini gateway 52");
            Activity setup = Robolectric.buildActivity(NetConfigManagerActivity.class, Shadows.shadowOf(add).getNextStartedActivity()).setup().get();
            settle();
            setup.findViewById(R.id.c).performClick();
            until(setup, NetConfigSuccessFragment.class);
            assertEquals("Please Add to this ez-home UserID:1", gateway.answer);
            name(setup, "Hall gateway");
            assertEquals("Hall gateway", device("7a6879a1b2c3").get("title"));
        }
    }

    /**
     * A device that never answers in AP mode: the configuration gives up when its first step runs
     * over its time, and the failure page tells why; nothing is added.
     */
    @Test
    public void apModeWithoutAnswer() throws Exception {
        // A port of this machine where nothing listens.
        java.net.DatagramSocket nobody = new java.net.DatagramSocket(0, java.net.InetAddress.getLoopbackAddress());
        System.setProperty(DataSender.DEVICE_ADDRESS_PROPERTY, "127.0.0.1:" + nobody.getLocalPort());
        nobody.close();
        int devices = server.records("device").size();
        Activity setup = toHotspot();
        until(setup, NetConfigFailFragment.class);
        List<String> shown = texts(setup.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("configStep 1 overtime"));
        assertEquals(devices, server.records("device").size());
    }

    /**
     * A device that advertises over Bluetooth (every second, to the scans that run) is listed
     * over the add-device screen; picked, it is to be set up over Bluetooth with the phone's Wi-Fi
     * and the password typed, after the tips. The setup screen's own scan never starts (the name
     * of the system service that it asks for is blank in the first commit), so the device is not
     * found: the user is told so, cancels, and the failure page shows why. The device was never
     * connected, and the server keeps no device of it.
     */
    @Test
    public void addOverBluetoothUntilNotFound() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("A4:C1:38:0A:0B:0C");
        Shadows.shadowOf(device).setName("TSBLU_0A0B0C");
        android.bluetooth.le.ScanResult advertisement = new android.bluetooth.le.ScanResult(device, null, -50, 0);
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
        List<String> shown = walk(SIGN_IN + ";click:#iv_add;click:TSBLU_0A0B0C;type:Wifi password=secret123;click:Next;click:#c");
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

    /**
     * From the start to the tips of setting up the light of the nearby hotspot, with the Wi-Fi
     * "Home" and its password; the tips send the user to the Wi-Fi settings, where the phone joins
     * the hotspot (the system's part: its Wi-Fi and the default network's callbacks).
     */
    private Activity toHotspot() throws Exception {
        walk(SIGN_IN + ";click:#iv_add;click:Light");
        Activity setup = screen();
        ((EditText) setup.findViewById(R.id.ed_wifi_password)).setText("secret");
        setup.findViewById(R.id.bt_next).performClick();
        settle();
        setup.findViewById(R.id.c).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, Shadows.shadowOf(setup).getNextStartedActivity().getAction());
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setSSID(HOTSPOT);
        Shadows.shadowOf(info).setBSSID("a0:b1:c2:d3:e4:f5");
        Shadows.shadowOf(info).setInetAddress(java.net.InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 4, 2}));
        Shadows.shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities hotspot = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(hotspot).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), hotspot);
        return setup;
    }

    /** Runs the app until the setup screen shows the page (for at most a minute and a half). */
    private static void until(Activity setup, Class<?> page) throws InterruptedException {
        for (int i = 0; i < 30 && !page.isInstance(((FragmentActivity) setup).getSupportFragmentManager().findFragmentById(R.id.fl)); i++) settle();
        assertTrue(texts(setup.getWindow().getDecorView()).toString(),
                page.isInstance(((FragmentActivity) setup).getSupportFragmentManager().findFragmentById(R.id.fl)));
    }

    /** On the success page: the name edited and saved, then the bedroom picked as its room. */
    private static void name(Activity setup, String name) throws InterruptedException {
        setup.findViewById(R.id.rl_edit_name).performClick();
        settle();
        ((EditText) setup.findViewById(R.id.ed_device_name)).setText(name);
        setup.findViewById(R.id.bt_save).performClick();
        settle();
        Activity rooms = Robolectric.buildActivity(DeviceMagRoomActivity.class, Shadows.shadowOf(setup).getNextStartedActivity()).setup().get();
        settle();
        tap(rooms, "Bedroom");
    }

    /** The ids of the devices that commands went to through the devices' relay (SocketManager logs each one it sends). */
    private static List<String> sentTo(String mac) {
        List<String> ids = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("zhyApp")) {
            if (item.msg.contains("socket send cmd#" + mac + "#")) ids.add(item.msg.substring(item.msg.lastIndexOf('#') + 1));
        }
        return ids;
    }

    /** The server's device record of this mac address. */
    private static Map<String, String> device(String mac) {
        for (Map<String, String> device : server.records("device")) {
            if (mac.equalsIgnoreCase(device.get("macaddress"))) return device;
        }
        throw new AssertionError("No device " + mac + " in " + server.records("device"));
    }

    /** Taps the view that shows the text (or the clickable view that holds it). */
    private static void tap(Activity activity, String text) throws InterruptedException {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("No view shows " + text + " in " + texts(activity.getWindow().getDecorView()));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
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
