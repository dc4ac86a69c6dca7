/*
 * Wraps an OkHttp response body so that every read reports progress to a ProgressListener. It can
 * be built in two ways. Built with an ApkDownloadInfo, it counts from the record's buffered bytes
 * and divides by its total. Built with a start offset, file and name, it counts from the offset
 * and unzips the file when the stream ends. The wrapped source is created once and cached, so
 * every reader of source() shares one set of counters.
 */
package cn.fenrator.dcb.common.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.common.utils.DownloadZipService;
import cn.fenrator.dcb.common.zip.ZipUtils;
import cn.fenrator.thirdparty.SPUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private ProgressListener listener;
    /**
     * Used as the starting count only when downloadInfo is null.
     */
    private long startOffset;
    private BufferedSource bufferedSource;
    private ApkDownloadInfo downloadInfo;
    private File file;
    private String fileName;
    private long totalLength;


    public ProgressResponseBody(@NonNull ApkDownloadInfo info, ResponseBody responseBody, ProgressListener listener) {
        this.downloadInfo = info;
        this.responseBody = responseBody;
        this.listener = listener;
        // For a ranged response this is the number of bytes remaining, not the size of the whole
        // file.
        totalLength = responseBody.contentLength();
    }

    public ProgressResponseBody(long startOffset, ResponseBody responseBody, ProgressListener listener, File file, String fileName, long contentLength) {
        this.startOffset = startOffset;
        this.responseBody = responseBody;
        this.listener = listener;
        this.file = file;
        this.fileName = fileName;
        this.totalLength = contentLength;
    }


    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Caching matters: a second wrap would restart the counters and report progress twice.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            int progress = 0;
            int lastProgress = 0;
            // Starting from bytes already written makes a resumed download report progress for the
            // whole file.
            long bufferedBytes = downloadInfo != null ? downloadInfo.getBufferedBytes():startOffset;
            long readBytes = 0;
            boolean done = false;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                readBytes += (read != -1 ? read : 0);
                done = read == -1 ? true : false;

                //内容长度为0时直接通知结束
                if (totalLength == 0L && readBytes == 0 && done) {
                    // An empty body ends here; the listener gets 0 bytes and done.
                    listener.onProgress(0, 20001, true);
                    return -1;
                }

                // At end of stream read is -1, so nothing is added.
                bufferedBytes += done ? 0 : read;

                if (downloadInfo != null && downloadInfo.getTotalBytes() != 0) {

                    // Example: 5000 already written plus 5000 read out of 20000 total gives 10000
                    // * 100 / 20000 = 50.
                    progress = (int) (bufferedBytes * 100 / downloadInfo.getTotalBytes());

                } else {

                    // Used when there is no record or its total is 0; in offset mode the count
                    // includes the offset while totalLength is the given content length.
                    progress = totalLength != 0L ? (int) (bufferedBytes * 100 / totalLength) : 0;
                }

                if (listener != null) {
                    // Reports at most once per percentage change plus once at the end, however
                    // many chunks arrive.
                    if (progress != lastProgress || done) {
                        lastProgress = progress;
                        //下载完成后解压
                        if(file != null && !TextUtils.isEmpty(fileName) && done){
                            try {
                                // Unzipping runs on the thread that reads the body, and only in
                                // file-and-name mode at end of stream.
                                ZipUtils.unzip(file,fileName,"");
                                SPUtils.getInstance().saveString("zipContentLength",String.valueOf(-1001));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On an unzip failure, the zip download flag is cleared and both
                                // stored versions are reset to "0".
                                DownloadZipService.downloading = false;
                                DataMap.put("downloadDataVersion", "0");
                                DataMap.put("downloadPageVersion", "0");
                            }
                        }
                        LogUtils.d("HXS","progress===="+progress);
                        LogUtils.d("HXS","bufferedBytes===="+bufferedBytes);
                        if (listener != null) {
                            // Passes the cumulative count, not the size of this read.
                            listener.onProgress(bufferedBytes, progress, done);
                        }
                    }
                }
                return read;
            }


        };
    }

}
