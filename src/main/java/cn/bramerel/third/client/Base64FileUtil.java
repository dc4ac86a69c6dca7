package cn.bramerel.third.client;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** Reads a file as Base64 text and writes Base64 text back to a file (the H5 image bridge). */
public class Base64FileUtil {
    public static String readFileAsBase64(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return "failed";
        }
    }

    public static boolean writeBase64ToFile(String base64, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
