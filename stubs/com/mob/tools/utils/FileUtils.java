// Stand-in for MobSDK tools' FileUtils: deletes a file or a directory with its contents.
package com.mob.tools.utils;

import java.io.File;

public class FileUtils {
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
