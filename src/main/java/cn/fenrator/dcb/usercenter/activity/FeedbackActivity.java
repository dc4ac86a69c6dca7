/*
 * Collects a written feedback message and up to four optional screenshots, then submits them.
 * initData puts a single "add image" placeholder in the screenshot grid and configures the global
 * GalleryFinal picker, which has to happen before any tap on the grid opens it. Picking images
 * replaces the whole screenshot list, updates the count text and adds the placeholder back while
 * there is room. Submitting sends the text plus one request body per screenshot entry; on status
 * 200 the activity routes to the success screen and closes itself.
 */
package cn.fenrator.dcb.usercenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.galleryfinal.loader.FrescoImageLoader;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.common.widget.FixedHeightGridView;
import cn.fenrator.dcb.usercenter.adapter.FeedbackScreenShotAdapter;
import cn.fenrator.dcb.usercenter.api.FeedbackApi;
import cn.fenrator.dcb.usercenter.vo.FeedbackResp;

import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RouterActivity("feedback")
public class FeedbackActivity extends NavBaseActivity {

    /** 标题:意见反馈 */
    @BindView(R.id.txNickName)
    TextView tvNavTitle;

    /** 文本: 截图（4/4）*/
    @BindView(R.id.tvstoreName)
    TextView tvScreenshotCount;

    /** 反馈内容 */
    @BindView(R.id.txbqhj)
    EditText editTextFeedBack;

    /** 反馈内容的字数统计 */
    @BindView(R.id.ivyc)
    TextView tvWordNum;

    /** 文本:截图（选填，最多4张) */
    @BindView(R.id.txyc)
    TextView tvPhotoTitle;

    /** 图片列表 */
    @BindView(R.id.etstoreName)
    FixedHeightGridView gridViewImageContainer;

    /** 最大的选取截图的数量 */
    private static final int SCREENSHOT_COUNT = 4;

    /** 已选择的截图列表 */
    private ArrayList<String> screenshots;

    /** "添加图片"的默认图片路径 */
    private String defaultAddImgPath;

    /** 截图的适配器 */
    private FeedbackScreenShotAdapter feedbackScreenShotAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.useraccount.R.layout.activity_feedback);
        // Binding must come before initData and setListener, which both use the bound views.
        ButterKnife.bind(this);
        initNavWidgets();

        initData();

        setListener();
    }

    @Override
    public void initNavWidgets() {

    }

    @Override
    public void initData() {
        tvNavTitle.setText("意见反馈");

        // The list always starts with one entry, the placeholder path, so the grid shows a single
        // add-image cell before anything is picked.
        screenshots = new ArrayList<>();
        defaultAddImgPath = "file:///android_asset/images/addphoto.png";
        screenshots.add(defaultAddImgPath);

        feedbackScreenShotAdapter = new FeedbackScreenShotAdapter(this,
                cn.fenrator.useraccount.R.layout.gridview_item_feedback_screenshot, screenshots);

        gridViewImageContainer.setAdapter(feedbackScreenShotAdapter);

        // 图片选择器配置
        ThemeConfig theme = new ThemeConfig.Builder().build();
        // Camera, editing, cropping, rotation and preview are all turned on, and crops are forced
        // to a square.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .build();

        ImageLoader imageloader = new FrescoImageLoader(getApplicationContext());
        CoreConfig coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                .setFunctionConfig(functionConfig)
                .build();

        // GalleryFinal holds its configuration globally, so each creation of this screen replaces
        // any earlier configuration with one built on the application context.
        GalleryFinal.init(coreConfig);
    }

    @Override
    public void setListener() {
        editTextFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Counts characters, not words: 37 characters show "37/200". The counter only
                // displays the figure; nothing here stops input past 200.
                String content = editTextFeedBack.getText().toString();
                tvWordNum.setText(content.length() + "/200");
            }
        });

        gridViewImageContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any cell opens the multi-image picker, whether it holds the placeholder or a
                // picked image. The call uses request code 2000 and allows at most
                // SCREENSHOT_COUNT images, and the new selection replaces the old one instead of
                // adding to it.
                GalleryFinal.openGalleryMuti(2000, SCREENSHOT_COUNT, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // A null or empty result changes nothing, so cancelling keeps the earlier
                        // selection.
                        if (resultList != null && resultList.size() != 0) {

                            // 清空默认的数据源
                            screenshots.clear();

                            for (PhotoInfo photoInfo : resultList) {
                                screenshots.add("file://" + photoInfo.getPhotoPath());
                            }

                            // 刷新"截图",个数的显示
                            tvScreenshotCount.setText(screenshots.size() + "/" + SCREENSHOT_COUNT);

                            //  添加"添加图片"到末尾
                            if (screenshots.size() < SCREENSHOT_COUNT) {
                                // Example: picking 3 images gives "3/4" plus a fourth placeholder
                                // cell, while picking 4 gives "4/4" and no placeholder, so the
                                // grid never holds more than four cells.
                                screenshots.add(defaultAddImgPath);
                            }

                            // The adapter's contents are replaced from screenshots and then
                            // redrawn.
                            feedbackScreenShotAdapter.clear();
                            feedbackScreenShotAdapter.addAll(screenshots);

                            feedbackScreenShotAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                        Logger.w("选择截图失败:" + errorMsg);
                    }
                });
            }
        });
    }

    @OnClick(R.id.ibLeft)
    public void lbLeftOnClick() {
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void btnSubmitOnClick() {
        String content = editTextFeedBack.getText().toString();

        // Empty text blocks submission with a prompt; screenshots alone cannot be sent.
        if (StringUtils.isEmpty(content)) {
            Toast.makeText(this, "请填写反馈内容", Toast.LENGTH_SHORT).show();
        } else {

            FeedbackApi feedbackApi = ApiServiceFactory.createDcbService(FeedbackApi.class);

            List<RequestBody> requestBodies = new ArrayList<>();
            // Every picked image becomes one request body holding that image file; the
            // placeholder entry is skipped.
            for (String screenshot : screenshots) {
                if (screenshot.equals(defaultAddImgPath)) {
                    continue;
                }
                File file = new File(screenshot.substring("file://".length()));
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                requestBodies.add(requestBody);
            }

            // A multipart body needs at least one part, so text alone goes without one.
            Observable<FeedbackResp> observable = requestBodies.isEmpty()
                    ? feedbackApi.updateFeedback(content) : feedbackApi.updateFeedback(content, requestBodies);

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<FeedbackResp>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog();
                        }

                        @Override
                        public void onCompleted() {
                            hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            Logger.w(ExceptionUtil.convertExcpetionToString(e));
                            // Transport or parsing errors show a generic string resource and leave
                            // the form filled so the user can send it again.
                            Toast.makeText(FeedbackActivity.this, cn.fenrator.useraccount.R.string.requestError, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(FeedbackResp feedbackResp) {
                            if (feedbackResp.getStatus() == 200) {

                                // On status 200 the success screen opens through its route, and
                                // finish removes this form so going back from the success screen
                                // does not return to it.
                                Router.startActivity(FeedbackActivity.this, "dcb://feedbackSuccess");

                                finish();
                            } else {
                                Toast.makeText(FeedbackActivity.this, feedbackResp.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }
}
