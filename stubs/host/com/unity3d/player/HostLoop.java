package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import backend.Backend;

import cn.draritro.control.CommonSdkMangerImpl;
import cn.draritro.control.UrlConstants;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: a stand-in for the Unity host's part. Under Robolectric it starts the player
 * activity, reads Unity calls one a line ("SDK.Init GameObject onInit,onLogin", "AndroidTool.
 * GetBundleIdentifier", ...), calls each named static method by reflection as Unity does, runs the
 * main looper and background work, and prints every UnitySendMessage, return value, toast, dialog
 * and activity that opens. A few host lines act as the player would: "ui.type NAME TEXT",
 * "ui.click NAME" (a view id name in the front dialog or activity, "android:button1" for a
 * dialog's button, or a text shown there), "ui.read NAME" (prints that view's text), "ui.back" (the
 * back key on the front dialog or activity) and "wait MS". As Android does, an activity started for
 * a result hands its result, when it finishes, to the activity that started it.
 *
 * Settings: -Dhost.input=FILE (or "-" for standard input), -Dplatform=ID (default 0). The
 * backend stand-in runs on localhost and the code's URLs are pointed at it before the first call.
 */
@RunWith(RobolectricTestRunner.class)
public class HostLoop {

    /** The manifest meta-data key that holds the platform id. */
    public static final String PLATFORM_KEY = "platform_id";

    private static final String[][] CLASSES = {
        {"SDK", "net.mellalor.qysg2d.SDK"}, {"AndroidTool", "com.android.tool.AndroidTool"},
    };

    private final List<Activity> activities = new ArrayList<>();
    /** Each activity started for a result: {that activity, the one that started it, its intent}. */
    private final List<Object[]> forResult = new ArrayList<>();
    private int toastsSeen;
    private int dialogsSeen;
    private long lastOutput;

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("host.input", args[0]);
        }
        runUnderRobolectric(HostLoop.class);
    }

    /** Runs that class's one test method under Robolectric, as a program, and exits. */
    public static void runUnderRobolectric(Class<?> cls) {
        Result result = JUnitCore.runClasses(cls);
        result.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Puts the platform id where the code reads it: the application's manifest meta-data. */
    public static void setPlatformId(int id) {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        for (ApplicationInfo ai : new ApplicationInfo[] {info, app.getApplicationInfo()}) {
            if (ai.metaData == null) {
                ai.metaData = new Bundle();
            }
            ai.metaData.putInt(PLATFORM_KEY, id);
        }
    }

    /**
     * Starts the player activity, as Unity's launcher does, and makes it the current activity;
     * first the game's application starts the channel SDKs that start there.
     */
    public static Activity startPlayer() {
        CommonSdkMangerImpl.getInstance().initGamesApi(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * The start: the platform id in place, the code's URLs on the backend stand-in, the messages to
     * that listener, then the player on its device.
     */
    public static Activity start(int platformId, UnityPlayer.MessageListener listener) throws Exception {
        setPlatformId(platformId);
        Backend.pointUrls(UrlConstants.class);
        UnityPlayer.listener = listener;
        Activity player = startPlayer();
        device(player);
        return player;
    }

    /**
     * The device the game runs on: a phone with a device id, mounted storage, free memory and a
     * named network (wifi).
     */
    private static void device(Activity activity) {
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = Runtime.getRuntime().freeMemory();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        shadowOf(((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()).setExtraInfo("wifi");
    }

    @Test
    public void run() throws Exception {
        activities.add(start(Integer.parseInt(System.getProperty("platform", "0")),
                (obj, method, msg) -> print("UnitySendMessage " + obj + " " + method + " " + msg)));
        String input = System.getProperty("host.input", "-");
        BufferedReader in = new BufferedReader("-".equals(input)
                ? new InputStreamReader(System.in) : new FileReader(input));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            print("> " + line);
            try {
                step(split(line));
            } catch (Throwable e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                print("error: " + cause);
            }
            settle(Long.getLong("host.wait", 10000));
        }
    }

    private void step(List<String> words) throws Exception {
        String call = words.get(0);
        List<String> args = words.subList(1, words.size());
        if (call.equals("wait")) {
            for (long end = System.currentTimeMillis() + Long.parseLong(args.get(0)); System.currentTimeMillis() < end; ) {
                settle(end - System.currentTimeMillis());
            }
        } else if (call.equals("ui.type")) {
            ((TextView) find(args.get(0))).setText(args.get(1));
        } else if (call.equals("ui.click")) {
            find(args.get(0)).performClick();
        } else if (call.equals("ui.back")) {
            Dialog dialog = frontDialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                front().onBackPressed();
            }
        } else if (call.equals("ui.read")) {
            print(args.get(0) + ": " + ((TextView) find(args.get(0))).getText());
        } else {
            invoke(call, args);
        }
    }

    private void invoke(String call, List<String> args) throws Exception {
        int dot = call.lastIndexOf('.');
        String name = call.substring(0, dot);
        for (String[] c : CLASSES) {
            if (c[0].equals(name)) {
                name = c[1];
            }
        }
        Class<?> cls = Class.forName(name);
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(call.substring(dot + 1)) && m.getParameterCount() == args.size()) {
                Object[] values = new Object[args.size()];
                Class<?>[] types = m.getParameterTypes();
                for (int i = 0; i < values.length; i++) {
                    values[i] = convert(args.get(i), types[i]);
                }
                Object target = Modifier.isStatic(m.getModifiers()) ? null : cls.getConstructor().newInstance();
                Object ret = m.invoke(target, values);
                if (m.getReturnType() != void.class) {
                    print("= " + (ret instanceof byte[] ? new String((byte[]) ret) : ret));
                }
                return;
            }
        }
        throw new NoSuchMethodException(call + " with " + args.size() + " arguments");
    }

    private static Object convert(String value, Class<?> type) {
        if (type == int.class) {
            return Integer.parseInt(value);
        } else if (type == long.class) {
            return Long.parseLong(value);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(value);
        }
        return value;
    }

    /** Words split at spaces; "double quotes" keep spaces and may be empty. */
    static List<String> split(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = null;
        boolean quoted = false;
        for (char ch : line.toCharArray()) {
            if (ch == '"') {
                quoted = !quoted;
                word = word == null ? new StringBuilder() : word;
            } else if (ch == ' ' && !quoted) {
                if (word != null) {
                    words.add(word.toString());
                }
                word = null;
            } else {
                word = word == null ? new StringBuilder() : word;
                word.append(ch);
            }
        }
        if (word != null) {
            words.add(word.toString());
        }
        return words;
    }

    /**
     * The view of that id name in the front dialog, else in the front activity; a name that is no
     * id is a text on screen, and gives the clickable view that shows it (a menu row, say).
     */
    private View find(String idName) {
        String pkg = idName.startsWith("android:") ? "android" : RuntimeEnvironment.getApplication().getPackageName();
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName.substring(idName.indexOf(':') + 1), "id", pkg);
        List<View> screens = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                screens.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                screens.add(activities.get(i).getWindow().getDecorView());
            }
        }
        for (View screen : screens) {
            View v = id != 0 ? screen.findViewById(id) : clickableWithText(screen, idName);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no view " + idName + " on screen");
    }

    private static Dialog frontDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The last activity opened that is not finishing. */
    private Activity front() {
        for (int i = activities.size() - 1; i > 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return activities.get(0);
    }

    private static View clickableWithText(View screen, String text) {
        ArrayList<View> shown = new ArrayList<>();
        screen.findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : shown) {
            for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper, with the clock moving as real time does, until nothing new has
     * happened for a while (background threads included) or the bound is reached.
     */
    private void settle(long boundMs) {
        long start = System.currentTimeMillis();
        lastOutput = start;
        long quiet = Long.getLong("host.quiet", 600);
        while (System.currentTimeMillis() - start < boundMs
                && System.currentTimeMillis() - lastOutput < quiet) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } catch (Throwable e) {
                print("error on the main thread: " + e);
            }
            report();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                lastOutput = System.currentTimeMillis();
            }
        }
    }

    /**
     * Prints the toasts, dialogs and activities that opened since the last look, and hands the
     * result of each activity started for one that has finished to the activity that started it.
     */
    private void report() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            print("toast: " + toastText(toasts.get(toastsSeen)));
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog d = dialogs.get(dialogsSeen);
            CharSequence title = shadowOf(d).getTitle();
            print("dialog: " + d.getClass().getName() + (title == null ? "" : " \"" + title + "\""));
        }
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activities.get(0)).getNextStartedActivityForResult()) != null) {
            open(started.intent, started.requestCode);
        }
        for (Iterator<Object[]> it = forResult.iterator(); it.hasNext(); ) {
            Object[] r = it.next();
            Activity done = (Activity) r[0];
            if (done.isFinishing()) {
                it.remove();
                shadowOf((Activity) r[1]).receiveResult((Intent) r[2], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
        }
    }

    private static String toastText(Toast toast) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(Shadow.extract(toast)));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(e);
        }
    }

    /** An activity of this program is created and shown; any other intent is only printed. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        Bundle extras = intent.getExtras();
        String what = (intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction())
                + (intent.getData() == null ? "" : " " + intent.getDataString())
                + (intent.getType() == null ? "" : " " + intent.getType()) + (extras == null ? "" : " " + extras);
        try {
            if (intent.getComponent() == null
                    || intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0) == null) {
                print("activity started: " + what);
                return;
            }
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            print("activity opened: " + what);
            Activity starter = front();
            Activity opened = Robolectric.buildActivity(cls, intent).setup().get();
            activities.add(opened);
            if (requestCode >= 0) {
                forResult.add(new Object[] {opened, starter, intent});
            }
        } catch (Throwable e) {
            print("error opening " + what + ": " + e);
        }
    }

    private void print(String line) {
        lastOutput = System.currentTimeMillis();
        System.out.println(line);
        System.out.flush();
    }
}
