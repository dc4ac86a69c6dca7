/*
 * Provides static helpers that turn image files, bitmaps and plain files into Base64 text, decode
 * downsampled bitmaps, read and write text and binary files, find or create cache and
 * external-storage folders, and save Base64 data or bitmaps into the external DCIM/Camera folder.
 * Image paths usually flow through decodeSampledBitmap, which sizes its sampling with
 * calculateInSampleSize, then through JPEG compression at a fixed quality and Base64 encoding.
 * Many methods catch IOException and pass one of the static JoinPoint.StaticPart fields, built
 * once in the static initializer, to Statistics.aspectOf().anyFuncThrows before printing the stack
 * trace. Gallery saves first check WRITE_EXTERNAL_STORAGE and report their outcome through
 * SaveResultCallback.
 */
package cn.fenrator.dcb.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.fenrator.dcb.Statistics;

import com.blankj.utilcode.util.ImageUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds no instance state; the only shared state is the set of static trace fields, which are
 * written once during class initialization and then only read by the catch blocks.
 */
public class FileUtils2 {
    /**
     * Reads the whole file and Base64-encodes it; a null or blank path, a missing file or any
     * exception while reading gives "" instead of an error.
     */
    public static String readFileBase64(Context context, String filePath) {
        if (filePath == null || filePath.trim().length() == 0) {
            return "";
        }
        try {
            InputStream is = new FileInputStream(filePath);
            // The buffer size comes from available(), and one read() call fills it.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            // NO_WRAP keeps the encoded text on one line with no line breaks.
            String result = new String(Base64.encode(buffer, Base64.NO_WRAP));
            is.close();
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Encodes as JPEG at quality 60; a null bitmap makes compress throw NullPointerException,
     * which the catch turns into "".
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            byte[] bytes = stream.toByteArray();
            stream.close();
            return new String(Base64.encode(bytes, Base64.NO_WRAP));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Decodes a downsampled copy bounded near 480x800 and then JPEG-encodes it at quality 100, so
     * the size drop comes from the sampling and not from quality loss. Nothing is caught here: if
     * the file cannot be decoded, bmp is null and compress throws NullPointerException to the
     * caller.
     */
    public static String compressImageFileToBase64(String filepath) {
        Bitmap bmp = decodeSampledBitmap(filepath);
        // 质量压缩 100是压缩率为0，表示不压缩；数值越小，压缩率越大，画质越差
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] bytes = stream.toByteArray();
        String sizeText = "压缩后的大小=" + bytes.length;
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Unlike the other two file variants, this loads the bitmap at full resolution through
     * ImageUtils and saves space only through JPEG quality 50.
     */
    public static String compressImageFileToBase64Half(String filepath) {
        Bitmap bmp = null;
        bmp = ImageUtils.getBitmap(filepath);

        // 质量压缩 100是压缩率为0，表示不压缩；数值越小，压缩率越大，画质越差
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte[] bytes = stream.toByteArray();
        String sizeText = "压缩后的大小=" + bytes.length;
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Returns null for a null bitmap or when an IOException is reported; otherwise JPEG quality
     * 100 encoded with Base64.DEFAULT, which inserts line breaks, unlike the NO_WRAP variants in
     * this class.
     */
    public static String bitmapToBase64Quietly(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // full data after these calls.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            // result stays null here, so callers see the same value as for a null bitmap.
            JoinPoint joinPoint = Factory.makeJP(bitmapCompressTrace, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed again on every path; for a ByteArrayOutputStream
            // this repeat does nothing.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                JoinPoint joinPoint = Factory.makeJP(bitmapFlushTrace, null, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same downsampled decode as compressImageFileToBase64 but at JPEG quality 40, which gives the
     * smallest output of the three file-to-Base64 variants.
     */
    public static String compressImageFileToBase64Small(String filepath) {
        Bitmap bmp = decodeSampledBitmap(filepath);
        // 质量压缩 100是压缩率为0，表示不压缩；数值越小，压缩率越大，画质越差
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);
        byte[] bytes = stream.toByteArray();
        String sizeText = "压缩后的大小=" + bytes.length;
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Picks the smaller of the two rounded side ratios, so the decoded image stays at least about
     * as large as the request on one side. Example: a 3000x4000 image (width x height) with a
     * 480x800 request gives heightRatio round(5.0)=5 and widthRatio round(6.25)=6, so 5 is chosen
     * and decoding yields about 600x800. If the bounds decode failed, outWidth and outHeight are
     * -1, neither test passes, and 1 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {//当原图宽大于要求的则压缩，只要大于一个
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // One ratio can round to 0 when only one side is larger, such as a width of 200
            // against 480; BitmapFactory treats any inSampleSize of 1 or less as 1.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Identifies the catch site in readAssetText; it is assigned in initJoinPoints.
     */
    private static JoinPoint.StaticPart assetReadTrace;

    /**
     * Does nothing for an empty path. It creates missing parent folders first, because
     * createNewFile throws IOException when the parent folder does not exist; an existing file is
     * left as it is.
     */
    private static void createFileWithParents(String filepath) throws IOException {
        if (!TextUtils.isEmpty(filepath)) {
            File file = new File(filepath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            file.createNewFile();
        }
    }

    /**
     * Returns the frame nearest to time 0 (in microseconds), using OPTION_CLOSEST so the frame
     * need not be a sync frame.
     */
    public static Bitmap getVideoFrame(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 需要应用程序事先指定文件不压缩
     */
    public static AssetFileDescriptor openAssetFd(Context context, String file) throws IOException {
        // Goes through the application context's assets; the caller owns the returned descriptor
        // and must close it.
        return context.getApplicationContext().getAssets().openFd(file);
    }

    /**
     * Lines are appended with no separators, so every line break from the asset is dropped. On
     * IOException the text read so far, possibly "", is returned.
     */
    public static String readAssetText(Context context, String file) {
        StringBuilder builder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(file)));
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            JoinPoint joinPoint = Factory.makeJP(assetReadTrace, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    /**
     * subdir may hold several levels, since mkdirs creates them all. null is returned only when
     * the folder did not exist and mkdirs failed.
     */
    public static File getCacheSubDir(Context context, String subdir) {
        File dir = new File(context.getApplicationContext().getCacheDir().getAbsolutePath(), subdir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return dir;
    }

    /**
     * Same pattern as getCacheSubDir, with the fixed relative path dibao/data under the cache
     * folder.
     */
    public static File getDibaoDataDir(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir().getAbsolutePath(), "dibao/data");
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return dir;
    }

    /**
     * Same pattern as getCacheSubDir, with the fixed relative path Weex/dibao under the cache
     * folder.
     */
    public static File getWeexDibaoDir(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir().getAbsolutePath(), "Weex/dibao");
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return dir;
    }

    /**
     * Only the fully mounted state counts, so storage mounted read-only also gives null.
     */
    public static File getExternalStorageDir() {
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            //外置存储可用
            return Environment.getExternalStorageDirectory();
        } else {
            //外置存储不可用
            return null;
        }
    }

    /**
     * Decodes in two passes: the first only fills outWidth and outHeight without allocating
     * pixels, then the real decode uses the computed sample size. inJustDecodeBounds must be set
     * back to false before the second call, or it would also return no bitmap. An unreadable file
     * gives null.
     */
    public static Bitmap decodeSampledBitmap(String filepath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filepath, options);
    }

    // 读取指定文件的文本内容
    public static String readFileText(String fileName) {
        FileInputStream fin = null;
        String string = "";
        JoinPoint.StaticPart trace;
        try {
            if (TextUtils.isEmpty(fileName) || !new File(fileName).exists()) {
                return string;
            }
            fin = new FileInputStream(fileName);
            int len = fin.available();
            // 创建byte数组
            byte[] buffer = new byte[len];
            // 将文件中的数据读取到byte数组中
            fin.read(buffer);
            string = new String(buffer);
            return string;
        } catch (IOException e) {
            // trace is a local so each catch can pick which static part describes its site before
            // building the JoinPoint.
            trace = readStreamTrace;
            JoinPoint joinPoint = Factory.makeJP(trace, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        } finally {
            try {
                // fin is still null when the early return fires, so this check keeps finally from
                // throwing in that case.
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                trace = readFinalCloseTrace;
                JoinPoint joinPoint = Factory.makeJP(trace, null, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
            }
        }
        return string;
    }

    /**
     * Receives the save results. saveBitmapsToGallery calls onSavedSuccess(File) or onSavedFailed
     * once per bitmap and then the no-argument form onSavedSuccess(), which resolves to the
     * varargs overload, when every bitmap was saved.
     */
    public interface SaveResultCallback {

        /**
         * Interface fields are implicitly public static final, so this is built once when the
         * interface is initialized.
         */
        JoinPoint.StaticPart savedSuccessTrace = initSavedSuccessTrace();

        static JoinPoint.StaticPart initSavedSuccessTrace() {
            Factory factory = new Factory("FileUtils.java", SaveResultCallback.class);
            return factory.makeSJP("method-execution",
                    factory.makeMethodSig("81", "onSavedSuccess", "cn.fenrator.dcb.common.utils.FileUtils$SaveResultCallback",
                            "[Ljava.io.File;", "file", "", "void"), 160);
        }

        /**
         * Called from saveBitmapsToGallery with no arguments, so it receives an empty array there
         * rather than the saved files.
         */
        default void onSavedSuccess(File... file) {
        }

        void onSavedSuccess(File file);

        void onSavedFailed();
    }

    /**
     * 保存Base64图片到相册目录
     */
    public static void saveBase64ImageToCamera(Context context, String base64, SaveResultCallback callback) {
        // The name has one-second precision, so two saves in the same second use the same file
        // name and the later write replaces the earlier content.
        String cameraPath = getExternalStorageDir() + "/DCIM/Camera";
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String fname = f.format(new Date()) + ".jpg";
        saveBase64ToFile(context, base64, cameraPath, fname, callback);
    }

    /**
     * Returns without calling the callback when the permission is missing or base64 is null. Any
     * failure from decoding through writing calls onSavedFailed. On success the callback runs
     * before the media scan broadcast.
     */
    private static void saveBase64ToFile(Context context, String base64, String path, String fileName, SaveResultCallback callback) {
        //保存图片权限申请即判断
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //未赋权，不保存图片
            return;
        }
        if (base64 == null) {
            return;
        }
        try {
            // DEFAULT decoding accepts input that contains line breaks; malformed Base64 throws
            // IllegalArgumentException, which the catch below handles.
            byte[] decode = Base64.decode(base64.getBytes(), Base64.DEFAULT);
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir + "/" + fileName);
            // createNewFile leaves an existing file in place; FileOutputStream then truncates it,
            // so the old content is replaced.
            file.createNewFile();
            OutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(decode);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            if (callback != null) {
                callback.onSavedSuccess(file);
            }
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so gallery apps list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (Exception e) {
            if (callback != null) {
                callback.onSavedFailed();
            }
        }
    }

    // 将字节保存为缓存目录DcbAlive下的png文件，返回文件路径，失败时返回空串
    public static String saveBytesToCache(byte[] photo, Context context) {
        // A null photo makes write throw, and the catch then resets filepath to "".
        OutputStream baos = null;
        String filepath = "";
        JoinPoint.StaticPart trace;
        try {
            String path = context.getCacheDir().getAbsolutePath()+"/DcbAlive";
            File sdcardFile = new File(path);
            if (!sdcardFile.exists()) {
                // mkdir creates only the last level; this works because the app cache folder
                // already exists.
                sdcardFile.mkdir();
            }
            // Names use the millisecond clock, so each call normally gets a new file.
            filepath = path + "/" + System.currentTimeMillis() + ".png";
            File file = new File(filepath);
            if (!file.exists()) {
                file.createNewFile();
            }

            // Buffered writes reach the file only after the flush and close in finally, which run
            // even after an exception.
            baos = new BufferedOutputStream(new FileOutputStream(file));
            baos.write(photo);
        } catch (Exception e) {
            trace = saveWriteTrace;
            JoinPoint joinPoint = Factory.makeJP(trace, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
            filepath = "";
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    trace = saveFinalCloseTrace;
                    JoinPoint joinPoint = Factory.makeJP(trace, null, e);
                    Statistics.aspectOf().anyFuncThrows(joinPoint);
                    e.printStackTrace();
                }
            }
        }
        return filepath;
    }

    /**
     * 写二进制文件
     */
    public static void writeBytesToFile(byte[] content, String file)
            throws Throwable {
        // A null or empty array does nothing and leaves any existing file untouched. Otherwise the
        // file is replaced. Exceptions are not caught and propagate to the caller.
        if (content != null && content.length > 0) {
            File f = new File(file);
            if (f.exists()) {
                f.delete();
                f.createNewFile();
            } else {
                f.createNewFile();
            }
            FileOutputStream os = new FileOutputStream(file);
            try {
                os.write(content);
            } finally {
                os.close();
            }
        }
    }

    /**
     * Wraps the one bitmap in a list, so it behaves the same as the list version, including
     * running in the background and making the final no-argument success call.
     */
    public static void saveBitmapToGallery(Context context, Bitmap bmp, SaveResultCallback callback) {
        ArrayList<Bitmap> array = new ArrayList<>();
        array.add(bmp);
        saveBitmapsToGallery(context, array, callback);
    }

    /**
     * The permission, null list and storage checks run on the calling thread. The Toast needs a
     * Looper thread, so this is meant to be called from the main thread. Files are written on a
     * new thread, so every callback runs on that thread. callback is used without a null check and
     * must not be null.
     */
    public static void saveBitmapsToGallery(final Context context, final ArrayList<Bitmap> bmps,
                                            final SaveResultCallback callback) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //未赋权，不保存图片
            return;
        }
        if (bmps == null) {
            return;
        }
        //如果sd卡存在则获取根目录路径
        final File sdRoot = getExternalStorageDir();
        if(sdRoot==null){
            Toast.makeText(context,"设备自带的存储不可用",Toast.LENGTH_LONG).show();
            return;
        }
        Thread thread = new Thread(new Runnable() {
            // Built when the Runnable is created; the catch below passes it with this as the
            // target.
            private final JoinPoint.StaticPart saveBitmapTrace = initSaveBitmapTrace();

            private JoinPoint.StaticPart initSaveBitmapTrace() {
                Factory factory = new Factory("FileUtils.java", getClass());
                return factory.makeSJP("method-call",
                        factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 132);
            }

            @Override
            public void run() {
                //没有文件路径，就创建文件夹
                File saveDir = new File(sdRoot, "DCIM/Camera");
                if (!saveDir.exists()) {
                    // mkdir creates only the Camera level under an existing DCIM folder.
                    saveDir.mkdir();
                }
                boolean allSuccess = true;
                for (int i = 0; i < bmps.size(); i++) {
                    Bitmap bmp = bmps.get(i);
                    //用时间命名
                    SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
                    // The millisecond suffix keeps names apart for bitmaps saved within the same
                    // second; two bitmaps written in the same millisecond would still share a
                    // name.
                    String fname = f.format(new Date()) + System.currentTimeMillis() + ".png";
                    File file = new File(saveDir, fname);
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            // PNG is lossless, so the quality value 100 is ignored by the compressor.
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        callback.onSavedSuccess(file);
                    } catch (Exception e) {
                        // A null bitmap in the list also lands here through NullPointerException
                        // and counts as a failure.
                        allSuccess = false;
                        callback.onSavedFailed();
                        JoinPoint joinPoint = Factory.makeJP(saveBitmapTrace, this, e);
                        Statistics.aspectOf().anyFuncThrows(joinPoint);
                        e.printStackTrace();
                    }
                    // The scan broadcast is sent for every file, including ones whose write
                    // failed.
                    Uri uri = Uri.fromFile(file);
                    //刷新图库
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                }
                // Reached only when no bitmap failed; an empty list also ends here and reports
                // success.
                if (allSuccess) {
                    callback.onSavedSuccess();
                }
            }
        });
        thread.start();
    }

    /**
     * An empty path or empty text does nothing, so an existing file is not truncated. Otherwise
     * missing folders are created, and the file is overwritten with UTF-8 text. Errors are
     * reported and swallowed, so the caller gets no failure signal.
     */
    public static void writeStringToFile(String filePath, String text) {
        OutputStreamWriter outputStreamWriter = null;
        JoinPoint.StaticPart trace;
        try {
            if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(text)) {
                return;
            }
            createFileWithParents(filePath);
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(filePath), "utf-8");
            outputStreamWriter.write(text);
            outputStreamWriter.flush();
        } catch (IOException e) {
            trace = writerFlushTrace;
            JoinPoint joinPoint = Factory.makeJP(trace, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        } finally {
            try {
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }
            } catch (IOException e) {
                trace = writerFinalCloseTrace;
                JoinPoint joinPoint = Factory.makeJP(trace, null, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
            }
        }
    }

    /**
     * Each field describes one catch site passed to Statistics; all are assigned in initJoinPoints
     * and several share the same signature.
     */
    private static JoinPoint.StaticPart writerExtraCloseTrace;
    private static JoinPoint.StaticPart bitmapFlushTrace;
    private static JoinPoint.StaticPart bitmapCompressTrace;
    private static JoinPoint.StaticPart bitmapCloseTrace;
    private static JoinPoint.StaticPart bitmapFinallyTrace;
    private static JoinPoint.StaticPart writerCloseTrace;
    private static JoinPoint.StaticPart writerFlushTrace;
    private static JoinPoint.StaticPart writerFinalCloseTrace;
    private static JoinPoint.StaticPart writerFinallyTrace;
    private static JoinPoint.StaticPart readCloseTrace;
    private static JoinPoint.StaticPart readStreamTrace;
    private static JoinPoint.StaticPart readFinalCloseTrace;
    private static JoinPoint.StaticPart readFinallyTrace;
    private static JoinPoint.StaticPart saveStreamCloseTrace;
    private static JoinPoint.StaticPart saveWriteTrace;
    private static JoinPoint.StaticPart saveFinalCloseTrace;
    private static JoinPoint.StaticPart saveFinallyTrace;

    /**
     * 初始化切点
     */
    static {
        // Runs at class initialization, before any static method can reach a catch block, so the
        // trace fields are never null when makeJP reads them.
        initJoinPoints();
    }

    /**
     * 初始化内部切点
     */
    private static void initJoinPoints() {
        // Each makeSJP call builds a static description of a printStackTrace call. The
        // makeMethodSig arguments are, in order, modifiers, method name, declaring type, parameter
        // types, parameter names, exception types and return type.
        Factory factory = new Factory("FileUtils.java", FileUtils2.class);
        assetReadTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 186);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 334);
        writerFinallyTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 533);
        readCloseTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 569);
        readStreamTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 562);
        readFinalCloseTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 569);
        readFinallyTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 569);
        saveStreamCloseTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 626);
        saveWriteTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 617);
        saveFinalCloseTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 626);
        saveFinallyTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 626);
        bitmapCloseTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 369);
        bitmapCompressTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 361);
        bitmapFlushTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 369);
        bitmapFinallyTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 369);
        writerExtraCloseTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 533);
        writerCloseTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 533);
        writerFlushTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 527);
        writerFinalCloseTrace = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.IOException", "", "", "", "void"), 533);
    }
}
