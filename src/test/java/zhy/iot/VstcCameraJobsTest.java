package zhy.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ipcamera.activity.VstcPlayActivity;
import ipcamera.activity.VstcPlayBackTfActivity;
import ipcamera.activity.VstcSetPwdActivity;
import ipcamera.activity.VstcSettingActivity;
import ipcamera.activity.VstcSearchDeviceActivity;
import vstc2.nativecaller.NativeCaller;
import zhy.iot.bean.DeviceBean;
import zhy.iot.base.DeviceCache;

/**
 * The first camera family (the P2P cameras of the vstc2 SDK), each job from the program's start:
 * three cameras (type 56) on the home tab, answered by the SDK's stand-in (vstc2.cameras), and an
 * ID that no camera answers. No screen of the app opens their play screen (README: Known gaps):
 * after the sign-in it is opened as the adding of a camera opens it (androidx.biometric.CameraAnswerRunnable, kind
 * 16), with the camera's record.
 */
public class VstcCameraJobsTest extends StartApp {
    private static final String PORCH = "VSTA100001AAAAA", GARDEN = "VSTA100002BBBBB", HALL = "VSTA100003CCCCC",
            GONE = "VSTA100009ZZZZZ";

    @BeforeClass
    public static void seed() throws Exception {
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
        server.seed("{\"device\":[" + camera("61", "Porch camera", PORCH) + "," + camera("62", "Garden camera", GARDEN)
                + "," + camera("63", "Hall camera", HALL) + "," + camera("64", "Old camera", GONE) + "]}");
        System.setProperty("vstc2.cameras", PORCH + ":porch-cam-9," + GARDEN + ":888888," + HALL + ":888888");
        System.setProperty("vstc2.camera." + HALL + ".records", "20240501080000_010.h264:1048576,20240501093000_010.h264:2097152");
        System.setProperty("vstc2.camera." + HALL + ".wifi", "HomeNet:60,Upstairs:75");
    }

    private static String camera(String id, String title, String did) {
        return "{\"id\":\"" + id + "\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"20\",\"type\":\"56\",\"title\":\""
                + title + "\",\"online\":\"1\",\"macaddress\":\"" + did + "\"}";
    }

    /**
     * Signs in, then opens the camera's play screen, lets it use the microphone (the camera's talk)
     * and takes the steps on from there.
     */
    private List<String> play(String did, String steps) throws Exception {
        walk(SIGN_IN);
        Intent intent = new Intent(screen(), VstcPlayActivity.class)
                .putExtra("DEVICE_BEAN", DeviceCache.Companion.getInstance().findDeviceByMac(did));
        List<String> shown = walkOn(intent, "allow");
        return steps.isEmpty() ? shown : more(steps);
    }

    /** A finger on a button of a popup: down or up. */
    private static void touch(View button, int action) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
        settle();
    }

    /**
     * Live view: the camera refuses the factory password, the user types the camera's own, the
     * picture comes and enables the controls; a PTZ move and the talk button reach the camera.
     */
    @Test
    public void liveViewWithPtzAndTalk() throws Exception {
        play(PORCH, "type:=porch-cam-9;click:Yes;click:#o");
        VstcPlayActivity live = (VstcPlayActivity) screen();
        assertTrue(live.getBinding().q.isClickable());
        View up = live.menuPopup.getContentView().findViewById(R.id.ptz_top_btn);
        touch(up, MotionEvent.ACTION_DOWN);
        touch(up, MotionEvent.ACTION_UP);
        Map<String, String> camera = NativeCaller.state(PORCH);
        assertEquals("0", camera.get("ptz"));
        assertEquals("1", camera.get("ptzStop"));
        // A press that ends cancelled (a parent takes the gesture) stops the move too.
        View left = live.menuPopup.getContentView().findViewById(R.id.ptz_left_btn);
        touch(left, MotionEvent.ACTION_DOWN);
        touch(left, MotionEvent.ACTION_CANCEL);
        assertEquals("5", NativeCaller.state(PORCH).get("ptzStop"));
        // Talk comes last and is let go: a held button keeps the microphone loop (and its log lines) running.
        more("click:#q");
        View talk = live.getPopupWindow().getContentView().findViewById(R.id.talkback_control_btn);
        touch(talk, MotionEvent.ACTION_DOWN);
        assertEquals("true", NativeCaller.state(PORCH).get("talking"));
        touch(talk, MotionEvent.ACTION_UP);
    }

    /**
     * A snapshot of the live picture is saved; a recording of the live stream starts and the
     * camera's frames go into its file.
     */
    @Test
    public void snapshotAndRecording() throws Exception {
        play(PORCH, "type:=porch-cam-9;click:Yes;click:#n;click:#r");
        String[] pictures = screen().getExternalFilesDir(Environment.DIRECTORY_PICTURES).list();
        assertTrue(Arrays.toString(pictures), pictures.length == 1 && pictures[0].startsWith(PORCH) && pictures[0].endsWith(".jpg"));
        assertEquals(screen().getString(R.string.ptz_takevideo_begin), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(((VstcPlayActivity) screen()).getRecordPath()).length() > 0);
    }

    /**
     * A camera with the factory password asks for a new one on its first connection: the camera
     * keeps it and restarts.
     */
    @Test
    public void setPasswordOnFirstConnect() throws Exception {
        List<String> shown = play(GARDEN, "");
        assertTrue(shown.toString(), shown.contains(screen().getString(R.string.camera_should_set_pwd)));
        more("type:=garden-cam-1;click:Yes");
        assertEquals("garden-cam-1", NativeCaller.state(GARDEN).get("password"));
        assertEquals("1", NativeCaller.state(GARDEN).get("reboots"));
    }

    /**
     * Settings: the camera's TF card and motion sensitivity are shown, a new sensitivity is set and
     * kept by the camera.
     */
    @Test
    public void motionSensitivityKeptByCamera() throws Exception {
        List<String> shown = play(HALL, "click:Cancel;click:#iv_title_right");
        assertTrue(shown.toString(), shown.contains(screen().getString(R.string.vstc_card_state_1)));
        assertTrue(shown.toString(), shown.contains(screen().getString(R.string.camera_defence_motion_middle, 5)));
        shown = more("click:#g;click:OK");
        assertTrue(shown.toString(), shown.contains(screen().getString(R.string.camera_defence_motion_high, 0)));
        assertEquals(screen().getString(R.string.control_success), ShadowToast.getTextOfLatestToast());
        assertEquals("0", NativeCaller.state(HALL).get("alarm").split(",")[2]);
    }

    /**
     * Network setup from the settings: the networks the camera sees, the strongest chosen with its
     * password; the camera joins it and restarts.
     */
    @Test
    public void wifiChangedOnCamera() throws Exception {
        play(HALL, "click:Cancel;click:#iv_title_right;click:#u;click:Find networks;click:OK;"
                + "type:Wi-Fi password=upstairs-pw1;click:Confirm");
        assertTrue(ShadowToast.showedToast(screen().getString(R.string.wifi_set_success)));
        assertTrue(screen() instanceof VstcSettingActivity);
        Map<String, String> camera = NativeCaller.state(HALL);
        assertEquals("Upstairs", camera.get("ssid"));
        assertEquals("upstairs-pw1", camera.get("wifiKey"));
    }

    /**
     * The TF card's recordings, listed by day from the settings; in delete mode (Manage) the first
     * one is deleted on the card, which lists only the other when the list opens again.
     */
    @Test
    public void tfCardPlaybackList() throws Exception {
        List<String> shown = play(HALL, "click:Cancel;click:#iv_title_right;click:#o");
        assertTrue(screen() instanceof VstcPlayBackTfActivity);
        assertEquals(screen().getString(R.string.camera_tf_file_count_x, "2"), ShadowToast.getTextOfLatestToast());
        assertTrue(shown.toString(), shown.contains("2024/05/01 08:00:00") && shown.contains("2024/05/01 09:30:00"));
        shown = more("click:Manage;click:#iv_del;click:Yes;click:Done;back;click:#o");
        assertEquals(screen().getString(R.string.camera_tf_file_count_x, "1"), ShadowToast.getTextOfLatestToast());
        assertTrue(shown.toString(), !shown.contains("2024/05/01 08:00:00") && shown.contains("2024/05/01 09:30:00"));
    }

    /** A new password under 8 characters is refused on the password screen; the camera keeps its own. */
    @Test
    public void shortPasswordRefused() throws Exception {
        play(HALL, "click:Cancel;click:#iv_title_right;click:#t;type:Password=1234;click:Reset");
        assertTrue(screen() instanceof VstcSetPwdActivity);
        assertEquals(screen().getString(R.string.camera_reset_pwd), ShadowToast.getTextOfLatestToast());
        assertEquals("888888", NativeCaller.state(HALL).get("password"));
    }

    /** A doorbell camera's (type 59) play screen, left for its settings and back, draws with one thread, not two. */
    @Test
    public void doorbellRestartsOneRenderThread() throws Exception {
        walk(SIGN_IN);
        DeviceBean bell = new DeviceBean();
        bell.setType("59");
        bell.setMacaddress(HALL);
        walkOn(new Intent(screen(), VstcPlayActivity.class).putExtra("DEVICE_BEAN", bell), "allow");
        java.util.function.LongSupplier drawing = () -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("VideoRenderThread")).count();
        long before = drawing.getAsLong();
        more("back;click:#iv_title_right;back");
        assertEquals(before, drawing.getAsLong());
    }

    /** Searching with no device code, or one with other characters, asks for the code. */
    @Test
    public void searchNeedsDeviceCode() throws Exception {
        walk(SIGN_IN);
        walkOn(new Intent(screen(), VstcSearchDeviceActivity.class), "click:Yes;allow;allow;click:#btn_search");
        assertEquals(screen().getString(R.string.p_enter_dev_code), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        more("type:" + screen().getString(R.string.p_enter_dev_code) + "=VSTA 100003;click:#btn_search");
        assertEquals(screen().getString(R.string.p_enter_dev_code), ShadowToast.getTextOfLatestToast());
    }

    /** An ID that no camera answers: the play screen says the connection failed and offers to reconnect. */
    @Test
    public void connectFailure() throws Exception {
        List<String> shown = play(GONE, "");
        assertEquals(screen().getString(R.string.camera_connect_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(shown.toString(), shown.contains(screen().getString(R.string.is_reconnect_camera)));
    }
}
