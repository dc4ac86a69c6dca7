/*
 * Robolectric tests for WXPageActivity and the native modules its Weex pages call, run against the
 * test backend started once per class. They cover the area picker, default and failing page loads,
 * opening a page from a .js link, the dictionary gate of the dibao pages, video capture and album
 * picking, and DCBApp's date, dictionary and offline data calls. Many tests first wait for
 * DcbApplicationTest.awaitRoutes or sign a user in through UserSteps. Tests that change
 * process-wide state (the default time zone, DictionaryHolder, the signed-in account) restore it
 * in a finally block, so later tests start unchanged.
 */
package com.solmera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.LaunchAdvActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.model.DatePickerBean;
import cn.fenrator.dcb.common.model.DictionaryDataBean;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.widget.AreaSelector;
import cn.fenrator.dcb.utils.DictionaryHolder;

import com.google.gson.Gson;

import com.solmera.app.extend.DCBApp;
import com.solmera.app.extend.MediaModule;
import com.taobao.weex.bridge.JSCallback;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXPageActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
    }

    /**
     * Idles and sleeps 20 ms for up to 250 rounds, about five seconds, until the visibility
     * matches. It does not assert, so callers check the visibility afterwards.
     */
    private static void waitFor(View view, int visibility) throws InterruptedException {
        for (int i = 0; i < 250 && view.getVisibility() != visibility; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A province with one city: 南明区 goes down to a street, 云岩区 has no towns. */
    private static final String DISTRICTS = "{\"districtList\":[{\"code\":\"52\",\"simpleName\":\"贵州省\",\"districts\":["
            + "{\"code\":\"5201\",\"simpleName\":\"贵阳市\",\"districts\":["
            + "{\"code\":\"520102\",\"simpleName\":\"南明区\",\"districts\":[{\"code\":\"520102001\",\"simpleName\":\"新华路街道\","
            + "\"districts\":[{\"code\":\"520102001001\",\"simpleName\":\"富水社区\"}]}]},"
            + "{\"code\":\"520103\",\"simpleName\":\"云岩区\"}]}]}]}";

    /**
     * The page's area picker (AreaSelector, as showPicker opens it) on these preset codes; the answer's last code and
     * name, as the page's callback reads them when it is called, go to picked.
     */
    private static ListView areaPicker(HashMap<String, Object> params, String[] picked) throws Exception {
        DcbApplicationTest.awaitRoutes();
        // The page only has to exist as the picker's activity; its own content is never read.
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class).setup().get();
        new AreaSelector(page, 4, new Gson().fromJson(DISTRICTS, DictionaryDataBean.class), params, area -> {
            picked[0] = area.getLastCode();
            picked[1] = area.getLastName();
        }).show();
        // Each tap replaces this list's rows with the next level, so the same ListView is reused
        // for every step.
        return ShadowDialog.getLatestDialog().findViewById(R.id.listView);
    }

    /**
     * Rows are built through the adapter with no recycled view, and their text is read from that
     * new view. The click passes the row's index as both position and id; a name that matches no
     * row fails the test.
     */
    private static void tapArea(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.textView);
            if (name.equals(row.getText().toString())) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no area " + name);
    }

    @Test
    public void aStreetPickedInTheAreaPickerIsWhatThePageGets() throws Exception {
        String[] picked = new String[2];
        ListView list = areaPicker(new HashMap<>(), picked);
        // Walks city, county, street and community; the answer is the deepest level, 520102001001
        // 富水社区.
        tapArea(list, "贵阳市");
        tapArea(list, "南明区");
        tapArea(list, "新华路街道");
        tapArea(list, "富水社区");

        assertEquals("520102001001", picked[0]);
        assertEquals("富水社区", picked[1]);
    }

    @Test
    public void aPresetCountyWithoutTownsIsTheOnlyRowAndTappingItAnswers() throws Exception {
        // With the city and a county that has no towns preset, the county is offered as the list's
        // last row.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode", "5201");
        params.put("countyCode", "520103");
        params.put("isSpecial", true);
        String[] picked = new String[2];
        ListView list = areaPicker(params, picked);
        int last = list.getCount() - 1;
        list.performItemClick(list.getAdapter().getView(last, null, list), last, last);

        assertEquals("520103", picked[0]);
        // The answer's name joins the city and county names: 贵阳市 plus 云岩区.
        assertEquals("贵阳市云岩区", picked[1]);
    }

    @Test
    public void withoutUrlRendersTheDefaultPage() throws Exception {
        DcbApplicationTest.awaitRoutes();
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class).setup().get();
        View cover = page.findViewById(R.id.bgLoading);

        // The loading cover hides once the default page has rendered.
        waitFor(cover, View.GONE);

        assertEquals(View.GONE, cover.getVisibility());
        // Without a targetUrl the page id is "index", and the no-network panel stays hidden.
        assertEquals("index", page.getPageId());
        assertEquals(View.GONE, page.findViewById(R.id.noNet).getVisibility());
    }

    @Test
    public void aPageThatCannotBeLoadedShowsTheRetryPanel() throws Exception {
        DcbApplicationTest.awaitRoutes();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class)
                .putExtra("targetUrl", "https://pages.example/weex/missing.js");
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        View noNet = page.findViewById(R.id.noNet);

        // The URL cannot be loaded, so the retry panel shows.
        waitFor(noNet, View.VISIBLE);

        assertEquals(View.VISIBLE, noNet.getVisibility());
        // The page id is the script's file name without .js: missing.js gives "missing".
        assertEquals("missing", page.getPageId());
    }

    @Test
    public void aJsLinkOpensItsWeexPageWhoseModuleCallsReachTheApp() throws Exception {
        UserSteps.start();
        // Opening a .js URL starts WXPageActivity; the started intent is then taken through
        // LaunchAdvActivityTest.started.
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), backend.Backend.get().url() + "/weex/guide.js");
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class,
                LaunchAdvActivityTest.started(WXPageActivity.class)).setup().get();
        TextView title = page.findViewById(R.id.tvNavTitle);

        // The title is set by the page's script through a module call, so it appears only after
        // the script has run.
        UserSteps.waitFor("the page's title", () -> "办事指南".equals(title.getText().toString()));

        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void aDibaoPageTakesItsChoicesFromTheDownloadedDictionaryAndClosesWithoutIt() throws Exception {
        DcbApplicationTest.awaitRoutes();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class)
                .putExtra("targetUrl", backend.Backend.get().url() + "/weex/dibao-apply.js");
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        // Without dict_data.json the page shows a toast and finishes at once.
        assertTrue(ShadowToast.showedToast("请先下载字典数据"));
        assertTrue(page.isFinishing());

        // Writes a dictionary with one gender entry and two choices into the dibao data folder,
        // then opens the same intent again.
        Files.write(new File(FileUtils2.getDibaoDataDir(RuntimeEnvironment.getApplication()), "dict_data.json").toPath(),
                ("{\"dictList\":[{\"sign\":\"gender\",\"name\":\"性别\",\"dictMetadataList\":"
                        + "[{\"code\":\"1\",\"name\":\"男\"},{\"code\":\"2\",\"name\":\"女\"}]}]}").getBytes(StandardCharsets.UTF_8));
        page = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.tvNavTitle);
        // The title shows the choices' names joined by "/": 男 and 女 give 男/女.
        UserSteps.waitFor("the dictionary's choices", () -> "男/女".equals(title.getText().toString()));
    }

    /** What a page's callback is handed, in order. */
    private static JSCallback answers(List<Object> into) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                // A list answer is copied, so later changes to the list the module passed in
                // cannot alter what was recorded.
                into.add(data instanceof List ? new ArrayList<>((List<?>) data) : data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                // Keep-alive answers are recorded the same way as one-off answers.
                invoke(data);
            }
        };
    }

    @Test
    public void aVideoRecordedAfterTheUserSignedOutAnswersThePageWithNothing() throws Exception {
        UserSteps.start();
        // Signing out after start means the recorded video has no account to go to.
        AuthManager.getInstance().logout();
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class).setup().get();
        List<Object> answers = new CopyOnWriteArrayList<>();
        page.setVideoCallback(answers(answers));

        // The capture is started for a result, and its intent carries the output Uri in
        // MediaStore.EXTRA_OUTPUT.
        page.startVideoCapture();
        ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        // The camera folder must exist before an output stream can be opened at the Uri.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        try (OutputStream out = page.getContentResolver().openOutputStream((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(new byte[]{0, 0, 0, 24}); // the camera app writes the video where it was told
        }
        // RESULT_OK with null data, the way a camera app returns after writing to the given Uri.
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, null);

        UserSteps.waitFor("the page's answer", () -> !answers.isEmpty());
        // A single null answer, together with the sign-in toast.
        assertEquals(Collections.singletonList(null), answers);
        assertTrue(ShadowToast.showedToast("请先登录"));
    }

    @Test
    public void imagesPickedTogetherInTheAlbumReachThePageInOneAnswer() throws Exception {
        UserSteps.start();
        // CAMERA is granted so the album flow is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class).setup().get();
        MediaModule media = new MediaModule();
        // The module reaches its activity through the page's Weex instance, so it is bound to a
        // live page.
        media.mWXSDKInstance = page.weexInstance;
        List<Object> answers = new CopyOnWriteArrayList<>();

        media.openAlbum(2, answers(answers));
        UserSteps.pick("album1.jpg", "album2.jpg");

        // Both images, picked in one go, arrive as one answer holding a list of two.
        assertEquals(1, answers.size());
        assertEquals(2, ((List<?>) answers.get(0)).size());
    }

    /** A Weex page's DCBApp module, as the page's script reaches it. */
    private static DCBApp dcbApp() {
        DCBApp app = new DCBApp();
        // A fresh page is built for each call, and only its Weex instance is kept.
        app.mWXSDKInstance = Robolectric.buildActivity(WXPageActivity.class).setup().get().weexInstance;
        return app;
    }

    @Test
    public void aMinuteDatePickerOpenedInTheAfternoonStartsAtTheAfternoonHour() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // For example, at 09:00 UTC the offset is 15 - 9 = 6, so GMT+6; at 20:00 UTC it is -5, so
        // GMT-5. Both make the local hour 15.
        int offset = 15 - (int) (System.currentTimeMillis() / 3600000 % 24); // where it is now three in the afternoon
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (offset < 0 ? "-" : "+") + Math.abs(offset)));
        try {
            DcbApplicationTest.awaitRoutes();
            DCBApp app = dcbApp();
            List<Object> answers = new CopyOnWriteArrayList<>();
            HashMap<String, Object> params = new HashMap<>();
            params.put("startTime", "2020-01-01 00:00");
            params.put("endTime", "2099-12-31 23:59");
            params.put("isToMinute", true);

            app.datePicker(params, answers(answers));
            // The hour is read in the shifted zone, just before 确定 accepts the picker's starting
            // value.
            String hour = new SimpleDateFormat("HH").format(new java.util.Date());
            tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

            assertEquals(1, answers.size());
            // The selected time has the same layout as startTime, "yyyy-MM-dd HH:mm", so
            // characters 11 to 12 are the hour.
            assertEquals(hour, ((DatePickerBean) answers.get(0)).getSelectTime().substring(11, 13));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aPickerForAKeyNotInTheDictionaryAfterAnotherKeyShowsNoOptions() throws Exception {
        DcbApplicationTest.awaitRoutes();
        // Only the gender key is in the dictionary; the finally block clears it, so no other test
        // sees it.
        DictionaryHolder.getInstance().setDictionaryData(new Gson().fromJson("{\"dictList\":[{\"sign\":\"gender\",\"name\":\"性别\","
                + "\"dictMetadataList\":[{\"code\":\"1\",\"name\":\"男\"}]}]}", DictionaryDataBean.class));
        try {
            DCBApp app = dcbApp();
            List<Object> answers = new CopyOnWriteArrayList<>();
            app.pickerWithKey("gender", answers(answers));
            // Dismissing the gender picker without choosing adds no answer.
            ShadowDialog.getLatestDialog().dismiss();

            app.pickerWithKey("nation", answers(answers));

            // The unknown key answers null once, and no new picker opens, so the latest dialog is
            // still the dismissed one.
            assertEquals(Collections.singletonList(null), answers);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            DictionaryHolder.getInstance().clear();
        }
    }

    /**
     * Depth-first search that clicks the first TextView whose text matches and returns the click's
     * result. It returns false when nothing matches.
     */
    private static boolean tapText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (tapText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theSavedOfflineDataOfATypeReachesThePageAsAJsonArray() throws Exception {
        UserSteps.start();
        // Offline data is stored for the signed-in account; the finally block signs out, so no
        // later test inherits the login.
        UserSteps.smsLogin("13900000151");
        try {
            DCBApp app = dcbApp();
            List<Object> answers = new CopyOnWriteArrayList<>();
            HashMap<String, Object> form = new HashMap<>();
            form.put("name", "张三");
            // Each save answers true once; the wait between saves keeps the two answers in order.
            app.saveOfflineDataWithPath("drafts", "form.json", form, answers(answers));
            UserSteps.waitFor("the form saved", () -> answers.size() == 1);
            app.saveOfflineDataWithPath("drafts", "note.txt", new HashMap<>(), answers(answers));
            UserSteps.waitFor("both saved", () -> answers.size() == 2);
            assertEquals(Arrays.asList(true, true), answers);
            answers.clear();

            // Only the .json file matches, and its contents come back as a JSON array string; .pdf
            // matches nothing and gives "[]".
            app.getOfflineDatasWithPath("drafts", ".json", answers(answers));
            UserSteps.waitFor("the forms", () -> answers.size() == 1);
            app.getOfflineDatasWithPath("drafts", ".pdf", answers(answers));
            UserSteps.waitFor("no files", () -> answers.size() == 2);

            assertEquals("[{\"name\":\"张三\"}]", answers.get(0));
            assertEquals("[]", answers.get(1));
        } finally {
            AuthManager.getInstance().logout();
        }
    }
}
