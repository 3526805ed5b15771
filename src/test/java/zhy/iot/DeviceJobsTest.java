package zhy.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowLog;

/**
 * The devices' jobs, each from the program's start: a device tapped on the home tab opens the
 * control screen of its type, and its settings. Commands to devices go out through SocketManager,
 * whose relay does not run here: they are seen in its log of what it sent.
 */
public class DeviceJobsTest extends StartApp {
    private static final String DEVICE = "{\"userid\":\"1\",\"family_id\":\"10\",\"online\":\"1\",\"kgstatus\":\"01\",";

    @BeforeClass
    public static void seed() throws Exception {
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
        server.seed("{\"room\":["
                + "{\"id\":\"601\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Dev lab\"},"
                + "{\"id\":\"602\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Dev garden\"}],"
                + "\"device\":["
                + DEVICE + "\"id\":\"611\",\"room_id\":\"601\",\"type\":\"08\",\"title\":\"Desk light\",\"macaddress\":\"D0E1F2A3B411\"},"
                + DEVICE + "\"id\":\"612\",\"room_id\":\"601\",\"type\":\"08\",\"title\":\"Hall light\",\"macaddress\":\"D0E1F2A3B412\"},"
                + DEVICE + "\"id\":\"613\",\"room_id\":\"601\",\"type\":\"04\",\"title\":\"Window curtain\",\"macaddress\":\"D0E1F2A3B413\"},"
                + DEVICE + "\"id\":\"622\",\"room_id\":\"602\",\"type\":\"08\",\"group_category\":\"light\",\"title\":\"Light group\",\"macaddress\":\"D0E1F2A3B422\"},"
                + DEVICE + "\"id\":\"623\",\"room_id\":\"602\",\"type\":\"15\",\"title\":\"Door lock\",\"macaddress\":\"D0E1F2A3B423\"},"
                + DEVICE + "\"id\":\"614\",\"room_id\":\"601\",\"type\":\"76\",\"title\":\"Main breaker\",\"macaddress\":\"D0E1F2A3B414\"}],"
                // The switch attached to the lock.
                + "\"attached_dev\":[{\"id\":\"624\",\"deviceid\":\"623\",\"type\":\"16\",\"title\":\"Porch switch\"}]}");
    }

    /** What SocketManager sent (its relay does not run here) to the device of this MAC address. */
    private static List<String> sentTo(String mac) {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("zhyApp")) {
            int at = item.msg.indexOf("socket send cmd#" + mac + "#");
            if (at >= 0) sent.add(item.msg.substring(at + "socket send ".length()));
        }
        return sent;
    }

    /** Whether a control command (cmd type 02, not a state query) went to the device. */
    private static boolean controlled(String mac) {
        for (String cmd : sentTo(mac)) {
            if (cmd.startsWith("cmd#" + mac + "#AA02")) return true;
        }
        return false;
    }

    private String screenName() {
        return screen().getClass().getSimpleName();
    }

    @Test
    public void lightSwitchesOff() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Ceiling light;click:#b");
        assertEquals("DeviceLightActivity", screenName());
        assertTrue(shown.toString(), shown.contains("Off"));
        assertTrue(sentTo("A0B1C2D3E4F0").toString(), controlled("A0B1C2D3E4F0"));
    }

    @Test
    public void socketSwitches() throws Exception {
        walk(SIGN_IN + ";click:Socket;click:#iv_switch");
        assertEquals("DeviceSwitchDetail2Activity", screenName());
        assertTrue(sentTo("A0B1C2D3E4F1").toString(), controlled("A0B1C2D3E4F1"));
    }

    @Test
    public void curtainOpens() throws Exception {
        walk(SIGN_IN + ";click:Dev lab;click:Window curtain;click:#iv_open");
        assertEquals("DeviceCurtain2Activity", screenName());
        assertTrue(sentTo("D0E1F2A3B413").toString(), controlled("D0E1F2A3B413"));
    }

    /** The air switch asks first: it is switched once the user answers Yes. */
    @Test
    public void airSwitchSwitchesOnYes() throws Exception {
        walk(SIGN_IN + ";click:Dev lab;click:Main breaker;click:#check_switch");
        assertFalse(controlled("D0E1F2A3B414"));
        more("click:Yes");
        assertTrue(sentTo("D0E1F2A3B414").toString(), controlled("D0E1F2A3B414"));
    }

    /** A group of lights is switched through the cloud, not the relay. */
    @Test
    public void lightGroupSwitchesThroughTheServer() throws Exception {
        walk(SIGN_IN + ";click:Dev garden;click:Light group;click:#check_switch");
        assertEquals("DeviceGroupLightCwRgbActivity", screenName());
        assertTrue(server.records("device_control").toString(),
                server.records("device_control").toString().contains("\"deviceid\":\"622\""));
    }

    @Test
    public void lockShowsItsAttachedSwitch() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Dev garden;click:Door lock");
        assertEquals("DeviceLock2Activity", screenName());
        assertTrue(shown.toString(), shown.contains("Porch switch"));
    }

    @Test
    public void renameDevice() throws Exception {
        walk(SIGN_IN + ";click:Dev lab;click:Desk light;click:#iv_title_right;click:Reset name;type:Name=Reading lamp;click:#b");
        assertEquals("Reading lamp", record("device", "id", "611").get("title"));
    }

    @Test
    public void moveDeviceToAnotherRoom() throws Exception {
        walk(SIGN_IN + ";click:Dev lab;click:Hall light;click:#iv_title_right;click:Mag room;click:Bedroom");
        assertEquals("21", record("device", "id", "612").get("room_id"));
    }

    @Test
    public void addTimer() throws Exception {
        int before = server.records("timer_kg").size();
        walk(SIGN_IN + ";click:Ceiling light;click:#c;click:Add;click:Save");
        List<Map<String, String>> timers = server.records("timer_kg");
        assertEquals(timers.toString(), before + 1, timers.size());
        assertEquals("30", timers.get(before).get("deviceid"));
        assertEquals("00:00", timers.get(before).get("timer_time"));
    }
}
