/*
 * Background task that downloads each given image URL, decodes it into a bitmap, and on the main
 * thread passes the collected list to FileUtils2 for saving to the gallery. When the multi-file
 * success callback fires, a short "保存成功" toast is shown on the current top activity. A URL that
 * fails is reported to Statistics and printed, then skipped, while the remaining URLs are still
 * fetched.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.utils.FileUtils2;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DownloadImagesTask extends AsyncTask<String, Void, ArrayList<Bitmap>> {

    /**
     * Descriptor for printStackTrace on Exception, built once in the static block and used to
     * report download failures to Statistics.
     */
    private static JoinPoint.StaticPart downloadJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DownImages.java", DownloadImagesTask.class);
        downloadJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 43);
    }

    /**
     * Held from construction until onPostExecute, where the save call needs it.
     */
    private Context context = null;

    public DownloadImagesTask(Context context) {
        this.context = context;
    }

    @Override
    protected ArrayList<Bitmap> doInBackground(String... listUrl) {
        ArrayList<Bitmap> images = new ArrayList<>();
        // URLs are fetched one after another on the background thread, and each opens its own
        // stream.
        for (int i = 0; i < listUrl.length; i++) {
            String url = listUrl[i];
            try (InputStream in = new URL(url).openStream()) {

                images.add(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                JoinPoint joinPoint = Factory.makeJP(downloadJoinPoint, this, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
            }

        }
        return images;
    }

    @Override
    protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
        super.onPostExecute(bitmaps);
        // Runs on the main thread after doInBackground; the bitmap list goes to FileUtils2
        // whatever its size, including empty.
        FileUtils2.saveBitmapsToGallery(context, bitmaps, new FileUtils2.SaveResultCallback() {
            @Override
            public void onSavedSuccess(File... files) {
                // The toast is posted through the top activity's UI thread, and both lookups use
                // whichever activity is on top at that moment.
                ActivityStackManager.getInstance().getTopActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivityStackManager.getInstance().getTopActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSavedFailed() {

            }

            @Override
            public void onSavedSuccess(File file) {

            }
        });
    }
}
