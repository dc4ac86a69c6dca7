/*
 * Chooses a cache directory: the app's folder on external storage when storage is mounted and
 * write permission is granted, otherwise the internal cache from getCacheDir. The external path is
 * built by hand and created on demand, together with a .nomedia marker.
 */
package cn.fenrator.dcb.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class CacheDirUtils {

    private CacheDirUtils() {
        /* Suppress constructor */
    }

    /**
     * 返回一个有效的可读/写的目录可以用于缓存文件。首选是外存(如果有的话)。如果SD卡是不可用的,任何内部存储器使用。
     *
     * @param context 访问文件系统中的上下文
     * @return 要使用的目录
     */
    public static File getCacheDirectory(Context context) {
        File appCacheDir = null;
        //判断sd卡是否存在
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasStoragePermission(context)) {
            //获取缓存文件
            appCacheDir = getExternalCacheDir(context);
        }
        // 如果上方的sd卡判断不成功,则选择内部存储器作为缓存文件
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        return appCacheDir;
    }

    private static File getExternalCacheDir(Context context) {
        //根据包名获取sd卡地址
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        // Resolves to the external storage root, then Android/data, the package name and cache.
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");

        //如果appCacheDir不存在,则创建
        if (!appCacheDir.exists()) {
            //尝试创建新目录
            if (!appCacheDir.mkdirs()) {//创建失败
                // A failed mkdirs returns null, which makes getCacheDirectory fall back to
                // internal storage.
                return null;
            }
            //尝试生成新文件
            try {
                // The .nomedia file keeps media scanners from indexing cached files; failing to
                // create it is ignored.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
            }
        }
        return appCacheDir;
    }

    /**
     *  是否获得存储权限
     */
    private static boolean hasStoragePermission(Context context) {
        // Checks whether this app or the calling process holds the permission.
        int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
