/*
 * Replays a script of steps against the engine's launcher activity, its modules and WeChat's
 * answers, all inside Robolectric, and prints what each step produced. run() reads the script and
 * hands each step to Host.run. Host.run sends the step one of three ways: it taps a dialog button,
 * launches a WeChat entry activity from an SDK-built intent, or calls a module's jsmethod_ by
 * reflection. Host.settle then drains the main looper and waits for the step's new threads, and
 * report() turns everything that changed into lines. The Host keeps its counters, its module cache
 * and the last dialog across steps, so each line is reported only once.
 */
package com.zenroza.myx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzmodules.uzWx.UzWx;

import java.io.InputStream;
import java.lang.reflect.Field;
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
 * The start: plays the engine, the page's JS and WeChat under Robolectric. It runs the steps of the
 * file -Dsteps names, one a line, and prints each answer and what changed on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        // The script path comes from the system property steps and falls back to
        // examples/steps.txt, relative to the working directory; lines are trimmed, and blank
        // lines and lines starting with # are skipped.
        for (String step : Files.readAllLines(Paths.get(System.getProperty("steps", "examples/steps.txt")))) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            // Each step is echoed after "> ", and every line it produced is printed below it,
            // indented by two spaces.
            System.out.println("> " + step);
            for (String line : host.run(step)) {
                System.out.println("  " + line);
            }
        }
    }

    /** The engine's and WeChat's part: runs one step and returns the lines it prints. */
    public static class Host {

        /** How long a step may take to settle, background downloads included. */
        private static final long SETTLE_MILLIS = 5000;

        public final Application app = RuntimeEnvironment.getApplication();
        public final EntranceActivity entrance;
        /**
         * The parsed uzmap/module.json array; module() searches its entries for a name key and
         * instantiates the class key.
         */
        private final JSONArray registry;
        /**
         * Modules are created at most once per Host, so a module's state survives between steps;
         * this is why a second SVGAPlayer.open answers already_open.
         */
        private final Map<String, UZModule> modules = new HashMap<>();
        /**
         * Lines of the current step only: run() clears it first, and both the callbacks and
         * report() append to it.
         */
        private final List<String> out = new ArrayList<>();
        /**
         * Index of the first broadcast not yet reported; the list it indexes keeps every broadcast
         * sent since the Host was built.
         */
        private int broadcasts;
        /**
         * Number of window children already reported; it starts at the count right after setup, so
         * the page's own web view is never reported.
         */
        private int views;
        /**
         * The last dialog reported, kept so the same dialog does not produce a second dialog line
         * in a later step.
         */
        private AlertDialog dialog;
        /**
         * The WeChat entry activity launched by the current step; report() checks whether it is
         * finishing and then clears it.
         */
        private Activity wechatEntry;

        public Host() throws Exception {
            // setup() drives the activity through create, start and resume, so onCreate has built
            // the window layout and web view before they are read below.
            entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
            try (InputStream in = entrance.getAssets().open("uzmap/module.json")) {
                registry = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            views = entrance.getWindowLayout().getChildCount();
            // This static context is replaced by every new Host, so answers the WeChat entry
            // pushes to the page are recorded under UzWx.miniToApp in the newest Host's output.
            UzWx.miniToApp = new UZModuleContext(new JSONObject(), callback("UzWx.miniToApp"));
        }

        public List<String> run(String step) throws Exception {
            out.clear();
            // The threads alive before the step are remembered so that settle waits only for
            // threads the step itself started.
            Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
            // The step splits into at most two parts, the command and the rest; for example,
            // "SVGAPlayer.open {\"x\":10}" gives "SVGAPlayer.open" and the JSON text.
            String[] words = step.split("\\s+", 2);
            if (words[0].equals("tap")) {
                // An earlier step must have shown a dialog; tap clicks its positive button, and
                // the module's answer is collected during settle.
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (words[0].equals("wechat")) {
                String[] answer = words[1].split("\\s+", 2);
                // "wechat auth {...}" gives the kind auth and its fields; with no JSON the fields
                // default to {}.
                wechatEntry = launch(wechatIntent(answer[0], new JSONObject(answer.length > 1 ? answer[1] : "{}")));
            } else {
                // The command must have the form Module.method; a word without a dot leaves call
                // with one element, and call[1] then throws.
                String[] call = words[0].split("\\.", 2);
                call(call[0], call[1], new JSONObject(words.length > 1 ? words[1] : "{}"));
            }
            settle(before);
            // A copy is returned because out is cleared on the next step.
            return new ArrayList<>(out);
        }

        /** The module registered under that name in module.json, created once with the page's view. */
        public UZModule module(String name) throws Exception {
            // A linear search of the registry; if several entries share the name, each one is
            // instantiated and the last one is kept.
            if (!modules.containsKey(name)) {
                for (int i = 0; i < registry.length(); i++) {
                    JSONObject entry = registry.getJSONObject(i);
                    if (entry.getString("name").equals(name)) {
                        // Every module class needs a public constructor that takes a UZWebView; it
                        // receives the entrance's page view.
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
            // Only a public jsmethod_<method>(UZModuleContext) is found; the callback is named
            // after the step, for example SVGAPlayer.open, so answers print under that prefix.
            module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class)
                    .invoke(module, new UZModuleContext(params, callback(name + "." + method)));
        }

        private UZModuleContext.Callback callback(final String name) {
            // The line is "<name> success <ret>" on success and "<name> error <ret> <err>"
            // otherwise, for example "SVGAPlayer.test success {\"status\":\"success\"}".
            return (success, ret, err) -> out.add(success ? name + " success " + ret : name + " error " + ret + " " + err);
        }

        /** WeChat's answer to the app: the SDK builds the intent from the Req or Resp, as WeChat does. */
        public Intent wechatIntent(String kind, JSONObject fields) throws Exception {
            Object message;
            // The suffix is appended to the app's package name to give the target activity; only
            // the pay kind changes it, to WXPayEntryActivity.
            String entry = ".wxapi.WXEntryActivity";
            switch (kind) {
                case "auth": message = new SendAuth.Resp(); break;
                case "miniprogram": message = new WXLaunchMiniProgram.Resp(); break;
                case "subscribe":
                    // This SDK takes a subscribe-message answer as a show-message request whose
                    // messageExt carries the answer's fields.
                    SubscribeMessage.Resp subscribe = new SubscribeMessage.Resp();
                    // The subscribe answer is filled first so that its fields can be copied into
                    // the query parameters of messageExt.
                    fill(subscribe, fields);
                    ShowMessageFromWX.Req carrier = new ShowMessageFromWX.Req();
                    carrier.message = new WXMediaMessage();
                    carrier.message.messageExt = new Uri.Builder().scheme("weixin").authority("subscribemessage")
                            .appendQueryParameter("wx_internal_resptype", "subscribemessage")
                            .appendQueryParameter("ret", String.valueOf(subscribe.errCode))
                            .appendQueryParameter("openid", subscribe.openId)
                            .appendQueryParameter("template_id", subscribe.templateID)
                            .appendQueryParameter("scene", String.valueOf(subscribe.scene))
                            .appendQueryParameter("action", subscribe.action)
                            .appendQueryParameter("reserved", subscribe.reserved).build().toString();
                    message = carrier;
                    break;
                case "share": message = new SendMessageToWX.Resp(); break;
                case "pay": message = new PayResp(); entry = ".wxapi.WXPayEntryActivity"; break;
                case "getmsg": message = new GetMessageFromWX.Req(); break;
                case "showmsg":
                    WXAppExtendObject extend = new WXAppExtendObject();
                    fill(extend, fields);
                    ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
                    show.message = new WXMediaMessage(extend);
                    message = show;
                    break;
                default: throw new IllegalArgumentException("no WeChat answer " + kind);
            }
            // The same JSON fills the top-level message as well; keys that name no field of that
            // class are skipped, so one JSON can feed both the inner object and the message.
            fill(message, fields);
            Bundle bundle = new Bundle();
            // Each kind above produces either a BaseResp or a BaseReq, and each one writes its own
            // fields into the bundle.
            if (message instanceof BaseResp) {
                ((BaseResp) message).toBundle(bundle);
            } else {
                ((BaseReq) message).toBundle(bundle);
            }
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = app.getPackageName();
            // With the package com.zenroza.myx and the default suffix, the target is
            // com.zenroza.myx.wxapi.WXEntryActivity, the class the entry tests expect to finish.
            args.targetClassName = app.getPackageName() + entry;
            args.bundle = bundle;
            // WeChat starts the entry activity itself, not through a PendingIntent.
            args.launchMode = 0;
            final Intent[] sent = new Intent[1];
            // The wrapper keeps the intent that send passes to startActivity instead of starting
            // it, so the caller decides when to launch; if send starts nothing, the method returns
            // null.
            MMessageActV2.send(new ContextWrapper(app) {
                @Override
                public void startActivity(Intent intent) {
                    sent[0] = intent;
                }
            }, args);
            return sent[0];
        }

        private static Activity launch(Intent intent) throws Exception {
            // The component's class is loaded by name and run through setup, and the instance is
            // returned so that its result or finishing state can be read afterwards.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        }

        /** Sets the object's fields named by the JSON keys. */
        private static void fill(Object object, JSONObject fields) throws Exception {
            // The walk climbs to the superclasses so that inherited fields such as errCode on the
            // WeChat base classes are set too, and private fields are made accessible first.
            for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (fields.has(field.getName())) {
                        field.setAccessible(true);
                        // Int fields get getInt and every other field gets a String; for example,
                        // {"errCode":0,"code":"C1"} sets errCode to 0 and code to "C1", while a
                        // key naming a long or boolean field makes set throw.
                        field.set(object, field.getType() == int.class ? fields.getInt(field.getName())
                                : fields.getString(field.getName()));
                    }
                }
            }
        }

        /** Lets the app settle, launches an activity started for a result, and notes what changed. */
        private void settle(Set<Thread> before) throws Exception {
            // The step settles for at most SETTLE_MILLIS, 5000 ms from now.
            long deadline = System.currentTimeMillis() + SETTLE_MILLIS;
            boolean busy;
            do {
                // Idling runs every task queued on the main looper, including callbacks that
                // background threads posted there.
                shadowOf(Looper.getMainLooper()).idle();
                ShadowActivity.IntentForResult started = shadowOf(entrance).getNextStartedActivityForResult();
                // At most one activity started for a result is handled per pass: it is launched,
                // and its result code and intent go back to the entrance, which hands them to the
                // module that started it.
                if (started != null) {
                    Activity activity = launch(started.intent);
                    shadowOf(entrance).receiveResult(started.intent, shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                }
                busy = false;
                for (Thread thread : Thread.getAllStackTraces().keySet()) {
                    // Busy means a live, non-daemon thread that did not exist before the step;
                    // daemon threads and older threads are never waited for.
                    busy |= thread.isAlive() && !thread.isDaemon() && !before.contains(thread);
                }
                if (busy) {
                    Thread.sleep(10);
                }
            } while (busy && System.currentTimeMillis() < deadline);
            // A final idle runs the callbacks posted by threads that ended during the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            report();
        }

        private void report() throws JSONException {
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // Only broadcasts beyond the saved index are printed, as "broadcast <action>
            // <extras>", and the index advances past them.
            for (; broadcasts < sent.size(); broadcasts++) {
                out.add("broadcast " + sent.get(broadcasts).getAction() + " " + extras(sent.get(broadcasts)));
            }
            // Started activities are taken off the queue one by one until it is empty, so each
            // start is printed once.
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                out.add("start " + started.getComponent().getClassName() + " " + extras(started));
            }
            RelativeLayout window = entrance.getWindowLayout();
            for (; views < window.getChildCount(); views++) {
                View view = window.getChildAt(views);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Margins and size come from the child's RelativeLayout params; open
                // {"x":10,"y":20,"w":300,"h":400} prints "10 20 300 400", and MATCH_PARENT prints
                // as -1.
                out.add("view " + view.getClass().getName() + " " + params.leftMargin + " " + params.topMargin
                        + " " + params.width + " " + params.height);
            }
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // A dialog is reported only if it is still showing and differs from the last one
            // reported.
            if (latest != null && latest != dialog && latest.isShowing()) {
                dialog = latest;
                out.add("dialog " + shadowOf(latest).getTitle() + ": " + shadowOf(latest).getMessage());
            }
            if (wechatEntry != null && wechatEntry.isFinishing()) {
                out.add("finish " + wechatEntry.getClass().getName());
            }
            // The entry is cleared even when it is not finishing, so a finish line can only come
            // from the step that launched it.
            wechatEntry = null;
        }

        private static String extras(Intent intent) throws JSONException {
            JSONObject json = new JSONObject();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The keys are sorted so that the JSON text is stable; JSONObject.wrap turns a
                // null extra into JSON null, which is why "msg":null appears, and an intent with
                // no extras prints as {}.
                for (String key : new TreeSet<>(extras.keySet())) {
                    json.put(key, JSONObject.wrap(extras.get(key)));
                }
            }
            return json.toString();
        }
    }
}
