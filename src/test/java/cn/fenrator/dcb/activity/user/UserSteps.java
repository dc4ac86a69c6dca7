package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.HostKeyStore;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.HomeAddressSelectActivityTest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/** Steps the login and account tests share: the host's setup, waiting for the stand-in's answers, an SMS login. */
public final class UserSteps {
    private UserSteps() {
    }

    /** The app's routes are loaded, the backend stand-in runs, and the host does a phone's part: key store, install-time permissions, raw sounds, content providers. */
    public static void start() throws Exception {
        DcbApplicationTest.awaitRoutes();
        Backend.start();
        HostKeyStore.install();
        // a phone grants the manifest's normal permissions at install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // and has a back and a front camera and mounted storage (the recorder films the user with it into a file)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
        back.orientation = 90;
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a phone creates the manifest's content providers as the process starts (the host only when first asked)
        Application app = RuntimeEnvironment.getApplication();
        for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            android.content.ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(p.authority);
            if (client != null) client.close();
        }
        // the host drops the main-thread tasks an earlier test left, ButterKnife's "click enabled again" among them
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // a phone plays the app's raw sounds: the host's MediaPlayer knows each by its resource URI (MediaPlayer.create)
        // and by its offset in the resource apk (setDataSource(fd, offset, length), a new fd on each open)
        DataSource.setFileDescriptorTransform((fd, offset) -> "resources.apk@" + offset);
        for (java.lang.reflect.Field raw : R.raw.class.getFields()) {
            int id = raw.getInt(null);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id), new ShadowMediaPlayer.MediaInfo());
            try (AssetFileDescriptor file = app.getResources().openRawResourceFd(id)) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength()), new ShadowMediaPlayer.MediaInfo());
            }
        }
    }

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, condition.getAsBoolean());
    }

    /** Waits until the pay SDK's requests are answered: no request thread busy, nothing left on the main thread. */
    public static void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 5 && i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // a frame: lists lay out their rows
            ThreadGroup all = Thread.currentThread().getThreadGroup();
            while (all.getParent() != null) all = all.getParent();
            Thread[] threads = new Thread[all.activeCount() + 64]; // the app's idle connection pools keep thousands of threads: no stack traces
            int n = all.enumerate(threads, true);
            boolean busy = java.util.Arrays.stream(threads, 0, n)
                    .anyMatch(t -> t.getName().startsWith("pool-") && t.getState() == Thread.State.RUNNABLE);
            quiet = busy || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
        }
    }

    /** The screen that the app opened next, built as a phone shows it. */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        waitFor("next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A list's row, scrolled to and laid out (a phone's screen is taller than the host's). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a page's file input asks the chooser for: one file of the type, from the camera or not. */
    public static WebChromeClient.FileChooserParams fileInput(String acceptType, boolean capture) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{acceptType};
            }

            public boolean isCaptureEnabled() {
                return capture;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return null;
            }
        };
    }

    /** A row of the adapter's list bound to its first item, then reused for its second, as a scrolled list reuses rows. */
    public static <VH extends BaseViewHolder> VH reusedRow(Context context, BaseQuickAdapter<?, VH> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        VH row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        return row;
    }

    /** A phone's window creates a shown SurfaceView's surface (a camera preview's) as the screen shows; the host leaves that to its user. */
    public static void surfaceCreated(SurfaceView view) {
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
            callback.surfaceChanged(view.getHolder(), 0, view.getWidth(), view.getHeight());
        }
    }

    /** A finger's stroke across the view, from its top left quarter to its bottom right quarter. */
    public static void stroke(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            float x = v.getWidth() * (i + 1) / 4f, y = v.getHeight() * (i + 1) / 4f;
            v.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, actions[i], x, y, 0));
        }
    }

    /** The host's camera as a phone's: the camera the app opened last is known, and a one-shot preview callback gets one frame. */
    @Implements(Camera.class)
    public static class PhoneCamera extends ShadowCamera {
        static Camera opened;
        private Camera.PreviewCallback callback;
        private boolean oneShot;

        @Implementation
        protected static Camera open(int id) {
            return opened = ShadowCamera.open(id);
        }

        @Implementation
        protected static Camera open() {
            return open(0);
        }

        @Implementation
        protected void setPreviewCallback(Camera.PreviewCallback callback) {
            super.setPreviewCallback(this.callback = callback);
            oneShot = false;
        }

        @Implementation
        protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
            super.setOneShotPreviewCallback(this.callback = callback);
            oneShot = true;
        }
    }

    /** The host's SurfaceView as a phone's: its holder hands out the surface (the host's has none), which the app may release. */
    @Implements(SurfaceView.class)
    public static class PhoneSurfaceView extends ShadowSurfaceView {
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            private final Surface surface = new Surface(new SurfaceTexture(0));

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }
    }

    /**
     * Hands preview frames (a face for the liveness check, or with text its QR code) to the camera the app opened last
     * while it asks for them, three at most, and lets the app's threads take each (the scanner asks again after a miss).
     */
    public static void frames(String text) throws Exception {
        PhoneCamera camera = Shadow.extract(PhoneCamera.opened);
        Camera.Size size = PhoneCamera.opened.getParameters().getPreviewSize();
        for (int i = 0; i < 3 && camera.callback != null; i++) {
            camera.invokePreviewCallback(frame(size.width, size.height, text));
            if (camera.oneShot) {
                camera.setPreviewCallback(null);
            }
            for (int t = 0; t < 50 && (t < 5 || camera.callback == null); t++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
    }

    /** An NV21 preview frame: mid grey, or the QR code of text (dark on white) as its luminance. */
    public static byte[] frame(int width, int height, String text) throws Exception {
        byte[] nv21 = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        BitMatrix code = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height,
                java.util.Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        for (int i = 0; code != null && i < width * height; i++) {
            nv21[i] = (byte) (code.get(i % width, i / width) ? 0 : 255);
        }
        return nv21;
    }

    /** The user picks these photos (a small JPEG made where a path names no file; a relative path in the cache) in the gallery the app opened. */
    public static void pick(String... paths) throws Exception {
        List<MediaBean> media = new ArrayList<>();
        List<PhotoInfo> photos = new ArrayList<>();
        for (String path : paths) {
            File file = path.startsWith("/") ? new File(path) : new File(RuntimeEnvironment.getApplication().getCacheDir(), path);
            if (!file.exists()) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            media.add(new MediaBean());
            media.get(media.size() - 1).setOriginalPath(file.getPath());
            photos.add(new PhotoInfo());
            photos.get(photos.size() - 1).setPhotoPath(file.getPath());
        }
        RxBus.getDefault().post(new ImageRadioResultEvent(media.get(0)));
        RxBus.getDefault().post(new ImageMultipleResultEvent(media));
        if (GalleryFinal.getCallback() != null) {
            GalleryFinal.getCallback().onHanlderSuccess(GalleryFinal.getRequestCode(), photos);
        }
    }

    /** The phone's fingerprint sensor, with a finger enrolled. */
    public static ShadowFingerprintManager enrolFinger() {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Sends an SMS code from the screen's send button and types the code the stand-in sent into codeId. */
    public static void enterCode(Activity activity, int sendId, int codeId, String phone) throws InterruptedException {
        activity.findViewById(sendId).performClick();
        waitFor("SMS code sent to " + phone, () -> Backend.get().smsCode(phone) != null);
        type(activity, codeId, Backend.get().smsCode(phone));
    }

    /** Logs in (and so registers) a phone number with an SMS code on the login screen. */
    public static void smsLogin(String phone) throws Exception {
        ActivityController<LoginNewActivity> screen = Robolectric.buildActivity(LoginNewActivity.class).setup();
        LoginNewActivity login = screen.get();
        type(login, R.id.etPhone, phone);
        ((Switch) login.findViewById(R.id.user_login_new_check_btn)).setChecked(true);
        enterCode(login, R.id.txRepent, R.id.etPhone_code, phone);
        HomeAddressSelectActivityTest.tap(login.getWindow().getDecorView(), "登录"); // a finger on the button's label
        waitFor("login screen closed after login", login::isFinishing);
        screen.pause().stop().destroy(); // as a phone destroys a finished screen: its SMS countdown stops
    }

    /** Resets the password of a registered phone with an SMS code; the screen then logs in again. */
    static void resetPassword(String phone, String password) throws Exception {
        ActivityController<ModifyPasswordActivity> screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup();
        ModifyPasswordActivity reset = screen.get();
        type(reset, R.id.editTextPhoneNum, phone);
        enterCode(reset, R.id.btnGetValidateCode, R.id.editTextValidateCode, phone);
        type(reset, R.id.editTextPassword, password);
        reset.findViewById(R.id.btnSubmit).performClick();
        waitFor("reset screen closed after the new login", reset::isFinishing);
        screen.pause().stop().destroy();
    }
}
