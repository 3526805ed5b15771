package zhy.iot;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import relay.DeviceRelay;
import server.CloudServer;

/**
 * Starts the program as a user would (README: "Start the app"): the stand-in cloud server on
 * localhost, then the manifest's launcher activity through the launcher intent. It prints what each
 * screen shows (its texts, and the screen as a PNG file in target/screens/) and walks on through
 * the steps given in the system property {@code steps}, separated by ';' (on a dialog shown over the
 * screen, when there is one):
 * {@code click:TEXT} taps the view showing TEXT (or the clickable view that holds it),
 * {@code click:#NAME} the view whose id is R.id.NAME, {@code longclick:} presses either long,
 * {@code press:} holds either down for the settle time, then lets go (a view not on the screen is
 * looked for on the popup shown over it),
 * {@code type:HINT=VALUE} types VALUE into the field whose hint (or current text) is HINT,
 * {@code back} presses back. A started activity becomes the current screen. The property
 * {@code iot.seed} names a JSON file of records that the server starts with (CloudServer.seed).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = {com.lorbevex.ShadowAppPlayerApi.class, ShadowPhoneTextureView.class})
public class StartApp {
    /** The stand-in server of the test class that runs: each class starts with its own records. */
    protected static CloudServer server;
    /** The stand-in device relay beside it, whose devices start as the server has them on record. */
    protected static DeviceRelay relay;
    /** The steps from the launcher through the consent and a sign-in as the seeded account. */
    protected static final String SIGN_IN = "click:Agree;type:Account=demo;type:Password=demo1234;click:Sign in";
    private final List<Activity> screens = new ArrayList<>();
    private List<String> shown = new ArrayList<>();
    private int shot;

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
        walk(System.getProperty("steps", ""));
    }

    /** Starts the launcher, takes the steps and answers the texts of the screen reached. */
    protected List<String> walk(String steps) throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        show(open(launcher));
        return more(steps);
    }

    /**
     * Opens the screen that the intent names, as its starter would where no step reaches it
     * (README: Known gaps), and takes the steps on from there.
     */
    protected List<String> walkOn(Intent intent, String steps) throws Exception {
        show(open(intent));
        return more(steps);
    }

    /** Takes more steps from the screen reached (after a test has handed in a device's message, say). */
    protected List<String> more(String steps) throws Exception {
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            Activity current = topScreen();
            System.out.println("> " + step);
            if (step.startsWith("press:")) {
                View view = target(current, step.substring(6));
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                settle();
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            } else if (step.startsWith("click:") || step.startsWith("longclick:")) {
                boolean longClick = step.startsWith("long");
                View view = target(current, step.substring(step.indexOf(':') + 1));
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
            } else if (step.startsWith("type:")) {
                String[] hintValue = step.substring(5).split("=", 2);
                View view = find(window(current), hintValue[0], true);
                if (view == null) throw new AssertionError("No field shows \"" + hintValue[0] + "\"");
                ((EditText) view).setText(hintValue[1]);
                continue;
            } else if (step.equals("back")) {
                current.onBackPressed();
            } else {
                throw new IllegalArgumentException("Unknown step: " + step);
            }
            settle();
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            show(next != null ? open(next) : topScreen());
        }
        return shown;
    }

    /** The texts that the current screen (and a dialog over it) shows now. */
    protected List<String> look() throws Exception {
        show(topScreen());
        return shown;
    }

    /** The server's record of the table whose field has the value. */
    protected static Map<String, String> record(String table, String field, String value) {
        for (Map<String, String> record : server.records(table)) {
            if (value.equals(record.get(field))) return record;
        }
        throw new AssertionError("No " + table + " with " + field + "=" + value + " in " + server.records(table));
    }

    /** The screen that the last step reached. */
    protected Activity screen() {
        return topScreen();
    }

    @AfterClass
    public static void stop() {
        server.stop();
        relay.stop();
    }

    /** Builds and shows the activity that the intent names or resolves to. */
    private Activity open(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new AssertionError("Nothing resolves " + intent);
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        screens.add(activity);
        settle();
        return activity;
    }

    /**
     * The dialog shown over the screen (the newest one, or an older one of this screen still shown
     * under a newer one that closed; none of a finishing screen), if there is one, else the screen.
     */
    private static View window(Activity activity) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            boolean finishing = owner instanceof Activity && ((Activity) owner).isFinishing();
            if (dialog.isShowing() && !finishing && (i == dialogs.size() - 1 || owner == activity)) return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** The newest screen that is still open. */
    private Activity topScreen() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) return screens.get(i);
        }
        return screens.get(screens.size() - 1);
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

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        if (window(activity) != root) {
            texts.add("-- dialog:");
            collect(window(activity), texts);
        }
        for (String text : texts) System.out.println("  " + text);
        shown = texts;
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [screen: " + file.getPath() + "]");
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
        View view = target.startsWith("#") ? findId(window(current), target.substring(1)) : find(window(current), target, false);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (view == null && popup != null && popup.isShowing()) {
            View content = popup.getContentView();
            view = target.startsWith("#") ? findId(content, target.substring(1)) : find(content, target, false);
        }
        if (view == null) throw new AssertionError("No view shows \"" + target + "\"");
        return view;
    }

    /** The visible view whose id is R.id.NAME. */
    private static View findId(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        return view != null && view.isShown() ? view : null;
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
}
