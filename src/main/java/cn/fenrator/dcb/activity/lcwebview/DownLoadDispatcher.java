/*
 * Runs the downloads of DownLoadFacade: fetches the URL with OkHttp into FileManager's file for it,
 * reporting progress (percent), the finished file or the failure to the callback on the main thread.
 */
package cn.fenrator.dcb.activity.lcwebview;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared OkHttpClient runs every download on OkHttp's threads, and every callback is posted to
 * the main thread through mainHandler.
 */
public class DownLoadDispatcher {

    private static final DownLoadDispatcher INSTANCE = new DownLoadDispatcher();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownLoadDispatcher getInstance() {
        return INSTANCE;
    }

    public void startDownLoad(String url, DownloadCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This path runs when no response arrives, for example on a network error; no file
                // has been created yet.
                mainHandler.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = FileManager.getInstance().getFile(url);
                // Wrapping the response in try-with-resources closes it on success and on each
                // failure path.
                try (Response r = response) {
                    // A non-2xx status is turned into an IOException, so it follows the same path
                    // as a broken stream: the file is deleted and onFailure is called.
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // posted.
                    long total = r.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // Multiplying before dividing keeps whole percents: 4096 bytes
                                // done of 8192 gives 409600 / 8192 = 50.
                                int progress = (int) (done * 100 / total);
                                // One progress message is posted for each buffer read, even when
                                // the percent has not changed.
                                mainHandler.post(() -> callback.progress(progress));
                            }
                        }
                    }
                    // Success is posted only after the inner try has closed the output stream, so
                    // the file is complete when the callback reads it.
                    mainHandler.post(() -> callback.onSucceed(file));
                } catch (IOException e) {
                    // A partly written file is removed so that a failed download leaves no file
                    // behind.
                    file.delete();
                    mainHandler.post(() -> callback.onFailure(e));
                }
            }
        });
    }
}
