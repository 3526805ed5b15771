/*
 * Runs the app's family, room, account, message, video and web screens in Robolectric, each test
 * starting from the sign-in with a semicolon-separated step script passed to walk and continued
 * with more, both inherited from StartApp. Each test then checks the rows the app left in the
 * server's store through record and server.records, and the texts the screens show. seed loads
 * every row the tests rely on once for the class, before any test runs. watchMain keeps the latest
 * MainActivity in main so a test can read the home tab while other screens sit on top of it. The
 * helpers login, texts and collect call a web screen's clients directly and gather every
 * TextView's text.
 */
package zhy.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.iot.activity.MainActivity;
import app.iot.activity.VideoActivity;
import network2.Md5Util;

/**
 * Families, rooms, account and pages, each from the start: a sign-in, then the Me tab. What the app
 * sent is checked in the stand-in server's store, and a room change on the home tab too.
 */
public class FamilyAccountJobsTest extends StartApp {
    /**
     * Each step is "kind:argument" and steps are joined with ";"; this script signs in with
     * SIGN_IN, then opens the Me tab and the Homes list.
     */
    private static final String FAMILIES = SIGN_IN + ";click:Me;click:Homes";
    /**
     * Follows the same path as FAMILIES but signs in as userid 3, whom seed makes a member
     * (identity 3, status 1) of family 10 rather than its owner.
     */
    private static final String AUNT = "click:Agree;type:Account=aunt;type:Password=aunt1234;click:Sign in;click:Me;click:Homes";
    /**
     * Builds on FAMILIES, so it inherits the SIGN_IN user and then opens that user's own home,
     * family 10, and its room list.
     */
    private static final String ROOMS = FAMILIES + ";click:My home;click:All rooms";
    /** MD5 of the project password "pw" with the app's salt. */
    private static final String SITE_PASSWORD = "143c94176e85e9903a150c6b9ff48fcb";
    /** The main screen, which stays open under the screens that the steps reach. */
    private Activity main;

    /**
     * Runs once before the class's tests, and the seeds are applied in order: the shared JSON file
     * first, then extra rows keyed by table name. The tests refer to these rows by their ids,
     * userids and titles, so changing an id here means changing the test that reads it.
     */
    @BeforeClass
    public static void seed() throws Exception {
        // The path is relative to the working directory, so the tests must run from the module's
        // folder or this read fails.
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
        // The guest (userid 2) and invite code 4242 for family 10 are what joinsFamilyByCode types
        // and then checks.
        server.seed("{\"user\":[{\"userid\":\"2\",\"username\":\"guest\",\"password\":\"guest1234\",\"nickname\":\"Guest\"}],"
                + "\"family_invite_code\":[{\"invite_code\":\"4242\",\"family_id\":\"10\",\"userid\":\"1\"}]}");
        // Aunt and niece sign in by email-bearing accounts used in transfersFamily; Grandma
        // (member 52) is edited in editsMember; the three messages serve showsMessages, the second
        // an invitation to family 11, which niece (userid 5) owns.
        server.seed("{\"user\":[{\"userid\":\"3\",\"username\":\"aunt\",\"password\":\"aunt1234\",\"email\":\"aunt@example.com\"},"
                + "{\"userid\":\"5\",\"username\":\"niece\",\"password\":\"niece1234\",\"email\":\"niece@example.com\"}],"
                + "\"family_member\":[{\"member_id\":\"51\",\"family_id\":\"10\",\"userid\":\"3\",\"nickname\":\"Aunt\",\"identity\":\"3\",\"status\":\"1\"},"
                + "{\"member_id\":\"52\",\"family_id\":\"10\",\"userid\":\"4\",\"nickname\":\"Grandma\",\"identity\":\"3\",\"status\":\"1\"}],"
                + "\"room\":[{\"id\":\"22\",\"userid\":\"1\",\"family_id\":\"10\",\"title\":\"Garage\",\"background\":\"3\"}],"
                + "\"message\":[{\"id\":\"60\",\"userid\":\"1\",\"content\":\"The front door opened\",\"addtime\":\"1765000000\",\"oper_type\":\"0\",\"oper_result\":\"0\",\"unread\":\"1\"},"
                + "{\"id\":\"61\",\"userid\":\"1\",\"content\":\"Aunt invites you to Lake cabin\",\"addtime\":\"1765000100\",\"oper_type\":\"1\",\"oper_result\":\"0\",\"unread\":\"1\",\"family_id\":\"11\"},"
                + "{\"id\":\"62\",\"userid\":\"1\",\"content\":\"The garage opened\",\"addtime\":\"1765000200\",\"oper_type\":\"0\",\"oper_result\":\"0\",\"unread\":\"1\"}],"
                + "\"family\":[{\"id\":\"11\",\"userid\":\"5\",\"title\":\"Lake cabin\",\"status\":\"1\"}],"
                + "\"bilibili\":[{\"id\":\"70\",\"aid\":\"7\",\"bvid\":\"BV7\",\"created\":\"1765000000\",\"length\":\"01:30\",\"pic\":\"\",\"play\":\"3\",\"title\":\"Pairing a light\"}]}");
        // An account to link: its password as the app sends it when linking ("pw" with the app's salt, MD5).
        // An account to cancel.
        server.seed("{\"user\":[{\"userid\":\"8\",\"username\":\"cousin\",\"password\":\"cousin1234\",\"nickname\":\"Cousin\"}]}");
        // linksAccount expects this user, userid 7, to appear as the linked account of userid 1.
        server.seed("{\"user\":[{\"userid\":\"7\",\"username\":\"uncle\",\"password\":\"pwPASSWORD_SALT_PLACEHOLDER\"}]}");
        // A project account: the project's password (salted MD5, as the app sends it) and the account that signs in with it.
        server.seed("{\"project_login\":[{\"project\":\"site1\",\"password\":\"" + SITE_PASSWORD + "\",\"username\":\"site1op\",\"userid\":\"6\"}],"
                + "\"user\":[{\"userid\":\"6\",\"username\":\"site1op\",\"password\":\"" + SITE_PASSWORD + "\"}]}");
    }

    /**
     * Runs before each test, so main is set on the test instance that later reads it; only
     * activities created after this registration are seen.
     */
    @Before
    public void watchMain() {
        ((Application) RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                // Only MainActivity is kept; if another one is created later in the test, it
                // replaces the earlier one.
                if (activity instanceof MainActivity) main = activity;
            }
            // The remaining callbacks are required by the interface and do nothing here.
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    @Test
    public void createsFamily() throws Exception {
        // The steps stop on the final confirmation so the server can be taken down before the
        // first Create.
        walk(FAMILIES + ";click:Create home;click:Home name;type:Please enter the home name=Beach house;click:Yes");
        // A first tap while the server is away fails; tapped again, each room picked is sent once.
        int port = java.net.URI.create(server.url()).getPort();
        server.stop();
        // With the server away this tap fails; the check that follows relies on it leaving no
        // family row and no duplicated rooms.
        more("click:Create");
        server.start(port);
        more("click:Create");
        // record returns the first family row titled Beach house; its userid 1 is the SIGN_IN user
        // and its rooms field must name Living room.
        Map<String, String> family = record("family", "title", "Beach house");
        assertEquals("1", family.get("userid"));
        assertTrue(family.toString(), family.get("rooms").contains("Living room"));
        // The returned texts are read as the screen in order, so an offset from a title picks a
        // cell of that home's row: +1 is the room count and +4 the ownership label.
        List<String> families = more("back;click:#rl_home_mag");
        assertEquals(families.toString(), "3 rooms", families.get(families.indexOf("Beach house") + 1));
        assertEquals(families.toString(), "Created by me", families.get(families.indexOf("Beach house") + 4));
        // Opening the home created shows Delete home, which the test takes as the owner's view.
        assertTrue(more("click:Beach house").contains("Delete home"));
        // The home page's title lists the homes whole, each row in the popup's 50 dp.
        more("back;back;click:Home;click:#v_select_home");
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView homes = popup.getContentView().findViewById(R.id.rv);
        // Equal counts mean every home in the adapter has a bound row, so none was left off for
        // lack of room.
        assertEquals(homes.getAdapter().getItemCount(), homes.getChildCount());
        // The last row's bottom, offset by the list's top, must not pass the popup's height; for
        // example a top of 10 and a bottom of 140 need a popup at least 150 tall.
        assertTrue(homes.getTop() + homes.getChildAt(homes.getChildCount() - 1).getBottom() <= popup.getHeight());
    }

    @Test
    public void addsRoom() throws Exception {
        // Living room is followed by its device count, "2 devices", right after its name in the
        // room list.
        List<String> rooms = walk(ROOMS + ";click:Add room;type:Room name=Study;click:Yes");
        assertEquals(rooms.toString(), "2 devices", rooms.get(rooms.indexOf("Living room") + 1));
        // The new room belongs to family 10, the home that was open.
        assertEquals("10", record("room", "title", "Study").get("family_id"));
        // The home tab under these screens already lists Study without being reopened.
        assertTrue(texts(main).toString(), texts(main).contains("Study"));
        // Study, dragged to Bedroom's place while managing, stays there when the rooms are listed again.
        rooms = more("click:Manage;move:Study=Bedroom;click:Done;back;click:All rooms");
        // Each room occupies two texts (its name, then its device count), so Study directly above
        // Bedroom sits two places before it; with Bedroom at 6, Study must be at 4.
        assertEquals(rooms.toString(), rooms.indexOf("Bedroom") - 2, rooms.indexOf("Study"));
    }

    @Test
    public void renamesRoom() throws Exception {
        // A lamp in no room is not among the Garage's devices.
        server.seed("{\"device\":[{\"id\":\"34\",\"userid\":\"1\",\"family_id\":\"10\",\"type\":\"08\",\"title\":\"Attic lamp\",\"macaddress\":\"A0B1C2D3E4FA\"}]}");
        assertFalse(walk(ROOMS + ";click:Garage;click:Room name;type:Please enter the room name=Workshop;click:Yes").contains("Attic lamp"));
        // The renamed row keeps id 22, so the rename updated the Garage row instead of adding a
        // room.
        assertEquals("22", record("room", "title", "Workshop").get("id"));
        assertTrue(texts(main).toString(), texts(main).contains("Workshop"));
        // A device to add is one of this home's in no room, not one of the owner's other home.
        server.seed("{\"family\":[{\"id\":\"14\",\"userid\":\"1\",\"title\":\"Hill farm\",\"status\":\"1\"}],\"device\":[{\"id\":\"36\",\"userid\":\"1\",\"family_id\":\"14\",\"type\":\"16\",\"title\":\"Barn heater\",\"macaddress\":\"A0B1C2D3E4FB\"}]}");
        List<String> shown = more("click:Add device");
        assertTrue(shown.toString(), shown.contains("Attic lamp") && !shown.contains("Barn heater"));
        // Added, it is in the room; Add device was not started for a result, so Edit room does not save the room again ("Changed").
        shown = more("click:Attic lamp;click:Submit;back");
        assertTrue(shown.toString(), shown.contains("Attic lamp") && !shown.contains("Changed"));
    }

    @Test
    public void editsNickname() throws Exception {
        // The nickname field is found by its current text, "Demo", which is the SIGN_IN user's
        // nickname.
        walk(SIGN_IN + ";click:Me;click:Demo;click:Nickname;type:Demo=Dana;click:Save");
        assertEquals("Dana", record("user", "userid", "1").get("nickname"));
    }

    /** A curtain's rename offers the curtain names once its details have come. */
    @Test
    public void suggestsCurtainNames() throws Exception {
        // A step "click:#name" taps the view with that id; the last tap opens the name suggestions
        // once the curtain's details are loaded.
        List<String> shown = walk(SIGN_IN + ";click:Bedroom;click:Curtain;click:#iv_title_right;click:Name;click:#d");
        assertTrue(shown.toString(), shown.contains("Living room curtain") && !shown.contains("Living room light"));
    }

    @Test
    public void givesInviteCode() throws Exception {
        List<String> shown = walk(FAMILIES + ";click:My home;click:Invite members;click:Invite by invitation code;click:Role;click:OK;click:Submit");
        // The new code is the last row, because the seeded code 4242 is already stored before the
        // test adds its own.
        List<Map<String, String>> codes = server.records("family_invite_code");
        String code = codes.get(codes.size() - 1).get("invite_code");
        assertTrue(shown.toString(), shown.contains("Invitation code: " + code));
        assertEquals("2", codes.get(codes.size() - 1).get("identity")); // the role picked, Administrator
    }

    @Test
    public void joinsFamilyByCode() throws Exception {
        // Signs in as the guest, who has no home of their own, and types the seeded code 4242.
        List<String> shown = walk("click:Agree;type:Account=guest;type:Password=guest1234;click:Sign in;click:Me;click:Homes"
                + ";click:Join a home;click:Enter an invitation code;type:Please enter the invitation code=4242;click:Yes");
        assertTrue(shown.toString(), shown.contains("Joined My home"));
        // The guest (userid 2) now has a member row in family 10.
        assertEquals("10", record("family_member", "userid", "2").get("family_id"));
        // scroll:Guest brings the guest's member row into view, and the text after the name is the
        // role.
        shown = more("click:Done;back;click:Homes;click:My home;scroll:Guest");
        assertEquals(shown.toString(), "Member", shown.get(shown.indexOf("Guest") + 1));
        assertTrue(more("click:Guest").contains("Joined on"));
        // Switching to the joined home makes it the current home, so the home tab shows that
        // home's devices.
        assertTrue(more("back;click:Switch to this home;back;click:Home").contains("Ceiling light"));
        // Once the home is current, its page no longer offers to switch to it.
        assertFalse(more("click:Me;click:Homes;click:My home").contains("Switch to this home"));
    }

    @Test
    public void addsMemberByQrCode() throws Exception {
        // Nephew's temp_token t9 is what the scanned payload carries, in the same form that
        // showsQrCode decodes.
        server.seed("{\"user\":[{\"userid\":\"9\",\"username\":\"nephew\",\"nickname\":\"Nephew\",\"temp_token\":\"t9\"}]}");
        List<String> shown = walk("click:Agree;type:Account=niece;type:Password=niece1234;click:Sign in;click:Me;click:Homes;click:Lake cabin"
                + ";click:Invite members;click:Scan an invitation QR code;scan:{\"family\":\"t9\"};back;click:Lake cabin");
        // The Lake cabin list shows niece as Owner and Nephew as Member, each role right after the
        // name.
        assertEquals(shown.toString(), Arrays.asList("Owner", "Member"), Arrays.asList(shown.get(shown.indexOf("niece") + 1), shown.get(shown.indexOf("Nephew") + 1)));
    }

    @Test
    public void editsMember() throws Exception {
        // Renames Grandma, member 52, through the member page.
        walk(FAMILIES + ";click:My home;click:Grandma;click:Member nickname;type:Please enter the member name=Granny;click:Yes");
        assertEquals("Granny", record("family_member", "member_id", "52").get("nickname"));
        // The rename must leave the member's userid, 4, unchanged.
        assertEquals("4", record("family_member", "member_id", "52").get("userid"));
        // The character list is seeded only now, before the Relationship picker opens, so the
        // picker's first choice is Grandmother.
        server.seed("{\"family_characters\":[{\"id\":\"81\",\"name\":\"Grandmother\"}]}");
        // wait:Granny holds until the renamed member shows in the list before tapping it.
        List<String> shown = more("click:Relationship;click:OK;back;wait:Granny;click:Granny");
        assertEquals(shown.toString(), "Grandmother", shown.get(shown.indexOf("Relationship") + 1));
        // Removing the member deletes row 52 entirely; a status change alone would fail the check
        // below.
        more("click:Remove member;click:Yes");
        assertTrue(server.records("family_member").stream().noneMatch(m -> "52".equals(m.get("member_id"))));
        // The owner's own entry is kept on the owner row, not as a member.
        shown = more("click:[1];click:Member nickname;type:Please enter the member name=Dad;click:Yes;back;wait");
        assertEquals(shown.toString(), "Owner", shown.get(shown.indexOf("Dad") + 1));
        // The owner's new nickname must not create a family_member row.
        assertTrue(server.records("family_member").stream().noneMatch(m -> "Dad".equals(m.get("nickname"))));
    }

    @Test
    public void transfersFamily() throws Exception {
        // Aunt's current home is read from the store, so the room and device are seeded into
        // whichever home that is.
        String home = record("user", "userid", "3").get("family_id");
        // Seeds the Den room and the Den lamp in that home, both owned by aunt, so the transfer
        // has devices to move.
        server.seed("{\"room\":[{\"id\":\"23\",\"userid\":\"3\",\"family_id\":\"" + home + "\",\"title\":\"Den\"}],\"device\":[{\"id\":\"33\",\"userid\":\"3\",\"family_id\":\""
                + home + "\",\"room_id\":\"23\",\"type\":\"08\",\"zj_type\":\"08\",\"subnum\":\"00\",\"fenlunum\":\"01\",\"title\":\"Den lamp\",\"macaddress\":\"A0B1C2D3E4F9\"}]}");
        // Transfers to niece by her email; 9999 is the wrong code, to be refused first.
        List<String> shown = walk(AUNT + ";click:Transfer home;click:Account;type:Please enter your account=niece@example.com;click:Yes;click:Get code"
                + ";click:Verification code;type:Please enter the verification code=9999;click:Yes;click:Submit");
        assertTrue(shown.toString(), shown.contains("Wrong code"));
        // 1234 is the code the server accepts; after it, aunt's current home is owned by userid 5,
        // niece.
        more("click:Verification code;type:Please enter the verification code=1234;click:Yes;click:Submit");
        assertEquals("5", record("family", "id", record("user", "userid", "3").get("family_id")).get("userid"));
        // The old owner, now a member, sees the home's devices, which went to the new owner.
        assertTrue(more("back;click:Home").contains("Den lamp"));
    }

    @Test
    public void leavesFamily() throws Exception {
        // Makes family 10 aunt's current home before she leaves it, so the app has to pick another
        // current home.
        walk(AUNT + ";click:My home;click:Switch to this home;click:My home;click:Leave home;click:Yes");
        // No member row may remain for userid 3 in family 10.
        assertTrue(server.records("family_member").toString(), server.records("family_member").stream().noneMatch(m -> m.get("userid").equals("3") && m.get("family_id").equals("10")));
        // The home left was the current one: another of hers is, on the home page too.
        assertFalse(record("user", "userid", "3").get("family_id").equals("10"));
        assertFalse(more("back;click:Home").contains("My home"));
    }

    @Test
    public void linksAccount() throws Exception {
        // The password typed is "pw"; the server matches it as the app sends it, salted and
        // hashed.
        walk(FAMILIES + ";click:Link an account;type:Please enter your account=uncle;type:Please enter your password=pw;click:Link");
        // The link row is keyed by owner 1, the signed-in user, and names userid 7.
        assertEquals("7", record("linked_account", "owner", "1").get("userid"));
    }

    @Test
    public void changesPassword() throws Exception {
        // Niece opens her profile from the Me tab by her own name, then Account security.
        walk("click:Agree;type:Account=niece;type:Password=niece1234;click:Sign in;click:Me;click:niece"
                + ";click:Account security;click:Change password;type:Current password=niece1234;click:Next;type:New password=Niece5678;click:Change password");
        // The stored password equals Md5Util.md5 of the new one, so the app sends only the hash.
        assertEquals(Md5Util.md5("Niece5678"), record("user", "userid", "5").get("password"));
    }

    @Test
    public void cancelsAccount() throws Exception {
        // Cousin is userid 8, which the sent-code message names.
        List<String> shown = walk("click:Agree;type:Account=cousin;type:Password=cousin1234;click:Sign in;click:Me;click:Cousin"
                + ";click:Account security;click:Cancel account;click:Get code");
        assertTrue(shown.toString(), shown.contains("The code was sent to 8"));
        // The code is typed one digit per box, Code1 to Code4, before Submit.
        shown = more("type:Code1=1;type:Code2=2;type:Code3=3;type:Code4=4;click:Submit");
        assertTrue(shown.toString(), shown.contains("Submitted") && shown.contains("OK"));
        // Signing in again after the request asks whether to stop the pending cancellation.
        shown = more("click:OK;type:Account=cousin;type:Password=cousin1234;click:Sign in");
        assertTrue(shown.toString(), shown.contains("Your account is waiting to be cancelled. Stop the cancellation and keep using it?"));
    }

    /** A phone bound with the code sent to it (a wrong one first clears the code boxes), Follow location on, WeChat unbound: the profile reopened shows them. */
    @Test
    public void bindsPhoneFollowsLocationUnbindsWechat() throws Exception {
        // Godson starts with WeChat bound under the nickname GodsonWx, which must be gone once
        // unbound.
        server.seed("{\"user\":[{\"userid\":\"12\",\"username\":\"godson\",\"password\":\"godson1234\",\"nickname\":\"Godson\",\"bind_wechat\":\"1\",\"wechat_nickname\":\"GodsonWx\"}]}");
        // #sw_follow_ip switches Follow location on; 5678 is a wrong phone code.
        List<String> shown = walk("click:Agree;type:Account=godson;type:Password=godson1234;click:Sign in;click:Me;click:Godson;click:#sw_follow_ip"
                + ";click:Phone;type:Please enter a phone number=13800001111;click:Get code;type:Code1=5;type:Code2=6;type:Code3=7;type:Code4=8;wait");
        // Besides "Wrong code", the list must hold the Code1 and Code4 boxes in the bracketed form
        // the shown texts give them once they are cleared.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Wrong code", "[(Code1)]", "[(Code4)]")));
        // With the right code the phone number shows; WeChat is then unbound and the profile
        // reopened.
        shown = more("type:Code1=1;type:Code2=2;type:Code3=3;type:Code4=4;wait:13800001111;click:WeChat;click:Yes;back;wait;click:Godson");
        assertTrue(shown.toString(), shown.contains("13800001111") && !shown.contains("GodsonWx"));
        // The switch is read from the reopened profile, so it must have been saved.
        assertTrue(((android.widget.CompoundButton) screen().findViewById(R.id.sw_follow_ip)).isChecked());
    }

    @Test
    public void signsInProjectAccount() throws Exception {
        // A wrong password is refused with a toast before the right one is tried.
        List<String> refused = walk("click:Agree;click:Project account;type:Please enter the project account=site1"
                + ";type:Please enter your password=wrong;click:Login");
        // The shown texts mark a toast with "-- toast:", followed by its message.
        assertTrue(refused.toString(), refused.containsAll(Arrays.asList("-- toast:", "Wrong account or password")));
        // The password shown is still a text field, which the keyboard edits.
        more("click:#iv_eye");
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so a shown password variation
        // still counts as text.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) screen().findViewById(R.id.d)).getInputType() & InputType.TYPE_MASK_CLASS);
        // "pw" is the password whose salted MD5 is SITE_PASSWORD.
        List<String> shown = more("type:Please enter your password=pw;click:Login;click:Me");
        assertTrue(shown.toString(), shown.contains("Project management"));
    }

    @Test
    public void showsQrCode() throws Exception {
        walk(SIGN_IN + ";click:Me;click:My QR code");
        // The QR image view must hold a BitmapDrawable, or this cast fails.
        Bitmap code = ((BitmapDrawable) ((ImageView) screen().findViewById(R.id.qr_code_image)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Copies the bitmap's ARGB pixels row by row, with a stride of one row's width.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing binarizes the pixels and decodes the QR code back to its text.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The code must hold exactly the signed-in user's temp_token under "family".
        assertEquals("{\"family\":\"" + record("user", "userid", "1").get("temp_token") + "\"}", text);
    }

    /**
     * The messages: one read by a tap, an invitation agreed, the rest read with "Read all"; reopened,
     * no message is unread and the invitation shows its answer; the family joined is listed.
     */
    @Test
    public void showsMessages() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Me;click:Messages;click:Message list 1");
        assertTrue(shown.toString(), shown.contains("The front door opened"));
        // Reads message 60 by a tap, taps Agree twice on the invitation, then marks the rest read
        // with Read all and reopens the list.
        shown = more("click:The front door opened;click:Agree;click:Agree;back;click:Read all;back;click:Messages;click:Message list 1");
        assertTrue(shown.toString(), shown.contains("Agreed") && !shown.contains("Decline"));
        RecyclerView rows = screen().findViewById(R.id.recycler_view);
        // No row of the reopened list may show its unread marker.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertFalse(rows.getChildAt(i).findViewById(R.id.iv_un_read).isShown());
        }
        shown = more("back;back;click:Homes");
        // The invitation joined niece's Lake cabin, whose row shows "Joined" at the same +4 offset
        // used for the ownership label.
        assertEquals(shown.toString(), "Joined", shown.get(shown.indexOf("Lake cabin") + 4));
    }

    @Test
    public void playsVideo() throws Exception {
        List<String> shown = walk(SIGN_IN + ";click:Me;click:Videos;click:Pairing a light");
        assertTrue(shown.toString(), shown.contains("Pairing a light"));
        // Opened with no list, the video screen stays open with no video.
        walkOn(new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class), "");
        assertTrue(screen() instanceof VideoActivity);
    }

    @Test
    public void showsAbout() throws Exception {
        // The version text comes from the app's resources, so this check changes with each
        // release.
        List<String> shown = walk(SIGN_IN + ";click:Me;click:About us");
        assertTrue(shown.toString(), shown.contains("Version 2.6.9"));
    }

    @Test
    public void sendsFeedback() throws Exception {
        walk(SIGN_IN + ";click:Me;click:Feedback;type:Please describe your feedback=The lights answer late;click:Submit");
        // The feedback is stored as a guest_book row under userid 1.
        assertEquals("1", record("guest_book", "content", "The lights answer late").get("userid"));
    }

    /**
     * The web screens, each as the app opens it (a watch, a vital signs monitor, a message's link):
     * an HTTP login that a page asks for, not the camera's, is cancelled, not left loading; a page's
     * microphone is granted only once the user has said OK to its origin.
     */
    @Test
    public void webPagesCancelLoginsAndAskBeforeGranting() throws Exception {
        // Medic's watch (type 83) and monitor (type 7F) open different web screens, and message 63
        // carries a link, so three screens are reached.
        server.seed("{\"user\":[{\"userid\":\"15\",\"username\":\"medic\",\"password\":\"medic1234\",\"family_id\":\"17\"}],"
                + "\"family\":[{\"id\":\"17\",\"userid\":\"15\",\"title\":\"Clinic\",\"status\":\"1\"}],"
                + "\"room\":[{\"id\":\"27\",\"userid\":\"15\",\"family_id\":\"17\",\"title\":\"Ward\"}],"
                + "\"device\":[{\"id\":\"37\",\"userid\":\"15\",\"family_id\":\"17\",\"room_id\":\"27\",\"type\":\"83\",\"title\":\"Nurse watch\",\"online\":\"1\",\"macaddress\":\"A0B1C2D3E4FC\"},"
                + "{\"id\":\"38\",\"userid\":\"15\",\"family_id\":\"17\",\"room_id\":\"27\",\"type\":\"7F\",\"title\":\"Bed monitor\",\"online\":\"1\",\"macaddress\":\"A0B1C2D3E4FD\"}],"
                + "\"message\":[{\"id\":\"63\",\"userid\":\"15\",\"content\":\"Visiting hours\",\"url\":\"https://news.example/visits\",\"addtime\":\"1765000300\",\"oper_type\":\"0\",\"oper_result\":\"0\",\"unread\":\"0\"}]}");
        // login records one entry per screen; the list keeps them in the order reached.
        List<String> logins = new ArrayList<>();
        walk("click:Agree;type:Account=medic;type:Password=medic1234;click:Sign in;click:Nurse watch");
        logins.add(login());
        more("back;click:Bed monitor");
        logins.add(login());
        more("back;click:Me;click:Messages;click:Message list 1;click:Visiting hours");
        logins.add(login());
        // Each screen's client cancels an HTTP login from a host that is not the camera page's.
        assertEquals(Arrays.asList("DeviceSettingWebActivity cancel", "QLWebActivity cancel", "WebActivity cancel"), logins);
        // The microphone asked for from the page's origin waits for the user's OK.
        List<String> answers = new ArrayList<>();
        // The page is the message link's web screen, still open from the last step.
        WebView page = screen().findViewById(R.id.web_view);
        // Calls the page's chrome client directly with a request whose grant and deny only record
        // what was answered.
        page.getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://meet.example"); }
            @Override public String[] getResources() { return new String[]{RESOURCE_AUDIO_CAPTURE}; }
            @Override public void grant(String[] resources) { answers.add("grant " + String.join(",", resources)); }
            @Override public void deny() { answers.add("deny"); }
        });
        // Nothing may be answered before the user replies.
        assertTrue(answers.toString(), answers.isEmpty());
        // The dialog shows the origin and the resource on separate lines.
        assertTrue(look().contains("https://meet.example\n" + PermissionRequest.RESOURCE_AUDIO_CAPTURE));
        more("click:OK");
        assertEquals(Arrays.asList("grant " + PermissionRequest.RESOURCE_AUDIO_CAPTURE), answers);
    }

    /** A camera's local page, opened under its title, answers its own host's HTTP login with the built-in one. */
    @Test
    public void cameraLocalPageLogsIn() throws Exception {
        walk(SIGN_IN);
        // The title is the app's camera intranet string, which marks the page as a camera's local
        // page.
        walkOn(new Intent(screen(), zhy.iot.web.WebActivity.class).putExtra("URL", "http://host/")
                .putExtra("TITLE", screen().getString(R.string.camera_intranet_access)), "");
        assertEquals("WebActivity proceed", login());
    }

    /** The web screen's name and what its page's client did with an HTTP login asked of it (cancel, proceed). */
    private String login() {
        // Expects the current screen to have a web_view with a WebViewClient set.
        WebView page = screen().findViewById(R.id.web_view);
        // A builder is used because the handler is an anonymous class, which cannot reassign a
        // local.
        StringBuilder done = new StringBuilder();
        // The client is called directly, and the handler only records which of cancel or proceed
        // it got.
        page.getWebViewClient().onReceivedHttpAuthRequest(page, new HttpAuthHandler() {
            @Override public void cancel() { done.append("cancel"); }
            @Override public void proceed(String user, String password) { done.append("proceed"); }
        }, "host", "realm");
        // trim drops the trailing space when neither was called, so the result is then just the
        // screen's name.
        return (screen().getClass().getSimpleName() + " " + done).trim();
    }

    /**
     * Gathers every TextView's text under the activity's decor view, in depth-first order.
     */
    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Buttons and edit boxes are TextView subclasses, so their texts are gathered too.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        // Recurses into each child in order, so parents come before children and siblings keep
        // their layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
