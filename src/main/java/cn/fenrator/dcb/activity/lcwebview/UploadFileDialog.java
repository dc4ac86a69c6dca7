/*
 * A progress dialog that uploads one local file (multipart field "file") to the base URL and hands
 * the server's JSON answer to the listener (upLoadSucc), or reports upLoadFail on any error.
 */
package cn.fenrator.dcb.activity.lcwebview;

import android.app.Activity;
import android.app.ProgressDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A chained builder: each setter returns this, and build() must be called last because it reads
 * baseUrl, fileName and listener at that moment.
 */
public class UploadFileDialog extends ProgressDialog {
    /**
     * OkHttp calls these on its own background thread, not the UI thread, so an implementation
     * that touches views must post back to the main thread.
     */
    public interface onEventListener {
        void upLoadFail();

        void upLoadSucc(JSONObject returnJsonObj);
    }

    private String baseUrl;
    private String fileName;
    private onEventListener listener;

    public UploadFileDialog(Activity activity) {
        super(activity);
        setMessage("上传中...");
        // Not cancelable, so the back key cannot dismiss the dialog while the request is still
        // running.
        setCancelable(false);
    }

    public UploadFileDialog setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public UploadFileDialog setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public UploadFileDialog setListener(onEventListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the dialog and starts the upload. */
    public void build() {
        show();
        // fileName is a local path; file.getName() keeps only its last segment, which becomes the
        // part's filename.
        File file = new File(fileName);
        // A form with one part named "file" whose body streams the file's bytes as
        // application/octet-stream.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // Each upload uses a new OkHttpClient; enqueue returns at once and the request runs off
        // the calling thread.
        new OkHttpClient().newCall(new Request.Builder().url(baseUrl).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached on a connection error, a timeout or a cancellation, before any response
                // arrives.
                listener.upLoadFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into a string; a missing body is treated as "".
                String text = response.body() == null ? "" : response.body().string();
                JSONObject json = null;
                try {
                    // A non-2xx status yields null without parsing; malformed JSON or a top-level
                    // array throws, and the catch below leaves json null.
                    json = response.isSuccessful() ? JSON.parseObject(text) : null;
                } catch (RuntimeException ignored) {
                }
                // A non-2xx status, unparseable text or a null parse all end in upLoadFail.
                if (json == null) listener.upLoadFail();
                else listener.upLoadSucc(json);
            }
        });
    }
}
