/*
 * Downloads a zip from a URL into a local file and can resume an interrupted transfer.
 * startDownload first asks the server for the full length, then reads the byte offset saved in
 * SPUtils under "zipContentLength" and picks either a ranged request from that offset or a request
 * from byte 0. The response body is wrapped by the network interceptor in a ProgressResponseBody,
 * and writeResponse copies it through a memory-mapped buffer at the chosen offset. On failure the
 * file is deleted, a restart offset is saved, DownloadZipService.downloading is cleared and the
 * version markers in DataMap are reset to "0". Every caught exception is passed to
 * Statistics.aspectOf().anyFuncThrows with a prepared static part before its stack trace is
 * printed.
 */
package cn.fenrator.dcb.common.download;

import org.aspectj.runtime.reflect.Factory;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.event.ApkDownloadProcessEvent;
import cn.fenrator.dcb.common.utils.DownloadZipService;
import cn.fenrator.thirdparty.SPUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

public class ProgressZipDownloader {
    /**
     * totalLength holds the server-reported size from fetchContentLength. bytesDownloaded starts
     * at the saved offset and grows in writeResponse. intercept reads both when it wraps a
     * response body.
     */
    private long totalLength, bytesDownloaded;
    private File file;
    private String url;
    private ProgressListener listener;
    private OkHttpClient client;
    private Call call;
    private String zipName;

    public ProgressZipDownloader(String url, File file,String zipName , ProgressListener listener) {
        this.url = "";
        this.url = url;
        this.file = file;
        this.listener = listener;
        this.client = createClient();
        this.zipName = zipName;
    }

    /**
     * 创建客户端
     */
    private OkHttpClient createClient() {
        // Because this is added as a network interceptor on the shared client, every response this
        // client returns is wrapped, the length probe included.
        Interceptor interceptor = (Interceptor.Chain chain) -> intercept(chain);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addNetworkInterceptor(interceptor);
        // Either timeout fails the call after 10 seconds, which ends in onFailure for the enqueued
        // download.
        return builder.readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
    }


    /**
     * 获取内容大小
     */
    private long fetchContentLength(String url) {

        Request request = new Request.Builder().url(url).build();

        // try-with-resources closes the probe response. contentLength is -1 when the server sends
        // no length; a non-2xx status or an IOException yields 0.
        try (Response response = client.newCall(request).execute()) {
            if (response != null && response.isSuccessful()) {
                return response.body().contentLength();
            }
        } catch (IOException e) {
            JoinPoint joinPoint = Factory.makeJP(ioPrintJoinPoint, this, e);
            Statistics.aspectOf ().anyFuncThrows (joinPoint);
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 处理拦截
     */
    private Response intercept(Interceptor.Chain chain) throws IOException {
        // The progress body gets the field values as they stand when this response arrives. For
        // example, resuming at 2000 of 5000 passes 2000 and 5000.
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(bytesDownloaded, response.body(), listener, file, zipName,  totalLength))
                .build();
    }



    /**
     * 创建断点处理请求
     */
    private Call newRangeCall(long bytePos) {

        // The open-ended range asks for everything from bytePos to the end. Because
        // Accept-Encoding is set by hand, OkHttp does not decompress transparently, so the body
        // bytes are written exactly as they are sent.
        Request request = new Request.Builder().url(url)
                .get()
                .header("RANGE", "bytes=" + bytePos + "-")
                .addHeader("Connection", "Keep-Alive")
                .addHeader("Charset", "UTF-8")
                .addHeader("Accept-Encoding", "identity")
                .build();
        return client.newCall(request);
    }

    /**
     * 保存数据到指定位置
     */
    private void writeResponse(Response response, long startPos) {
        ResponseBody body = response.body();
        InputStream is = body.byteStream();
        RandomAccessFile randomAccessFile = null;
        FileChannel channelOut = null;
        try {
            // Mode "rwd" makes content writes reach the storage device synchronously.
            randomAccessFile = new RandomAccessFile(file, "rwd");
            channelOut = randomAccessFile.getChannel();
            // 内存映射，从 startPos 开始写入；长度未知时直接写文件
            long contentLength = body.contentLength();
            MappedByteBuffer mappedBuffer = contentLength >= 0
                    ? channelOut.map(FileChannel.MapMode.READ_WRITE, startPos, contentLength) : null;
            randomAccessFile.seek(startPos);
            byte[] buffer = new byte[1024];
            int len;
            // Each 1 KB chunk advances both the buffer position and bytesDownloaded, so a failure
            // part way through leaves the offset it reached.
            while ((len = is.read(buffer)) != -1) {
                if (mappedBuffer != null) {
                    mappedBuffer.put(buffer, 0, len);
                } else {
                    randomAccessFile.write(buffer, 0, len);
                }
                bytesDownloaded += len;
            }
        } catch (IOException e) {
            // 出错时重置下载状态，重置已下载长度并删除文件
            DownloadZipService.downloading = false;
            DataMap.put("downloadDataVersion", "0");
            DataMap.put("downloadPageVersion", "0");
            SPUtils.getInstance().saveString("zipContentLength", "0");
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e1) {
                JoinPoint joinPoint = Factory.makeJP(exceptionPrintJoinPoint, this, e1);
                Statistics.aspectOf ().anyFuncThrows (joinPoint);
                e1.printStackTrace();
            }
            JoinPoint joinPoint = Factory.makeJP(ioPrintWriteJoinPoint, this, e);
            Statistics.aspectOf ().anyFuncThrows (joinPoint);
            e.printStackTrace();
        } finally {
            try {
                // Errors while closing are reported and printed but not rethrown, so writeResponse
                // never throws an IOException.
                is.close();
                if (channelOut != null) {
                    channelOut.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                JoinPoint joinPoint = Factory.makeJP(ioPrintFileJoinPoint, this, e);
                Statistics.aspectOf ().anyFuncThrows (joinPoint);
                e.printStackTrace();
            }
        }
    }

    /**
     * 解析长度，失败时返回 -1001
     */
    public long parseLength(String str) {
        // A null or empty string also raises NumberFormatException, so a missing saved offset
        // comes back as -1001.
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            JoinPoint joinPoint = Factory.makeJP(nfePrintJoinPoint, this, e);
            Statistics.aspectOf ().anyFuncThrows (joinPoint);
            e.printStackTrace();
            return -1001;
        }
    }

    /**
     * 开始下载
     */
    public void startDownload() {

        long startPos = 0;
        // If the probe failed, totalLength is 0, and the resume test below can never pass.
        totalLength = fetchContentLength(this.url);

        bytesDownloaded = parseLength(SPUtils.getInstance().getString("zipContentLength"));

        // Trace with a total of 5000: a saved 2000 resumes from 2000. A saved 5000, -1001 or 0, or
        // a total of 0, starts over at 0.
        if (bytesDownloaded > 0 && bytesDownloaded < totalLength) {
            // 意味着下载进度被中间打断，恢复
            call = newRangeCall(bytesDownloaded);
            startPos = bytesDownloaded;
        } else {
            // 从头下载
            call = newRangeCall(0);
            bytesDownloaded = 0;
        }

        // The anonymous callback can capture only an effectively final local, so startPos is
        // copied here.
        long finalStartPos = startPos;
        // enqueue is asynchronous. startDownload returns at once, and both callbacks run later on
        // an OkHttp worker thread.
        call.enqueue(new Callback() {
            private final JoinPoint.StaticPart printStackTraceJoinPoint;

            {
                // The callback builds its own static part, so that errors caught here are reported
                // against its own class.
                Factory factory = new Factory("ProgressZipDownloader.java", getClass());
                printStackTraceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 72);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the partial file is deleted, the saved offset is reset,
                // and an event with value 1001 is posted for listeners.
                Logger.e("文件下载发生错误:", e);
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e1) {
                    JoinPoint joinPoint = Factory.makeJP(printStackTraceJoinPoint, this, e1);
                    Statistics.aspectOf ().anyFuncThrows (joinPoint);
                    e1.printStackTrace();
                }
                DownloadZipService.downloading = false;
                SPUtils.getInstance().saveString("zipContentLength", "0");
                DataMap.put("downloadDataVersion", "0");
                DataMap.put("downloadPageVersion", "0");
                ApkDownloadProcessEvent event = new ApkDownloadProcessEvent();
                event.setProcessValue(1001);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || (finalStartPos > 0 && response.code() != 206)) {
                    response.close();
                    onFailure(call, new IOException("Unexpected response code " + response.code()));
                    return;
                }
                // The full length is saved before writing, so a later startDownload finds a saved
                // value equal to the total and downloads again from 0.
                SPUtils.getInstance().saveString("zipContentLength", String.valueOf(totalLength));
                writeResponse(response, finalStartPos);
                DownloadZipService.downloading = false;
            }
        });
    }

    /**
     * These declarations come before the static block, so their null initializers run first and
     * initJoinPoints then fills them in before any catch block uses them.
     */
    private static JoinPoint.StaticPart nfePrintJoinPoint = null;
    private static JoinPoint.StaticPart ioPrintJoinPoint = null;
    private static JoinPoint.StaticPart ioPrintFileJoinPoint = null;
    private static JoinPoint.StaticPart exceptionPrintJoinPoint = null;
    private static JoinPoint.StaticPart ioPrintWriteJoinPoint = null;
    private static JoinPoint.StaticPart ioPrintCloseJoinPoint = null;
    private static JoinPoint.StaticPart ioPrintStreamJoinPoint = null;

    private static void initJoinPoints() {
        // Each static part describes one printStackTrace call site. The catch blocks pair it with
        // the caught exception for anyFuncThrows.
        Factory factory = new Factory("ProgressZipDownloader.java", ProgressZipDownloader.class);
        nfePrintJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.NumberFormatException", "", "", "", "void"), 97);
        ioPrintJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 123);
        ioPrintFileJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 204);
        exceptionPrintJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 190);
        ioPrintWriteJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 193);
        ioPrintCloseJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 204);
        ioPrintStreamJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 204);
    }

    static {
        initJoinPoints ();
    }

}
