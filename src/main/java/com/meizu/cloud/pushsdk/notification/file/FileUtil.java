/*
 * Static helpers that copy a directory tree, delete a directory tree or a single file, and pick
 * out files in a directory by a number embedded in their names. copyFolder recurses into
 * subdirectories. deleteFolder empties a directory depth-first, calling deleteFile for files and
 * itself for subdirectories, and removes the emptied directory last. Both delete methods refuse
 * empty paths and any path containing "../".
 */
package com.meizu.cloud.pushsdk.notification.file;

import android.text.TextUtils;

import com.meizu.cloud.pushinternal.DebugLogger;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil {
    /**
     * Creates newPath and copies each entry of oldPath into it, recursing into subfolders; any
     * exception, including list() returning null when oldPath is not a directory, is printed and
     * ends the copy, leaving whatever was already copied.
     */
    public static void copyFolder(String oldPath, String newPath) {
        try {
            new File(newPath).mkdirs();
            for (String name : new File(oldPath).list()) {
                File temp;
                // Joins the child name without doubling the separator when oldPath already ends
                // with one.
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + name);
                } else {
                    temp = new File(oldPath + File.separator + name);
                }

                if (temp.isFile()) {
                    FileInputStream input = new FileInputStream(temp);
                    FileOutputStream output = new FileOutputStream(newPath + "/" + temp.getName());
                    // Copies in 5120-byte chunks, so a 12000-byte file is read as 5120, 5120 and
                    // 1760 bytes.
                    byte[] buffer = new byte[5120];
                    int len;
                    while ((len = input.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } else if (temp.isDirectory()) {
                    // 子目录递归复制
                    copyFolder(temp.getPath(), newPath + "/" + name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when every child and the folder itself were deleted; the first failure
     * stops the loop and leaves the remaining contents in place.
     */
    public static boolean deleteFolder(String folder) {
        if (!TextUtils.isEmpty(folder) && !folder.contains("../")) {
            if (!folder.endsWith(File.separator)) {
                folder = folder + File.separator;
            }

            File file = new File(folder);
            // A missing path or a plain file yields false, not an exception.
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                int length = files.length;
                boolean bFlag = true;

                for(int i = 0; i < length; ++i) {
                    File f = files[i];
                    String delFile = f.getAbsolutePath();
                    if (f.isFile()) {
                        bFlag = deleteFile(delFile);
                        if (!bFlag) {
                            break;
                        }
                    } else {
                        bFlag = deleteFolder(delFile);
                        if (!bFlag) {
                            break;
                        }
                    }
                }

                if (!bFlag) {
                    return false;
                } else {
                    // Reached only after all children are gone, since File.delete cannot remove a
                    // non-empty directory.
                    return file.delete();
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns false for directories, missing paths, empty names or "../" paths, so it never
     * removes a folder.
     */
    public static boolean deleteFile(String file) {
        if (!TextUtils.isEmpty(file) && !file.contains("../")) {
            File absFile = new File(file);
            return absFile.isFile() && absFile.exists() ? absFile.delete() : false;
        } else {
            return false;
        }
    }

    /**
     * Returns the entries of filePath whose second "-"-separated name segment is a number below
     * timestamp; a non-directory gives an empty array.
     */
    public static File[] listFilesBefore(String filePath, final String timestamp) {
        File file = new File(filePath);
        File[] files = new File[0];
        return file.isDirectory() ? file.listFiles(new FileFilter() {
            public boolean accept(File pathname) {
                // 文件名以 "-" 分隔的第二段为时间戳，早于 timestamp 的文件被选中
                String[] tempFile = pathname.getName().split("-");
                // Defaults to accepting, so a name with no "-", a non-numeric segment, or a
                // non-numeric timestamp hits the catch and the file is still selected. Example:
                // "log-1000-a" with timestamp "2000" is selected, with "1000" it is not.
                boolean retValue = true;

                try {
                    String fileTime = tempFile[1];
                    if (Long.valueOf(timestamp) <= Long.valueOf(fileTime)) {
                        retValue = false;
                    }
                } catch (Exception e) {
                    DebugLogger.e("FileUtil", "filters file error " + e.getMessage());
                }

                return retValue;
            }
        }) : files;
    }
}
