/*
 * Builds a full-width promotional image dialog that only appears once its image has loaded.
 * Builder collects the ad bean and the host activity, and setImageAndListener adds the image URL
 * and click listener. create then inflates the layout, wires the close button to Builder.onClick
 * and starts the image request. A failed load dismisses the dialog, and a successful one shows it
 * and reports an exposure. Join points prepared in the static initializers go to the Statistics
 * aspect on clicks, exposure and caught exceptions. applyGrayscale can later desaturate the whole
 * window.
 */
package cn.fenrator.dcb.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class CampaignDialog extends Dialog {
private static JoinPoint.StaticPart printStackTraceJoinPoint = null;
private static JoinPoint.StaticPart onExposureJoinPoint = null;

    static {
        // Runs at class load, so both join-point fields are set before onExposureUpdate or
        // applyGrayscale can use them.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CampaignDialog.java", CampaignDialog.class);
        printStackTraceJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 173);
        onExposureJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "onExposureUpdate", "cn.fenrator.dcb.ui.widget.CampaignDialog",
                "cn.fenrator.dcb.model.common.ServiceListBean:android.view.View", "advBean:view", "", "void"), 178);
    }

    /***
     * 设置活动弹框样式及点击跳转事件
     */
    public static class Builder implements View.OnClickListener {
      private static JoinPoint.StaticPart printStackTraceJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static JoinPoint.StaticPart imageClickJoinPoint = null;
        private Context context;
        /**
         * Empty by default, which makes create skip the image request and hide the image view
         * unless setImageAndListener supplied a non-empty URL.
         */
        private String imageUrl="";
        private DialogInterface.OnClickListener positiveListener;
        /**
         * Assigned only by create and null until then, which is why onClick checks it.
         */
        public CampaignDialog dialog;
        private ServiceListBean adBean;
        private Activity activity;

        static {
            // Prepares the builder's own click and exception join points before any Builder
            // instance exists.
            initJoinPoints();
        }

        public Builder(Context context, ServiceListBean adBean, Activity activity) {
            this.context = context;
            this.adBean = adBean;
            this.activity = activity;

        }

        private static void initJoinPoints() {
            Factory factory = new Factory("CampaignDialog.java", Builder.class);
            printStackTraceJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 152);
            onClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.ui.widget.CampaignDialog$Builder", "android.view.View", "v", "",
                    "void"), 159);
            imageClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.ui.widget.CampaignDialog$Builder$2",
                    "android.view.View", "v", "", "void"), 130);
        }

        /**
         * Call this after setImageAndListener, because the URL and listener are read only here;
         * later changes do not reach the returned dialog. The dialog comes back unshown.
         */
        public CampaignDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            dialog = new CampaignDialog(context, R.style.DialogStyle);
            View layout = inflater.inflate(R.layout.dialog_campaign_view, null);
            final ImageView sdvCampaignView = layout.findViewById(R.id.sdvCampaignView);
            //关闭按钮
            RelativeLayout deleteImage = layout.findViewById(R.id.deleteImage);
            // The close button carries the ad bean as a keyed tag, and its clicks go to
            // Builder.onClick, which dismisses the dialog.
            deleteImage.setTag(R.id.deleteImage, adBean);
            deleteImage.setOnClickListener(this);


            //满足广告类型条件时显示广告标签
            TextView pop_adv_lable = layout.findViewById(R.id.pop_adv_lable);


            // The label shows only when the bean exists with advert resource type "03" and res
            // type "05". INVISIBLE rather than GONE keeps its space in the layout.
            if (adBean != null&&"03".equals(adBean.getAdvertResourceType()) && "05".equals(adBean.getResType()) ){
                pop_adv_lable.setVisibility(View.VISIBLE);
            }else{
                pop_adv_lable.setVisibility(View.INVISIBLE);
            }


            // The URL and the listener are both required. With either one missing, no image is
            // requested, the image view is GONE and nothing in this class ever shows the dialog.
            if (!TextUtils.isEmpty(imageUrl) && positiveListener != null) {

                Glide.with(context.getApplicationContext()).load(imageUrl)

                        .listener(new RequestListener<Drawable>() {
                            @Override public boolean onLoadFailed(@Nullable GlideException e,Object model,Target<Drawable> target,boolean isFirstResource) {
                                // Dismisses only when the dialog is showing. Returning false keeps
                                // Glide's default failure handling on the target.
                                if (dialog.isShowing()) {
                                    dialog.dismiss(); //加载失败就dismiss
                                }
                                return false;
                            }

                            @Override public boolean onResourceReady(Drawable resource,Object model,Target<Drawable> target,DataSource dataSource,boolean isFirstResource) {

                                sdvCampaignView.setImageDrawable(resource);
                                // Skips repeated ready callbacks once the dialog is up and never
                                // shows over a finishing activity. The exposure is still reported
                                // when Statistics.myGuide1 is non-null and the dialog stays
                                // hidden.
                                if (!dialog.isShowing()&&!activity.isFinishing()) {

                                    if(Statistics.myGuide1==null) {
                                        dialog.show();

                                    }

                                    onExposureUpdate(adBean, sdvCampaignView);


                                }
                                // Returning false lets the target also receive the resource, as
                                // Glide's RequestListener contract defines.
                                return false;
                            }
                        })
                        .preload();


                sdvCampaignView.setTag(adBean);
                sdvCampaignView.setOnClickListener(new View.OnClickListener() {

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // The aspect receives the click before positiveListener runs. The dialog
                        // is not dismissed here, so closing it is left to positiveListener.
                        JoinPoint joinPoint = Factory.makeJP(imageClickJoinPoint, this,  this, v);
                        Statistics.aspectOf().onItemPreClick(joinPoint);
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                sdvCampaignView.setVisibility(View.GONE);

            }
             ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                     ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            dialog.setContentView(layout, layoutParams);
            // Sizing reads the activity's display, so a failure here is caught, reported to the
            // aspect and printed instead of aborting create.
            try {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.CENTER);
                    WindowManager windowManager = activity.getWindowManager();
                    Display display = windowManager.getDefaultDisplay();
                    Point point = new Point();
                    display.getSize(point);

                    WindowManager.LayoutParams lp = window.getAttributes();
                    // The width becomes the full display width in pixels, so a 1080x2340 screen
                    // gives lp.width 1080. The height keeps whatever the window attributes already
                    // held.
                    lp.width = point.x;
                    window.setAttributes(lp);
                }
            }catch (Exception e){
                JoinPoint joinPoint = Factory.makeJP(printStackTraceJoinPoint, this, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
            }




            return dialog;
        }

        /**
         * Only stores the two values and returns this, so it can be chained before create.
         */
        public Builder setImageAndListener(final String imageUrl, final DialogInterface.OnClickListener positiveListener) {


            this.imageUrl = imageUrl;

            this.positiveListener = positiveListener;
            return this;

        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // Handles only the close button's clicks, and the aspect hook runs before the dismiss.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this,  this, v);
            Statistics.aspectOf().onItemPreClick(joinPoint);
            if (dialog != null) {
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Private so that instances come only from Builder.create.
     */
    private CampaignDialog(Context context, int themeId) {
        super(context, themeId);
    }

    /**
     * 弹窗广告的曝光点
     *
     * @param advBean 运营广告对象
     * @param view    广告视图
     */
    public static void onExposureUpdate(ServiceListBean advBean,View view) {
        // The method is static, so no this or target object goes into the join point; only the
        // bean and the view are passed.
        JoinPoint joinPoint = Factory.makeJP(onExposureJoinPoint, null, null,advBean,view);
        Statistics.aspectOf().onHomeAdUpdate(joinPoint);

    }

    //设置弹窗为黑白
    public void applyGrayscale() {
    // Saturation 0 maps every colour to its grey level, and a hardware layer painted with this
    // filter applies it to the whole decor view. Call it after the window exists, because any
    // exception, including a missing window, is caught, reported and printed.
    try {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0f);
        Paint p = new Paint();
        p.setColorFilter(new ColorMatrixColorFilter(cm));
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, p);
    }catch (Exception e){
        JoinPoint joinPoint = Factory.makeJP(printStackTraceJoinPoint, this, e);
        Statistics.aspectOf().anyFuncThrows(joinPoint);
        e.printStackTrace();
    }
    }
}
