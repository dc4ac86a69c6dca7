/*
 * Maps each URL to a file in the external storage root, named by the MD5 of that URL, so the
 * same URL always yields the same path. getFile and deleteFile compute that path in the same way.
 * The singleton stores the application context when init is called.
 */
package cn.fenrator.dcb.activity.lcwebview;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import cn.fenrator.dcb.common.crypto.Md5Util;

public class FileManager {

    private Context mContext;

    private static class SingleHolder {

        private static final FileManager INSTANCE = new FileManager();
    }

    public static FileManager getInstance() {

        return SingleHolder.INSTANCE;
    }

    public void init(Context context) {

        mContext = context.getApplicationContext();
    }

    /**
     * @return 外部存储根目录下以url的MD5命名的文件
     */
    public File getFile(String url) {

        String md5Url = Md5Util.md5(url);
        // Only the path is built here; the file is neither created nor checked for existence.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath(), md5Url);
    }

    /**
     * 删除url对应的文件
     */
    public void deleteFile(String url) {

        String md5Url = Md5Util.md5(url);
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), md5Url);
        file.delete();
    }
}
