/*
 * Points the gateway at a closed local port and triggers the new login screen's code request. It
 * checks that the user sees the busy toast and that the backend receives a new abnormal-request
 * report. That report's path must be the dead gateway address plus the SMS endpoint. The gateway
 * URL is a static field, so it is restored in finally.
 */
package cn.fenrator.dcb.utils;

import static org.junit.Assert.assertEquals;

import android.widget.Switch;

import backend.Backend;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.LoginNewActivity;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.GatewayConfig;

import com.alibaba.fastjson.JSONObject;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A call that fails on its way to the gateway is told to the user and reported to the abnormal-request endpoint. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionReporterTest {

    @Test
    public void aCallTheGatewayNeverAnswersIsReportedWithItsAddress() throws Exception {
        UserSteps.start();
        // The report count before the call; the first new report sits at this index.
        int reports = Backend.get().abnormalReports().size();
        String gateway = GatewayConfig.uniGatewayUrl;
        int closed;
        // Port 0 asks the system for a free loopback port. The socket closes when the block ends,
        // so nothing listens there.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // the gateway is down (nothing listens there); the report goes to its own host, which is up
        GatewayConfig.uniGatewayUrl = "http://127.0.0.1:" + closed;
        try {
            LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
            UserSteps.type(login, R.id.etPhone, "13900004003");
            ((Switch) login.findViewById(R.id.user_login_new_check_btn)).setChecked(true);
            // The code request goes to the unreachable gateway.
            login.findViewById(R.id.txRepent).performClick();
            UserSteps.waitFor("failure told", () -> "服务器正忙，请再试!".equals(ShadowToast.getTextOfLatestToast()));
            UserSteps.waitFor("failure reported", () -> Backend.get().abnormalReports().size() > reports);
        } finally {
            // Restored even when the test fails, so later tests reach the usual gateway.
            GatewayConfig.uniGatewayUrl = gateway;
        }
        JSONObject report = Backend.get().abnormalReports().get(reports);
        assertEquals("http://127.0.0.1:" + closed + "/userIdCheck/sms/sendFourDigits", report.getString("requestPath"));
    }
}
