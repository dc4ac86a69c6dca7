/*
 * Writes the given files into one new zip at zipPath, recursing into directories so that each
 * regular file becomes an entry named by its path from the top-level item. Directories get no
 * entries of their own, so an empty directory leaves nothing in the archive.
 */
package cn.bramerel.third.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Packs files (directories with their contents) into one zip file. */
public class ZipUtils {
    public static void zipFiles(File[] files, String zipPath) throws IOException {
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (File f : files) {
                add(zos, f, f.getName());
            }
        }
    }

    private static void add(ZipOutputStream zos, File f, String name) throws IOException {
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    // Names are joined with '/', as zip entry names require, whatever the
                    // platform's file separator is.
                    add(zos, c, name + "/" + c.getName());
                }
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(name));
        // Each file is read whole into memory before it is written to the entry.
        zos.write(Files.readAllBytes(f.toPath()));
        zos.closeEntry();
    }
}
