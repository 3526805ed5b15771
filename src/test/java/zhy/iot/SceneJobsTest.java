package zhy.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Scenes: cloud scenes from the Scenes tab (the list, a new scene, an edit with a time condition, a
 * run), a device's timers, the local scenes of a gateway (the list, a run, one switched off, a new one listed, run,
 * synced and deleted, a new name), and the
 * hardware scene that a sub-device keeps itself.
 * The seeded scenes "Movie night" and "Reading" have a time condition (07:30) and open the curtain;
 * "Nap", with no condition, turns the ceiling light off.
 */
public class SceneJobsTest extends StartApp {
    private static final String SCENES = SIGN_IN + ";click:Scenes";
    /** The local scenes of the gateway "Hall gateway", from the Me tab's gateways. */
    private static final String GATEWAY = "click:Agree;type:Account=gateway;type:Password=gateway123;click:Sign in;click:Me;"
            + "click:Gateways;click:#tv_sub_list;click:Local scenes";

    @BeforeClass
    public static void seed() throws Exception {
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
        String cond = "[{\\\"cond_type\\\":\\\"11\\\",\\\"timer_time\\\":\\\"07:30\\\",\\\"timer_type\\\":1}]";
        String run = "[{\\\"run_type\\\":\\\"22\\\",\\\"deviceid\\\":\\\"32\\\",\\\"dev_type\\\":\\\"04\\\","
                + "\\\"dev_title\\\":\\\"Curtain\\\",\\\"code\\\":\\\"01\\\",\\\"code_title\\\":\\\"Open\\\"}]";
        // "Movie night" also switches the socket (off as seeded) on, runs "Nap" and switches the automation "Reading" off.
        String socketOn = run.replace("}]", "},{\\\"run_type\\\":\\\"22\\\",\\\"deviceid\\\":\\\"31\\\",\\\"dev_type\\\":\\\"16\\\",\\\"code\\\":\\\"01\\\"},"
                + "{\\\"run_type\\\":\\\"23\\\",\\\"be_sceneid\\\":\\\"403\\\",\\\"be_scene_title\\\":\\\"Nap\\\"},"
                + "{\\\"run_type\\\":\\\"24\\\",\\\"be_sceneid\\\":\\\"402\\\",\\\"be_scene_title\\\":\\\"Reading\\\",\\\"scene_state\\\":\\\"0\\\"}]");
        for (String[] scene : new String[][]{{"401", "Movie night", socketOn}, {"402", "Reading", run}}) {
            server.seed("{\"scene\":[{\"id\":\"" + scene[0] + "\",\"userid\":\"1\",\"title\":\"" + scene[1]
                    + "\",\"logic\":\"2\",\"thumb\":\"3\",\"cond\":\"" + cond + "\",\"run\":\"" + scene[2] + "\"}]}");
        }
        // "Nap" has no conditions: a cloud scene, not an automation; it turns the ceiling light off.
        server.seed("{\"scene\":[{\"id\":\"403\",\"userid\":\"1\",\"title\":\"Nap\",\"thumb\":\"5\",\"run\":\"[{\\\"run_type\\\":\\\"22\\\","
                + "\\\"deviceid\\\":\\\"30\\\",\\\"dev_type\\\":\\\"08\\\",\\\"code\\\":\\\"02\\\"}]\"}]}");
        server.seed("{\"timer_kg\":[{\"id\":\"501\",\"userid\":\"1\",\"deviceid\":\"30\",\"timer_time\":\"06:45\",\"timer_type\":\"1\"}]}");
        // The gateway's owner has it alone, so that no other part's gateway comes first in the list.
        server.seed("{\"user\":[{\"userid\":\"77\",\"username\":\"gateway\",\"password\":\"gateway123\"}],"
                + "\"device\":[{\"id\":\"701\",\"userid\":\"77\",\"type\":\"80\",\"title\":\"Hall gateway\",\"online\":\"1\",\"macaddress\":\"A0B1C2D3E4F7\"}],"
                + "\"local_scene\":[{\"id\":\"702\",\"userid\":\"77\",\"macaddress\":\"A0B1C2D3E4F7\",\"title\":\"Gateway night\",\"scene_num\":\"05\",\"mode\":\"80\",\"status\":\"1\"}]}");
        // A gateway on the stairs with three sub-devices (subid and rate: the gateway's address of each); the switch has a
        // second way, "Landing switch", with a hardware scene of its own.
        String sub = "{\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"23\",\"zj_type\":\"78\",\"online\":\"1\",\"macaddress\":\"A0B1C2D3E4F8\",\"fenlunum\":\"01\",";
        server.seed("{\"room\":[{\"id\":\"23\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Stairs\"}],\"device\":["
                + sub + "\"id\":\"710\",\"type\":\"78\",\"title\":\"Stair hub\",\"subnum\":\"00\"}," + sub + "\"id\":\"711\",\"type\":\"01\",\"title\":\"Stair switch\",\"subnum\":\"01\",\"subid\":\"3C01\",\"rate\":\"0B\"},"
                + sub.replace("\"fenlunum\":\"01\"", "\"fenlunum\":\"02\"") + "\"id\":\"714\",\"type\":\"01\",\"title\":\"Landing switch\",\"subnum\":\"01\",\"subid\":\"3C01\",\"rate\":\"0B\"},"
                + sub + "\"id\":\"712\",\"type\":\"04\",\"title\":\"Stair curtain\",\"subnum\":\"02\",\"subid\":\"3C02\",\"rate\":\"0B\"},"
                + sub + "\"id\":\"713\",\"type\":\"08\",\"title\":\"Stair lamp\",\"subnum\":\"03\",\"subid\":\"3C03\",\"rate\":\"0B\"}],"
                + "\"subdev_scene\":[{\"id\":\"715\",\"deviceid\":\"714\",\"mode\":\"70\"}]}");
    }

    @Test
    public void aNewSceneWithAnActionIsKept() throws Exception {
        walk(SCENES + ";click:#iv_add_scene;type:Scene name=Evening;click:#bt_add_cmd;click:Curtain;click:#tv_open;click:Save");
        submit();
        Map<String, String> scene = record("scene", "title", "Evening");
        assertTrue(scene.toString(), scene.get("run").contains("\"deviceid\":\"32\""));
    }

    @Test
    public void anEditedSceneKeepsItsNameAndANewTimeCondition() throws Exception {
        // The actions' Add action offers a delay, an automation, a scene and a local scene: "Nap" is run too.
        List<String> shown = walk(SCENES + ";click:Reading;type:Scene name=Reading late;click:#bt_add_cmd;click:Actions;click:#bt_add_common");
        assertTrue(shown.toString(), shown.contains("Delay") && shown.contains("Switch scene") && shown.contains("Local scenes"));
        more("click:Scene;click:Nap;click:Save;click:#bt_add;click:Add time;click:Submit");
        submit(); // the conditions
        submit(); // the scene
        Map<String, String> scene = record("scene", "title", "Reading late");
        assertEquals("402", scene.get("sceneid"));
        assertTrue(scene.toString(), scene.get("cond").contains("07:30") && scene.get("cond").contains("00:00"));
        assertTrue(scene.toString(), scene.get("run").contains("\"be_sceneid\":\"403\"") && scene.get("run").contains("\"deviceid\":\"32\""));
    }

    @Test
    public void theScenesTabListsTheCloudScenesAndRunsOne() throws Exception {
        // Its curtain is off line: the run is answered so; its socket is on when opened.
        List<String> shown = walk(SCENES + ";click:#bt_control");
        assertTrue(shown.toString(), shown.contains("Movie night") && shown.contains("Curtain did not answer"));
        // Nap, run within it, turned the ceiling light off; the automation Reading is switched off.
        assertEquals("02", record("device", "id", "30").get("kgstatus"));
        assertEquals("0", record("scene", "id", "402").get("status"));
        shown = more("click:Yes;click:Home;click:Socket");
        assertTrue(shown.toString(), shown.contains("On") && !shown.contains("Off"));
        // Movie night, dragged down to the next scene's place, stays below it when the scenes are listed again.
        shown = more("back;click:Scenes");
        String next = shown.get(shown.indexOf("Movie night") + 2);
        shown = more("move:Movie night=" + next + ";click:#iv_scene_log;back");
        assertTrue(shown.toString(), shown.indexOf(next) < shown.indexOf("Movie night"));
    }

    /**
     * Scenes with conditions are automations with a switch: one switched off is kept, and listed again
     * shows off and shaded; a scene without conditions has no switch; the automations' picker lists
     * the automations alone, the scenes' picker all, each from the run screen's Add action.
     */
    @Test
    public void anAutomationSwitchedOffIsKeptShadedAndPicked() throws Exception {
        walk(SCENES);
        row("Movie night").findViewById(R.id.sb_scene).performClick();
        settle();
        assertEquals("0", record("scene", "id", "401").get("status"));
        more("click:Movie night;back"); // listed again as the tab resumes
        View row = row("Movie night");
        assertTrue(!((Checkable) row.findViewById(R.id.sb_scene)).isChecked() && row.findViewById(R.id.iv_scene_bg_2).getVisibility() == View.VISIBLE);
        more("scroll:Nap");
        assertTrue(row("Nap").findViewById(R.id.sb_scene).getVisibility() != View.VISIBLE);
        // A new scene's Add action: the automations' picker lists the automations alone, the scenes' picker all;
        // a scene picked is an action of its count of device actions.
        List<String> shown = more("click:#iv_add_scene;click:#bt_add_cmd;click:Actions;click:#bt_add_common;click:Switch scene");
        assertTrue(shown.toString(), shown.contains("Movie night") && !shown.contains("Nap"));
        shown = more("back;click:#bt_add_common;click:Scene");
        assertTrue(shown.toString(), shown.contains("Movie night") && shown.contains("Nap"));
        shown = more("click:Movie night");
        assertTrue(shown.toString(), shown.contains("2 device actions"));
        // A third scene to run is refused.
        shown = more("click:#bt_add_common;click:Scene;click:Nap;click:#bt_add_common;click:Scene");
        assertTrue(shown.toString(), shown.contains("A scene can run at most two scenes"));
    }

    @Test
    public void aGatewayListsItsLocalScenesAndRunsOne() throws Exception {
        List<String> shown = walk(GATEWAY + ";click:#bt_control");
        assertTrue(shown.toString(), shown.contains("Gateway night"));
        // The relay's gateway answers the run of its scene 05 (cmd type 04), which keeps no actions there: the command sent is checked.
        assertTrue(sent("A0B1C2D3E4F7"));
        assertTrue(sent("02060000010005000000"));
        // The gateway reports the run's start and end, which the screen tells.
        assertTrue(shown.toString(), shown.contains("Gateway night started") && shown.contains("Gateway night finished"));
        // Switched off, it is kept so: the cloud's record of it is status 0, and reopened it is off and shaded.
        more("click:#sb_scene;back;click:#tv_sub_list;click:Local scenes");
        assertEquals("0", record("local_scene", "id", "702").get("status"));
        View row = row("Gateway night");
        assertTrue(!((Checkable) row.findViewById(R.id.sb_scene)).isChecked() && row.findViewById(R.id.iv_scene_bg_2).getVisibility() == View.VISIBLE);
    }

    /** An automation with two door conditions is refused "all conditions", as its save would refuse it. */
    @Test
    public void allConditionsAreRefusedWithTwoDoorConditions() throws Exception {
        String door = "{\\\"cond_type\\\":\\\"12\\\",\\\"dev_type\\\":\\\"58\\\",\\\"code_title\\\":\\\"Opened\\\",\\\"dev_title\\\":\\\"";
        server.seed("{\"scene\":[{\"id\":\"404\",\"userid\":\"1\",\"title\":\"Doors\",\"logic\":\"2\",\"thumb\":\"3\",\"cond\":\"["
                + door + "Front door\\\"}," + door + "Back door\\\"}]\"}]}");
        List<String> shown = walk(SCENES + ";click:Doors;click:#rl_select_logic;click:When all conditions are met");
        assertTrue(shown.toString(), shown.contains("A scene can have one lock condition at most"));
    }

    /** Edit on a room's devices: one picked, then Select all, counts each device once. */
    @Test
    public void selectAllAfterAPickCountsEachDeviceOnce() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Me;click:Gateways;click:#tv_sub_list;click:Local scenes;click:Add;click:Add action"
                + ";click:Edit;click:Stair switch;click:Select all;click:Done");
        assertTrue(shown.toString(), shown.contains("4 devices"));
    }

    /** A new local scene of the stair hub, saved on the gateway, is listed; its run switches its action's device on; synced and deleted. */
    @Test
    public void aNewLocalSceneIsListedAndItsRunTakesItsAction() throws Exception {
        // The hub keeps scene 02, 01 was deleted: the new scene takes 01, not 02 (which then goes, so that the run below is the new one's).
        server.seed("{\"local_scene\":[{\"id\":\"716\",\"userid\":\"1\",\"macaddress\":\"A0B1C2D3E4F8\",\"title\":\"Stair night\",\"scene_num\":\"02\"}]}");
        List<String> shown = walk(SIGN_IN + ";click:Me;click:Gateways;click:#tv_sub_list;click:Local scenes;click:Add;click:Add condition;click:Stair lamp"
                + ";click:On;click:Save;click:Add action;click:Stair switch;click:On;click:Save;click:#tv_scene_title;type:=Stair on;click:Yes"
                + ";click:Save;wait:The local scene was saved;click:Yes;wait:Stair on");
        assertTrue(shown.toString(), shown.contains("Stair on"));
        assertEquals("01", record("local_scene", "title", "Stair on").get("scene_num"));
        server.localSceneDeleted("A0B1C2D3E4F8", "02");
        // A new scene is on: its switch checked, not shaded.
        View row = row("Stair on");
        assertTrue(((Checkable) row.findViewById(R.id.sb_scene)).isChecked() && row.findViewById(R.id.iv_scene_bg_2).getVisibility() != View.VISIBLE);
        // A second new scene opens empty, not with the last one's condition and action.
        shown = more("click:Add");
        assertTrue(shown.toString(), !shown.contains("Stair lamp") && !shown.contains("Stair switch"));
        shown = more("back;click:#bt_control;back;back;click:Home;click:Stairs;click:Stair switch");
        assertTrue(shown.toString(), shown.contains("On") && !shown.contains("Off"));
        // Synced, the gateway reads it back: reopened, it shows its condition and action; deleted, the list reopened is without it.
        shown = more("back;click:Me;click:Gateways;click:#tv_sub_list;click:Local scenes;click:Stair on;click:Yes;click:Yes"
                + ";click:Sync;click:Yes;wait:Sync complete;click:Yes;click:Stair on");
        assertTrue(shown.toString(), shown.contains("Stair lamp") && shown.contains("Stair switch"));
        shown = more("click:Delete scene;click:Yes;back;click:#tv_sub_list;click:Local scenes");
        assertTrue(shown.toString(), !shown.contains("Stair on"));
    }

    @Test
    public void aRenamedLocalSceneIsKept() throws Exception {
        // The cloud keeps no conditions or actions of it (the gateway does): two notices say so first.
        walk(GATEWAY + ";click:Gateway night;click:Yes;click:Yes;click:#tv_scene_title;type:Gateway night=Late night;click:Yes");
        assertTrue(server.records("local_scene").stream().anyMatch(s -> "702".equals(s.get("id")) && "Late night".equals(s.get("title"))));
    }

    /**
     * A sub-device keeps the hardware scene submitted to it: its Scenes show it (its mode and action), reopened, it
     * shows as read back, Sync reads it again, and it is deleted.
     */
    @Test
    public void aSubDevicesHardwareSceneIsKeptAndReadBack() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Stairs;click:Stair switch;click:#iv_title_right;click:#sub_option_layout;click:Add device"
                + ";click:Stair lamp;click:Same as the others;click:Save;click:Submit;wait:The local scene was saved;click:Yes;click:Scenes");
        assertTrue(shown.toString(), shown.contains("Hardware scene (synchronized)") && shown.contains("Stair lamp"));
        // Its control device is its own way (in the dialog, not only the settings screen under it).
        assertTrue(shown.toString(), shown.subList(shown.indexOf("-- dialog:"), shown.size()).contains("Stair switch"));
        // Its pages stand on a white panel, not on the dialog's half-dark window.
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) ShadowDialog.getLatestDialog().findViewById(R.id.vp).getParent()).getBackground()).getColor());
        shown = more("back;click:#sub_option_layout");
        assertTrue(shown.toString(), shown.contains("Stair lamp"));
        shown = more("click:Sync;click:Yes;wait:Sync complete");
        assertTrue(shown.toString(), shown.contains("Sync complete"));
        // Deleted, it is gone from the device and the cloud: reopened, it has no actions.
        shown = more("click:Yes;click:#sub_option_layout;click:Delete scene;click:Yes");
        assertTrue(shown.toString(), shown.contains("Local scene deleted") && !more("click:#sub_option_layout").contains("Stair lamp"));
        assertEquals("70", record("subdev_scene", "deviceid", "714").get("mode")); // the second way's stays
    }

    /** A sub-device's hardware scene offers the other sub-devices of its gateway as its actions. */
    @Test
    public void aSubDevicesHardwareSceneOffersItsGatewaysOtherSubDevices() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Stairs;click:Stair switch;click:#iv_title_right;click:#sub_option_layout;click:Add device");
        assertTrue(shown.toString(), shown.contains("Stair curtain") && !shown.contains("Stair switch") && !shown.contains("Stair hub"));
        assertTrue(shown.contains("Synchronized mode") && !more("back;click:#tv_logic;click:Directional mode;click:Add device").contains("Synchronized mode"));
    }

    /** A sub-device's hardware scene with no actions yet titles its empty list of them. */
    @Test
    public void aHardwareSceneWithNoActionsTitlesItsList() throws Exception {
        walk(SIGN_IN + ";click:Stairs;click:Stair switch;click:#iv_title_right;click:#sub_option_layout");
        assertEquals("Actions", ((TextView) screen().findViewById(R.id.tv_run_count)).getText().toString());
    }

    /** Synchronized mode takes each other sub-device as an action. */
    @Test
    public void aHardwareScenesSynchronizedModeTakesEachSubDevice() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Stairs;click:Stair switch;click:#iv_title_right;click:#sub_option_layout;click:Add device"
                + ";click:Synchronized mode;click:Save");
        assertTrue(shown.toString(), shown.contains("Landing switch") && shown.contains("Stair curtain") && shown.contains("Stair lamp"));
    }

    /** A gateway's local scene whose sensor condition (type 20) is a way code without a value lists the sensor. */
    @Test
    public void aSensorConditionWithoutAValueIsListed() throws Exception {
        String empty = "\\\":\\\"\\\",\\\""; // a field's end, empty, and the next field's start
        server.seed("{\"user\":[{\"userid\":\"79\",\"username\":\"porch\",\"password\":\"porch123\"}],\"device\":[{\"id\":\"720\",\"userid\":\"79\","
                + "\"type\":\"80\",\"title\":\"Porch hub\",\"online\":\"1\",\"macaddress\":\"A0B1C2D3E4FC\"}],\"local_scene\":[{\"id\":\"721\",\"userid\":\"79\","
                + "\"macaddress\":\"A0B1C2D3E4FC\",\"title\":\"Porch night\",\"scene_num\":\"01\",\"cond\":\"[{\\\"dev_type\\\":\\\"20\\\",\\\"dev_title\\\":"
                + "\\\"Porch sensor\\\",\\\"s13\\\":\\\"07\\\",\\\"s14" + empty + "s15" + empty + "s16" + empty + "s17\\\":\\\"\\\"}]\"}]}");
        List<String> shown = walk(GATEWAY.replace("gateway", "porch") + ";click:Porch night");
        assertTrue(shown.toString(), shown.contains("Porch sensor"));
    }

    /** The row of the screen's list that shows the scene's title. */
    private View row(String title) {
        ArrayList<View> found = new ArrayList<>();
        screen().getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.getId() == R.id.tv_title && v.isShown()) return (View) v.getParent();
        throw new AssertionError("No row shows " + title);
    }

    private static boolean sent(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("socket send") && log.msg.contains(text));
    }

    /**
     * Taps the title bar's right text of the screen reached and waits for the server: the walker's
     * next step would look in the screen that has just closed.
     */
    private void submit() throws InterruptedException {
        screen().findViewById(R.id.tv_title_right).performClick();
        settle();
    }
}
