package zhy.iot;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import app.iot.activity.DeviceMagRoomActivity;
import app.iot.activity.SocketActivity;
import iot.fragment.AddSubDeviceFragment;
import iot.fragment.ConfigSubFailFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The gateway jobs, each from the program's start: a sub-device added and named, the gateway's
 * own (local) screen, the change of its network's channel, the channel (rate) test, the socket page.
 * The stand-in relay's devices answer the commands and a sub-device is paired as the start does
 * ({@code pair:}); what no stand-in reports (the gateway going off line) is handed in as the relay sends it.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GatewayJobsTest extends StartApp {
    private static final String HUB = "D0B1C2D3E4F0";
    /** A second gateway, for the pairings (a sub-device paired stays off HUB, whose sub-devices other tests count). */
    private static final String ATTIC = "E0B1C2D3E4F0";

    /** A gateway (type 5F) in the living room with two sub-devices, and a second gateway. */
    @BeforeClass
    public static void seed() throws Exception {
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
        String device = "{\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"20\",\"zj_type\":\"5F\",\"online\":\"1\",\"macaddress\":\"" + HUB + "\",";
        server.seed("{\"device\":[" + device + "\"id\":\"50\",\"type\":\"5F\",\"title\":\"Hub\",\"subnumret\":\"03\",\"subnum\":\"00\"},"
                + device + "\"id\":\"51\",\"type\":\"01\",\"title\":\"Porch switch\",\"fenlunum\":\"01\",\"subnum\":\"01\",\"rate\":\"11\"},"
                + device + "\"id\":\"52\",\"type\":\"04\",\"title\":\"Porch curtain\",\"fenlunum\":\"01\",\"subnum\":\"02\",\"rate\":\"11\"},"
                + device.replace(HUB, ATTIC).replace("5F", "52") + "\"id\":\"55\",\"type\":\"52\",\"title\":\"Attic hub\",\"subnumret\":\"01\",\"subnum\":\"00\"}]}");
    }

    /**
     * The main looper's clock moves only as the test moves it: Robolectric otherwise runs an
     * animation's frames at once, moving the clock to its end (the pairing ring's two minutes,
     * which end the pairing's wait).
     */
    @Before
    public void pauseAnimations() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * A sub-device: the gateway picked is told to take one in; once it waits, the user presses the
     * pairing button of a two-way switch, which the gateway reports; the user names both ways
     * and picks their room, where the home and the gateway's own screen list them.
     */
    @Test
    public void addAndNameSubDevice() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:#iv_add;click:Yes;allow;allow;click:Wi-Fi switch;click:Attic hub;click:Next;pair:0A1B2C3D4E5F:03:2");
        assertTrue(shown.toString(), shown.contains("Touch panel"));
        more("click:#rl_edit_name;type:Touch panel 01-1=Left;type:Touch panel 01-2=Right");
        shown = look();
        assertTrue(shown.toString(), shown.contains("[Left]") && shown.contains("[Right]"));
        shown = more("click:#bt_save");
        assertEquals(DeviceMagRoomActivity.class, screen().getClass());
        assertTrue(shown.toString(), shown.contains("Device added"));
        shown = more("click:Bedroom;back;click:Bedroom");
        assertTrue(shown.toString(), shown.contains("Left") && shown.contains("Right"));
        shown = more("click:Living room;click:Attic hub");
        assertEquals(shown.toString(), 2, shown.stream().filter("Bedroom"::equals).count());
    }

    /**
     * The quick names of a three-way switch's ways: the first card's fills the first way's name,
     * the third card's the third way's, and the second way keeps its own.
     */
    @Test
    public void quickNamesOfWays() throws Exception {
        walk(SIGN_IN + ";click:#iv_add;click:Yes;allow;allow;click:Wi-Fi switch;click:Attic hub;click:Next;pair:0A1B2C3D4E61:03:3");
        List<String> shown = more("click:#rl_edit_name;click:#tv_auto_input1;click:#tv_auto_input3");
        assertTrue(shown.toString(), shown.contains("[Touch panel-开关]") && shown.contains("[Touch panel-情景]"));
    }

    /**
     * The wait of the pairing: the gateway waits, and a sub-device that does not report within two
     * minutes ends on the failure page, which tells why.
     */
    @Test
    public void pairingTimesOut() throws Exception {
        walk(SIGN_IN + ";click:#iv_add;click:Yes;allow;allow;click:Wi-Fi switch;click:Attic hub;click:Next");
        idle(110_000);
        assertTrue(String.valueOf(page()), page() instanceof AddSubDeviceFragment);
        idle(11_000);
        assertTrue(String.valueOf(page()), page() instanceof ConfigSubFailFragment);
        List<String> shown = look();
        assertTrue(shown.toString(), shown.contains("Timed out. Please try again."));
    }

    /**
     * The gateway's own screen (home tab): its sub-devices, and the gateway asked for its state;
     * when the relay reports the gateway offline, its sub-devices show offline.
     */
    @Test
    public void localGateway() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Hub");
        assertTrue(shown.toString(), shown.contains("Porch switch") && shown.contains("Porch curtain") && !shown.contains("Offline"));
        String query = "cmd#" + HUB + "#" + SocketManager.buildFrame("00", "5F", "5F", "00", "01", "02") + "#50";
        assertEquals(Arrays.asList(query), sentOf(query));
        SocketManager.onMessage("{\"type\":\"offline\",\"mac\":\"" + HUB + "\"}");
        settle();
        long onHub = server.records("device").stream().filter(d -> HUB.equals(d.get("macaddress")) && !"00".equals(d.get("subnum"))).count();
        assertEquals(onHub, look().stream().filter("Offline"::equals).count());
    }

    /** The gateway's sub-device list loaded again (its refresh) keeps one OnOffLine observer for each sub-device, not one more for each load. */
    @Test
    public void refreshedSubDevicesKeepTheirObservers() throws Exception {
        walk(SIGN_IN + ";click:Hub");
        String once = busObservers("OnOffLine");
        ((app.iot.activity.DeviceLocalMacActivity) screen()).reportDevice();
        settle();
        assertEquals(once, busObservers("OnOffLine"));
    }

    /**
     * The channel change (gateway settings, "Change rate"): the gateway is set to channel 11, and
     * once it answers, each sub-device in turn; each answer marks its row, and the last ends it.
     */
    @Test
    public void changeRate() throws Exception {
        walk(SIGN_IN + ";click:Hub;click:#iv_title_right;click:#rl_change_rate;click:#bt_change_rate;type:Channel=11;click:#rb_auto;click:Yes");
        String gateway = "cmd#" + HUB + "#" + SocketManager.buildFrame("03", "5F", "5F", "00", "04", "20020B00") + "#50";
        String porch1 = "cmd#" + HUB + "#" + SocketManager.buildFrame("03", "5F", "01", "01", "04", "20040B00") + "#51";
        String porch2 = "cmd#" + HUB + "#" + SocketManager.buildFrame("03", "5F", "04", "02", "04", "20040B00") + "#52";
        assertEquals(Arrays.asList(gateway, porch1, porch2), sentOf(gateway, porch1, porch2));
        List<String> shown = look();
        assertEquals(shown.toString(), 2, shown.stream().filter("切换成功"::equals).count());
        assertTrue(shown.toString(), shown.contains("切换完成"));
    }

    /**
     * The channel test (gateway settings, advanced): each sub-device is asked for its state as
     * often as the user set (2), one after the other; the log shows each one's success rate, and
     * Clear empties it once the user answers Yes.
     */
    @Test
    public void rateTest() throws Exception {
        walk(SIGN_IN + ";click:Hub;click:#iv_title_right;click:#rl_advance_set;click:#rl_rate_test;type:Time=2;click:Start");
        String porch1 = "cmd#" + HUB + "#" + SocketManager.buildFrame("00", "5F", "01", "01", "01", "02") + "#";
        String porch2 = "cmd#" + HUB + "#" + SocketManager.buildFrame("00", "5F", "04", "02", "01", "02") + "#";
        assertEquals(Arrays.asList(porch1, porch1, porch2, porch2), sentOf(porch1, porch2));
        String log = String.join("\n", look());
        assertTrue(log, log.contains("Porch switch  频道11  成功率100%") && log.contains("Porch curtain  频道11  成功率100%")
                && log.contains("查询完成，2个设备"));
        log = String.join("\n", more("click:Clear;click:Yes"));
        assertFalse(log, log.contains("查询完成"));
    }

    /**
     * The socket page (About us, the version): once the server has the test password, the page
     * shows each new line of the app's log live (here the relay refusing the sign-in).
     */
    @Test
    public void socketPage() throws Exception {
        walk(SIGN_IN + ";click:Me;click:About us;click:Version 2.6.9;type:Password=1234;click:Submit");
        Activity page = screen();
        assertEquals(SocketActivity.class, page.getClass());
        assertEquals("1234", record("test_model", "userid", "1").get("password"));
        SocketManager.onMessage("{\"type\":\"login\",\"result\":false,\"msg\":\"token expired\"}");
        settle();
        String live = ((TextView) page.findViewById(R.id.n)).getText().toString();
        assertTrue(live, live.contains("login refused token expired"));
    }

    /** The texts of those given that SocketManager sent, in the order sent (it logs each one under tag zhyApp). */
    private static List<String> sentOf(String... texts) {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("zhyApp")) {
            for (String text : texts) if (item.msg.endsWith("socket send " + text)) sent.add(text);
        }
        return sent;
    }

    /** Runs what is due now, then moves the main looper's clock on by ms. */
    private static void idle(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The page of the add-sub-device screen. */
    private Object page() {
        return ((FragmentActivity) screen()).getSupportFragmentManager().findFragmentById(R.id.fl);
    }
}
