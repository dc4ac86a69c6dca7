/*
 * Downloads an APK into a local file with a ranged request and reports progress through a
 * listener. start reads any saved ApkDownloadInfo and fetches the file length. If the saved URL
 * and length match, the saved byte count is carried into info; otherwise info begins at the offset
 * the caller gives. A ranged GET is then enqueued, and its body is written into a memory-mapped
 * region of the file starting at info's byte count. The shared info is updated as bytes arrive and
 * is saved to the database when the request or a write fails, so a later run can pick up from
 * there.
 */
package cn.fenrator.dcb.common.download;

import cn.fenrator.dcb.common.update.UpdateConfig;
import cn.fenrator.dcb.common.event.ApkDownloadProcessEvent;
import cn.fenrator.dcb.common.utils.DownloadService;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.thirdparty.db.DataMap;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class ProgressDownloader {
    private String url = "";
    private OkHttpClient client;
    private File file;
    private ProgressListener listener;
    private Call call;
    private ApkDownloadDao dao;
    /**
     * Shared by the interceptor's ProgressResponseBody, writeResponseBody and the callbacks; its
     * byte count is both the write offset and the base for progress.
     */
    private ApkDownloadInfo info;

    public ProgressDownloader(String url, File file, ProgressListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
        info = new ApkDownloadInfo();
        info.setUrl(url);
        client = createClient();
        dao = new ApkDownloadDao();
    }


    /**
     * 创建okhttp客户端，并把下载进度拦截
     */
    private OkHttpClient createClient() {
        // As a network interceptor, this wraps every response from this client, including the
        // length probe, in a ProgressResponseBody built on the same info.
        Interceptor interceptor = new Interceptor() {   //拦截下载进度
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder().body(new ProgressResponseBody(info, response.body(), listener)).build();
            }
        };

        return new OkHttpClient.Builder()
                .addNetworkInterceptor(interceptor)
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 获取下载文件的长度
     */
    private long fetchContentLength(String url) {
        // Issues a plain GET only to read the body length; the body is closed without being read.
        Request request = new Request.Builder()
                .url(url)
                .build();
        Response response = null;
        try {
            response = client.newCall(request).execute();

            if (response != null && response.isSuccessful()) {
                return response.body().contentLength();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (response != null){
                response.close();
            }
        }
        // Reached when the request throws or the response is unsuccessful, and start then stores 0
        // as the total length.
        return 0;
    }

    /**
     * 创建分段下载请求
     *
     * @param start 分段下载起始位置
     * @return 请求对象
     */
    private Call buildRangeCall(long start) {
        LogUtils2.logError("HXSRANG", "开始的大小===" + start);
        Request request = new Request.Builder()
                .url(url)
                .get()
                .header("RANGE", "bytes=" + start + "-")
                .addHeader("Connection", "Keep-Alive")
                .addHeader("Charset", "UTF-8")
                .addHeader("Accept-Encoding", "identity")
                .build();
        return client.newCall(request);
    }

    /**
     * 写入文件
     */
    private void writeResponseBody(Response response, long offset) {
        ResponseBody body = response.body();
        InputStream is = body.byteStream();
        RandomAccessFile out = null;
        FileChannel fc = null;
        try {
            out = new RandomAccessFile(file, "rwd");
            fc = out.getChannel();
            // Maps exactly the body's length from offset and grows the file if needed, so a
            // 15000-byte response at offset 5000 fills bytes 5000 to 19999. A body of unknown
            // length is written through the file from offset instead.
            long contentLength = body.contentLength();
            MappedByteBuffer buffer = contentLength >= 0 ? fc.map(FileChannel.MapMode.READ_WRITE, offset, contentLength) : null;
            if (buffer == null)
                out.seek(offset);
            int len = 0;
            byte[] b = new byte[1024];        //每次写1024byte,防止OOM
            while ((len = is.read(b)) != -1) {
                if (buffer != null)
                    buffer.put(b, 0, len);
                else
                    out.write(b, 0, len);
                // Keeps info in step with the bytes written, so the save after a failure records
                // how far the file got.
                info.setBufferedBytes(info.getBufferedBytes() + len);
            }
        } catch (IOException e) {
            // info is saved only on a failed read or write, not after a successful write.
            dao.saveOrUpdate(info);
            ApkDownloadProcessEvent apkDownloadProcessEvent = new ApkDownloadProcessEvent();
            apkDownloadProcessEvent.setProcessValue(1001);
            EventBus.getDefault().post(apkDownloadProcessEvent);
            e.printStackTrace();
        } finally {
            try {
                is.close();
                if (fc != null)
                    fc.close();
                if (out != null)
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始下载
     *
     * @param start  下载开始位置
     */
    public void start(long start) {
        ApkDownloadInfo DBApkInfo = null;

        // Only the first stored record is considered.
        List<ApkDownloadInfo> list = dao.getList();

        if (list != null && list.size() > 0) {
            DBApkInfo = list.get(0);
        }

        long apkLength = fetchContentLength(url);

        LogUtils2.logError("hxsAPp", "APP的大小====" + apkLength);

        // Publishes the fetched length as a string under UpdateConfig.apkTag before the resume
        // check, including 0 when the fetch failed.
        DataMap.put(UpdateConfig.apkTag, apkLength + "");

        //下载地址和数据库的下载地址一样且总大小也一样
        if (DBApkInfo != null && url.equals(DBApkInfo.getUrl()) && apkLength == DBApkInfo.getTotalBytes()) {
            info.setId(DBApkInfo.getId());
            info.setUrl(DBApkInfo.getUrl());
            info.setBufferedBytes(DBApkInfo.getBufferedBytes());
            info.setTotalBytes(DBApkInfo.getTotalBytes());
        } else {
            // A fresh download keeps id unset and writes from the caller's start.
            info.setBufferedBytes(start);
            info.setTotalBytes(apkLength);
        }

        // The range begins at info's byte count, where onResponse writes: the saved count when
        // resuming, else the caller's start.
        call = buildRangeCall(info.getBufferedBytes());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("apk下载发生错误:",e);
                // Saves progress so far and then posts an ApkDownloadProcessEvent with value 1001
                // over EventBus.
                dao.saveOrUpdate(info);
                ApkDownloadProcessEvent apkDownloadProcessEvent=new ApkDownloadProcessEvent();
                apkDownloadProcessEvent.setProcessValue(1001);
                EventBus.getDefault().post(apkDownloadProcessEvent);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    DownloadService.downloading = false;
                    return;
                }
                if (response.code() != 206) {
                    info.setBufferedBytes(0);
                }
                writeResponseBody(response, info.getBufferedBytes());
                // The downloading flag is cleared only once writeResponseBody returns.
                DownloadService.downloading = false;
            }
        });
    }

}
