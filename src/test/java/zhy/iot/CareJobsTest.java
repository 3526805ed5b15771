package zhy.iot;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.CompoundButton;

import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import app.iot.activity.DeviceCareAlertListActivity;
import app.iot.activity.DeviceCareManagerDndActivity;
import zhy.iot.web.WebActivity;

/**
 * The care jobs, each from the start: a sign-in, then the care device (type 80) on the home tab,
 * whose screen leads to the care manager, the chat, the SOS contacts, the reminders and the rest.
 */
public class CareJobsTest extends StartApp {
    /** To the care device's screen, past the microphone's asks (the app's page, then the system's) and its tips. */
    private static final String CARE = SIGN_IN + ";click:Grandma care;click:Yes;allow;click:Got it";

    @BeforeClass
    public static void seed() throws Exception {
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
        server.seed("{\"user\":[{\"userid\":\"4\",\"username\":\"tom\",\"password\":\"tom12345\",\"nickname\":\"Cousin Tom\",\"email\":\"tom@example.com\",\"temp_token\":\"tokTom\"}],"
                + "\"device\":[{\"id\":\"40\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"20\",\"type\":\"80\","
                + "\"title\":\"Grandma care\",\"online\":\"1\",\"macaddress\":\"A0B1C2D3E4F9\",\"im_group_id\":\"500\","
                + "\"dev_role\":{\"admin\":1,\"chat\":1,\"alert\":1},"
                + "\"config\":\"{\\\"mac\\\":\\\"A0B1C2D3E4F9\\\",\\\"player_volume\\\":65,\\\"offline_volume\\\":35,"
                + "\\\"enable_dnd1\\\":1,\\\"start_dnd_1\\\":\\\"22:00\\\",\\\"end_dnd_1\\\":\\\"07:00\\\",\\\"set_no_disturb\\\":1,"
                + "\\\"sos_record_time\\\":15}\"},"
                + "{\"id\":\"41\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"21\",\"type\":\"83\",\"title\":\"Gate lock\",\"online\":\"1\",\"macaddress\":\"A0B1C2D3E4FA\"}],"
                + "\"sign_agreement\":[{\"userid\":\"1\",\"deviceid\":\"40\"}],"
                + "\"dev_alert\":[{\"id\":\"8\",\"userid\":\"1\",\"deviceid\":\"40\",\"status\":\"0\",\"error\":\"0\","
                + "\"start_from\":\"Grandma care\",\"addtime\":\"1765870000\"}],"
                + "\"group_member\":[{\"im_group_id\":\"500\",\"sender_type\":\"user\",\"sender_id\":\"1\",\"sender_name\":\"Demo\",\"member_type\":\"1\"},"
                + "{\"im_group_id\":\"500\",\"sender_type\":\"device\",\"sender_id\":\"40\",\"sender_name\":\"Grandma care\",\"im_member_id\":\"60\",\"member_type\":\"2\"},"
                + "{\"im_group_id\":\"500\",\"sender_type\":\"user\",\"sender_id\":\"2\",\"sender_name\":\"Aunt May\",\"im_member_id\":\"61\",\"member_type\":\"3\"}],"
                + "\"alert_group_member\":[{\"im_group_id\":\"500\",\"sender_type\":\"user\",\"sender_id\":\"3\",\"sender_name\":\"Uncle Bob\",\"member_type\":\"3\"}],"
                + "\"alert_message\":[{\"alert_message_id\":\"7\",\"im_group_id\":\"500\",\"message_type\":\"voice\",\"content\":\"files/help.aac\","
                + "\"sender_type\":\"device\",\"sender_id\":\"40\",\"sender_name\":\"Grandma care\",\"sent_time\":\"1765870000\",\"duration\":\"3\"}],"
                + "\"im_message\":[{\"im_message_id\":\"9\",\"im_group_id\":\"500\",\"message_type\":\"voice\",\"content\":\"files/hello.aac\","
                + "\"sender_type\":\"device\",\"sender_id\":\"40\",\"sender_name\":\"Grandma care\",\"sent_time\":\"1765870000\",\"duration\":\"5\",\"is_play\":\"0\"}],"
                + "\"service_message\":[{\"im_group_id\":\"500\",\"message_type\":\"voice\",\"content\":\"files/nurse.aac\",\"duration\":\"4\",\"sender_type\":\"service\",\"sender_id\":\"9\",\"sent_time\":\"1765870000\"}],"
                + "\"voice_remind\":[{\"id\":\"70\",\"deviceid\":\"40\",\"title\":\"Morning walk\",\"voice_type\":\"1\",\"voice_text\":\"Time for a walk\","
                + "\"timer_time\":\"08:30\",\"timer_type\":\"1\",\"status\":\"1\"}]}");
    }

    /**
     * The care manager opens with the settings that the device's config holds, and keeps a switch
     * flipped and a lock picked; its do-not-disturb row opens the do-not-disturb screen, where a
     * second period switched on goes to the device.
     */
    @Test
    @Override
    public void start() throws Exception {
        List<String> shown = walk(CARE + ";click:Device management");
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("65", "35", "15s", "22:00-07:00")));
        // A switch flipped and a lock picked are there again when the screen is reopened.
        shown = more("click:#sw_offline_tip;click:#rl_lock;click:Yes;click:OK;back;click:Device management");
        assertTrue(shown.toString(), shown.contains("Gate lock") && ((CompoundButton) screen().findViewById(R.id.sw_offline_tip)).isChecked());
        more("click:Do not disturb;click:#sw_dnd2");
        assertTrue(String.valueOf(screen()), screen() instanceof DeviceCareManagerDndActivity);
        assertTrue(server.records("device").toString(), config().contains("\"enable_dnd2\":1"));
    }

    /** The care screen's sleep panel opens the sleep belt's settings, where the heart-rate alert switched on goes to the device. */
    @Test
    public void sleepSettings() throws Exception {
        walk(CARE + ";click:#layout_sleep_panel;click:#sw_heart_rate_alert;click:Yes");
        assertTrue(server.records("device").toString(), config().contains("\"set_heart_rate_alert\":1"));
    }

    /** The config that the server keeps for the care device. */
    private static String config() {
        return record("device", "id", "40").get("config");
    }

    @Test
    public void chatSendsATextMessage() throws Exception {
        walk(CARE + ";click:Chat;click:#iv_voice;type:Content=Hello grandma;click:Send");
        // The device's voice, played, counts as played in the chat's list (no red dot on reopening).
        assertTrue(server.records("im_message").toString(), "1".equals(record("im_message", "im_message_id", "9").get("is_play")));
        // The chat's rows show a voice message's text only (its transcript): the list holds the message.
        assertTrue(((app.iot.activity.DeviceCareChatActivity) screen()).adapter.getData().stream()
                .anyMatch(row -> "Hello grandma".equals(row.getBean().getContent())));
        assertTrue(server.records("im_message").toString(), server.records("im_message").stream()
                .anyMatch(m -> "Hello grandma".equals(m.get("content")) && "500".equals(m.get("im_group_id"))));
    }

    /**
     * The emergency contacts show the device's members, and an account is invited as one more; a
     * contact added by e-mail and code and a user whose QR code is scanned show among them.
     */
    @Test
    public void sosContactIsInvited() throws Exception {
        List<String> shown = walk(CARE + ";click:Emergency contacts;click:Add emergency contact;click:Invite by phone or email;"
                + "type:Please enter a phone number or email=tom@example.com;click:Yes");
        assertTrue(shown.toString(), shown.contains("Uncle Bob"));
        assertTrue(server.records("message").toString(), server.records("message").stream()
                .anyMatch(m -> "4".equals(m.get("userid")) && "500".equals(m.get("im_group_id")) && "alert_group_member".equals(m.get("group"))));
        shown = more("click:Add emergency contact;click:Invite by email;type:Please enter a name=Niece Jo;type:Please enter the contact's email=jo@example.com;"
                + "click:Get code;type:Please enter the verification code=1234;click:Submit");
        assertTrue(shown.toString(), shown.contains("Niece Jo"));
        shown = more("click:Add emergency contact;click:Scan an invitation QR code;scan:{\"family\":\"tokTom\"};wait");
        assertTrue(shown.toString(), shown.contains("Cousin Tom"));
        assertTrue(server.records("alert_group_member").toString(), server.records("alert_group_member").stream()
                .anyMatch(m -> "4".equals(m.get("sender_id")) && "500".equals(m.get("im_group_id"))));
    }

    /** The reminders show the device's own; one is played on the device, and a new one is added. */
    @Test
    public void reminderIsPlayedAndAdded() throws Exception {
        List<String> shown = walk(CARE + ";click:Daily reminders;click:#iv_play;click:Add;type:Title=Pills;type:Text=Take the blue pill;click:Save");
        assertTrue(shown.toString(), shown.contains("Morning walk"));
        assertTrue(server.records("play_voice_remind").toString(), server.records("play_voice_remind").stream()
                .anyMatch(m -> "70".equals(m.get("remind_id"))));
        assertTrue(server.records("voice_remind").toString(), server.records("voice_remind").stream()
                .anyMatch(m -> "Pills".equals(m.get("title")) && "Take the blue pill".equals(m.get("voice_text"))
                        && "40".equals(m.get("deviceid"))));
    }

    /**
     * The unhandled alert, under the care screen's SOS records heading, opens the records; its help
     * calls are played (and so marked played), then handled: the records, reloaded, show it handled,
     * and the care screen's SOS card is gone.
     */
    @Test
    public void alertIsPlayedAndHandled() throws Exception {
        walk(CARE + ";click:SOS records");
        assertTrue(String.valueOf(screen()), screen() instanceof DeviceCareAlertListActivity);
        more("click:Respond");
        assertTrue(screen().findViewById(R.id.iv_voice).getGlobalVisibleRect(new Rect()));
        List<String> shown = more("click:#iv_voice;click:Handle;click:I have checked;wait");
        assertTrue(server.records("alert_message").toString(), "1".equals(record("alert_message", "alert_message_id", "7").get("is_play")));
        assertTrue(shown.toString(), shown.contains("Handled by Demo") && !shown.contains("Respond"));
        shown = more("back;wait");
        assertTrue(shown.toString(), shown.contains("Chat") && !shown.contains("SOS help request!"));
    }

    /**
     * A chat member's settings: no longer receiving the group's messages shows on the members, reloaded.
     * An unknown account is not invited; a member invited to be an emergency contact agrees, keeps her
     * own switch, and once she leaves the chat group its chat is gone from her care screen.
     */
    @Test
    public void chatMemberStopsReceiving() throws Exception {
        List<String> shown = walk(CARE + ";click:Contacts;click:Aunt May;click:#sw_receive");
        assertTrue(shown.toString(), shown.contains("Receive messages"));
        shown = more("back;wait");
        assertTrue(shown.toString(), shown.contains("Send: 1 · Receive: 0 · Push: 1 · Device send: 1 · Device receive: 1"));
        shown = more("click:Invite;click:Invite by phone or email;type:Please enter a phone number or email=nobody@example.com;click:Yes");
        assertTrue(shown.toString(), shown.contains("No such account"));
        // The member, made an emergency contact, agrees among her messages; her own switch is kept; she leaves the chat, then the contacts.
        server.seed("{\"user\":[{\"userid\":\"2\",\"username\":\"may\",\"password\":\"may12345\",\"nickname\":\"Aunt May\",\"family_id\":\"10\"}]}");
        shown = more("click:Aunt May;click:Add emergency contact;click:Check;back;back;back;click:Me;click:Logout;type:demo=may;type:Password=may12345;click:Sign in"
                + ";click:Me;click:Messages;click:Message list 1;click:Agree;click:Agree;back;back;click:Home;click:Grandma care;click:Contacts;click:Aunt May (me);click:#sw_receive;back;wait");
        assertTrue(shown.toString(), shown.contains("Receives messages: 0 · Push: 1"));
        shown = more("click:Aunt May (me);click:Leave;click:Leave;wait;click:Grandma care");
        assertTrue(shown.toString(), !shown.contains("Chat") && shown.contains("Emergency contacts"));
        more("click:Emergency contacts;click:Leave;click:Leave");
        assertTrue(server.records("alert_group_member").toString(), server.records("alert_group_member").stream().noneMatch(m -> "2".equals(m.get("sender_id"))));
    }

    /** The admin's push switch, flipped after a segment is picked, is the device member's. */
    @Test
    public void pushSwitchIsTheDevicesMembers() throws Exception {
        server.seed("{\"group_member\":[{\"im_group_id\":\"500\",\"sender_type\":\"user\",\"sender_id\":\"5\",\"sender_name\":\"Cousin Ann\",\"im_member_id\":\"62\",\"member_type\":\"3\"}]}"); // a member, so no invite dialog
        walk(CARE + ";click:Contacts;click:Device;click:#push_switch");
        assertTrue(server.records("group_member").toString(), "0".equals(record("group_member", "im_member_id", "60").get("user_push")));
    }

    /** A reading high in one value (140/75) shows as high. */
    @Test
    public void bloodPressureHighInOneValueIsHigh() throws Exception {
        server.seed("{\"blood_pressure\":[{\"deviceid\":\"40\",\"data\":\"00008C004B48\"}]}");
        List<String> shown = walk(CARE);
        assertTrue(shown.toString(), shown.contains("High blood pressure"));
    }

    /** The care service page shows the service's voice messages to the device's group, with no unread dot. */
    @Test
    public void servicePageShowsItsMessages() throws Exception {
        List<String> shown = walk(CARE + ";click:Service messages");
        assertTrue(shown.toString(), shown.contains("4 s"));
        assertTrue("the unread dot shows", !screen().findViewById(R.id.iv_voice_unread).isShown());
    }

    /** A care device with no mac anywhere keeps a config without one: Device management sends no "null" mac. */
    @Test
    public void careManagerSendsNoNullMac() throws Exception {
        server.seed("{\"device\":[{\"id\":\"42\",\"userid\":\"1\",\"family_id\":\"10\",\"room_id\":\"20\",\"type\":\"80\","
                + "\"title\":\"Grandpa care\",\"online\":\"1\",\"im_group_id\":\"502\",\"dev_role\":{\"admin\":1,\"chat\":1,\"alert\":1},"
                + "\"config\":\"{\\\"player_volume\\\":60}\"}],\"sign_agreement\":[{\"userid\":\"1\",\"deviceid\":\"42\"}]}");
        walk(SIGN_IN + ";click:Grandpa care;click:Yes;allow;click:Got it;click:Device management");
        String config = record("device", "id", "42").get("config");
        assertTrue(config, !config.contains("\"mac\":\"null\""));
    }

    /** The sleep report is the cloud's web page for this device. */
    @Test
    public void sleepReportOpensTheDevicesPage() throws Exception {
        walk(CARE + ";click:Sleep report");
        assertTrue(String.valueOf(screen()), screen() instanceof WebActivity);
        assertTrue(screen().getIntent().getStringExtra("URL"), screen().getIntent().getStringExtra("URL").endsWith("#/sleep?id=40"));
    }
}
