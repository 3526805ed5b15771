package zhy.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;


/**
 * The devices' jobs, each from the program's start: a device tapped on the home tab opens the
 * control screen of its type, and its settings. Commands to devices go through SocketManager to
 * the stand-in relay, whose devices answer them and report to the cloud's records: the tests check
 * what the screens show of the answers, reopened too, and what the devices keep.
 */
public class DeviceJobsTest extends StartApp {
    private static final String DEVICE = "{\"userid\":\"1\",\"family_id\":\"10\",\"online\":\"1\",\"kgstatus\":\"01\",\"subnum\":\"00\",\"fenlunum\":\"01\",";

    @BeforeClass
    public static void seed() throws Exception {
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
        server.seed("{\"room\":["
                + "{\"id\":\"601\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Dev lab\"},"
                + "{\"id\":\"602\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Dev garden\"}],"
                + "\"device\":["
                + DEVICE + "\"id\":\"611\",\"room_id\":\"601\",\"type\":\"08\",\"title\":\"Desk light\",\"macaddress\":\"D0E1F2A3B411\"},"
                + DEVICE + "\"id\":\"612\",\"room_id\":\"601\",\"type\":\"08\",\"title\":\"Hall light\",\"macaddress\":\"D0E1F2A3B412\"},"
                + DEVICE.replace("\"kgstatus\":\"01\"", "\"kgstatus\":\"02\"") + "\"id\":\"613\",\"room_id\":\"601\",\"type\":\"04\",\"jindu\":\"64\",\"version\":\"01191201\",\"title\":\"Window curtain\",\"macaddress\":\"D0E1F2A3B413\"},"
                + DEVICE + "\"id\":\"622\",\"room_id\":\"602\",\"type\":\"08\",\"group_category\":\"light\",\"title\":\"Light group\",\"macaddress\":\"D0E1F2A3B422\"},"
                + DEVICE + "\"id\":\"623\",\"room_id\":\"602\",\"type\":\"15\",\"title\":\"Door lock\",\"macaddress\":\"D0E1F2A3B423\"},"
                + DEVICE + "\"id\":\"625\",\"room_id\":\"602\",\"type\":\"08\",\"title\":\"Garden lamp\",\"macaddress\":\"D0E1F2A3B425\"},"
                + DEVICE + "\"id\":\"626\",\"room_id\":\"602\",\"type\":\"08\",\"title\":\"Path lamp\",\"macaddress\":\"D0E1F2A3B426\"},"
                + DEVICE + "\"id\":\"614\",\"room_id\":\"601\",\"type\":\"76\",\"title\":\"Main breaker\",\"macaddress\":\"D0E1F2A3B414\"}],"
                // The switch attached to the lock; the light group's lamp.
                + "\"attached_dev\":[{\"id\":\"624\",\"deviceid\":\"623\",\"type\":\"16\",\"title\":\"Porch switch\"}],"
                + "\"dev_group_device\":[{\"group_deviceid\":\"622\",\"deviceid\":\"626\",\"type\":\"08\",\"title\":\"Path lamp\"}]}");
        // Two scenes: the garden lamp's, then the desk light's (each device's Scenes lists its own).
        server.seed("{\"scene\":[{\"id\":\"651\",\"userid\":\"1\",\"title\":\"Garden evening\",\"run\":[{\"run_type\":\"22\",\"deviceid\":\"625\",\"code\":\"01\"}]},"
                + "{\"id\":\"652\",\"userid\":\"1\",\"title\":\"Desk reading\",\"run\":[{\"run_type\":\"22\",\"deviceid\":\"611\",\"code\":\"01\"}]}]}");
        // Devices whose screens' own controls are checked: an armed sensor, a purifier, a track light, a lamp, an aircon's remote.
        server.seed("{\"room\":[{\"id\":\"603\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Dev hall\"}],\"device\":["
                + DEVICE + "\"id\":\"631\",\"room_id\":\"603\",\"type\":\"11\",\"defend\":\"01\",\"title\":\"Hall sensor\",\"macaddress\":\"D0E1F2A3B431\"},"
                + DEVICE + "\"id\":\"632\",\"room_id\":\"603\",\"type\":\"70\",\"title\":\"Purifier\",\"macaddress\":\"D0E1F2A3B432\"},"
                + DEVICE + "\"id\":\"633\",\"room_id\":\"603\",\"type\":\"6A\",\"brightness\":\"4B\",\"color_temp\":\"32\",\"title\":\"Track light\",\"macaddress\":\"D0E1F2A3B433\"},"
                + DEVICE + "\"id\":\"635\",\"room_id\":\"603\",\"type\":\"3C\",\"model\":\"02\",\"brightness\":\"08\",\"auxiliary_light\":\"01\",\"title\":\"Sofa lamp\",\"macaddress\":\"D0E1F2A3B435\"},"
                + DEVICE + "\"id\":\"634\",\"room_id\":\"603\",\"type\":\"1A\",\"title\":\"Aircon remote\",\"macaddress\":\"D0E1F2A3B434\"}]}");
        // Devices that answer in their types' own frames: a gateway's light, an aircon unit under its VRV hub, a light strip, a kettle, a thermostat; the VRV hub.
        String sub = DEVICE.replace("\"subnum\":\"00\"", "\"subnum\":\"01\"");
        server.seed("{\"room\":[{\"id\":\"604\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Dev kitchen\"}],\"device\":["
                + sub + "\"id\":\"641\",\"room_id\":\"604\",\"type\":\"08\",\"zj_type\":\"5F\",\"brightness\":\"28\",\"title\":\"Nook light\",\"macaddress\":\"D0E1F2A3B441\"},"
                + sub + "\"id\":\"642\",\"room_id\":\"604\",\"type\":\"5A\",\"zj_type\":\"57\",\"model\":\"07\",\"speed\":\"20\",\"temperature\":\"23\",\"title\":\"Kitchen aircon\",\"macaddress\":\"D0E1F2A3B442\"},"
                + DEVICE + "\"id\":\"643\",\"room_id\":\"604\",\"type\":\"2D\",\"model\":\"02\",\"color\":\"00FF00\",\"title\":\"Plinth strip\",\"macaddress\":\"D0E1F2A3B443\"},"
                + DEVICE + "\"id\":\"644\",\"room_id\":\"604\",\"type\":\"3E\",\"temperature\":\"50\",\"title\":\"Tea kettle\",\"macaddress\":\"D0E1F2A3B444\"},"
                + DEVICE + "\"id\":\"648\",\"room_id\":\"604\",\"type\":\"46\",\"model\":\"01\",\"speed\":\"01\",\"temperature\":\"23\",\"title\":\"Den thermostat\",\"macaddress\":\"D0E1F2A3B448\"},"
                + DEVICE + "\"id\":\"649\",\"room_id\":\"604\",\"type\":\"57\",\"zj_type\":\"57\",\"title\":\"Kitchen VRV\",\"macaddress\":\"D0E1F2A3B442\"}]}");
    }

    private String screenName() {
        return screen().getClass().getSimpleName();
    }

    /**
     * A light opened from the start shows the state that its device keeps (on, its brightness);
     * its switch tapped, the device turns off and its answer shows, as it does when reopened.
     */
    @Test
    public void lightSwitchesOff() throws Exception {
        int brightness = Integer.parseInt(relay.state("A0B1C2D3E4F0", "08", "00", "01").substring(16, 18), 16);
        List<String> shown = walk(SIGN_IN + ";click:Ceiling light");
        assertEquals("DeviceLightActivity", screenName());
        assertTrue(shown.toString(), shown.contains("On") && shown.contains(brightness + "%"));
        shown = more("click:#b");
        assertTrue(shown.toString(), shown.contains("Off"));
        assertEquals("02", relay.state("A0B1C2D3E4F0", "08", "00", "01").substring(6, 8));
        shown = more("back;click:Ceiling light");
        assertTrue(shown.toString(), shown.contains("Off"));
    }

    /** The socket, off as its device keeps it, switched on: the device is on and its answer shows, reopened too. */
    @Test
    public void socketSwitches() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Socket;click:#iv_switch");
        assertEquals("DeviceSwitchDetail2Activity", screenName());
        assertTrue(shown.toString(), shown.contains("On"));
        assertEquals("01", relay.state("A0B1C2D3E4F1", "16", "00", "01").substring(6, 8));
        shown = more("back;click:Socket");
        assertTrue(shown.toString(), shown.contains("On") && !shown.contains("Off"));
    }

    /** An armed sensor's switch disarms it: the cloud is told and the screen says so, reopened too. */
    @Test
    public void sensorDisarms() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Dev hall;click:Hall sensor;click:#iv_defend");
        assertEquals("DeviceSensorWithPowerActivity", screenName());
        assertTrue(shown.toString(), shown.contains("Disarmed"));
        shown = more("back;click:Hall sensor");
        assertTrue(shown.toString(), shown.contains("Disarmed"));
    }

    /** The purifier, seeded on, is turned off by its power switch. */
    @Test
    public void purifierTurnsOff() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Dev hall;click:Purifier;click:#check_switch");
        assertEquals("DeviceAirPurifier2Activity", screenName());
        assertTrue(shown.toString(), shown.contains("Off"));
        assertEquals("02", relay.state("D0E1F2A3B432", "70", "00", "01").substring(6, 8));
    }

    /**
     * A track light has no open/close delay or advanced cards: they stay hidden. It shows its
     * brightness and colour temperature as its device keeps them, brightened, reopened too.
     */
    @Test
    public void cwLightHidesItsDelayAndAdvancedCards() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Dev hall;click:Track light");
        assertEquals("DeviceLightCw2Activity", screenName());
        assertTrue(shown.toString(), shown.contains("Timers"));
        assertTrue(shown.toString(), !shown.contains("On time") && !shown.contains("Keep state after power loss"));
        assertTrue(shown.toString(), shown.contains("75%") && shown.contains("50%"));
        shown = more("click:#iv_light_strong;back;click:Track light");
        assertTrue(shown.toString(), shown.contains("80%") && shown.contains("50%"));
    }

    /** A lamp's bar dragged to 13 reaches it: 65% shows beside the bar after its answer and reopened, its mode and side light as they were. */
    @Test
    public void lampBrightens() throws Exception {
        walk(SIGN_IN + ";click:Dev hall;click:Sofa lamp;drag:#j=13");
        assertEquals("0D", relay.state("D0E1F2A3B435", "3C", "00", "01").substring(10, 12));
        assertEquals("65%", ((TextView) screen().findViewById(R.id.k)).getText().toString());
        List<String> shown = more("back;click:Sofa lamp");
        assertTrue(shown.toString(), shown.contains("65%") && shown.contains("Bright"));
        assertTrue(((ImageView) screen().findViewById(R.id.i)).getImageTintList() != null);
    }

    /** The voice assistant's aircon remote: its Off key has the cloud switch the aircon off. */
    @Test
    public void airconRemoteSwitchesOff() throws Exception {
        walk(SIGN_IN + ";click:Dev hall;click:Aircon remote;click:Off");
        assertEquals("IrControlXiaoDuActivity", screenName());
        assertTrue(server.records("device_control").toString(), server.records("device_control").stream()
                .anyMatch(c -> c.toString().contains("\"deviceid\":\"634\"") && c.toString().contains("\"switch\":\"0\"")));
    }

    /** The curtain, closed as its device keeps it, opened: the device is open and its answer shows, on its tile and reopened too. */
    @Test
    public void curtainOpens() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Dev lab;click:Window curtain");
        assertTrue(shown.toString(), shown.contains("0%"));
        shown = more("click:#iv_open");
        assertEquals("DeviceCurtain2Activity", screenName());
        assertTrue(shown.toString(), shown.contains("100%"));
        assertEquals("0100", relay.state("D0E1F2A3B413", "04", "00", "01").substring(6, 10));
        shown = more("back");
        assertTrue(shown.toString(), shown.contains("Open 100%"));
        shown = more("click:Window curtain");
        assertTrue(shown.toString(), shown.contains("100%"));
    }

    /** The air switch asks first: it is switched off once the user answers Yes, and its answer shows. */
    @Test
    public void airSwitchSwitchesOnYes() throws Exception {
        walk(SIGN_IN + ";click:Dev lab;click:Main breaker;click:#check_switch");
        assertEquals("01", relay.state("D0E1F2A3B414", "76", "00", "01").substring(6, 8));
        List<String> shown = more("click:Yes");
        assertTrue(shown.toString(), shown.contains("Off"));
        assertEquals("02", relay.state("D0E1F2A3B414", "76", "00", "01").substring(6, 8));
    }

    /** A group of lights is switched off through the cloud: reopened, it and its lamp show Off. */
    @Test
    public void lightGroupSwitchesThroughTheServer() throws Exception {
        walk(SIGN_IN + ";click:Dev garden;click:Light group;click:#check_switch");
        assertEquals("DeviceGroupLightCwRgbActivity", screenName());
        List<String> shown = more("back;click:Light group");
        assertTrue(shown.toString(), shown.contains("Off"));
        shown = more("back;click:Path lamp");
        assertTrue(shown.toString(), shown.contains("Off"));
    }

    /** A lamp added to the light group's mesh group is listed there when reopened; removed, it is gone again. */
    @Test
    public void lightGroupTakesAndDropsALamp() throws Exception {
        walk(SIGN_IN + ";click:Dev garden;click:Light group;click:#iv_title_right;click:Mesh group;click:Add;click:Hall light;click:Add to mesh group;back");
        List<String> shown = more("click:Mesh group");
        assertTrue(shown.toString(), shown.contains("Hall light") && shown.contains("Path lamp"));
        shown = more("click:Hall light;click:Remove from mesh group;click:Yes;back;click:Mesh group");
        assertTrue(shown.toString(), !shown.contains("Hall light") && shown.contains("Path lamp"));
    }

    @Test
    public void lockShowsItsAttachedSwitch() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Dev garden;click:Door lock");
        assertEquals("DeviceLock2Activity", screenName());
        assertTrue(shown.toString(), shown.contains("Porch switch"));
    }

    @Test
    public void renameDevice() throws Exception {
        walk(SIGN_IN + ";click:Dev lab;click:Desk light;click:#iv_title_right;click:Name;type:Please enter a name=Reading lamp;click:Save");
        assertEquals("Reading lamp", record("device", "id", "611").get("title"));
        // Shown on the home page (once the settings have reloaded after the rename): the switch is on when they are opened again.
        more("wait;click:#home_switch;back;click:#iv_title_right");
        assertTrue(((CompoundButton) screen().findViewById(R.id.home_switch)).isChecked());
        // Its Scenes: the count of the scenes that name it, and that one alone.
        assertEquals("1", ((TextView) screen().findViewById(R.id.scene_count_text)).getText().toString());
        List<String> shown = more("click:Scenes");
        assertTrue(shown.toString(), shown.contains("Desk reading") && !shown.contains("Garden evening"));
    }

    /** A device hidden (its settings' switch) leaves the home tab, signed in again, and shows among the hidden devices. */
    @Test
    public void hideDevice() throws Exception {
        List<String> home = walk(SIGN_IN + ";click:Dev garden;click:Garden lamp;click:#iv_title_right;click:#status_switch;back;back"
                + ";click:Me;click:Logout;type:Account=demo;type:Password=demo1234;click:Sign in;click:Dev garden");
        assertTrue(home.toString(), home.contains("Door lock") && !home.contains("Garden lamp"));
        List<String> hidden = more("click:Me;click:Hidden devices");
        assertTrue(hidden.toString(), hidden.contains("Garden lamp"));
    }

    @Test
    public void moveDeviceToAnotherRoom() throws Exception {
        walk(SIGN_IN + ";click:Dev lab;click:Hall light;click:#iv_title_right;click:Change room;click:Bedroom");
        assertEquals("21", record("device", "id", "612").get("room_id"));
        // Moved out of its room, it is in none.
        more("click:Change room;click:Move out of room;click:Yes");
        assertEquals(null, record("device", "id", "612").get("groupid"));
    }

    @Test
    public void addTimer() throws Exception {
        int before = server.records("timer_kg").size();
        walk(SIGN_IN + ";click:Ceiling light;click:Timers;click:Add;click:Save");
        List<Map<String, String>> timers = server.records("timer_kg");
        assertEquals(timers.toString(), before + 1, timers.size());
        assertEquals("30", timers.get(before).get("deviceid"));
        assertEquals("00:00", timers.get(before).get("timer_time"));
    }

    /** A member of the light's home opens its log: the entries show, as they do for its owner. */
    @Test
    public void aHomeMemberSeesTheDeviceLog() throws Exception {
        server.seed("{\"user\":[{\"userid\":\"61\",\"username\":\"lodger\",\"password\":\"lodger1234\",\"family_id\":\"10\"}],"
                + "\"family_member\":[{\"member_id\":\"661\",\"family_id\":\"10\",\"userid\":\"61\",\"identity\":\"3\",\"status\":\"1\"}],"
                + "\"devlog\":[{\"id\":\"662\",\"deviceid\":\"30\",\"userid\":\"1\",\"addtime\":\"1765000000\",\"msg\":\"Ceiling light switched on\",\"title\":\"Ceiling light\"}]}");
        List<String> shown = walk("click:Agree;type:Account=lodger;type:Password=lodger1234;click:Sign in;click:Ceiling light;click:#iv_title_right;click:Device log");
        assertTrue(shown.toString(), shown.contains("Ceiling light switched on"));
    }

    /** A gateway's (5F) light dimmed by its key: it shows the device's brightness, reopened too. */
    @Test
    public void gatewayLightDims() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Dev kitchen;click:Nook light;click:#d");
        assertTrue(shown.toString(), shown.contains("35%"));
        shown = more("back;click:Nook light");
        assertTrue(shown.toString(), shown.contains("35%"));
    }

    /** An aircon unit under its VRV hub (57) set to Heat: the hub is done once, and its tile and screen show Heat; its bar dragged past its end sets 30℃. */
    @Test
    public void vrvAirconHeats() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Dev kitchen;click:Kitchen aircon;click:#iv_hot");
        assertEquals(1, Collections.frequency(shown, "Done"));
        shown = more("back");
        assertTrue(shown.toString(), shown.contains("Heat 23℃ Medium"));
        // The tiles show their switches.
        assertTrue(((ImageView) screen().findViewById(R.id.check_switch)).getDrawable() != null);
        more("click:Kitchen aircon");
        assertTrue(((ImageView) screen().findViewById(R.id.iv_hot)).getImageTintList() != null);
        shown = more("click:#iv_temperature_strong");
        assertTrue(shown.toString(), shown.contains("Temperature") && shown.contains("24℃"));
        shown = more("drag:#sb_temperature=50");
        assertTrue(shown.toString(), shown.contains("30℃") && !shown.contains("50℃"));
        // Switched off from its hub's list, the unit shows off, and its answer adds no units to the list.
        shown = more("back;click:Kitchen VRV;click:#check_switch");
        assertTrue(shown.toString(), shown.contains("Kitchen aircon") && shown.stream().noneMatch(s -> s.startsWith("Indoor unit"))
                && !screen().findViewById(R.id.check_switch).isSelected());
    }

    /** A light strip switched off and on again shows On and its colour; a colour picked shows, reopened too. */
    @Test
    public void stripSwitchesBackOnWithItsColour() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Dev kitchen;click:Plinth strip;click:#check_switch");
        assertTrue(shown.toString(), shown.contains("Off"));
        shown = more("click:#check_switch;click:#cib_blue");
        assertTrue(shown.toString(), shown.contains("On") && shown.contains("#0000FF"));
        shown = more("back;click:Plinth strip");
        assertTrue(shown.toString(), shown.contains("On") && shown.contains("#0000FF"));
    }

    /** A kettle, on as its device keeps it, switched off: reopened, it is off. */
    @Test
    public void kettleSwitchesOff() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Dev kitchen;click:Tea kettle");
        assertTrue(shown.toString(), shown.contains("On") && shown.contains("80℃"));
        shown = more("click:#check_switch;back;click:Tea kettle");
        assertTrue(shown.toString(), shown.contains("Off") && !shown.contains("On"));
    }

    /** A thermostat (46) in Heat dragged to 25℃: its answer shows 25℃ and Heat, on its tile too. */
    @Test
    public void thermostatDragsTo25() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Dev kitchen;click:Den thermostat;drag:#sb_temperature=25");
        assertTrue(shown.toString(), shown.contains("25℃") && !shown.contains("23℃"));
        assertTrue(((ImageView) screen().findViewById(R.id.iv_hot)).getImageTintList() != null);
        shown = more("back");
        assertTrue(shown.toString(), shown.contains("Heat 25℃ Medium speed"));
    }

    /** A lock whose state has no time yet opens and shows the state; a socket's decimal power total shows on its tile. */
    @Test
    public void lockAndSocketShowTheirStates() throws Exception {
        server.seed("{\"room\":[{\"id\":\"605\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Dev porch\"}],\"device\":["
                + DEVICE + "\"id\":\"656\",\"room_id\":\"605\",\"type\":\"39\",\"power_sum\":\"2.5\",\"title\":\"Porch socket\",\"macaddress\":\"D0E1F2A3B456\"},"
                + DEVICE + "\"id\":\"655\",\"room_id\":\"605\",\"type\":\"15\",\"dev_state\":\"Locked\",\"title\":\"Back door\",\"macaddress\":\"D0E1F2A3B455\"}]}");
        List<String> shown = walk(SIGN_IN + ";click:Dev porch");
        assertTrue(shown.toString(), shown.contains("Power: 2.5 W"));
        shown = more("click:Back door");
        assertEquals("DeviceLock2Activity", screenName());
        assertTrue(shown.toString(), shown.contains("Locked"));
    }

    /** Back on the VRV hub's list from a unit's screen, a unit switched there is answered as often as before (screens of earlier tests hear it too). */
    @Test
    public void vrvListAnswersOnceAfterAUnitIsOpened() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Dev kitchen;click:Kitchen VRV;click:#check_switch");
        int answers = Collections.frequency(shown, "Done");
        assertTrue(shown.toString(), answers > 0);
        more("click:Kitchen aircon");
        assertEquals("DeviceVrvControl3Activity", screenName());
        shown = more("back;click:#check_switch");
        assertEquals(shown.toString(), answers, Collections.frequency(shown, "Done"));
    }

    /** A plan added to the air switch and saved is added, not edited: Added shows, and the server keeps it under the device's id. */
    @Test
    public void airSwitchAddsAPlan() throws Exception {
        int before = server.records("kwh_plan").size();
        List<String> shown = walk(SIGN_IN + ";click:Dev lab;click:Main breaker;click:#cv_save_set;click:Add;click:Save");
        assertTrue(shown.toString(), shown.contains("Added"));
        List<Map<String, String>> plans = server.records("kwh_plan");
        assertEquals(plans.toString(), before + 1, plans.size());
        assertEquals("614", plans.get(before).get("deviceid"));
    }

    /** A room's list loaded again as the home shows again keeps one OnOffLine observer for each device, not one more for each load. */
    @Test
    public void reloadedRoomKeepsItsObservers() throws Exception {
        walk(SIGN_IN + ";click:Dev lab;click:Window curtain;back");
        String once = busObservers("OnOffLine");
        more("click:Window curtain;back;click:Main breaker;back");
        assertEquals(once, busObservers("OnOffLine"));
    }

    /** A light and a dream curtain whose records name no way get no report of their own: their bars let go still reach the devices. */
    @Test
    public void barsReachDevicesThatHaveNotReported() throws Exception {
        String noWay = DEVICE.replace("\"fenlunum\":\"01\",", "");
        server.seed("{\"room\":[{\"id\":\"691\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Dev attic\"}],\"device\":["
                + noWay + "\"id\":\"692\",\"room_id\":\"691\",\"type\":\"08\",\"title\":\"Attic light\",\"macaddress\":\"D0E1F2A3B492\"},"
                + noWay + "\"id\":\"693\",\"room_id\":\"691\",\"type\":\"2F\",\"title\":\"Attic curtain\",\"macaddress\":\"D0E1F2A3B493\"}]}");
        walk(SIGN_IN + ";click:Dev attic;click:Attic light;drag:#f=60");
        assertEquals("3C", relay.state("D0E1F2A3B492", "08", "00", "01").substring(16, 18));
        more("back;click:Attic curtain;drag:#sb_curtain=40");
        assertEquals("28", relay.state("D0E1F2A3B493", "2F", "00", "01").substring(8, 10));
    }

    /** A light that has reported, its bar dragged to 60: the device takes 60 (3C). */
    @Test
    public void reportedLightBarSetsTheBrightness() throws Exception {
        server.seed("{\"room\":[{\"id\":\"694\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Dev den\"}],\"device\":["
                + DEVICE + "\"id\":\"695\",\"room_id\":\"694\",\"type\":\"08\",\"title\":\"Den light\",\"macaddress\":\"D0E1F2A3B495\"}]}");
        walk(SIGN_IN + ";click:Dev den;click:Den light;drag:#f=60");
        assertEquals("3C", relay.state("D0E1F2A3B495", "08", "00", "01").substring(16, 18));
    }

    /** A dream curtain that has reported its position, its bar dragged to 40: the device goes to 40%, shown reopened. */
    @Test
    public void dreamCurtainBarMovesTheDevice() throws Exception {
        server.seed("{\"room\":[{\"id\":\"695\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Dev loft\"}],\"device\":["
                + DEVICE + "\"id\":\"696\",\"room_id\":\"695\",\"type\":\"2F\",\"title\":\"Loft curtain\",\"macaddress\":\"D0E1F2A3B496\"}]}");
        walk(SIGN_IN + ";click:Dev loft;click:Loft curtain;drag:#sb_curtain=40");
        assertEquals("28", relay.state("D0E1F2A3B496", "2F", "00", "01").substring(8, 10));
        List<String> shown = more("back;click:Loft curtain");
        assertTrue(shown.toString(), shown.contains("40%"));
    }
}
