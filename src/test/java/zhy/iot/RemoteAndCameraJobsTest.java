package zhy.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.iot.activity.IrCommonTvActivity;
import app.iot.activity.IrControlTVActivity;
import ipcamera.util.CameraV2PlayActivity;
import ipcamera.util.CameraV2SetPwdActivity;
import ipcamera.util.CameraV2SettingActivity;

/**
 * IR remotes and cameras, each job from the program's start: an IR hub (type 0A) and a camera
 * (type 56) on the home tab, a TV remote already learned on the hub, and one brand with one code
 * set in the cloud's IR code library.
 */
public class RemoteAndCameraJobsTest extends StartApp {
    private static final String HUB = "A0B1C2D3E4A0";

    @BeforeClass
    public static void seed() throws Exception {
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
        server.seed("{\"device\":["
                + "{\"id\":\"40\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"20\",\"type\":\"0A\",\"zj_type\":\"0A\",\"title\":\"IR hub\",\"online\":\"1\",\"macaddress\":\"" + HUB + "\"},"
                + "{\"id\":\"41\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"20\",\"type\":\"56\",\"title\":\"Door camera\",\"online\":\"1\",\"macaddress\":\"VSTC123456ABCDE\"}],"
                + "\"remote\":[{\"id\":\"50\",\"deviceid\":\"40\",\"macaddress\":\"" + HUB + "\",\"title\":\"Bedroom TV\",\"category_id\":\"2\",\"irext_remote_id\":\"9001\",\"sub_cate\":\"1\",\"remote_map\":\"m1\"}],"
                + "\"irext_brand\":[{\"brand_id\":\"7\",\"name\":\"Sony\",\"category_id\":\"2\"}],"
                + "\"irext_remote\":[{\"irext_remote_id\":\"9002\",\"name\":\"Sony RM-1\",\"category_id\":\"2\",\"brand_id\":\"7\",\"sub_cate\":\"1\",\"remote_map\":\"m2\"}]}");
    }

    /** The user has let the app use the microphone (the camera's talk), so no screen asks for it. */
    @Before
    public void grantMicrophone() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** The hub's remote list, type TV, brand, try a code set's key, name it: the cloud keeps it. */
    @Test
    public void addTvRemote() throws Exception {
        walk(SIGN_IN + ";click:IR hub;click:Add;click:TV;click:Sony;click:Toggle;click:#bt_ir_add;click:#b");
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
     * A common TV remote learned key by key: its power key is learned (the hub's frames of the
     * learned code come through the relay, SocketManager.onMessage, as its WebSocket hands them
     * on), then the remote is saved: the cloud keeps it with the learned code.
     */
    @Test
    public void learnTvKeyAndSave() throws Exception {
        walk(SIGN_IN + ";click:IR hub;click:Add;click:Custom;click:TV;click:#iv_power");
        assertTrue(screen() instanceof IrCommonTvActivity);
        relay(SocketManager.buildFrame("20", "0A", "0A", "01", "08", "0201010000002328"));
        relay(SocketManager.buildFrame("20", "0A", "0A", "01", "06", "020102000000"));
        assertEquals(screen().getString(R.string.control_learn_success), ShadowToast.getTextOfLatestToast());
        screen().findViewById(R.id.iv_title_right).performClick();
        for (int i = 0; i < 100 && server.records("fixed_remote").isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        Map<String, String> saved = record("fixed_remote", "mainid", "40");
        assertEquals("1", saved.get("category"));
        assertTrue(saved.get("json"), saved.get("json").contains("\"power\":\"0201010000002328\""));
    }

    /** A custom remote with one named button, saved under a title: the cloud keeps its layout. */
    @Test
    public void saveCustomRemote() throws Exception {
        walk(SIGN_IN + ";click:IR hub;click:Add;click:Custom;click:Custom;click:+;click:OK;click:#bt_1;"
                + "type:Please name the button=Power;click:Save;type:Title=Hall fan;click:Save");
        Map<String, String> saved = record("hw_learning2", "title", "Hall fan");
        assertEquals("40", saved.get("mainid"));
        assertEquals("1", saved.get("row"));
        assertTrue(saved.get("param"), saved.get("param").startsWith("0#1#0#Power#"));
    }

    /** The camera on the home tab opens its live view, which tries the camera, says it failed and keeps PTZ and talk off. */
    @Test
    public void cameraLiveView() throws Exception {
        walk(SIGN_IN + ";click:Door camera");
        assertTrue(screen() instanceof CameraV2PlayActivity);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("connect failed"));
        assertFalse(((CameraV2PlayActivity) screen()).getBinding().realplayPtzBtn.isClickable());
        assertFalse(((CameraV2PlayActivity) screen()).getBinding().realplayTalkBtn.isClickable());
    }

    /**
     * Settings from the live view show the camera; a new password under 8 characters is refused
     * there (a longer one is XORed with the first commit's key, which is blank: README).
     */
    @Test
    public void cameraSettingsAndPassword() throws Exception {
        walk(SIGN_IN + ";click:Door camera;click:#iv_title_right;click:Cancel;click:Reset pwd;"
                + "type:Password=1234;click:Confirm button");
        assertTrue(screen() instanceof CameraV2SetPwdActivity);
        assertEquals(screen().getString(R.string.camera_reset_pwd), ShadowToast.getTextOfLatestToast());
    }

    /** The TF card's playback opens from the settings, logs in to the camera, fails and closes. */
    @Test
    public void cameraPlayback() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Door camera;click:#iv_title_right;click:Cancel;click:Get tf");
        assertTrue(shown.toString(), shown.contains("SD card videos"));
        assertTrue(screen() instanceof CameraV2SettingActivity);
    }

    /** A message of the device relay, as the app's WebSocket hands it on, for the IR hub. */
    private static void relay(String frame) {
        SocketManager.onMessage("{\"type\":\"protocol\",\"mac\":\"" + HUB + "\",\"data\":\"" + frame + "\"}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
