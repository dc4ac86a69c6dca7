/*
 * Downloads one image on a background thread, then saves it to the gallery through FileUtils2 on
 * the main thread; both save outcomes are ignored.
 */
package cn.fenrator.dcb.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

    private Context context = null;

    public DownloadImageTask(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only the first URL is used, so execute must be given at least one.
        String urlDisplay = urls[0];
        Bitmap bitmap = null;
        try (InputStream in = new URL(urlDisplay).openStream()) {
            // Any network or decoding failure leaves the result null, and decodeStream itself
            // returns null for data it cannot decode.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        // The bitmap is passed on without a check even when it is null.
        FileUtils2.saveBitmapToGallery(context,result, new FileUtils2.SaveResultCallback() {
            @Override
            public void onSavedSuccess(File file) {

            }

            @Override
            public void onSavedFailed() {

            }
        });
    }
}
