package com.zenroza.myx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: plays the engine and the page's JS under Robolectric. It runs the steps of the
 * file -Dsteps names, one a line, and prints each answer and what changed on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        for (String step : Files.readAllLines(Paths.get(System.getProperty("steps", "examples/steps.txt")))) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            System.out.println("> " + step);
            for (String line : host.run(step)) {
                System.out.println("  " + line);
            }
        }
    }

    /** The engine's part: runs one step and returns the lines it prints. */
    public static class Host {

        /** How long a step may take to settle, background downloads included. */
        private static final long SETTLE_MILLIS = 5000;

        public final Application app = RuntimeEnvironment.getApplication();
        public final EntranceActivity entrance;
        private final JSONArray registry;
        private final Map<String, UZModule> modules = new HashMap<>();
        private final List<String> out = new ArrayList<>();
        private int broadcasts;
        private int views;
        private AlertDialog dialog;

        public Host() throws Exception {
            entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
            try (InputStream in = entrance.getAssets().open("uzmap/module.json")) {
                registry = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            views = entrance.getWindowLayout().getChildCount();
        }

        public List<String> run(String step) throws Exception {
            out.clear();
            Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
            String[] words = step.split("\\s+", 2);
            if (words[0].equals("tap")) {
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else {
                String[] call = words[0].split("\\.", 2);
                call(call[0], call[1], new JSONObject(words.length > 1 ? words[1] : "{}"));
            }
            settle(before);
            return new ArrayList<>(out);
        }

        /** The module registered under that name in module.json, created once with the page's view. */
        public UZModule module(String name) throws Exception {
            if (!modules.containsKey(name)) {
                for (int i = 0; i < registry.length(); i++) {
                    JSONObject entry = registry.getJSONObject(i);
                    if (entry.getString("name").equals(name)) {
                        modules.put(name, (UZModule) Class.forName(entry.getString("class"))
                                .getConstructor(UZWebView.class).newInstance(entrance.getWebView()));
                    }
                }
            }
            if (!modules.containsKey(name)) {
                throw new IllegalArgumentException("no module " + name + " in module.json");
            }
            return modules.get(name);
        }

        private void call(String name, String method, JSONObject params) throws Exception {
            UZModule module = module(name);
            module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class)
                    .invoke(module, new UZModuleContext(params, callback(name + "." + method)));
        }

        private UZModuleContext.Callback callback(final String name) {
            return (success, ret, err) -> out.add(success ? name + " success " + ret : name + " error " + ret + " " + err);
        }

        private static Activity launch(Intent intent) throws Exception {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        }

        /** Lets the app settle, launches an activity started for a result, and notes what changed. */
        private void settle(Set<Thread> before) throws Exception {
            long deadline = System.currentTimeMillis() + SETTLE_MILLIS;
            boolean busy;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                ShadowActivity.IntentForResult started = shadowOf(entrance).getNextStartedActivityForResult();
                if (started != null) {
                    Activity activity = launch(started.intent);
                    shadowOf(entrance).receiveResult(started.intent, shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                }
                busy = false;
                for (Thread thread : Thread.getAllStackTraces().keySet()) {
                    busy |= thread.isAlive() && !thread.isDaemon() && !before.contains(thread);
                }
                if (busy) {
                    Thread.sleep(10);
                }
            } while (busy && System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            report();
        }

        private void report() throws JSONException {
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            for (; broadcasts < sent.size(); broadcasts++) {
                out.add("broadcast " + sent.get(broadcasts).getAction() + " " + extras(sent.get(broadcasts)));
            }
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                out.add("start " + started.getComponent().getClassName() + " " + extras(started));
            }
            RelativeLayout window = entrance.getWindowLayout();
            for (; views < window.getChildCount(); views++) {
                View view = window.getChildAt(views);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                out.add("view " + view.getClass().getName() + " " + params.leftMargin + " " + params.topMargin
                        + " " + params.width + " " + params.height);
            }
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            if (latest != null && latest != dialog && latest.isShowing()) {
                dialog = latest;
                out.add("dialog " + shadowOf(latest).getTitle() + ": " + shadowOf(latest).getMessage());
            }
        }

        private static String extras(Intent intent) throws JSONException {
            JSONObject json = new JSONObject();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : new TreeSet<>(extras.keySet())) {
                    json.put(key, JSONObject.wrap(extras.get(key)));
                }
            }
            return json.toString();
        }
    }
}
