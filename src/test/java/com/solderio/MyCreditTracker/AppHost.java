package com.solderio.MyCreditTracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.util.Log;
import android.view.View;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.obrinex.launchscreen.LaunchScreenActivity;
import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.Locale;

import standin.StandIn;

/**
 * Does React Native's part for the app under Robolectric (its runtime is native code): a plain
 * activity stands in for the React screen, a ReactApplicationContext whose JS side prints and
 * records the events it gets, the app's own native modules called as JS would, and every activity
 * the app starts is launched and driven through its lifecycle.
 */
public class AppHost {

    /** The stand-in's video runs six seconds; Robolectric's media player needs to be told. */
    private static final int VIDEO_MILLIS = 6000;

    public final List<String> jsEvents = new ArrayList<>();
    public final List<String> promiseResults = new ArrayList<>();
    public final List<String> screenshots = new ArrayList<>();
    /** Every event on the SDK's bus, in order. */
    public final List<Map<String, Object>> busEvents = java.util.Collections.synchronizedList(new ArrayList<>());
    /** The activities the app started, and those that have closed, in order. */
    public final List<Class<? extends Activity>> launched = new ArrayList<>();
    public final List<Class<? extends Activity>> closed = new ArrayList<>();
    /** What the app asked other apps to open. */
    public final List<Intent> opened = new ArrayList<>();
    public final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private final List<NativeModule> modules = new ArrayList<>();
    private final Map<VideoView, MediaPlayer> players = new HashMap<>();
    private final ReactApplicationContext reactContext;
    private File screenshotDir;

    public AppHost() throws Exception {
        StandIn.start();
        Wrapper.events.subscribe(busEvents::add);
        if (Boolean.getBoolean("start.log")) {
            ShadowLog.stream = System.out;
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(VIDEO_MILLIS, 0));
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> {
            jsEvents.add(data == null ? name : name + " " + data);
            System.out.println("[js event] " + name + (data == null ? "" : " " + data));
        };
        reactContext = new ReactApplicationContext(app) {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                return (T) emitter;
            }
        };
    }

    /** Shows the first activity, the React screen's stand-in, and creates the app's modules. */
    public AppHost start() throws Exception {
        pump(Duration.ZERO);
        activities.push(Robolectric.buildActivity(Activity.class).setup());
        if (Boolean.getBoolean("start.log")) {
            Logger.setLogLevel(Log.VERBOSE);
        }
        reactContext.onHostResume(current());
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        ReactNativeHost host = ((MainApplication) app).getReactNativeHost();
        for (Object reactPackage : (List<?>) getPackages.invoke(host)) {
            if (reactPackage instanceof AppPackage) {
                modules.addAll(((ReactPackage) reactPackage).createNativeModules(reactContext));
            }
        }
        return this;
    }

    /**
     * A later start, as the content jobs see it: consent was given before, JS has called initSdk,
     * and the launch screen has come and gone.
     */
    public AppHost startForContent() throws Exception {
        PreferenceStorage.putBoolean(app, "gdpr_storage", "base_policy_storage_status", true);
        start();
        call("AdsModule", "initSdk", new JSONArray("[true]"));
        if (!pumpUntil(Duration.ofSeconds(30), () -> closed.contains(LaunchScreenActivity.class))) {
            throw new AssertionError("the launch screen did not close");
        }
        return this;
    }

    public Activity current() {
        return activities.peek().get();
    }

    /**
     * Calls a module's @ReactMethod by name with JSON arguments, as JS would; a Promise parameter
     * gets one that prints and records its result.
     */
    public void call(String moduleName, String methodName, JSONArray args) throws Exception {
        for (NativeModule module : modules) {
            if (!module.getName().equals(moduleName)) {
                continue;
            }
            for (Method method : module.getClass().getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] values = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        values[i] = types[i] == Promise.class ? promise(moduleName + "." + methodName)
                                : args.isNull(i) ? null : args.get(i);
                    }
                    System.out.println("[js call] " + moduleName + "." + methodName + " " + args);
                    method.invoke(module, values);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no @ReactMethod " + moduleName + "." + methodName);
    }

    private Promise promise(String call) {
        return (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[]{Promise.class},
                (proxy, method, args) -> {
                    String result = call + " " + method.getName() + " " + (args == null ? "" : String.join(", ",
                            java.util.Arrays.stream(args).map(String::valueOf).toArray(String[]::new)));
                    promiseResults.add(result);
                    System.out.println("[promise] " + result);
                    return null;
                });
    }

    /**
     * Lets the given time pass: background threads run in real time while the main looper and
     * Robolectric's clock keep pace. Activities the app starts are launched, finished ones closed.
     */
    public void pump(Duration duration) throws Exception {
        long end = System.currentTimeMillis() + duration.toMillis();
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (!activities.isEmpty()) {
                launchStarted();
                closeFinished();
                play(current().getWindow().getDecorView());
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Pumps until the condition holds, at most the given time; tells whether it held. */
    public boolean pumpUntil(Duration timeout, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + timeout.toMillis();
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            pump(Duration.ofMillis(100));
        }
        return true;
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    private void launchStarted() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() == null) {
                // Another app (a browser, the store) covers the screen, and the user comes back.
                System.out.println("[host] the app opens " + intent.getAction() + " " + intent.getData());
                opened.add(intent);
                ActivityController<? extends Activity> covered = activities.peek();
                covered.pause().stop();
                if (covered.get().isFinishing() && activities.size() > 1) {
                    activities.pop();
                    closed.add(covered.get().getClass());
                    System.out.println("[host] closing " + covered.get().getClass().getName());
                    covered.destroy();
                    activities.peek().restart().resume();
                } else {
                    covered.restart().resume();
                }
                continue;
            }
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("[host] launching " + type.getName());
            launched.add(type);
            ActivityController<? extends Activity> below = activities.peek();
            below.pause();
            activities.push(Robolectric.buildActivity(type, intent).setup());
            below.stop();
        }
    }

    /** Destroys each activity that has finished; the one below a finished top one resumes. */
    private void closeFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
            if (activities.size() > 1 && controller.get().isFinishing()) {
                boolean top = controller == activities.peek();
                activities.remove(controller);
                System.out.println("[host] closing " + controller.get().getClass().getName());
                closed.add(controller.get().getClass());
                if (top) {
                    controller.pause();
                    activities.peek().restart().resume();
                }
                controller.stop().destroy();
            }
        }
    }

    /** Taps the view with that id name on the current screen, as a finger would. */
    public void tap(String idName) {
        System.out.println("[host] tap " + idName + " on " + current().getClass().getSimpleName());
        View view = view(idName);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows the first link in the text view with that id name. */
    public void followLink(String idName) {
        TextView text = (TextView) view(idName);
        Spanned spanned = (Spanned) text.getText();
        System.out.println("[host] follow the link in " + idName);
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
    }

    public void back() {
        System.out.println("[host] back on " + current().getClass().getSimpleName());
        current().onBackPressed();
    }

    /** Calls the interface that the current screen's page sees as "Android", as the page would. */
    public void page(String methodName, String argument) throws Exception {
        Object android = shadowOf(find(current().getWindow().getDecorView(), WebView.class)).getJavascriptInterface("Android");
        System.out.println("[page call] Android." + methodName + "(" + argument + ")");
        android.getClass().getMethod(methodName, String.class).invoke(android, argument);
    }

    private View view(String idName) {
        View view = current().findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + current().getClass().getName());
        }
        return view;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Robolectric's VideoView plays nothing; this stands in for the media framework: a started
     * video gets a player for its file, prepared and started, whose end completes the video.
     */
    private void play(View root) throws Exception {
        VideoView video = find(root, VideoView.class);
        if (video == null || players.containsKey(video)) {
            return;
        }
        ShadowVideoView shadow = shadowOf(video);
        if (shadow.getVideoPath() == null || shadow.getCurrentVideoState() != ShadowVideoView.START) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        player.setVolume(1f, 1f); // a player starts at full volume
        player.setDataSource(shadow.getVideoPath());
        player.setOnCompletionListener(mediaPlayer -> shadow.getOnCompletionListener().onCompletion(mediaPlayer));
        player.prepare();
        shadow.setDuration(player.getDuration());
        players.put(video, player);
        System.out.println("[host] playing " + shadow.getVideoPath());
        shadow.getOnPreparedListener().onPrepared(player);
        player.start();
    }

    /** The player of the video on the current screen. */
    public MediaPlayer player() {
        return players.get(find(current().getWindow().getDecorView(), VideoView.class));
    }

    /** Saves a PNG of the current screen and returns its file. */
    public File screenshot(String name) throws Exception {
        if (screenshotDir == null) {
            screenshotDir = new File(System.getProperty("start.screenshots", "target/start"));
            screenshotDir.mkdirs();
            for (File old : screenshotDir.listFiles((dir, file) -> file.endsWith(".png"))) {
                old.delete();
            }
        }
        View view = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            View popupRoot = popup.getContentView().getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) popupRoot.getLayoutParams();
            Rect place = new Rect();
            Gravity.apply(params.gravity, popupRoot.getWidth(), popupRoot.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, place);
            canvas.translate(place.left, place.top);
            popupRoot.draw(canvas);
        }
        File file = new File(screenshotDir, String.format(Locale.US, "%02d-%s.png", screenshots.size() + 1, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screenshots.add(file.getPath());
        System.out.println("[screen] " + file.getPath());
        return file;
    }

    /** The values of the bus events with that id, in order. */
    public List<Object> bus(String id) {
        List<Object> values = new ArrayList<>();
        synchronized (busEvents) {
            for (Map<String, Object> event : busEvents) {
                if (id.equals(event.get("id"))) {
                    values.add(event.containsKey("value") ? event.get("value") : event);
                }
            }
        }
        return values;
    }

    /** The event JSON that BeMetrics keeps in its database until the receiver has it. */
    public List<String> storedAnalytics() {
        List<String> events = new ArrayList<>();
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(app.getDatabasePath("BeMetrics.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = database.rawQuery("SELECT data FROM events", null)) {
            while (cursor.moveToNext()) {
                events.add(cursor.getString(0));
            }
        }
        return events;
    }

    /** What the stand-in's analytics receiver has taken. */
    public static JSONArray receivedEvents() {
        return StandIn.received();
    }

    /** The requests the stand-in has answered, as "METHOD https://host/path?query". */
    public static List<String> standInRequests() {
        return StandIn.requests();
    }
}
