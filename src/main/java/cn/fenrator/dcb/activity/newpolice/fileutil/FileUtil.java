/*
 * Copies a file out of the app's Android assets into a directory on disk and returns its path,
 * skipping the copy when a file with the same MD5 digest is already there. md5Hex produces the
 * digests for that check. Any exception, in either method or while closing streams, is reported to
 * Statistics as an AspectJ join point and its stack trace is printed. Failure is signalled by a
 * null return rather than a thrown exception, so callers must check for null.
 */
package cn.fenrator.dcb.activity.newpolice.fileutil;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import cn.fenrator.dcb.Statistics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtil {
    /**
     * Static join-point parts, one per catch block below; each is passed with the caught exception
     * to Factory.makeJP before Statistics is told.
     */
    private static JoinPoint.StaticPart inputCloseErrorPart;
    private static JoinPoint.StaticPart outputCloseErrorPart;
    private static JoinPoint.StaticPart md5ErrorPart;
    private static JoinPoint.StaticPart copyErrorPart;

    static {
        // Runs when the class loads, before any static method can be called, so the four parts are
        // always set by the time a catch block uses them.
        initJoinPoints();
    }

    /**
     * Every member is static, so an instance carries no state.
     */
    public FileUtil() {
    }

    // Static parts of the printStackTrace join points reported to Statistics
    private static void initJoinPoints() {
        // Of all the parts built here, only the four kept in fields are referenced: copyErrorPart
        // for copy failures, inputCloseErrorPart and outputCloseErrorPart for close failures,
        // md5ErrorPart for digest failures.
        Factory factory = new Factory("FileUtil.java", FileUtil.class);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 73);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 82);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 119);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 105);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 111);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 119);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 111);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 119);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 144);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 138);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 144);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 144);
        inputCloseErrorPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 73);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 164);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 158);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 164);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 164);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 191);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 185);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 191);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 191);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 220);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 213);
        outputCloseErrorPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 82);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 220);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 220);
        md5ErrorPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 238);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 256);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 273);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.FileNotFoundException", "", "", "", "void"), 265);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 273);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 267);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 273);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 273);
        copyErrorPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 66);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 382);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 387);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 375);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 382);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 387);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 382);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 387);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 403);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 73);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 82);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 73);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 82);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 111);
    }

    /**
     * Returns aDestDir joined with aSrcFileName when that file already matches the asset or was
     * fully copied, and null on any failure; aDestDir must be non-null because endsWith is called
     * on it.
     */
    public static String copyAssetToDir(Context aContext, String aSrcFileName, String aDestDir) {
        // Makes plain concatenation form a path, e.g. "/sdcard/models" and "a.model" give
        // "/sdcard/models/a.model"; a directory already ending in "/" is left as is.
        if (!aDestDir.endsWith("/")) {
            aDestDir = aDestDir + "/";
        }

        String tDestModelFileName = aDestDir + aSrcFileName;
        AssetManager tAssetManager = aContext.getAssets();
        InputStream tIstream = null;
        OutputStream tOstream = null;
        // Stays null unless the copy loop finishes, and the finally block can set it back to null.
        String tResult = null;

        try {
            // When the file exists, both the asset and the file are hashed; if both digests fail
            // and return null, TextUtils.equals still counts them equal and the existing path is
            // returned.
            File tDestModelFile = new File(tDestModelFileName);
            // an identical copy is already in place
            if (tDestModelFile.exists() && TextUtils.equals(md5Hex(tAssetManager.open(aSrcFileName)), md5Hex(new FileInputStream(tDestModelFile)))) {
                // The finally block still runs, but both stream variables are null at this point,
                // so it closes nothing.
                return tDestModelFileName;
            }

            // The path always contains a slash, so a parent exists; mkdirs also creates any
            // subfolders named inside aSrcFileName, and if it fails the error surfaces from the
            // file creation or stream below and is caught.
            File tParentDir = tDestModelFile.getParentFile();
            if (!tParentDir.exists()) {
                tParentDir.mkdirs();
            }

            // createNewFile does nothing to an existing file, and the FileOutputStream then
            // truncates it, so an outdated copy is overwritten.
            tDestModelFile.createNewFile();
            tOstream = new FileOutputStream(tDestModelFile);

            // read may fill less than the buffer, so only tReadBytes bytes are written each pass,
            // e.g. a 2500-byte asset is written as 1024, 1024 and 452 bytes before read returns
            // -1.
            byte[] tTempBytes = new byte[1024];
            tIstream = tAssetManager.open(aSrcFileName);

            int tReadBytes;
            while ((tReadBytes = tIstream.read(tTempBytes)) != -1) {
                tOstream.write(tTempBytes, 0, tReadBytes);
            }
            tResult = tDestModelFileName;
        } catch (Exception e) {
            // Any exception in the check, directory creation or copy is reported here, and the
            // method then returns null.
            JoinPoint joinPoint = Factory.makeJP(copyErrorPart, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        } finally {
            // The input is closed before the output; a failed close of either resets tResult to
            // null even after a complete copy, so the path is returned only when both streams
            // close cleanly.
            if (tIstream != null) {
                try {
                    tIstream.close();
                } catch (IOException e) {
                    JoinPoint joinPoint = Factory.makeJP(inputCloseErrorPart, null, e);
                    Statistics.aspectOf().anyFuncThrows(joinPoint);
                    e.printStackTrace();
                    tResult = null;
                }
            }

            if (tOstream != null) {
                try {
                    tOstream.flush();
                    tOstream.close();
                } catch (IOException e) {
                    JoinPoint joinPoint = Factory.makeJP(outputCloseErrorPart, null, e);
                    Statistics.aspectOf().anyFuncThrows(joinPoint);
                    e.printStackTrace();
                    tResult = null;
                }
            }
        }

        return tResult;
    }

    /**
     * Reads the stream to its end and returns the MD5 digest as lowercase hex, or null on any
     * error; the caller keeps ownership of the stream, since it is not closed here.
     */
    public static String md5Hex(InputStream aInput) {
        byte[] buffer = new byte[1024];

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            int numRead;
            // An empty stream returns -1 at once and still yields the digest of zero bytes.
            while ((numRead = aInput.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, numRead);
            }

            // Signum 1 reads the digest bytes as an unsigned number, so the hex has no minus sign;
            // leading zero digits are dropped, e.g. a digest starting with byte 0x0a prints as
            // "a...", so the string can be shorter than 32 characters.
            BigInteger bi = new BigInteger(1, digest.digest());
            return bi.toString(16);
        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(md5ErrorPart, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
            return null;
        }
    }
}
