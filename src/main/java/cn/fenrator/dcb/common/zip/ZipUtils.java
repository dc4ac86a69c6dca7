/*
 * Extracts a zip archive into a directory with zip4j after validating it. It rejects any entry
 * whose path resolves outside that directory and returns File objects for the extracted
 * non-directory entries. unzip runs the path check on every entry through checkEntryPath before
 * extractAll writes anything, so a single bad entry aborts the whole extraction.
 */
package cn.fenrator.dcb.common.zip;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class ZipUtils {
    /**
     * 1,解压文件
     *
     * @param zipFile  需要解压缩的文件
     * @param descDir  解压后的目标目录 如 "g:\\test.zip" 那么 "g:\\test\\" 就是目标目录
     * @param password 解压密码
     * @return File[] 返回解压后的文件数组
     * @throws ZipException 压缩文件有损坏或者解压缩失败抛出
     */
    public static File[] unzip(File zipFile, String descDir, String password) throws ZipException {
        File pathFile = null;
        ZipFile zFile = new ZipFile(zipFile);

        zFile.setFileNameCharset("UTF-8");
        //判断压缩文件是否合法
        if (!zFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏.");
        }
        pathFile = new File(descDir);
        if (!pathFile.isDirectory()) {
            if (!pathFile.exists()) {
                // mkdir creates only the last path component, so the parent of descDir has to
                // exist already.
                pathFile.mkdir();
            }
        }

        //找到压缩文件是否需要密码  true为需要密码,否则不需要密码
        if (zFile.isEncrypted()) {
            // The password is used only for encrypted archives; a null password there throws
            // NullPointerException from toCharArray.
            zFile.setPassword(password.toCharArray());
        }
        for (Object object : zFile.getFileHeaders()) {
            checkEntryPath(pathFile, ((FileHeader) object).getFileName());
        }
        zFile.extractAll(descDir);

        List<?> fileList = zFile.getFileHeaders();
        List<File> resultFiles = new ArrayList<File>();
        for (Object object : fileList) {
            FileHeader fileHeader = (FileHeader) object;
            if (fileHeader.isDirectory()) {
                continue;
            }
            //加入到结果集合中
            File file = new File(pathFile, fileHeader.getFileName());
            resultFiles.add(file);

        }
        File[] files = new File[resultFiles.size()];
        resultFiles.toArray(files);
        return files;
    }

    private static void checkEntryPath(File baseDir, String entryName) throws ZipException {
        try {
            String basePath = baseDir.getCanonicalPath();
            // The trailing separator stops a sibling such as /out/data2 from passing for the base
            // /out/data. An entry ../x under /out/data resolves to /out/x and is rejected.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            String entryPath = new File(baseDir, entryName).getCanonicalPath();
            if (!entryPath.equals(basePath) && !entryPath.startsWith(prefix)) {
                throw new ZipException("压缩文件条目路径不合法: " + entryName);
            }
        } catch (IOException e) {
            throw new ZipException(e.getMessage());
        }
    }


}
