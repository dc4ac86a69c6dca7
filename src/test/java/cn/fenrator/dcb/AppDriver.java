package cn.fenrator.dcb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.fenrator.dcb.activity.LaunchScreenActivityTest;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import com.rallaria.router.Router;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command (not a test: surefire runs it only by name). Runs the app under Robolectric from its
 * manifest with the backend stand-in on this machine, and plays the steps of -Dsteps, separated by ';':
 * {@code open X [key=value ...]} (X: dcb://path?k=v, /dcb/path, an older router key or a class name),
 * {@code click idName}, {@code type idName text}, {@code back}. After each step it prints the screen's visible
 * views (class, id name, text), the latest toast and a showing dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDriver {
    private final Deque<Activity> stack = new ArrayDeque<>();
    private String lastToast;

    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
    }

    @Test
    public void run() throws Exception {
        cn.fenrator.dcb.activity.user.UserSteps.start();
        // A phone always has a signature; this throwaway one matches nothing, so the launch screen's check warns.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(Base64.decode(LaunchScreenActivityTest.TEST_CERT, Base64.DEFAULT))};
        for (String step : System.getProperty("steps", "open launch").split(";")) {
            String[] w = step.trim().split("\\s+", 3);
            System.out.println("> " + step.trim());
            switch (w[0]) {
                case "open": open(step.trim().substring(5).trim().split("\\s+")); break;
                case "click": find(w[1]).performClick(); break;
                case "type": ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
                case "back": stack.peek().onBackPressed(); break;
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
        for (int i = 1; i < target.length; i++) {
            String[] kv = target[i].split("=", 2);
            extras.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
        }
        if (x.contains("://") || x.startsWith("/")) {
            UrlUtils2.openUrl(app, x.startsWith("/dcb/") ? "dcb://" + x.substring(5) : x);
        } else if (x.contains(".")) {
            app.startActivity(new Intent(app, Class.forName(x)).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Intent intent = Router.getIntent(app, x);
            app.startActivity(intent.putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Runs the main looper and starts every activity that was asked for, as the system would. */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            if (next.getComponent() == null) {
                System.out.println("intent " + next);
                continue;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(cls, next).setup().get());
        }
        while (stack.size() > 1 && stack.peek().isFinishing()) {
            stack.pop();
        }
    }

    private View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "cn.fenrator.dcb");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return v != null ? v : stack.peek().findViewById(id);
    }

    private void print() {
        Activity top = stack.peek();
        if (top != null) {
            System.out.println("screen " + top.getClass().getName() + (top.isFinishing() ? " (finishing)" : ""));
            print(top.getWindow().getDecorView(), "  ");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("toast \"" + toast + "\"");
        }
        lastToast = toast;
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
}
