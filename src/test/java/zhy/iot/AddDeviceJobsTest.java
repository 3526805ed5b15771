package zhy.iot;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.iot.activity.AddDeviceActivity;
import app.iot.activity.MainActivity;
import app.iot.activity.NetConfigManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.hmsscan.ScanActivity;
import com.utils.DateUtils;
import device.ApDevice;
import device.BleDevice;
import device.WiredGateway;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The jobs of adding devices and gateways, each from the program's start. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AddDeviceJobsTest extends StartApp {
    @BeforeClass
    public static void seed() throws Exception {
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
        // A gateway in the bedroom, with three sub-devices under its mac address, a light in no room,
        // and after the bedroom an empty pantry and a cellar with a lamp.
        server.seed("{\"room\":[{\"id\":\"22\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Pantry\"},{\"id\":\"23\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Cellar\"}],\"device\":["
                + "{\"id\":\"45\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"23\",\"type\":\"08\",\"title\":\"Cellar lamp\",\"online\":\"1\",\"macaddress\":\"C0B1C2D3E4F5\"},"
                + "{\"id\":\"40\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"21\",\"type\":\"78\",\"title\":\"Gateway\",\"subnumret\":\"03\",\"online\":\"1\",\"macaddress\":\"B0B1C2D3E4F0\",\"subnum\":\"00\"},"
                + "{\"id\":\"41\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"21\",\"type\":\"04\",\"title\":\"Hall curtain\",\"fenlunum\":\"01\",\"zj_type\":\"78\",\"online\":\"1\",\"macaddress\":\"B0B1C2D3E4F0\",\"subnum\":\"01\"},"
                + "{\"id\":\"42\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"21\",\"type\":\"01\",\"title\":\"Hall switch\",\"fenlunum\":\"01\",\"zj_type\":\"78\",\"online\":\"1\",\"macaddress\":\"B0B1C2D3E4F0\",\"subnum\":\"02\"},"
                + "{\"id\":\"44\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"21\",\"type\":\"01\",\"title\":\"Hall plug\",\"fenlunum\":\"01\",\"zj_type\":\"78\",\"online\":\"1\",\"macaddress\":\"B0B1C2D3E4F0\",\"subnum\":\"03\"},"
                + "{\"id\":\"43\",\"userid\":\"1\",\"family_id\":\"10\",\"groupid\":\"\",\"type\":\"08\",\"title\":\"Porch light\",\"online\":\"1\",\"macaddress\":\"C0B1C2D3E4F0\"}]}");
    }

    /**
     * To the add-device screen, which asks for location (the app's own page explains first) and
     * Bluetooth: the user allows both.
     */
    private static final String ADD = ";click:#iv_add;click:Yes;allow;allow";
    /** A light (type 08) waiting to be set up in AP mode, and its hotspot. */
    private static final String LIGHT = "A0B1C2D3E4F5", HOTSPOT = "ezhome_08_01_d3e4f5";

    @After
    public void noDevices() {
        System.clearProperty("iot.devices");
    }

    /**
     * A device's QR code, read by the scanner ({"uuid": its mac, "type": its type}), adds the device
     * under its type's name; the user names it and picks its room, the server keeps both, and the
     * home tab, which resumes, shows it.
     */
    @Test
    public void addByQrCodeAndName() throws Exception {
        walk(SIGN_IN);
        walkOn(new Intent(screen(), ScanActivity.class), "scan:{\"uuid\":\"A0B1C2D3E4F9\",\"type\":\"08\"}");
        assertEquals("Light", device("a0b1c2d3e4f9").get("title"));
        List<String> home = more("click:#rl_edit_name;type:Light=Desk lamp;click:Save;click:Living room;wait:Desk lamp");
        assertEquals("Desk lamp", device("a0b1c2d3e4f9").get("title"));
        assertEquals("20", device("a0b1c2d3e4f9").get("room_id"));
        assertTrue(home.toString(), home.contains("Desk lamp"));
    }

    /**
     * The gateways (me tab), one gateway's sub-devices, and from its settings the batch delete:
     * the two sub-devices picked leave the gateway, and the list shows only the one left, which
     * is then deleted from its own settings (the gateway's answer: its toast, then the main screen).
     */
    @Test
    public void gatewaySubDevicesAndBatchDelete() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Me;click:Gateways;click:Gateway;click:#iv_title_right;click:#gateway_layout"
                + ";click:Hall curtain;click:Hall switch;click:Delete");
        assertTrue(shown.toString(), shown.contains("Hall plug") && !shown.contains("Hall curtain") && !shown.contains("Hall switch"));
        shown = more("back;back;click:Hall plug;click:#iv_title_right;click:Delete device;click:Yes");
        assertTrue(shown.toString(), shown.contains("Deleted") && screen() instanceof MainActivity);
    }

    /**
     * A third-party code (me tab, cloud links): the picker pages the home's rooms; the devices picked
     * (all of the page of those in no room) get a code, which the server keeps with them and the app shows.
     */
    @Test
    public void thirdPartyCode() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Me;click:Cloud links;click:Authorization code;click:#tv_title_right");
        assertTrue(shown.toString(), shown.contains("Living room") && shown.contains("Bedroom"));
        // The empty pantry has no page and no tab; the cellar's page has the cellar's tab; the tabs scroll, as the home page's do.
        assertTrue(shown.toString(), shown.contains("Cellar") && !shown.contains("Pantry"));
        assertEquals(TabLayout.MODE_SCROLLABLE, ((TabLayout) screen().findViewById(R.id.tl)).getTabMode());
        shown = more("click:Select all;click:Submit");
        Map<String, String> code = server.records("authcode").get(0);
        assertEquals("43", code.get("deviceids"));
        assertTrue(shown.toString(), shown.contains(code.get("authcode")));
        // Reopened, the list shows the code with its date; edited, it is still the one code; deleted, it is gone.
        shown = more("click:Done;back;click:Authorization code");
        assertTrue(shown.toString(), shown.contains(code.get("authcode")) && shown.contains(DateUtils.formatDate(Long.parseLong(code.get("addtime")) * 1000, "yyyy-MM-dd HH:mm:ss")));
        shown = more("click:#tv_auth_code;click:Edit;click:Select all;click:Submit;click:Done;back;click:Authorization code");
        assertEquals(shown.toString(), 1, shown.stream().filter(code.get("authcode")::equals).count());
        shown = more("click:#iv_del;click:Yes");
        assertTrue(shown.toString(), !shown.contains(code.get("authcode")));
    }

    /**
     * A gateway sub-device: the type picked, then the gateway it joins, which waits for one; the
     * user presses a switch's pairing button, the gateway reports it and the app has it named.
     */
    @Test
    public void addGatewaySubDevice() throws Exception {
        ShadowChoreographer.setPaused(true); // the pairing's ring runs with the clock, not to its end at once
        List<String> shown = walk(SIGN_IN + ADD + ";click:Wi-Fi switch;click:Gateway;click:Next;pair:0A1B2C3D4E60:01");
        assertTrue(shown.toString(), shown.contains("Device name"));
    }

    /**
     * AP mode: the light's hotspot, which the phone's Wi-Fi finds (the start's stand-in light), is
     * listed under Nearby over the add-device screen; picked, its setup opens on the phone's own Wi-Fi. With its password given, the tips
     * send the user to the system's Wi-Fi settings, where the phone joins the hotspot; back in the
     * app, it hands the light the Wi-Fi over UDP, the light joins the cloud, and once it is online
     * the user names it and puts it in the bedroom: the server keeps it so and the home tab shows it
     * there.
     */
    @Test
    public void addByApMode() throws Exception {
        System.setProperty("iot.devices", LIGHT + ":08");
        List<String> nearby = walk(SIGN_IN + ADD);
        assertTrue(nearby.toString(), nearby.containsAll(List.of("Light", HOTSPOT)));
        List<String> setup = more("click:Light");
        assertEquals(NetConfigManagerActivity.class, screen().getClass());
        assertTrue(setup.toString(), setup.contains("[Home]"));
        List<String> bedroom = more("type:Wi-Fi password=secret;click:Next;click:#c;wifi:" + HOTSPOT + ";back;wait:Device name"
                + ";click:Device name;type:Light=Desk light;click:Save;click:Bedroom;click:Bedroom;wait:Desk light");
        ApDevice light = (ApDevice) devices.get(LIGHT);
        assertEquals("Home/secret", light.ssid + "/" + light.password);
        Map<String, String> added = device(LIGHT);
        assertEquals("Desk light", added.get("title"));
        assertEquals("08", added.get("type"));
        assertEquals("21", added.get("room_id"));
        assertTrue(bedroom.toString(), bedroom.contains("Desk light"));
    }

    /**
     * Wi-Fi smart config of a wired gateway (type 52), from the gateways' category below the fold of
     * the add-device screen: the app hears the gateway's mac address over UDP and answers with the
     * user it is to join; once the cloud has it online, the user names it.
     */
    @Test
    public void addGatewayBySmartConfig() throws Exception {
        System.setProperty("iot.devices", "7A6879A1B2C3:52");
        walk(SIGN_IN + ADD + ";scroll:Gateways and remotes;click:Gateways and remotes;click:Mini gateway 52;click:#c;wait:Device name"
                + ";click:Device name;type:Mini gateway 52=Hall gateway;click:Save;click:Bedroom");
        assertEquals("Please Add to this ez-home UserID:1", ((WiredGateway) devices.get("7A6879A1B2C3")).answer);
        assertEquals("Hall gateway", device("7a6879a1b2c3").get("title"));
    }

    /**
     * A device that never answers in AP mode (the light hangs once the user is in the Wi-Fi
     * settings): the configuration gives up when its first step runs over its time, and the
     * failure page tells why; nothing is added.
     */
    @Test
    public void apModeWithoutAnswer() throws Exception {
        System.setProperty("iot.devices", LIGHT + ":08");
        int kept = server.records("device").size();
        walk(SIGN_IN + ADD + ";click:Light;type:Wi-Fi password=secret;click:Next;click:#c");
        devices.get(LIGHT).close();
        List<String> shown = more("wifi:" + HOTSPOT + ";back;wait:configStep 1 overtime");
        assertTrue(shown.toString(), shown.contains("configStep 1 overtime"));
        assertEquals(kept, server.records("device").size());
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
        System.setProperty("iot.devices", "A4C1380A0B0C:BLE");
        // The screen scans over Bluetooth only when it opens with the permission: the user opens it again.
        List<String> shown = walk(SIGN_IN + ADD + ";back;click:#iv_add;click:TSBLU_0A0B0C;type:Wi-Fi password=secret123;click:Next;click:#c");
        BluetoothDevice device = ((BleDevice) devices.get("A4C1380A0B0C")).device();
        NetConfigManagerActivity setup = (NetConfigManagerActivity) screen();
        assertTrue(setup.getIntent().getBooleanExtra("IS_BLE", false));
        assertEquals("Home/secret123", setup.getSsid() + "/" + setup.getPassword());
        assertTrue(shown.toString(), shown.contains("Setting up over Bluetooth"));
        for (int second = 0; second < 25; second++) Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog notFound = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notFound.isShowing());
        assertTrue(look().contains("No device was found over Bluetooth"));
        notFound.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(look().contains("No device was found over Bluetooth"));
        assertTrue(Shadows.shadowOf(device).getBluetoothGatts().isEmpty());
        for (Map<String, String> kept : server.records("device")) {
            assertTrue(kept.toString(), !"a4c1380a0b0c".equalsIgnoreCase(kept.get("macaddress")));
        }
    }

    /**
     * The categories of the add-device screen: another one picked, then the first again, which
     * lists its own device types again.
     */
    @Test
    public void pickFirstCategoryAgain() throws Exception {
        List<String> shown = walk(SIGN_IN + ADD + ";click:Lighting;click:Switches and sockets");
        assertTrue(shown.toString(), shown.contains("Wi-Fi switch"));
    }

    /**
     * With the phone's location off, Nearby asks the user to turn it on and the nearby devices do
     * not open.
     */
    @Test
    public void nearbyWithLocationOff() throws Exception {
        walk(SIGN_IN + ADD);
        Shadows.shadowOf((LocationManager) screen().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        List<String> shown = more("click:Nearby");
        assertTrue(shown.toString(), shown.contains("Please allow location access to find Wi-Fi networks"));
        assertEquals(AddDeviceActivity.class, screen().getClass());
    }

    /**
     * A device that advertises over Bluetooth is listed over the add-device screen at its first
     * opening, once the user has allowed Bluetooth.
     */
    @Test
    public void bluetoothDeviceNearbyAtFirstOpening() throws Exception {
        System.setProperty("iot.devices", "A4C1380A0B0C:BLE");
        List<String> shown = walk(SIGN_IN + ADD + ";wait:TSBLU_0A0B0C");
        assertTrue(shown.toString(), shown.contains("TSBLU_0A0B0C"));
    }

    /** The server's device record of this mac address. */
    private static Map<String, String> device(String mac) {
        for (Map<String, String> device : server.records("device")) {
            if (mac.equalsIgnoreCase(device.get("macaddress"))) return device;
        }
        throw new AssertionError("No device " + mac + " in " + server.records("device"));
    }
}
