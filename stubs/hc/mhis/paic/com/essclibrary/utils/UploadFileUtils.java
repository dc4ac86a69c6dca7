// Stand-in for the ESSC SDK's upload helper (not in the tree): starts the camera or the file picker for a web upload;
// takePhotoUri is where the camera writes, read back when the camera returns no Intent.
package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class UploadFileUtils {
    public static final int REQUEST_CODE = 1234;
    private static final String AUTHORITY = "com.fenrator.dcb.fileprovider";
    public static Uri takePhotoUri;

    public static void takePhoto(Activity activity) {
        File file = new File(activity.getExternalCacheDir(), "essc_" + System.currentTimeMillis() + ".jpg");
        takePhotoUri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void chooseFile(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE);
    }
}
