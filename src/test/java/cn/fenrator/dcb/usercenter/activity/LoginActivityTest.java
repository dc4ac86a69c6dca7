/*
 * Opens the older account screens through their router keys and drives them against the shared
 * backend. Registration signs the phone in, and a password login works until the password is
 * reset, after which the old password is refused. Malformed phone, password and code input is
 * refused with a toast on the click. The about screen's version text toggles between two texts,
 * and its share row starts the share screen. open and register are reused by FeedbackActivityTest
 * and ProfileFragmentTest.
 */
package cn.fenrator.dcb.usercenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.useraccount.R;

import com.rallaria.router.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older layer's account screens, opened by their router keys: register, password login, password reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void start() throws Exception {
        // Each test starts signed out on the token manager.
        UserSteps.start();
        AuthTokenManager.getInstance().logout();
    }

    /**
     * A plain host activity routes the key, and the resulting intent must target the expected
     * class. That class is then built with the same intent so it receives the extras. A key that
     * routes elsewhere fails the assertion.
     */
    static <T extends Activity> T open(String key, Class<T> type) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.startActivity(from, key);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Registers a phone on the older layer's register screen, which signs it in. */
    public static void register(String phone, String password) throws Exception {
        RegisterActivity register = open("register", RegisterActivity.class);
        UserSteps.type(register, R.id.edPhoneNum, phone);
        UserSteps.enterCode(register, R.id.btnGetValidateCode, R.id.edValidateCode, phone);
        UserSteps.type(register, R.id.edPassword, password);
        register.findViewById(R.id.btnSubmit).performClick();
        // The register screen finishes once registration and sign-in are complete.
        UserSteps.waitFor("registered and signed in", register::isFinishing);
    }

    private static void login(String phone, String password) throws Exception {
        LoginActivity login = open("login", LoginActivity.class);
        UserSteps.type(login, R.id.edPhoneNum, phone);
        UserSteps.type(login, R.id.edPassword, password);
        login.findViewById(R.id.btnLoginAction).performClick();
        // Any toast ends this wait, so callers reset ShadowToast first; otherwise an older toast
        // would end it at once.
        UserSteps.waitFor("answer to the login", () -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void registerThenLogInWithThePasswordThenResetIt() throws Exception {
        register("13900000101", "abc123");
        assertTrue(AuthTokenManager.getInstance().hasLogined());

        AuthTokenManager.getInstance().logout();
        // Cleared so the login wait below waits for this login's own answer.
        ShadowToast.reset();
        login("13900000101", "abc123");
        assertTrue(AuthTokenManager.getInstance().hasLogined());

        RetrievePasswordActivity reset = open("retrievePassword", RetrievePasswordActivity.class);
        UserSteps.type(reset, R.id.editTextPhoneNum, "13900000101");
        UserSteps.enterCode(reset, R.id.btnGetValidateCode, R.id.editTextValidateCode, "13900000101");
        UserSteps.type(reset, R.id.editTextPassword, "xyz789");
        reset.findViewById(R.id.btnSubmit).performClick();
        UserSteps.waitFor("password reset", reset::isFinishing);

        AuthTokenManager.getInstance().logout();
        ShadowToast.reset();
        // The old password is used after the reset to xyz789, so this login must fail.
        login("13900000101", "abc123");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthTokenManager.getInstance().hasLogined());
    }

    @Test
    public void malformedInputIsRefusedBeforeAnyRequest() {
        LoginActivity login = open("login", LoginActivity.class);
        // A ten-digit number starting with 2 is refused on the click.
        UserSteps.type(login, R.id.edPhoneNum, "2390000010");
        login.findViewById(R.id.btnLoginAction).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pleaseInputCorectPhoneNum), ShadowToast.getTextOfLatestToast());

        RegisterActivity register = open("register", RegisterActivity.class);
        UserSteps.type(register, R.id.edPhoneNum, "13900000102");
        // Five characters, one short of the six-to-eighteen range the toast asks for.
        UserSteps.type(register, R.id.edPassword, "abc12");
        register.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入6-18位登录密码", ShadowToast.getTextOfLatestToast());
        UserSteps.type(register, R.id.edPassword, "abc123");
        // A letter in the code is refused even though the phone and password are now valid.
        UserSteps.type(register, R.id.edValidateCode, "12a4");
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the click gate opens again
        register.findViewById(R.id.btnSubmit).performClick();
        assertEquals("验证码只能为数字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsTogglesTheVersionAndOpensSharing() {
        AboutUsActivity about = open("aboutUs", AboutUsActivity.class);
        android.widget.TextView version = about.findViewById(R.id.tvVersion);
        assertEquals("关于我们", ((android.widget.TextView) about.findViewById(R.id.tvNavTitle)).getText().toString());
        String name = version.getText().toString();
        version.performClick();
        // The first click swaps in a build text, and the second click restores the original name.
        assertTrue(version.getText().toString().startsWith("版本Build "));
        version.performClick();
        assertEquals(name, version.getText().toString());

        about.findViewById(R.id.tvShareApp).performClick();
        // The share row starts the share screen.
        assertEquals(cn.fenrator.dcb.activity.user.ShareAppActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
