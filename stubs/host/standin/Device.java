// The device stand-in: runs the app in its host here, Robolectric, against the stand-in server.
// Start command:  mvn -q test-compile exec:java -Dexec.args="type:username=arun click:login ..."
// It launches the manifest's launcher activity and prints the screen after each step:
//   type:<id>=<text>   select:<id>=<item text>   click:<id, menu item id or visible text>   swipe:<id>   scroll:<id>
//   back   finger (touch the fingerprint sensor)
// Tests use the same calls to walk the app as a user does.
package standin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public final class Device {

    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents the app started that no activity of its own answers (a viewer, the settings). */
    public static final List<Intent> outside = new ArrayList<>();
    private static Object shownToast;

    private Device() {
    }

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("standin.steps", String.join("\n", args));
        Result result = new JUnitCore().run(DeviceRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Starts the stand-in server with fresh seed data and clears the activity stack. The device has a
     * fingerprint sensor with one finger enrolled and a keystore, and grants the install-time permission
     * for the sensor, as a phone does.
     */
    public static void reset() {
        StandInServer.start();
        StandInServer.reset();
        stack.clear();
        outside.clear();
        shownToast = null;
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new Keystore());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        sensor().setIsHardwareDetected(true);
        sensor().setDefaultFingerprints(1);
        try {
            // FileProvider caches each authority's roots statically; every run has its own external storage.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Touches the fingerprint sensor with the enrolled finger. */
    public static void finger() {
        // Always succeeds, unlike a phone's sensor, which can also reject a touch.
        sensor().authenticationSucceeds();
        settle();
    }

    private static ShadowFingerprintManager sensor() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return start(new Intent().setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** Signs a seeded user in through the Login screen, which then opens the home screen. */
    public static Activity signIn(String username, String password) {
        launch();
        type("username", username);
        type("password", password);
        click("login");
        return current();
    }

    /** Starts one activity as the app would. */
    public static Activity start(Intent intent) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return current();
    }

    public static Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until the stand-in server and the app are quiet, following started activities. */
    public static void settle() {
        long since = System.currentTimeMillis();
        long deadline = since + 30000;
        long quietSince = -1;
        // After 30 s the loop gives up and returns without an error, even while the app is still
        // busy.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    start(next);
                } else {
                    outside.add(next);
                }
                quietSince = -1;
                continue;
            }
            if (!stack.isEmpty() && current().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                quietSince = -1;
                continue;
            }
            long now = System.currentTimeMillis();
            if (StandInServer.quietFor(300, since) && shadowOf(Looper.getMainLooper()).isIdle() && !appBusy()) {
                if (quietSince < 0) {
                    quietSince = now;
                } else if (now - quietSince >= 300) {
                    return;
                }
            } else {
                quietSince = -1;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** True while a thread of the app or of its HTTP, picture or background-task libraries is at work. */
    private static boolean appBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = thread.getKey().getState();
            if (thread.getKey() == Thread.currentThread() || state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                String type = frame.getClassName();
                if (type.startsWith("com.android.volley.") || type.startsWith("okhttp3.") || type.startsWith("retrofit2.")
                        || type.startsWith("com.squareup.picasso.") || type.startsWith("android.os.AsyncTask")
                        || type.startsWith("com.rennolix.")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        settle();
    }

    public static void select(String id, String item) {
        Spinner spinner = (Spinner) find(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(item)) {
                spinner.setSelection(i);
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no item " + item + " in " + id);
    }

    /** Clicks a view by id name, a menu item by id name, or the view showing that text. */
    public static void click(String target) {
        int id = idOf(target);
        for (View root : roots()) {
            if (id != 0 && clickMenuItem(root, id)) {
                settle();
                return;
            }
            View view = id == 0 ? null : root.findViewById(id);
            if (view == null || !view.isShown()) {
                view = withText(root, target);
            }
            if (view != null) {
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                if (view.getParent() instanceof AdapterView && !view.isClickable()) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("nothing to click: " + target);
    }

    /** Swipes the view (by id name, e.g. a swipe row) from right to left, as a finger does. */
    public static void swipe(String id) {
        View view = find(id);
        drag(view, new float[]{300, 250, 50, 50}, new float[]{10, 10, 10, 10}, new long[]{0, 20, 40, 60});
    }

    /** Scrolls the view (by id name, a list or a scroll view) down by one screen of its height, as a finger does. */
    public static void scroll(String id) {
        View view = find(id);
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        float x = view.getWidth() / 2f;
        float bottom = view.getHeight() - 1;
        float top = bottom - slop - view.getHeight();
        // The finger passes the touch slop, drags up by the view's height, and rests before it lifts, so nothing flings.
        drag(view, new float[]{x, x, x, x, x}, new float[]{bottom, bottom - slop - 1, top, top, top}, new long[]{0, 20, 40, 500, 520});
    }

    /** A finger down at the first point, moving through the others in their times (ms), and up at the last. */
    private static void drag(View view, float[] xs, float[] ys, long[] times) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events are dispatched at once; the times are only stamped on them, so no real
            // time passes between moves as it does under a finger.
            MotionEvent event = MotionEvent.obtain(t, t + times[i], action, xs[i], ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    public static void back() {
        List<View> roots = roots();
        Activity activity = current();
        if (roots.size() > 1 && roots.get(0) != activity.getWindow().getDecorView()) {
            roots.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            roots.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else {
            // Calls onBackPressed directly, so an activity's onKeyDown or dispatchKeyEvent for
            // BACK is skipped, unlike the back key on a phone.
            activity.onBackPressed();
        }
        settle();
    }

    /** A view of the screen by id name, topmost window first. */
    public static View find(String id) {
        for (View root : roots()) {
            View view = root.findViewById(idOf(id));
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view " + id);
    }

    /** The screen as text: the activity, windows on top first, each visible view with its id name, a new toast. */
    public static String screen() {
        StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName() + " ==\n");
        for (View root : roots()) {
            describe(root, out, "");
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != shownToast) {
            shownToast = ShadowToast.getLatestToast();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (Intent intent : outside) {
            out.append("opened outside the app: ").append(intent.getAction()).append(' ').append(intent.getData()).append('\n');
        }
        return out.toString();
    }

    private static void describe(View view, StringBuilder out, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) != 0 ? name(view.getId()) : null;
        String line = null;
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            line = "field " + (edit.getText().length() > 0 ? "\"" + edit.getText() + "\"" : "(" + edit.getHint() + ")");
        } else if (view instanceof TextView && (((TextView) view).getText().length() > 0 || id != null)) {
            line = (view instanceof Checkable ? (((Checkable) view).isChecked() ? "[x] " : "[ ] ") : view.isClickable() ? "button " : "")
                    + "\"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof Spinner) {
            line = "spinner: " + ((Spinner) view).getSelectedItem();
        } else if (view instanceof ImageView && id != null && view.isClickable()) {
            line = "image button";
        }
        if (line != null) {
            out.append(indent).append(line).append(id == null ? "" : "  #" + id).append('\n');
        }
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, indent);
            }
        }
    }

    private static boolean clickMenuItem(View root, int id) {
        if (root instanceof ViewGroup) {
            if (root instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) root;
                for (int i = 0; i < list.getCount(); i++) {
                    Object item = list.getItemAtPosition(i);
                    if (item instanceof MenuItem && ((MenuItem) item).getItemId() == id) {
                        View row = list.getChildAt(i - list.getFirstVisiblePosition());
                        list.performItemClick(row, i, list.getItemIdAtPosition(i));
                        return true;
                    }
                }
            }
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickMenuItem(group.getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View withText(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(text.trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int idOf(String name) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", pkg);
        return id != 0 ? id : RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "android");
    }

    private static String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The app's windows, topmost first (dialogs and popups over the activity). */
    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = (List<View>) views.get(instance);
            List<View> roots = new ArrayList<>();
            for (View view : all.subList(Math.max(0, all.indexOf(current().getWindow().getDecorView())), all.size())) {
                if (view.isShown()) {
                    roots.add(view);
                }
            }
            Collections.reverse(roots);
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
