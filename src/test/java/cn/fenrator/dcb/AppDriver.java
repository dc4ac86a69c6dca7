package cn.fenrator.dcb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.util.Base64;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.fenrator.dcb.activity.LaunchScreenActivity;
import cn.fenrator.dcb.activity.LaunchScreenActivityTest;
import cn.fenrator.dcb.activity.baseService.VoiceSearchActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.unit.basicservice.activity.GasAddressManageActivityTest;
import cn.fenrator.dcb.wxapi.WXEntryActivity;
import cn.fenrator.dcb.wxapi.WeChatSteps;

import com.google.android.material.tabs.TabLayout;
import com.jalbenex.pay.api.contract.TFPayCallback;
import com.jalbenex.pay.api.imp.TFPayFactory;
import com.jalbenex.pay.ui.activity.CardPayTest;
import com.rallaria.router.Router;
import com.valtetix.pushlib.JiGuanMessageReceiverTest;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command (not a test: surefire runs it only by name). Runs the app under Robolectric from its
 * manifest with the backend stand-in on this machine, and plays the steps of -Dsteps, separated by ';':
 * {@code open X [key=value ...]} (X: dcb://path?k=v, /dcb/path, an older router key or an activity or service class name),
 * {@code click idName} (a tap: the view or its nearest parent that takes taps), {@code type idName text}, {@code back} (the screen below resumes),
 * {@code row listIdName position [idName]} (taps a list's or grid's row, a TabLayout's tab, turns a ViewPager to that page, or taps that view in the row),
 * {@code text words} (taps the shown view with that text), {@code swipe listIdName position [x ...]} (a finger's path across a list's row, right to left unless given), {@code date yyyy-MM-dd} (picks the day in the showing date picker),
 * {@code notify title alert [extras]} (JPush's server delivers a notification), {@code notification [n]} (taps the latest or n-th one),
 * {@code wechat pay 0|-2|-1}, {@code wechat auth code} (WeChat answers the app's wxapi entries),
 * {@code js Bridge.method args} (the page's script calls the web view's JS API; what the page gets back is printed),
 * {@code partner pay|openQrCode|payAppointed signParams} (a partner app calls the pay SDK; its callback's result is printed),
 * {@code sms idName phone} (types the code the stand-in, or on the pay SDK's screens its bank, sent to phone, once it has arrived), {@code grant [permission ...]} (allows those or
 * what the screen asked for last), {@code wait millis} (lets time pass), {@code draw idName} (a finger's stroke),
 * {@code say idName words} (a finger holds the view past its long press while the person says the words, then lifts),
 * {@code call method args} (a public method of backend.Backend.get(): the server's or the bank's side),
 * {@code consent} (the launch screen's consent dialog, shown behind its signature check),
 * {@code frames [text]} (preview frames to the open camera: a face, or the QR code of text), {@code pick path ...} (photos
 * picked in the open gallery) and {@code finger enrol|match|wrong} (the fingerprint sensor). After each step it runs the
 * services and starts the screens that were asked for, hands a finished screen's result to the screen that asked for it,
 * and prints the screen's visible views (class, id name, text), the latest toast (its view's texts) and a showing dialog. Screens
 * are laid out at a phone's size, and a shown SurfaceView gets its surface.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp", shadows = {UserSteps.PhoneCamera.class, UserSteps.PhoneSurfaceView.class})
public class AppDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final java.util.Set<View> surfaces = new java.util.HashSet<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int starts;
    private String lastToast;
    private ShadowActivity.PermissionsRequest answered;
    private int notified;
    private WebView page;
    private String pageUrl, pageScript;

    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
    }

    @Test
    public void run() throws Exception {
        UserSteps.start();
        // A phone always has a signature; this throwaway one matches nothing, so the launch screen's check warns.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(Base64.decode(LaunchScreenActivityTest.TEST_CERT, Base64.DEFAULT))};
        for (String step : System.getProperty("steps", "open launch").split(";")) {
            String[] w = step.trim().split("\\s+", 3);
            System.out.println("> " + step.trim());
            switch (w[0]) {
                case "open": open(step.trim().substring(5).trim().split("\\s+")); break;
                case "click": press(find(w[1])); break;
                case "type": ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
                case "back": top().onBackPressed(); break;
                case "row": String[] r = step.trim().split("\\s+"); row(find(r[1]), Integer.parseInt(r[2]), r.length > 3 ? r[3] : null); break;
                case "sms": String code = sms(w[2]);
                    if (top().findViewById(id("view_keyboard")) != null) CardPayTest.typeCode(top(), code); // the pay SDK's code screen: its keys
                    else ((EditText) find(w[1])).setText(code);
                    break;
                case "grant": grant(step.trim().substring(5).trim()); break;
                case "wait": for (long t = 0; t < Long.parseLong(w[1]); t += 100) { // the clock and the network
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                        Thread.sleep(20);
                    } break;
                case "call": call(step.trim().substring(4).trim()); break;
                case "draw": UserSteps.stroke(find(w[1])); break;
                case "say": VoiceSearchActivityTest.say(find(w[1]), w.length > 2 ? w[2] : null); break;
                case "consent": consent(); break;
                case "frames": UserSteps.frames(w.length > 1 ? step.trim().substring(6).trim() : null); break;
                case "pick": UserSteps.pick(step.trim().substring(4).trim().split("\\s+")); break;
                case "finger": finger(w[1]); break;
                case "text": press(byText(step.trim().substring(4).trim())); break;
                case "swipe": String[] sw = step.trim().split("\\s+"); // a finger's path across the row, at fractions of its width
                    float[] xs = sw.length > 3 ? new float[sw.length - 3] : GasAddressManageActivityTest.RIGHT_TO_LEFT;
                    for (int i = 3; i < sw.length; i++) xs[i - 3] = Float.parseFloat(sw[i]);
                    GasAddressManageActivityTest.drag((ListView) find(sw[1]), Integer.parseInt(sw[2]), xs);
                    break;
                case "date": date(w[1]); break;
                case "notify": push(step.trim().split("\\s+", 4)); break;
                case "notification": shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                        .getNotification(w.length > 1 ? Integer.parseInt(w[1]) : notified).contentIntent.send(); break;
                case "wechat": wechat(w[1], w[2]); break;
                case "js": js(w[1], w.length > 2 ? w[2] : ""); break;
                case "partner": System.out.println("returned " + TFPayFactory.class.getMethod(w[1], Activity.class, String.class, TFPayCallback.class)
                        .invoke(TFPayFactory.getInstance(), top(), w[2], (TFPayCallback) data -> System.out.println("partner gets " + data.getExtras()))); break;
                default: System.out.println("unknown step " + w[0]);
            }
            settle();
            print();
        }
    }

    private void open(String[] target) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String x = target[0];
        Intent extras = new Intent();
        Map<String, Object> params = new HashMap<>();
        for (int i = 1; i < target.length; i++) {
            String[] kv = target[i].split("=", 2);
            extras.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        if (x.contains("://") || x.startsWith("/")) {
            UrlUtils2.openUrlWithParams(app, x.startsWith("/dcb/") ? "dcb://" + x.substring(5) : x, params.isEmpty() ? null : params);
        } else if (x.contains(".") && Service.class.isAssignableFrom(Class.forName(x))) {
            app.startService(new Intent(app, Class.forName(x)).putExtras(extras));
        } else if (x.contains(".")) {
            app.startActivity(new Intent(app, Class.forName(x)).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Intent intent = Router.getIntent(app, x);
            app.startActivity(intent.putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Runs the main looper, runs every service and starts every activity that was asked for, and hands a finished
     * screen's result to the screen that asked for it, as the system would.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && service.getComponent() == null) { // another app's service
                System.out.println("service " + service);
                continue;
            }
            if (service != null) { // created once, then handed each start
                String name = service.getComponent().getClassName();
                if (!services.containsKey(name)) services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create());
                services.get(name).withIntent(service).startCommand(0, ++starts);
                continue;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            int requestCode = stack.isEmpty() ? -1 : shadowOf(top()).getNextStartedActivityForResult().requestCode;
            if (next.getComponent() == null) {
                System.out.println("intent " + next);
                continue;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(cls, next).setup());
            requestCodes.put(top(), requestCode);
        }
        if (!stack.isEmpty()) {
            surfaces(top().getWindow().getDecorView());
        }
        if (stack.size() > 1 && top().isFinishing()) {
            while (stack.size() > 1 && top().isFinishing()) {
                Activity done = stack.pop().pause().stop().destroy().get();
                int requestCode = requestCodes.remove(done);
                if (requestCode >= 0) { // started for a result: the screen below gets it
                    shadowOf(top()).callOnActivityResult(requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
            }
            stack.peek().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Creates the surface of each shown SurfaceView not yet given one, as a phone's window does. */
    private void surfaces(View v) {
        if (v instanceof SurfaceView && v.isShown() && surfaces.add(v)) {
            UserSteps.surfaceCreated((SurfaceView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                surfaces(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    /**
     * Taps a row as a finger does (a RecyclerView's row view, a ListView's or GridView's item, else the child), or the
     * view of the given id name in that row.
     */
    private static void row(View list, int position, String idName) {
        View row;
        if (list instanceof RecyclerView) {
            row = UserSteps.row((RecyclerView) list, position);
        } else if (list instanceof AdapterView) {
            AdapterView<?> items = (AdapterView<?>) list;
            items.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            row = items.getChildAt(position - items.getFirstVisiblePosition());
            if (idName == null && !row.hasOnClickListeners()) {
                items.performItemClick(row, position, items.getItemIdAtPosition(position));
                return;
            }
        } else if (list instanceof TabLayout) {
            row = ((TabLayout) list).getTabAt(position).view;
        } else if (list instanceof ViewPager) {
            ((ViewPager) list).setCurrentItem(position);
            return;
        } else {
            row = ((ViewGroup) list).getChildAt(position);
        }
        (idName == null ? row : row.findViewById(id(idName))).performClick();
    }

    /** The user allows the permissions named (short names as Manifest.permission's) or else those the screen asked for last. */
    private void grant(String names) {
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        String[] permissions = !names.isEmpty() ? names.split("\\s+") : asked == null ? new String[0] : asked.requestedPermissions;
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = permissions[i].contains(".") ? permissions[i] : "android.permission." + permissions[i];
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        if (asked != null && asked != answered) { // each request is answered once
            answered = asked;
            answer(top(), asked);
        }
    }

    /** As the system answers: the screen gets its permission request back with the permissions as they now stand. */
    public static void answer(Activity screen, ShadowActivity.PermissionsRequest asked) {
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = RuntimeEnvironment.getApplication().checkSelfPermission(asked.requestedPermissions[i]);
        }
        Intent answer = new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
    }

    /** Calls a public method of the backend stand-in by name and number of arguments ("quoted words" are one). */
    private static void call(String line) throws Exception {
        List<String> words = new ArrayList<>();
        for (Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line); m.find(); ) {
            words.add(m.group(1) != null ? m.group(1) : m.group(2));
        }
        for (Method method : backend.Backend.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(words.get(0)) && types.length == words.size() - 1) {
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = arg(types[i], words.get(i + 1));
                }
                System.out.println("returned " + method.invoke(backend.Backend.get(), args));
                return;
            }
        }
        System.out.println("no method " + words.get(0) + " with " + (words.size() - 1) + " arguments");
    }

    /** An argument of the given type from its word: null, lists and arrays split at '|', a byte[] the word's bytes. */
    private static Object arg(Class<?> type, String w) {
        return w.equals("null") && !type.isPrimitive() ? null : type == int.class ? Integer.valueOf(w) : type == long.class ? Long.valueOf(w)
                : type == double.class ? Double.valueOf(w) : type == boolean.class ? Boolean.valueOf(w)
                : type == byte[].class ? w.getBytes(StandardCharsets.UTF_8) : type == List.class ? Arrays.asList(w.split("\\|"))
                : type == String[].class ? w.split("\\|") : w;
    }

    private static int id(String idName) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "cn.fenrator.dcb");
    }

    /**
     * The view of that id name (the app's, else the platform's: a dialog's list) in a showing dialog, else on the screen;
     * {@code idName:n} is the n-th of them (0 first), as a list in another list's row shares its id.
     */
    private View find(String name) {
        String[] idName = name.split(":");
        List<View> found = new ArrayList<>();
        for (String pkg : new String[]{"cn.fenrator.dcb", "android"}) {
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName[0], "id", pkg);
            found.addAll(shown(v -> id != 0 && v.getId() == id));
        }
        return found.get(idName.length > 1 ? Integer.parseInt(idName[1]) : 0);
    }

    /** The views that match, in a showing dialog first, then on the screen. */
    private List<View> shown(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), match, found);
        }
        collect(top().getWindow().getDecorView(), match, found);
        return found;
    }

    private static List<View> collect(View v, Predicate<View> match, List<View> found) {
        if (match.test(v)) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), match, found);
        }
        return found;
    }

    private void print() {
        Activity top = stack.isEmpty() ? null : top();
        if (top != null) {
            System.out.println("screen " + top.getClass().getName() + (top.isFinishing() ? " (finishing)" : ""));
            print(top.getWindow().getDecorView(), "  ");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
        Toast latest = ShadowToast.getLatestToast(); // a toast with its own view shows that view's texts
        String toast = latest == null || latest.getView() == null ? ShadowToast.getTextOfLatestToast() : collect(latest.getView(), v -> v instanceof TextView, new ArrayList<>())
                .stream().map(v -> String.valueOf(((TextView) v).getText())).collect(java.util.stream.Collectors.joining(" "));
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("toast \"" + toast + "\"");
        }
        lastToast = toast;
        pageGets();
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() > 0 ? " #" + idName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }

    /** The code that the stand-in (on the pay SDK's screens, its bank) sent to that phone, once it has arrived (a few seconds at most). */
    private String sms(String phone) throws InterruptedException {
        boolean bank = top().getClass().getName().startsWith("com.jalbenex.pay");
        String code = null;
        for (int i = 0; i < 100 && code == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            code = bank ? backend.Backend.get().paySmsCode(phone) : backend.Backend.get().smsCode(phone);
        }
        return code;
    }

    /** Opens the launch screen and shows its consent dialog, which a phone shows once the signature check passes (here it still warns). */
    private void consent() throws Exception {
        open(new String[]{LaunchScreenActivity.class.getName()});
        settle();
        LaunchScreenActivityTest.showConsent((LaunchScreenActivity) top());
    }

    /** The fingerprint sensor: a finger is enrolled, or one touches it (the enrolled finger or a wrong one). */
    private static void finger(String what) {
        ShadowFingerprintManager sensor = UserSteps.enrolFinger();
        if (what.equals("match")) {
            sensor.authenticationSucceeds();
        } else if (what.equals("wrong")) {
            sensor.authenticationFails();
        }
    }

    /** The shown view with this text (a dialog's first). */
    private View byText(String text) {
        List<View> texts = shown(v -> v.isShown() && v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())));
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** A finger's tap on this view: it reaches the view or its nearest parent that takes taps; on a list, the list clicks the row there. */
    private static void press(View found) {
        View v = tapped(found), row = found;
        if (!(v instanceof AdapterView) || v == found) {
            v.performClick();
            return;
        }
        while (row.getParent() != v) {
            row = (View) row.getParent();
        }
        AdapterView<?> items = (AdapterView<?>) v;
        int position = items.getPositionForView(row);
        items.performItemClick(row, position, items.getItemIdAtPosition(position));
    }

    /** What a finger's tap on this view reaches: the view, or its nearest parent that takes taps. */
    private static View tapped(View found) {
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners() || v.isClickable()) {
                return v;
            }
        }
        return found;
    }

    /** The user picks a day (yyyy-MM-dd) in the showing date picker dialog and confirms it. */
    private static void date(String day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.time.LocalDate d = java.time.LocalDate.parse(day);
        dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }

    /** JPush's server delivers a notification (title, alert, extras as JSON) to the app's receiver through the JPush stand-in. */
    private void push(String[] w) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        JiGuanMessageReceiverTest.deliver(++notified, w[1], w.length > 2 ? w[2] : null, w.length > 3 ? w[3] : null);
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf((NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(notified);
        System.out.println(shown == null ? "no notification" : "notification " + notified + " \"" + shown.extras.getString(Notification.EXTRA_TITLE)
                + "\" \"" + shown.extras.getString(Notification.EXTRA_TEXT) + "\"");
    }

    /** WeChat answers the app's wxapi entry: a payment's result (0 paid, -2 cancelled, -1 failed) or the code of a bind's sign-in. */
    private static void wechat(String kind, String answer) {
        Intent entry = kind.equals("pay") ? WeChatSteps.payAnswer(Integer.parseInt(answer))
                : WeChatSteps.fromWeChat(WXEntryActivity.class, WeChatSteps.authAnswer(answer));
        RuntimeEnvironment.getApplication().startActivity(entry.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The page's script calls Bridge.method(args) on the screen's web view (the last argument takes the rest of the line). */
    private void js(String call, String args) throws Exception {
        String[] name = call.split("\\.");
        for (View web : collect(top().getWindow().getDecorView(), v -> v instanceof WebView, new ArrayList<>())) {
            Object bridge = shadowOf((WebView) web).getJavascriptInterface(name[0]);
            for (Method method : bridge == null ? new Method[0] : bridge.getClass().getMethods()) {
                if (method.getName().equals(name[1]) && method.isAnnotationPresent(JavascriptInterface.class)) {
                    page = (WebView) web;
                    String[] words = method.getParameterCount() == 0 ? new String[0] : args.split("\\s+", method.getParameterCount());
                    Object[] values = new Object[words.length];
                    for (int i = 0; i < words.length; i++) {
                        values[i] = arg(method.getParameterTypes()[i], words[i]);
                    }
                    method.setAccessible(true); // as the web view calls it: a public method, also of an anonymous bridge class
                    System.out.println("returned " + method.invoke(bridge, values));
                    return;
                }
            }
        }
        System.out.println("no bridge method " + call);
    }

    /** What the page's script got back since the last step: a javascript: URL the container loaded, or a script it evaluated. */
    private void pageGets() {
        String url = page == null ? null : shadowOf(page).getLastLoadedUrl(), script = page == null ? null : shadowOf(page).getLastEvaluatedJavascript();
        if (url != null && url.startsWith("javascript:") && !url.equals(pageUrl)) {
            System.out.println("page gets " + url);
        }
        if (script != null && !script.equals(pageScript)) {
            System.out.println("page gets " + script);
        }
        pageUrl = url;
        pageScript = script;
    }
}
