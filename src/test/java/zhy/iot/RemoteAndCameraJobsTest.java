package zhy.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.iot.activity.IrCommonTvActivity;
import app.iot.activity.IrControlTVActivity;
import com.utils.SpUtils;
import ipcamera.util.CameraV2PlayActivity;
import ipcamera.util.CameraV2PlayBackTfActivity;
import ipcamera.util.MyJniLib;
import udp.DataSender;

/**
 * IR remotes and cameras, each job from the program's start: an IR hub (type 0A) and three cameras
 * (type 56, on the camera stand-in MyJniLib) on the home tab, a TV remote already learned on the
 * hub, and one brand with one code set in the cloud's IR code library.
 */
public class RemoteAndCameraJobsTest extends StartApp {
    private static final String HUB = "A0B1C2D3E4A0";
    private static final String DOOR = "VSTC123456ABCDE", GATE = "VSTC654321FEDCB", BACK = "VSTC777777GGGGG";
    /** A camera on this network that is not added yet (its factory password). */
    private static final String SHED = "VSTC888888HHHHH";

    @BeforeClass
    public static void seed() throws Exception {
        // The cameras' own passwords (the gate camera keeps its factory one), the TF card with two
        // recordings and the Wi-Fi networks that the cameras see.
        System.setProperty("camera.v2.passwords", DOOR + ":Door2024," + BACK + ":Back2024," + SHED + ":888888");
        // The cameras answer the app's search on this machine.
        try (DatagramSocket free = new DatagramSocket(0)) {
            System.setProperty(DataSender.DEVICE_ADDRESS_PROPERTY, "127.0.0.1:" + free.getLocalPort());
        }
        File card = Files.createTempDirectory("tf-card").toFile();
        for (String name : new String[] {"20250301081500_010.h264", "20250301093000_100.h264"}) {
            Files.write(new File(card, name).toPath(), new byte[1024]);
        }
        System.setProperty("camera.v2.card", card.getPath());
        System.setProperty("camera.v2.wifi", "Garden AP,Office");
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
        server.seed("{\"device\":["
                + "{\"id\":\"40\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"20\",\"type\":\"0A\",\"zj_type\":\"0A\",\"title\":\"IR hub\",\"online\":\"1\",\"macaddress\":\"" + HUB + "\"},"
                + camera("41", "20", "Door camera", DOOR) + "," + camera("42", "21", "Gate camera", GATE) + "," + camera("43", "21", "Back camera", BACK) + "],"
                + "\"remote\":[{\"id\":\"50\",\"deviceid\":\"40\",\"macaddress\":\"" + HUB + "\",\"title\":\"Bedroom TV\",\"category_id\":\"2\",\"irext_remote_id\":\"9001\",\"sub_cate\":\"1\",\"remote_map\":\"m1\"}],"
                + "\"irext_brand\":[{\"brand_id\":\"7\",\"name\":\"Sony\",\"category_id\":\"2\"}],"
                + "\"irext_remote\":[{\"irext_remote_id\":\"9002\",\"name\":\"Sony RM-1\",\"category_id\":\"2\",\"brand_id\":\"7\",\"sub_cate\":\"1\",\"remote_map\":\"m2\"}]}");
    }

    /** This phone knows the door camera's password (it added the camera). */
    @Before
    public void knowDoorCameraPassword() {
        SpUtils.putValue(null, "CameraPwd" + DOOR, "Door2024");
    }

    /** The voice assistant's aircon remote: horizontal swing picked has the cloud swing the aircon so. */
    @Test
    public void airconRemoteSwingsAsPicked() throws Exception {
        server.seed("{\"device\":[{\"id\":\"44\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"20\",\"type\":\"1A\",\"title\":\"Aircon remote\",\"online\":\"1\",\"macaddress\":\"A0B1C2D3E4A4\"}]}");
        walk(SIGN_IN + ";click:Aircon remote;click:#ir_ac_h;turn:Horizontal swing;click:OK");
        assertTrue(server.records("device_control").toString(), server.records("device_control").stream()
                .anyMatch(c -> c.toString().contains("\"deviceid\":\"44\"") && c.toString().contains("\"swing\":\"1\"")));
    }

    /** The hub's remote list, type TV, brand, try a code set's key, name it: the cloud keeps it. */
    @Test
    public void addTvRemote() throws Exception {
        walk(SIGN_IN + ";click:IR hub;click:Add;click:TV;click:Sony;click:Toggle;click:Add;click:Save");
        Map<String, String> added = record("remote", "irext_remote_id", "9002");
        assertEquals("SonyTV_1", added.get("title"));
        assertEquals("40", added.get("deviceid"));
        assertEquals("0", record("remote_control", "irext_remote_id", "9002").get("key_code"));
    }

    /** A remote of the hub's list opens its TV screen; its power key reaches the cloud. */
    @Test
    public void pressTvKey() throws Exception {
        walk(SIGN_IN + ";click:IR hub;click:Bedroom TV;click:#iv_power");
        assertTrue(screen() instanceof IrControlTVActivity);
        Map<String, String> key = record("remote_control", "remote_id", "50");
        assertEquals("2", key.get("category_id"));
        assertEquals("9001", key.get("irext_remote_id"));
    }

    /**
     * A common TV remote learned key by key: its power key tapped, a remote is pointed at the hub
     * and its key pressed (the hub reports the code), then the remote is saved; reopened from the
     * hub's list, its power key is sent.
     */
    @Test
    public void learnTvKeyAndSave() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:IR hub;click:Add;click:Custom;click:TV;click:#iv_power;ir:23281194");
        assertTrue(shown.toString(), shown.contains("Learned"));
        shown = more("click:#iv_title_right;back;back;click:IR hub;click:TV;click:#iv_power");
        assertTrue(screen() instanceof IrCommonTvActivity);
        assertTrue(shown.toString(), shown.contains("Sent"));
    }

    /** A custom remote with one named button, learned from a remote pointed at the hub, saved under a title: the cloud keeps its layout; deleted, it leaves the hub's list. */
    @Test
    public void saveCustomRemote() throws Exception {
        walk(SIGN_IN + ";click:IR hub;click:Add;click:Custom;click:Custom;click:+;click:OK;click:#bt_1;"
                + "type:Please name the button=Power;click:Learn button;ir:23281194;type:Title=Hall fan;click:Save");
        Map<String, String> saved = record("hw_learning2", "title", "Hall fan");
        assertEquals("40", saved.get("mainid"));
        assertEquals("1", saved.get("row"));
        assertTrue(saved.get("param"), saved.get("param").startsWith("0#1#0#Power#") && saved.get("param").contains("23281194"));
        List<String> keys = more("back;back;click:IR hub;click:Hall fan");
        assertTrue(keys.toString(), keys.contains("Power"));
        List<String> left = more("click:#iv_title_right;click:Delete device;click:Yes;wait;back;click:IR hub");
        assertFalse(left.toString(), left.contains("Hall fan"));
    }

    /**
     * The camera on the home tab opens its live view connected, PTZ and talk on: night vision is
     * switched on the camera, and a press of the PTZ's up key moves it a step. The talk button held
     * sends the phone's sound to the camera until it is let go; a snapshot of the live picture and a
     * recording of the stream (at least 5 s) are saved.
     */
    @Test
    public void cameraLiveView() throws Exception {
        walk(SIGN_IN + ";click:Door camera;click:Yes;allow;click:#realplay_ir_btn;click:#realplay_ptz_btn");
        CameraV2PlayActivity play = (CameraV2PlayActivity) screen();
        assertTrue(play.isConnected);
        assertTrue(play.getBinding().realplayTalkBtn.isClickable());
        assertEquals(play.getString(R.string.control_success), ShadowToast.getTextOfLatestToast());
        View up = play.dialogPopup.getContentView().findViewById(R.id.ptz_top_btn);
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        settle();
        assertTrue(MyJniLib.received(DOOR).containsAll(Arrays.asList(
                "camera_control.cgi?param=14&value=1&", "decoder_control.cgi?command=0&onestep=1&")));

        more("click:#realplay_talk_btn;press:#talkback_control_btn");
        long heard = MyJniLib.talkHeard(DOOR);
        assertTrue(heard > 0);
        settle();
        assertEquals(heard, MyJniLib.talkHeard(DOOR));

        more("click:#realplay_previously_btn");
        assertSaved(R.string.ptz_takepic_ok);
        more("click:#realplay_video_btn");
        settle();
        more("click:#realplay_video_btn");
        assertSaved(R.string.ptz_takevideo_end);
    }

    /**
     * The settings show what the camera reports (its SD card); a motion sensitivity picked there is
     * kept by the camera, which reports it when the settings open again.
     */
    @Test
    public void cameraSettings() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Door camera;click:Yes;allow;click:#iv_title_right;click:Motion detection sensitivity;click:OK;"
                + "back;click:#iv_title_right");
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("High sensitivity (0)", "SD card ready")));
    }

    /** The camera's Wi-Fi, from its settings: a network that the camera sees is picked and sent, and the camera keeps it. */
    @Test
    public void cameraWifi() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Door camera;click:Yes;allow;click:#iv_title_right;click:Wi-Fi settings;"
                + "click:Find networks;click:OK;click:Confirm;back;click:#iv_title_right");
        assertTrue(ShadowToast.showedToast(screen().getString(R.string.wifi_set_success)));
        assertTrue(shown.toString(), shown.contains("Garden AP"));
    }

    /**
     * The TF card's recordings, listed from the settings by time and kind; a tapped one plays from
     * the card; in delete mode (Manage) the first one is deleted on the card and leaves the list.
     */
    @Test
    public void cameraPlayback() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Door camera;click:Yes;allow;click:#iv_title_right;click:SD card videos");
        assertTrue(screen() instanceof CameraV2PlayBackTfActivity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("2025/03/01 08:15:00", "Motion detection", "2025/03/01 09:30:00")));
        more("click:2025/03/01 09:30:00");
        assertTrue(((CameraV2PlayBackTfActivity) screen()).playbackHandle != 0);
        assertTrue(MyJniLib.received(DOOR).contains("livestream.cgi?streamid=4&filename=20250301093000_100.h264&offset=0&download=1&"));
        assertFalse(ShadowToast.showedToast(screen().getString(R.string.camera_connect_fail)));
        shown = more("click:Manage;click:#iv_del;click:Yes");
        assertTrue(ShadowToast.showedToast(screen().getString(R.string.del_success)));
        assertFalse(shown.toString(), shown.contains("2025/03/01 08:15:00"));
        assertFalse(new File(System.getProperty("camera.v2.card"), "20250301081500_010.h264").exists());
    }

    /**
     * A camera with its factory password asks for a new one on its live view: the camera is given
     * it and restarts, and the live view connects again with it.
     */
    @Test
    public void cameraPassword() throws Exception {
        walk(SIGN_IN + ";click:Bedroom;click:Gate camera;click:Yes;allow;type:=Gate2024x;click:Yes;click:#realplay_play_btn;click:#realplay_play_btn");
        List<String> received = MyJniLib.received(GATE);
        assertTrue(received.toString(), received.containsAll(Arrays.asList("set_users.cgi?user3=admin&pwd3=Gate2024x&", "reboot.cgi?")));
        assertTrue(((CameraV2PlayActivity) screen()).isConnected);
    }

    /**
     * A camera whose password the app does not know: the camera refuses the factory password, the
     * live view asks for the camera's own, and the password typed connects it.
     */
    @Test
    public void cameraUnknownPassword() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Bedroom;click:Back camera;click:Yes;allow");
        assertTrue(shown.toString(), shown.contains(screen().getString(R.string.camera_reset_pwd)));
        assertFalse(((CameraV2PlayActivity) screen()).isConnected);
        more("type:=Back2024;click:Yes");
        assertTrue(((CameraV2PlayActivity) screen()).isConnected);
    }

    /**
     * A camera added by search (add device, Cameras, Camera): its code typed, the cameras on this
     * network found, the camera connected with its factory password, then named and given a
     * password of its own: the cloud keeps it and the camera takes the password.
     */
    @Test
    public void addCameraBySearch() throws Exception {
        walk(SIGN_IN + ";click:#iv_add;click:Yes;allow;allow;click:Cameras;click:Camera;type:Please enter the device code=" + SHED
                + ";click:Find cameras on this network");
        // The search listens for the cameras' answers for 3 s.
        settle();
        more("click:I have connected;click:Connect device;type:Device name=Shed camera;"
                + "type:Please set a camera password=Shed2025x;click:#add_device");
        Map<String, String> added = record("device", "macaddress", SHED);
        assertEquals("56", added.get("type"));
        assertEquals("Shed camera", added.get("title"));
        assertTrue(MyJniLib.received(SHED).toString(), MyJniLib.received(SHED).contains("set_users.cgi?user3=admin&pwd3=Shed2025x&"));
    }

    /** The latest toast is the message (with a path) that a file was saved, and the file is there. */
    private void assertSaved(int message) {
        String toast = ShadowToast.getTextOfLatestToast();
        String prefix = screen().getString(message, "");
        assertTrue(toast, toast.startsWith(prefix));
        assertTrue(toast, new File(toast.substring(prefix.length())).length() > 0);
    }

    /** A camera (type 56) of the family's room. */
    private static String camera(String id, String room, String title, String uid) {
        return "{\"id\":\"" + id + "\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"" + room + "\",\"type\":\"56\",\"title\":\""
                + title + "\",\"online\":\"1\",\"macaddress\":\"" + uid + "\"}";
    }
}
