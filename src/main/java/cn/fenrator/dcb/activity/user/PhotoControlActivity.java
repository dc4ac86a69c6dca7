/*
 * Lets the user brighten or darken a previously captured photo before it moves on to the next
 * step. onCreate reads a JSON record from DataMap under "confirminfo", decodes the image file it
 * names, and keeps an ARGB_8888 copy as a fixed base. Each slider move rebuilds a new bitmap from
 * that base with a color-matrix scale and shows it. On confirm, the latest result is compressed
 * under a size limit and written back over the original file, the record is rewritten with that
 * path, and the next page is opened. On back, both bitmaps are released without saving.
 */
package cn.fenrator.dcb.activity.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.NavBaseActivity;
import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.utils.ImageCompressor;
import cn.fenrator.dcb.common.utils.PhoneUtils;
import cn.fenrator.dcb.common.utils.StatusBarUtil;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import lib.io.stream.util.IoUtils;
import org.json.JSONObject;

@Route(path = "/dcb/PhotoControl")
public class PhotoControlActivity extends NavBaseActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private ImageView imageView;
    private TextView tv;
    /**
     * Brightness multiplier last applied, computed as progress / 127; a value of 1.0 leaves colors
     * unchanged.
     */
    private float scale;
    /**
     * Parsed "confirminfo" record; its ids are copied into the record that is written back on
     * confirm.
     */
    private JSONObject confirmInfo;
    private String photoImagePath;
    private LinearLayout ly_parent;
    /**
     * Latest adjusted image; it is what the ImageView shows and what gets compressed and saved on
     * confirm.
     */
    private Bitmap bitmap;
    /**
     * Unadjusted base that every slider change starts from, so adjustments never stack on top of
     * each other.
     */
    private Bitmap startBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_photo_control);

        //设置页面统计参数
        setPageName("dcb://PhotoControl");
        setPageTitle("电子证件照相片处理页面");

        //处理这张图片
        try {

            // If the stored text is not JSON or the image cannot be decoded, the exception is
            // caught and every field assigned after the failing step stays null.
            JSONObject confirminfo = new JSONObject(DataMap.get("confirminfo").getValue());
            confirmInfo = confirminfo;
            String photoImage = confirminfo.optString("photoImage");
            photoImagePath = photoImage;
            startBitmap = BitmapFactory.decodeFile(photoImage);
            scale = 1.0F;
            // Redrawing at factor 1.0 yields a mutable ARGB_8888 copy with the same pixels; both
            // fields start out pointing at this one bitmap.
            bitmap = startBitmap = applyBrightness(startBitmap, 1.0F);

        } catch (Exception e) {
            e.printStackTrace();
            this.finish();
            return;
        }

        SeekBar sb = findViewById(R.id.photo_control_seek);

        imageView = findViewById(R.id.photo_control_img);

        tv = findViewById(R.id.photo_control_progress);

        Button controlBtn = findViewById(R.id.photo_control_btn);
        TextView controlBack = findViewById(R.id.photo_control_back);

        ly_parent = findViewById(R.id.photo_control_parent);

        imageView.setImageBitmap(startBitmap);
        getBrightness(startBitmap);


        // With a 0..255 range and 127 as the midpoint, the slider maps to factors from 0.0 up to
        // about 2.01, and 127 gives exactly 1.0.
        sb.setMax(255);

        // Set before the listener is attached, so no callback fires here and the label is set to 0
        // by hand below.
        sb.setProgress(127);

        tv.setText(String.valueOf(0));

        sb.setOnSeekBarChangeListener(this);

        controlBtn.setOnClickListener(this);
        controlBack.setOnClickListener(this);
    }

    /**
     * Averages perceived brightness over every pixel, read one at a time with getPixel and
     * weighted 0.299 red, 0.587 green and 0.114 blue; a pure white pixel scores 255. Returns -1
     * for a null bitmap.
     */
    private int getBrightness(Bitmap bitmap) {
        if (bitmap == null)
            return -1;

        // 图像宽度
        int width = bitmap.getWidth();
        // 图像高度
        int height = bitmap.getHeight();
        // 像素总数
        int nSize = 0;
        // 总亮度
        int nBrightness = 0;

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                nSize++;
                int pixel = bitmap.getPixel(i, j);
                int red = 0;
                int green = 0;
                int blue = 0;
                // Isolates one 8-bit channel: for pixel 0xFF336699, red comes out as 0x33 (51) and
                // green, on the next line, as 0x66 (102).
                red = ((0x00FF0000 & pixel) | 0xFF000000) >> 16 & 0x000000FF;
                green = ((0x0000FF00 & pixel) | 0xFF000000) >> 8 & 0x000000FF;
                blue = (0x000000FF & pixel) | 0xFF000000 & 0x000000FF;
                // 计算亮度
                nBrightness += (red * 0.299 + green * 0.587 + blue * 0.114);
            }
        }

        // 返回值为0-255颜色值，数值越小，颜色倾向于黑色，数值越大，颜色倾向于白色（灰色）
        return nBrightness / nSize;
    }

    /**
     * Returns a new ARGB_8888 bitmap with src drawn through a color matrix that multiplies red,
     * green and blue by degree and keeps alpha. Results are clamped to 255, so at degree 2.0 a
     * channel of 100 becomes 200 and one of 200 becomes 255. src itself is only read.
     */
    public Bitmap applyBrightness(Bitmap src, float degree) {
        // create output bitmap
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
                Bitmap.Config.ARGB_8888);
        // 绘制画布
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ColorMatrix colorMatrix = new ColorMatrix();

        colorMatrix.setScale(degree, degree, degree, 1);

        ColorMatrix combinedMatrix = new ColorMatrix();
        combinedMatrix.postConcat(colorMatrix);

        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(combinedMatrix);

        // paint 扮演画笔，笔的滤镜
        paint.setColorFilter(colorFilter);

        canvas.drawBitmap(src, 0, 0, paint);
        return bitmap;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress 255 gives a scale of 255 / 127 ≈ 2.008, and progress 0 gives 0, which turns
        // every color channel black.
        if (seekBar.getId() == R.id.photo_control_seek) {

            // 计算明暗程度
            scale = progress * 1.0F / 127.0f;
            // The label runs from -50 to 50: progress 255 gives 50, 0 gives -50, and 127 gives
            // -0.196, which the int cast truncates to 0.
            tv.setText(String.valueOf((int) ((progress - 127.5f) * 1.0f / 127.5f * 50)));
        }
        // Runs for any SeekBar and rebuilds from startBitmap with the current scale; the previous
        // adjusted bitmap is simply replaced.
        bitmap = applyBrightness(startBitmap, scale);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        if (id == R.id.photo_control_btn) {

            String nextUrl = GatewayConfig.getIdCardUrl("confirminfo");

            //从配置表配置表读取超过多少M需要拍照过后系统压缩
            ImageCompressor compressor = new ImageCompressor();
            // The configured limit is in megabytes, and zero or less falls back to 3 MB. For
            // example, 2 gives 2 × 1024 × 1024 = 2,097,152 bytes, computed in long because
            // compressSize is long.
            long compressSize = DataMap.get("IDCARD_COMPRESS_SIZE").getIntValue();

            byte[] compressedBytes;
            if (compressSize > 0L) {
                compressedBytes = compressor.compressToMaxSize(bitmap, compressSize * 1024 * 1024);
            } else {
                compressedBytes = compressor.compressToMaxSize(bitmap, 3 * 1024 * 1024);
            }

            //压缩失败时不做处理
            if (null == compressedBytes) {
                // When compression yields no bytes, the page stays open with both bitmaps intact.
                return;
            }

            // Bitmaps are released only after compression, which still reads bitmap. If the slider
            // was never moved, bitmap and startBitmap are the same object, so the second
            // isRecycled check finds it already released.
            if (!startBitmap.isRecycled()) {
                startBitmap.recycle();
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            //将压缩过后的照片写回本地文件
            File photoFile = null;
            try {
                // Overwrites the original photo in place, so the path stored below names the same
                // file the old record pointed at.
                photoFile = new File(photoImagePath);
                if (!photoFile.exists()) {
                    photoFile.createNewFile();
                }
                try (OutputStream outputStream = new FileOutputStream(photoFile)) {
                    IoUtils.write(compressedBytes, outputStream);
                }


                //保存本地图片路径，传给下一页面
                Map commitMap = new HashMap();
                // The record is rebuilt with only these four keys, so any other field in the
                // original JSON is not passed on.
                commitMap.put("applicantUserId", confirmInfo.optString("applicantUserId"));
                commitMap.put("lastPhotoId", confirmInfo.optString("lastPhotoId"));
                commitMap.put("specId", confirmInfo.optString("specId"));
                commitMap.put("photoImage", photoFile.getAbsolutePath());
                DataMap.put("confirminfo", JSON.toJSONString(commitMap));

            } catch (Exception e) {
                e.printStackTrace();
                this.finish();
                return;
            }
            // Runs only when writing and storing succeeded; on failure the page is closed above
            // without opening the next page.
            UrlUtils2.openUrl(this, nextUrl);
            this.finish();
        } else if (id == R.id.photo_control_back) {
            //返回将不处理照片
            if (!startBitmap.isRecycled()) {
                startBitmap.recycle();
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            this.finish();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        int statusBarHeight = PhoneUtils.getStatusBarHeight(this);
        // The status bar is made translucent in onCreate, so the content is pushed down by its
        // height on every focus change. The cast requires ly_parent's layout params to be
        // FrameLayout params.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ly_parent.getLayoutParams();
        lp.topMargin = statusBarHeight;
        ly_parent.setLayoutParams(lp);
    }
}
