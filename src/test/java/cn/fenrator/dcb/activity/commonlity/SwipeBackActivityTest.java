/*
 * Builds a plain BaseActivity and feeds its post method a call that fails at once with an HTTP
 * 500, then polls the main looper until the callback's onError has run. Two flags record which
 * callback fired, and the test requires onError without onSuccess.
 */
package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;

import io.reactivex.Flowable;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackActivityTest {

    @Test
    public void postHandsAServerErrorToOnError() throws Exception {
        // Routing setup is awaited before any activity is built.
        DcbApplicationTest.awaitRoutes();
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The flags are AtomicBooleans because the anonymous callback can only capture effectively
        // final locals, yet it must change them.
        AtomicBoolean error = new AtomicBoolean();
        AtomicBoolean success = new AtomicBoolean();
        // Flowable.error fails on subscription with no network involved; HttpException wraps the
        // 500 response built by Retrofit.
        Flowable<BaseResponse<String>> call = Flowable.error(new HttpException(
                Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), "server error"))));

        screen.post(call, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                success.set(true);
            }

            @Override
            public void onError() {
                error.set(true);
            }
        });

        // Idling and sleeping in turn lets work posted from other threads reach the main looper,
        // for at most 250 rounds of about 20 ms; the loop stops as soon as onError has run.
        for (int i = 0; i < 250 && !error.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(error.get());
        assertFalse(success.get());
    }
}
