package zhy.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import app.iot.activity.AddNearDeviceActivity;
import app.iot.activity.MainActivity;
import app.iot.login.LoginActivity;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import zhy.iot.wxapi.WXEntryActivity;

/**
 * The start: from the launcher through the policy consent and a sign-in with an account that the
 * stand-in server holds, to the main screen showing that account's rooms and devices; and the other
 * ways in and out: signing up, resetting a password, Google, a guest, signing out, WeChat's entry
 * screen; and a push message for the demo user, whose notification a user taps.
 */
public class StartTest extends StartApp {
    @BeforeClass
    public static void seed() throws Exception {
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
    }

    @Test
    @Override
    public void start() throws Exception {
        List<String> home = walk("click:Agree;type:Account=demo;type:Password=demo1234;click:Sign in");
        assertTrue(home.toString(), home.contains("My home"));
        assertTrue(home.toString(), home.contains("Living room"));
        assertTrue(home.toString(), home.contains("Ceiling light"));
    }

    @Test
    public void signUpWithCodeReachesTheMainScreen() throws Exception {
        List<String> main = walk("click:Agree;click:Sign up;type:Account=new@example.com;click:Agree;click:Get code"
                + ";type:Code1=1;type:Code2=2;type:Code3=3;type:Code4=4;click:The code was sent to new@example.com"
                + ";type:Set a password=pass5678;click:Register");
        assertTrue(main.toString(), main.contains("Scenes"));
        Map<String, String> user = server.records("user").stream()
                .filter(u -> "new@example.com".equals(u.get("username"))).findFirst().orElseThrow(AssertionError::new);
        assertEquals("1234", user.get("verify_code"));
    }

    /** After the reset the old password is refused (the toast tells so), the new one signs in. */
    @Test
    public void resetPasswordThenSignInWithTheNewOne() throws Exception {
        server.seed("{\"user\":[{\"userid\":\"2\",\"username\":\"reset@example.com\",\"password\":\"old12345\"}]}");
        List<String> refused = walk("click:Agree;click:Forgot password;type:Account=reset@example.com;click:Get code"
                + ";type:Code1=1;type:Code2=2;type:Code3=3;type:Code4=4;click:The code was sent to reset@example.com"
                + ";type:New password=newpass99;click:Submit"
                + ";type:Account=reset@example.com;type:Password=old12345;click:Sign in");
        assertTrue(refused.toString(), refused.containsAll(Arrays.asList("-- toast:", "Wrong account or password")));
        List<String> home = more("type:Password=newpass99;click:Sign in");
        assertTrue(home.toString(), home.contains("Scenes"));
    }

    /**
     * Google sign-in: the phone's Google account answers the app's credential request with an ID
     * token, which the app has Google's token info check, then signs in to the cloud with.
     */
    @Test
    public void googleSignIn() throws Exception {
        System.setProperty("google.account", "ann@gmail.com");
        try {
            List<String> main = walk("click:Agree;click:Google");
            assertTrue(main.toString(), main.contains("Scenes"));
        } finally {
            System.clearProperty("google.account");
        }
        assertTrue(server.records("user").toString(), server.records("user").stream().anyMatch(u -> "google_login:ann@gmail.com".equals(u.get("username"))));
    }

    /** WeChat answers the mini program launch (shareMiniProgram) on its entry screen, which then closes. */
    @Test
    public void wechatsMiniProgramAnswerClosesItsEntryScreen() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.errCode = 0;
        resp.extMsg = "{}";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void guestGetsAHomeOfItsOwn() throws Exception {
        List<String> home = walk("click:Agree;click:Guest");
        assertTrue(home.toString(), home.contains("Scenes") && !home.contains("Living room"));
        assertTrue(server.records("user").stream().anyMatch(u -> u.get("username").startsWith("guest_login")));
    }

    @Test
    public void signingOutShowsTheSignInWithTheAccountKept() throws Exception {
        List<String> login = walk(SIGN_IN + ";click:Me;click:Logout");
        assertTrue(login.toString(), login.contains("Sign in"));
        assertTrue(login.toString(), login.contains("[demo]"));
        // The next start reads the session back from the preferences: signed out there too.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen()).getBoolean("isLogin", true));
    }

    /** Under 800 px wide the add-device title shows Nearby, and a tap on it opens the nearby devices. */
    @Test
    public void nearbyInTheAddDeviceTitleOpensTheNearbyDevices() throws Exception {
        walk(SIGN_IN + ";click:#iv_add;click:Yes;allow;allow;click:Nearby");
        assertEquals(AddNearDeviceActivity.class, screen().getClass());
    }

    /** A push for the demo user (its body names UmpushActivity to open, as Umeng's does) and the tap on its notification. */
    private static final String PUSH = "push:{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"Door opened\","
            + "\"text\":\"The front door was opened\",\"after_open\":\"go_activity\",\"activity\":\"zhy.iot.push.UmpushActivity\"},"
            + "\"extra\":{\"userid\":\"1\",\"family_id\":\"10\",\"page\":\"\"}};notification:Door opened";

    @Test
    public void pushTappedOpensTheMainScreenForTheSignedInUser() throws Exception {
        List<String> main = walk(SIGN_IN + ";click:Me;click:About us;" + PUSH);
        assertEquals(MainActivity.class, screen().getClass());
        assertTrue(main.toString(), main.contains("Scenes"));
    }

    @Test
    public void pushTappedWithNobodySignedInOpensTheSignIn() throws Exception {
        walk("click:Agree;click:Sign up;" + PUSH);
        assertEquals(LoginActivity.class, screen().getClass());
    }
}
