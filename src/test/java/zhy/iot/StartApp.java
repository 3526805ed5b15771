package zhy.iot;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.hmsscan.ScanActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import relay.DeviceRelay;
import device.ApDevice;
import device.BleDevice;
import device.WiredGateway;
import google.GoogleAccount;
import server.CloudServer;
import udp.DataSender;

/**
 * Starts the program as a user would (README: "Start the app"), on the phone that Robolectric
 * stands for: the stand-in cloud server on localhost, the stand-in devices that the system property
 * {@code iot.devices} names ({@code MAC:TYPE}, comma-separated: a wired gateway for types 52 and 78,
 * {@code MAC:BLE} a Bluetooth device waiting for setup that advertises, else a device waiting in AP
 * mode, whose hotspot the phone's Wi-Fi finds), the phone on the Wi-Fi
 * {@link #HOME} with internet and Bluetooth on, then the manifest's launcher activity through the
 * launcher intent. It prints what each screen shows (its texts, a dialog's, a popup's, what the
 * camera player did, the toasts shown and what the system asks; the screen, with its dialog, as a PNG file in
 * target/screens/) and walks on through the steps given in the system property {@code steps},
 * separated by ';' (on a dialog shown over the screen,
 * when there is one):
 * {@code click:TEXT} taps the view showing TEXT (or the clickable view that holds it), swiping the
 * screen's lists to it when it is below (or above) them, {@code click:#NAME} the view whose id is
 * R.id.NAME, {@code longclick:} presses either long, {@code type:HINT=VALUE} types VALUE into the
 * field whose hint (or current text) is HINT, {@code scroll:TEXT} swipes to the row showing TEXT
 * ({@code scroll} once), {@code press:} holds the view (or one on the popup shown over the screen)
 * down for the settle time, then lets go, {@code back} presses the back key, down and up (the dialog's
 * back, when there is one), {@code scan:TEXT} has the open QR code scanner read TEXT,
 * {@code allow} and {@code deny} answer the system's permission dialog, {@code wifi:SSID} joins the
 * Wi-Fi network SSID (a device's hotspot, or {@link #HOME}) in the system's settings,
 * {@code drag:#NAME=VALUE} moves the slider whose id is R.id.NAME to VALUE with a finger,
 * {@code move:TEXT=OTHER} presses the list row showing TEXT long and drags it to the place of the
 * row showing OTHER,
 * {@code wait:TEXT} waits (up to two minutes) until the screen shows TEXT (swiping to it), {@code wait}
 * the settle time once (as every step does after it acts),
 * {@code push:JSON} has the push service deliver the message JSON (Umeng's form) to the app, and
 * {@code notification:TITLE} taps the system's notification with that title, {@code ir:CODE} points a
 * remote at the IR hub that learns and presses a key whose signal is CODE (hex) and
 * {@code pair:MAC:TYPE} (or {@code pair:MAC:TYPE:WAYS}) presses the pairing button of a sub-device
 * (its address, type and count of ways, one unless given), which the gateway that waits for one takes in.
 * Screens go as on a phone: a started activity opens over the one below, which pauses and stops (stays
 * started under a see-through one); a
 * finished one closes, hands its result to the screen that asked for it, and the one below resumes;
 * a screen of the system or another app (the Wi-Fi settings) stays over the program until back.
 * The property {@code iot.seed} names a JSON file of records that the server starts with
 * (CloudServer.seed).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = {StartApp.PermissionDialog.class, com.lorbevex.ShadowAppPlayerApi.class, ShadowPhoneTextureView.class})
public class StartApp {
    /** The stand-in server of the test class that runs: each class starts with its own records. */
    protected static CloudServer server;
    /** The stand-in device relay beside it, whose devices start as the server has them on record. */
    protected static DeviceRelay relay;
    /** The steps from the launcher through the consent and a sign-in as the seeded account. */
    protected static final String SIGN_IN = "click:Agree;type:Account=demo;type:Password=demo1234;click:Sign in";
    /** The Wi-Fi network that the phone is on at the start, with internet. */
    protected static final String HOME = "Home";
    /** The stand-in devices of the walk ({@code iot.devices}), by mac address. */
    protected static final Map<String, Closeable> devices = new LinkedHashMap<>();
    /** The address that the run gives the home network's devices ({@code iot.device.address}), if any. */
    private static String lan;
    /** The permission requests that the system's dialog shows, the newest last. */
    private static final List<Ask> asks = new ArrayList<>();
    private final List<Screen> screens = new ArrayList<>();
    /** A screen of the system or another app over the program's, and the screen that asked for its result. */
    private Intent system;
    private Activity systemCaller;
    private List<String> shown = new ArrayList<>();
    private int shot, toasts, playerLogs;

    /** The stand-in server is up before the application starts, which asks it for the time. */
    @BeforeClass
    public static void serve() throws Exception {
        server = new CloudServer();
        System.setProperty("iot.api.url", server.start().url());
        relay = new DeviceRelay(server).start();
        System.setProperty(SocketManager.RELAY_URL_PROPERTY, relay.url());
        // The cameras' wake-up and firmware servers are this machine too.
        System.setProperty("camera.wakeup.host", "localhost");
        System.setProperty("camera.firmware.url", server.url() + "firmware");
    }

    @Test
    public void start() throws Exception {
        // Animations' frames go with the clock, as on a phone (else Robolectric runs them at once, moving the clock to their end).
        ShadowChoreographer.setPaused(true);
        walk(System.getProperty("steps", ""));
    }

    /** Starts the phone and the launcher, takes the steps and answers the texts of the screen reached. */
    protected List<String> walk(String steps) throws Exception {
        phone();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launcher, null);
        show();
        return more(steps);
    }

    /**
     * Opens the screen that the intent names, as its starter would where no step reaches it
     * (README: Known gaps), and takes the steps on from there.
     */
    protected List<String> walkOn(Intent intent, String steps) throws Exception {
        open(intent, null);
        show();
        return more(steps);
    }

    /** Takes more steps from the screen reached (after a test has handed in a device's message, say). */
    protected List<String> more(String steps) throws Exception {
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            Activity current = topScreen();
            System.out.println("> " + step);
            String kind = step.replaceFirst(":.*", ""), target = step.substring(kind.length()).replaceFirst("^:", "");
            Ask ask = ask();
            if (ask != null && !kind.equals("allow") && !kind.equals("deny")) {
                throw new AssertionError("The system asks for " + ask + ": allow or deny first");
            }
            if (system != null && !kind.equals("back") && !kind.equals("wifi")) {
                throw new AssertionError("The system's screen " + system.getAction() + " is over the app: back first");
            }
            switch (kind) {
                case "click":
                case "longclick":
                    boolean longClick = kind.equals("longclick");
                    View view = target(current, target);
                    // A label (a tab's, a list row's) takes the tap for the view that holds it; a row of a
                    // list view (a dialog's choices) is tapped through its list.
                    while (!(longClick ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof View
                            && !(view.getParent() instanceof AdapterView)) {
                        view = (View) view.getParent();
                    }
                    if (!longClick && !view.isClickable() && view.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) view.getParent();
                        int position = list.getPositionForView(view);
                        list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    } else if (longClick) view.performLongClick(); else view.performClick();
                    break;
                case "press":
                    View held = target(current, target);
                    held.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                    settle();
                    held.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                    break;
                case "drag":
                    String[] slider = target.split("=", 2);
                    drag((AbsSeekBar) target(current, slider[0]), Integer.parseInt(slider[1]));
                    break;
                case "turn":
                    turn(window(current), target);
                    break;
                case "move":
                    String[] rows = target.split("=", 2);
                    move(target(current, rows[0]), target(current, rows[1]));
                    break;
                case "type":
                    String[] hintValue = target.split("=", 2);
                    View field = reach(window(current), hintValue[0], true);
                    if (field == null) throw new AssertionError("No field shows \"" + hintValue[0] + "\"");
                    ((EditText) field).setText(hintValue[1]);
                    continue;
                case "scroll":
                    if (target.isEmpty() ? !swipe(window(current), 1) : reach(window(current), target, false) == null) {
                        throw new AssertionError(target.isEmpty() ? "Nothing on the screen scrolls further" : "No row shows \"" + target + "\"");
                    }
                    break;
                case "back":
                    if (system != null) {
                        // Back from the system's screen: a screen that asked for its result gets none.
                        if (systemCaller != null) Shadows.shadowOf(systemCaller).receiveResult(system, Activity.RESULT_CANCELED, null);
                        system = null;
                        arrange();
                    } else if (dialog(current) != null) {
                        dialog(current).onBackPressed();
                    } else {
                        // The back key, pressed and let go as a phone sends it: the screen's own onKeyDown hears it first.
                        current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    }
                    break;
                case "allow":
                case "deny":
                    if (ask == null) throw new AssertionError("The system asks for nothing");
                    asks.remove(ask);
                    ask.answer(kind.equals("allow"));
                    break;
                case "wifi":
                    join(target);
                    break;
                case "scan":
                    scan(current, target);
                    break;
                case "wait":
                    for (int i = 0; !target.isEmpty() && i < 40 && reach(window(topScreen()), target, false) == null; i++) {
                        settle();
                        update(topScreen());
                    }
                    break;
                case "push":
                    PushAgent.getInstance(RuntimeEnvironment.getApplication()).receive(target);
                    break;
                case "notification":
                    tap(target);
                    break;
                case "ir":
                    relay.irKey(target);
                    break;
                case "pair":
                    String[] sub = target.split(":");
                    relay.pair(sub[0], sub[1], sub.length > 2 ? Integer.parseInt(sub[2]) : 1);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown step: " + step);
            }
            settle();
            update(current);
            show();
        }
        return shown;
    }

    /** The texts that the current screen (and a dialog over it) shows now, once the screens started meanwhile opened. */
    protected List<String> look() throws Exception {
        update(topScreen());
        show();
        return shown;
    }

    /** The server's record of the table whose field has the value. */
    protected static Map<String, String> record(String table, String field, String value) {
        for (Map<String, String> record : server.records(table)) {
            if (value.equals(record.get(field))) return record;
        }
        throw new AssertionError("No " + table + " with " + field + "=" + value + " in " + server.records(table));
    }

    /** How many observers the event bus holds for the event (its console's count). */
    protected static String busObservers(String event) {
        return com.jeremyliao.liveeventbus.core.Console.getInfo().replaceAll("(?s).*Event name: " + event + "\n.*?ObserverCount: (\\d+).*", "$1");
    }

    /** The screen that the last step reached. */
    protected Activity screen() {
        return topScreen();
    }

    /** The devices of the walk are switched off. */
    @After
    public void leave() {
        switchOff();
    }

    private static void switchOff() {
        for (Closeable device : devices.values()) {
            try {
                device.close();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        devices.clear();
        System.clearProperty(DataSender.DEVICE_ADDRESS_PROPERTY);
    }

    @AfterClass
    public static void stop() {
        lan = null;
        relay.stop();
        server.stop();
    }

    /**
     * The phone as the start finds it: the stand-in devices of {@code iot.devices} on, Bluetooth on,
     * Wi-Fi on, finding the home network and the devices' hotspots, and on the home network.
     */
    private static void phone() throws Exception {
        if (lan == null) lan = System.getProperty(DataSender.DEVICE_ADDRESS_PROPERTY);
        switchOff();
        asks.clear();
        for (String named : System.getProperty("iot.devices", "").split(",")) {
            if (named.isBlank()) continue;
            String[] device = named.trim().split(":");
            String mac = device[0].toUpperCase();
            if (device[1].equalsIgnoreCase("BLE")) {
                devices.put(mac, new BleDevice(mac));
                continue;
            }
            int type = Integer.parseInt(device[1], 16);
            devices.put(mac, type == 0x52 || type == 0x78 ? new WiredGateway(server, mac) : new ApDevice(server, mac, type));
        }
        BluetoothAdapter.getDefaultAdapter().enable();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        List<ScanResult> found = new ArrayList<>();
        List<String> networks = new ArrayList<>(Collections.singletonList(HOME));
        for (Closeable device : devices.values()) if (device instanceof ApDevice) networks.add(((ApDevice) device).hotspot());
        for (String ssid : networks) {
            ScanResult network = new ScanResult();
            network.SSID = ssid;
            network.capabilities = ssid.equals(HOME) ? "[WPA2-PSK-CCMP][ESS]" : "[ESS]";
            network.frequency = 2437;
            found.add(network);
        }
        Shadows.shadowOf(wifi).setScanResults(found);
        join(HOME);
        // The phone's Google account (google.account), which androidx.credentials finds as it finds Play
        // services' provider, where the system has no credential manager (Robolectric's answers nothing).
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        ServiceInfo account = new ServiceInfo();
        account.packageName = RuntimeEnvironment.getApplication().getPackageName();
        account.name = GoogleAccount.class.getName();
        account.metaData = new Bundle();
        account.metaData.putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", GoogleAccount.class.getName());
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateService(account);
        System.setProperty("google.tokeninfo.url", GoogleAccount.start());
        // The app logs the Google credential with GsonUtils, whose reflection reaches JDK classes (its Bundle's
        // class loader): Android opens them to it, the JVM here does not, so the log shows those as null.
        GsonUtils.setGsonDelegate(new GsonBuilder().serializeNulls().disableHtmlEscaping().registerTypeAdapterFactory(new TypeAdapterFactory() {
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                try {
                    return gson.getDelegateAdapter(this, type);
                } catch (JsonIOException closed) {
                    return new TypeAdapter<T>() {
                        @Override
                        public void write(JsonWriter out, T value) throws IOException {
                            out.nullValue();
                        }

                        @Override
                        public T read(JsonReader in) throws IOException {
                            in.skipValue();
                            return null;
                        }
                    };
                }
            }
        }).create());
    }

    /**
     * The phone joins the Wi-Fi network (one that it finds): a device's hotspot, with no internet,
     * where the app reaches that device, or the home network, with internet, where the app reaches
     * the wired gateway (DataSender.DEVICE_ADDRESS_PROPERTY), else the address that the run gave
     * the home network's devices (the cameras that answer a search).
     */
    private static void join(String ssid) throws Exception {
        ApDevice hotspot = null;
        Closeable reached = null;
        for (Closeable device : devices.values()) {
            if (device instanceof ApDevice && ((ApDevice) device).hotspot().equals(ssid)) hotspot = (ApDevice) device;
            if (device instanceof WiredGateway) reached = device;
        }
        if (hotspot == null && !ssid.equals(HOME)) throw new AssertionError("The phone finds no Wi-Fi network " + ssid);
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setSSID(ssid);
        Shadows.shadowOf(info).setBSSID(hotspot != null ? hotspot.bssid() : "02:1a:11:00:00:01");
        Shadows.shadowOf(info).setInetAddress(InetAddress.getByAddress(hotspot != null ? new byte[]{(byte) 192, (byte) 168, 4, 2} : new byte[]{(byte) 192, (byte) 168, 1, 10}));
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        Shadows.shadowOf(wifi).setConnectionInfo(info);
        NetworkCapabilities network = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(network).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        if (hotspot == null) {
            Shadows.shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            Shadows.shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            reached = hotspot;
        }
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), network);
        String address = reached instanceof ApDevice ? ((ApDevice) reached).address() : reached != null ? ((WiredGateway) reached).address() : lan;
        if (address == null) System.clearProperty(DataSender.DEVICE_ADDRESS_PROPERTY);
        else System.setProperty(DataSender.DEVICE_ADDRESS_PROPERTY, address);
    }

    /**
     * Opens the activity that the intent names or resolves to over the screens, as Android's
     * launch modes and flags have it (a new task clears the others; singleTask and CLEAR_TOP clear
     * those above an open screen of that activity, which singleTask and singleTop hand the intent);
     * [caller] gets its result. An intent that no activity of the program takes opens a screen of the
     * system or another app.
     */
    private void open(Intent intent, Activity caller) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            system = intent;
            systemCaller = caller;
            arrange();
            return;
        }
        ComponentName component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        intent.setComponent(component);
        int flags = intent.getFlags(), mode = info.activityInfo.launchMode;
        Screen same = null;
        for (Screen screen : screens) if (screen.activity().getClass().getName().equals(component.getClassName()) && !screen.activity().isFinishing()) same = screen;
        boolean newTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen screen : screens) screen.activity().finish();
        } else if (same != null && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || (newTop && same.activity() == topScreen()))) {
            for (Screen screen : screens.subList(screens.indexOf(same) + 1, screens.size())) screen.activity().finish();
            if (mode == ActivityInfo.LAUNCH_SINGLE_TASK || newTop) {
                same.controller.newIntent(intent);
                arrange();
                settle();
                update(same.activity());
                return;
            }
            same.activity().finish();
        }
        if (!screens.isEmpty()) screens.get(screens.size() - 1).pause();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        Screen screen = new Screen(Robolectric.buildActivity(type, intent).setup(), intent, caller);
        screens.add(screen);
        settle();
        update(screen.activity());
    }

    /**
     * After [from] acted: opens the screens started meanwhile (oldest first; those started for a
     * result, with a request code of 0 or more, answer to [from]), and closes the finished ones.
     */
    private void update(Activity from) throws Exception {
        ShadowActivity shadow = Shadows.shadowOf(from);
        Set<Intent> forResult = Collections.newSetFromMap(new IdentityHashMap<>());
        // Robolectric records a plain startActivity too, with request code -1.
        for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) if (started.requestCode >= 0) forResult.add(started.intent);
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadow.getNextStartedActivity()) != null; ) started.add(0, intent);
        for (Intent intent : started) {
            // The system's permission dialog is PermissionDialog's.
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) open(intent, forResult.contains(intent) ? from : null);
        }
        // A screen resumed under a closed one reloads, as on a phone: its answers come in before it is read.
        if (arrange()) {
            settle();
            update(topScreen());
        }
    }

    /**
     * Closes the finished screens (each hands its result to the screen that asked for it) and has
     * the one on top resumed, the others stopped (all of them under a system screen); whether one closed.
     */
    private boolean arrange() {
        boolean gone = false;
        for (int i = screens.size() - 1; i >= 0; i--) {
            Screen screen = screens.get(i);
            if (!screen.activity().isFinishing() || screens.size() == 1) continue;
            screens.remove(i);
            gone = true;
            screen.stop();
            if (screen.caller != null && !screen.caller.isFinishing()) {
                ShadowActivity closed = Shadows.shadowOf(screen.activity());
                Shadows.shadowOf(screen.caller).receiveResult(screen.intent, closed.getResultCode(), closed.getResultIntent());
            }
            screen.controller.destroy();
        }
        asks.removeIf(ask -> ask.activity.isFinishing());
        // A screen seen through those above it (see-through ones: windowIsTranslucent) stays started.
        boolean seen = system == null;
        for (int i = screens.size() - 1; i >= 0; i--) {
            Screen screen = screens.get(i);
            if (i == screens.size() - 1 && seen) screen.resume(); else if (seen) screen.pause(); else screen.stop();
            TypedArray theme = screen.activity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
            seen &= theme.getBoolean(0, false);
            theme.recycle();
        }
        return gone;
    }

    /** The dialog shown over the screen (the newest one of the screen, or of no screen), if there is one, else the screen. */
    private static View window(Activity activity) {
        Dialog dialog = dialog(activity);
        return (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    private static Dialog dialog(Activity activity) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && (owner == activity || !(owner instanceof Activity))) return dialog;
        }
        return null;
    }

    /** The permission request that the system's dialog shows over the current screen (one under a screen above waits). */
    private Ask ask() {
        for (int i = asks.size() - 1; i >= 0; i--) if (system == null && asks.get(i).activity == topScreen()) return asks.get(i);
        return null;
    }

    /** The newest screen that is still open. */
    private Activity topScreen() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).activity().isFinishing()) return screens.get(i).activity();
        }
        return screens.get(screens.size() - 1).activity();
    }

    /**
     * Runs the main looper, its clock moving with real time, for a while (system property settle.ms,
     * 3 s by default), so that timers fire and the app's background work (network calls) answers.
     */
    protected static void settle() throws InterruptedException {
        for (long waited = 0, total = Long.getLong("settle.ms", 3000L); waited < total; waited += 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Prints what the phone shows: the current screen's texts (and its dialog's), or the system's
     * screen over it, then the toasts shown since and the system's permission dialog.
     */
    private void show() throws Exception {
        List<String> texts = new ArrayList<>();
        Activity activity = topScreen();
        View root = activity.getWindow().getDecorView();
        if (system != null) {
            System.out.println("== system: " + system.getAction() + (system.getData() != null ? " " + system.getData() : ""));
            WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The Wi-Fi settings list the networks that the phone finds.
            if (String.valueOf(system.getAction()).toLowerCase().contains("wifi")) for (ScanResult network : wifi.getScanResults()) texts.add(network.SSID);
        } else {
            System.out.println("== " + activity.getClass().getName());
            collect(root, texts);
            if (window(activity) != root) {
                texts.add("-- dialog:");
                collect(window(activity), texts);
            }
            PopupWindow popup = popup();
            if (popup != null) {
                texts.add("-- popup:");
                collect(popup.getContentView(), texts);
            }
        }
        // What the camera player did (it draws nothing here: README, Known gaps).
        List<ShadowLog.LogItem> played = ShadowLog.getLogsForTag("AppPlayer");
        for (; playerLogs < played.size(); playerLogs++) texts.add("-- the camera player: " + played.get(playerLogs).msg);
        List<Toast> shownToasts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shownToasts.size(); toasts++) {
            Toast toast = shownToasts.get(toasts);
            texts.add("-- toast:");
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            if (text != null) texts.add(text); else if (toast.getView() != null) collect(toast.getView(), texts);
        }
        for (StatusBarNotification notification : notifications().getActiveNotifications()) {
            texts.add("-- notification:");
            texts.add(notification.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + notification.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        if (ask() != null) {
            texts.add("-- the system asks (allow / deny):");
            texts.add(ask().toString());
        }
        for (String text : texts) System.out.println("  " + text);
        shown = texts;
        if (system != null) return;
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        View over = window(activity); // a dialog over the screen, in its middle
        if (over != root) {
            canvas.translate((width - over.getWidth()) / 2f, (height - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [screen: " + file.getPath() + "]");
    }

    /** The popup shown over the screen, if one is. */
    private static PopupWindow popup() {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** The user taps the system's notification with the title: its intent is sent, and it is gone once tapped (auto cancel). */
    private static void tap(String title) throws Exception {
        for (StatusBarNotification shown : notifications().getActiveNotifications()) {
            Notification notification = shown.getNotification();
            if (!title.contentEquals(notification.extras.getCharSequence(Notification.EXTRA_TITLE, ""))) continue;
            notification.contentIntent.send();
            if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) notifications().cancel(shown.getTag(), shown.getId());
            return;
        }
        throw new AssertionError("No notification shows \"" + title + "\"");
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (shown.isEmpty() && text.getHint() != null) shown = "(" + text.getHint() + ")";
            if (!shown.isEmpty()) texts.add(view instanceof EditText ? "[" + shown + "]" : shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The view that a step names on the screen (or a dialog over it), else on the popup shown over it. */
    private static View target(Activity current, String target) {
        View view = target.startsWith("#") ? findId(window(current), target.substring(1)) : reach(window(current), target, false);
        PopupWindow popup = popup();
        if (view == null && popup != null) {
            View content = popup.getContentView();
            view = target.startsWith("#") ? findId(content, target.substring(1)) : find(content, target, false);
        }
        if (view == null) throw new AssertionError("No view shows \"" + target + "\"");
        return view;
    }

    /**
     * A finger on the slider's thumb moves it to the value's place (past an end, to the end) and lets
     * go: the slider tells its listener of the touch, of the moves (from the user) and of the let-go.
     */
    private static void drag(AbsSeekBar slider, int value) {
        float y = slider.getHeight() / 2f, to = place(slider, value);
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, place(slider, slider.getProgress()), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, y, 0));
    }

    /**
     * A finger presses the row that shows [from] long (its list starts a drag), moves it a few points at
     * a time to the place of the row that shows [to] (a little past it, so that the list takes that
     * place) and lets go: the list hears the press, the moves and the let-go, each frame drawn between.
     */
    private static void move(View from, View to) {
        View root = from.getRootView();
        // The rows where the next frame draws them (a layout that waits for it moves them).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int[] at = new int[2], place = new int[2];
        from.getLocationInWindow(at);
        to.getLocationInWindow(place);
        float x = at[0] + from.getWidth() / 2f, y = at[1] + from.getHeight() / 2f;
        float toX = place[0] + to.getWidth() / 2f, toY = place[1] + to.getHeight() / 2f;
        toX += Math.signum(toX - x) * from.getWidth() / 4f;
        toY += Math.signum(toY - y) * from.getHeight() / 4f;
        // Frames go with the clock while the finger is down (a list scrolls on, a frame at a time,
        // under a row held at its edge).
        boolean paused = ShadowChoreographer.isPaused();
        ShadowChoreographer.setPaused(true);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Held in short slices, so that the press's timers (a tap, then a long press) each start and run in turn.
        for (int held = 0; held <= ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100; held += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        int steps = (int) Math.max(1, Math.hypot(toX - x, toY - y) / 10);
        for (int i = 1; i <= steps; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + (toX - x) * i / steps, y + (toY - y) * i / steps, 0));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
        ShadowChoreographer.setPaused(paused);
    }

    /**
     * A finger drags the first wheel (a picker's column) that lists the option, a few points at a
     * time, until the option stands in its middle (up for a later one), holds still and lets go: the
     * wheel tells its listener of each row that passes.
     */
    private static void turn(View root, String option) {
        NumberPicker wheel = wheel(root, option);
        if (wheel == null) throw new AssertionError("No wheel lists \"" + option + "\"");
        int rows = Arrays.asList(wheel.getDisplayedValues()).indexOf(option) - wheel.getValue();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, to = y, way = Math.abs(rows) * wheel.getHeight() / 3f;
        float slop = ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() + 1;
        long down = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Past the touch slop first, which starts the scroll, then the rows' way.
        for (int i = 0, steps = (int) Math.max(1, way / 10); i <= steps; i++) {
            to = y - Math.signum(rows) * (slop + way * i / steps);
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, to, 0));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
    }

    private static NumberPicker wheel(View view, String option) {
        if (view instanceof NumberPicker && ((NumberPicker) view).getDisplayedValues() != null
                && Arrays.asList(((NumberPicker) view).getDisplayedValues()).contains(option)) return (NumberPicker) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i), option);
            if (found != null) return found;
        }
        return null;
    }

    /** Where across the slider its thumb stands at the value. */
    private static float place(AbsSeekBar slider, int value) {
        int width = slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight();
        return slider.getPaddingLeft() + width * (value - slider.getMin()) / (float) (slider.getMax() - slider.getMin());
    }

    /** The view whose id is R.id.NAME that the screen shows (another with that id may be hidden, as on a list's header rows). */
    private static View findId(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        return id == 0 ? null : shownWithId(root, id);
    }

    private static View shownWithId(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownWithId(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The open QR code scanner's camera reads the code TEXT: the app hears of it through the result callback that it set. */
    private static void scan(Activity current, String text) {
        if (!(current instanceof ScanActivity)) throw new AssertionError("No scanner is open: " + current.getClass().getName());
        ((ScanActivity) current).getResultCallback().onResult(new HmsScan[]{new HmsScan(text, HmsScanBase.QRCODE_SCAN_TYPE)});
    }

    /**
     * The view showing the text (a field, for [field]), swiping the screen's lists down to it when
     * it is below them (up, when it is above).
     */
    private static View reach(View root, String shown, boolean field) {
        View view = find(root, shown, field);
        for (int direction = 1; direction >= -1; direction -= 2) {
            for (int swipes = 0; view == null && swipes < 100 && swipe(root, direction); swipes++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                view = find(root, shown, field);
            }
        }
        // The lists that hold it bring it whole on the screen.
        if (view != null && view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    /**
     * One swipe (up, for [direction] 1, to see what is below) on the outermost lists that go
     * further that way: each moves by most of its height. Whether one moved.
     */
    private static boolean swipe(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.canScrollVertically(direction)) {
            int by = direction * Math.max(1, view.getHeight() * 3 / 4);
            if (view instanceof AbsListView) ((AbsListView) view).scrollListBy(by); else view.scrollBy(0, by);
            return true;
        }
        boolean moved = false;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) moved |= swipe(((ViewGroup) view).getChildAt(i), direction);
        return moved;
    }

    /** The visible view whose text (or, for a field, hint) is the given one. */
    private static View find(View view, String shown, boolean field) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && (!field || view instanceof EditText)) {
            TextView text = (TextView) view;
            if (shown.contentEquals(text.getText())
                    || (text.getHint() != null && shown.contentEquals(text.getHint()))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), shown, field);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An open screen: its controller, the intent that opened it, and the screen that asked for its result. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Activity caller;
        /** 2 resumed, 1 paused, 0 stopped. */
        int state = 2;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Activity caller) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }

        /** Paused: still seen (below a see-through screen), so a stopped one starts again. */
        void pause() {
            if (state == 2) controller.pause(); else if (state == 0) controller.restart();
            state = 1;
        }

        void stop() {
            if (state == 2) controller.pause();
            if (state > 0) controller.stop();
            state = 0;
        }

        void resume() {
            if (state == 0) controller.restart();
            if (state < 2) controller.resume();
            state = 2;
        }
    }

    /** A permission request that the system's dialog shows until a step answers it. */
    private static final class Ask {
        final Activity activity;
        final String[] permissions;
        final int code;

        Ask(Activity activity, String[] permissions, int code) {
            this.activity = activity;
            this.permissions = permissions;
            this.code = code;
        }

        /** The user's answer: the permissions granted (or denied), and the activity told through its own callbacks. */
        void answer(boolean allow) {
            if (allow) Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
            else Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
            // Denied once, the app may explain and ask again (its rationale); denied twice, the user is not to be asked again.
            for (String permission : permissions) {
                Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                        .setShouldShowRequestPermissionRationale(permission, !allow && !activity.shouldShowRequestPermissionRationale(permission));
            }
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) results[i] = activity.checkSelfPermission(permissions[i]);
            Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            Shadows.shadowOf(activity).internalCallDispatchActivityResult(
                    ReflectionHelpers.getStaticField(Activity.class, "REQUEST_PERMISSIONS_WHO_PREFIX"), code, Activity.RESULT_OK, answer);
        }

        @Override
        public String toString() {
            return String.join(", ", permissions);
        }
    }

    /**
     * The system's permission dialog, which Robolectric leaves to a permission screen that it does
     * not have: a request for permissions that the app holds is answered at once, as the system
     * does; any other is asked until a step answers it. One request at a time, as the system
     * takes them (Activity answers a second one at once with nothing).
     */
    @Implements(Activity.class)
    public static class PermissionDialog extends ShadowActivity {
        @RealObject private Activity activity;

        @Implementation
        protected void requestPermissions(String[] permissions, int requestCode) {
            boolean asking = ReflectionHelpers.getField(activity, "mHasCurrentPermissionsRequest");
            super.requestPermissions(permissions, requestCode);
            if (asking) return;
            Ask ask = new Ask(activity, permissions, requestCode);
            if (Arrays.stream(permissions).allMatch(p -> activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED)) {
                new Handler(Looper.getMainLooper()).post(() -> ask.answer(true));
            } else {
                asks.add(ask);
            }
        }
    }
}
