package cn.fenrator.dcb.common.utils;

import java.io.File;

public final class FileReporter {
    public static void reportFileEvent(FileUtils2.SaveResultCallback saveResultCallback, File... filePaths) {
        // Default no-op; behaviour is added by aspect weaving.
    }
}
