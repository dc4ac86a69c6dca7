/*
 * Captures a handwritten signature from a SignatureView, turns it into a cropped, half-size JPEG,
 * saves it to storage and, unless the launch source says otherwise, uploads it. The intent can
 * supply a folder ("path"), a file name prefix ("name") and a source tag. idNo arrives through
 * ARouter injection and only feeds the tip text. Confirm with an empty stroke path shows a toast.
 * Otherwise a confirmation dialog renders, saves, uploads and finishes, in that order.
 */
package cn.fenrator.dcb.activity.user;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.NavBaseActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.dialog2.ConfirmDialog;
import cn.fenrator.dcb.common.event.SignPathEvent;
import cn.fenrator.dcb.common.listener.OnSingClickListener;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.common.widget.SignatureView;
import cn.fenrator.thirdparty.db.DataMap;
import cn.fenrator.thirdparty.picker.BitmapUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 手写签名页面
 *
 */
@Route(path = "/dcb/ICSignature")
public class ICSignatureActivity extends NavBaseActivity {

    /**
     * Folder for the saved JPEG. It is null when the intent gives no "path" or an empty one, and
     * saveSignatureImage then falls back to the Dcb folder on external storage.
     */
    private String storagePath;
    private String fileNamePrefix;
    /**
     * When it equals "dcbAppDibao", uploadSignature is skipped and only the local file is written.
     */
    private String sourceFrom;
    @Autowired
    public String idNo = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_signature);

        setPageName("dcb://ICSignature");
        setPageTitle("低保工作人员手写签名页面");

        String path = getIntent().getStringExtra("path");
        String name = getIntent().getStringExtra("name");
        sourceFrom = getIntent().getStringExtra("sourseFrom");
        storagePath = path != null && !TextUtils.isEmpty(path) ? path : null;
        fileNamePrefix = name != null && !TextUtils.isEmpty(name) ? name : null;
        final SignatureView signatureView = $(R.id.sign);
        ((TextView) $(R.id.tip)).setText(String.format("签名即视为您认可本次相片采集生成的回执单（单号%s），并同意将采集的相片用于制作您的二代居民身份证。", idNo));
        $(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clear();
            }
        });
        $(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stroke path means nothing was drawn, so the dialog is never shown.
                if (signatureView.getPath().isEmpty()) {
                    showToast("请签名");
                    return;
                }

                new ConfirmDialog(mContext, "温馨提示", "签名一经提交不可修改，确认提交吗？", "确认提交", new OnSingClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        try {
                            // The bitmap takes the view's current size, so the view must already
                            // be laid out. It is filled white before the view draws, so the
                            // strokes sit on white rather than on transparent pixels, which JPEG
                            // cannot keep.
                            Bitmap bitmap = Bitmap.createBitmap(signatureView.getWidth(), signatureView.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            Paint paint = new Paint();
                            paint.setColor(Color.WHITE);
                            canvas.drawRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
                            signatureView.draw(canvas);
                            //截取中间图
                            int width = (int) (DensityUtils2.dpToPx(140.0F) * 3.0F);
                            // The crop box is three times 140x60 dp, centred in the view. If
                            // dpToPx gives 420 and 180, a 1440x900 view is cut at (90,180) to
                            // 1260x540 and then scaled to 630x270. Math.max keeps an offset at
                            // zero when the view is smaller than the box.
                            int height = (int) (DensityUtils2.dpToPx(60.0F) * 3.0F);
                            bitmap = Bitmap.createScaledBitmap(BitmapUtils.crop(bitmap, Math.max((bitmap.getWidth() - width) / 2, 0), Math.max((bitmap.getHeight() - height) / 2, 0), width, height, false), width / 2, height / 2, false);

                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                            byte[] byteArray = output.toByteArray();
                            output.close();

                            // Saving runs before the upload, so the file and its SignPathEvent
                            // exist even if the upload fails.
                            saveSignatureImage(byteArray);
                            if (TextUtils.isEmpty(sourceFrom) || !"dcbAppDibao".equals(sourceFrom)) {
                                uploadSignature(byteArray, bitmap);
                            }
                            // With a folder or prefix given, the page closes at once. Otherwise it
                            // stays open until showUploadSuccess closes it, or stays open for good
                            // if the upload was skipped.
                            if (!TextUtils.isEmpty(fileNamePrefix) || !TextUtils.isEmpty(storagePath)) {
                                finish();
                            }
                        } catch (Exception e) {
                            // Exceptions from rendering or the upload call are only printed, with
                            // no toast, and the page stays open.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });


    }

    /**
     * 上传签名图片
     */
    public void uploadSignature(byte[] jpegBytes, Bitmap bitmap) {
        // The form sends the JPEG bytes as part "file" under the fixed name "multipartFile", plus
        // the "photoId" value, which must already be stored in DataMap.
        MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", "multipartFile", RequestBody.create(MEDIA_TYPE_JPEG, jpegBytes));
        builder.addFormDataPart("photoId", DataMap.get("photoId").getValue());
        MultipartBody requestBody = builder.build();

        UserApi api = ApiServiceFactory.createService(UserApi.class);
        // post() sends the request and hands its result to showUploadSuccess, which toasts and
        // closes the page.
        post(api.receiptSignature(requestBody), this::showUploadSuccess);
    }


    void showUploadSuccess(Object result) {

        showToast("上传签名成功");
        finish();
    }

    /**
     * Writes the bytes to folder/prefix_millis.jpg, or to folder/millis.jpg without a prefix. It
     * then posts a SignPathEvent carrying that full name through EventBus and through the
     * rxgalleryfinal call.
     */
    private void saveSignatureImage(byte[] byteArray) {
        BufferedOutputStream stream = null;
        try {
            // Without mounted external storage, nothing is written and no event is posted; only a
            // toast appears.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = new StringBuilder()
                        .append(Environment.getExternalStorageDirectory())
                        .append("/").append("Dcb").toString();
                if (!TextUtils.isEmpty(storagePath)) {
                    path = storagePath;
                }
                LogUtil.logError(path);
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }

                String fileName;
                if (TextUtils.isEmpty(fileNamePrefix)) {
                    fileName = path + "/"
                            + System.currentTimeMillis() + ".jpg";
                } else {
                    fileName = path + "/" + fileNamePrefix + "_"
                            + System.currentTimeMillis() + ".jpg";
                }
                file = new File(fileName);
                // The canonical parent must equal the canonical folder. A prefix such as "a/b"
                // gives parent folder/a, so the method throws before anything is created or
                // written.
                File parent = file.getCanonicalFile().getParentFile();
                if (parent == null || !parent.equals(new File(path).getCanonicalFile())) {
                    throw new IOException("Invalid file name: " + fileNamePrefix);
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
                stream = new BufferedOutputStream(new FileOutputStream(file));
                stream.write(byteArray);
                stream.flush();
                // Events go out only after the bytes are flushed, so listeners see a complete
                // file.
                EventBus.getDefault().post(new SignPathEvent(fileName));
                cn.finalteam.rxgalleryfinal.rxbus.RxBus.getDefault().post(new SignPathEvent(fileName));

            } else {
                Toast.makeText(this, "没有检测到内存卡", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            showToast("签名保存失败");
        } finally {
            // The stream is closed on every path, and it is still null if the name check threw.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


}
