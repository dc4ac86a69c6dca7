/*
 * Shows the launch advertisement, or closes itself when the ad cannot or should not be shown.
 * initEventAndData hides the system bars and calls showAdvert. showAdvert reads the ad from
 * ConfigDataManager, checks its remark entries and display window, and starts a Glide bitmap load
 * whose result comes back through this activity's RequestListener methods. Only a successful load
 * starts the skip countdown and reports an exposure; a failed load, a rejected ad or a caught
 * exception calls finish. The handler, countdownSeconds and adEntity are shared by the countdown,
 * the click handler and the load callbacks.
 */
package cn.fenrator.dcb.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.utils.DensityUtils;
import cn.fenrator.dcb.common.utils.UrlUtils;
import cn.fenrator.dcb.entity.LaunchAdEntity;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.ConfigDataManager;
import cn.fenrator.thirdparty.db.DataMap;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

/**
 * 启动广告页面
 */
@Route(path = "/dcb/launchAdv")
public final class LaunchAdvActivity extends BaseBindActivity implements RequestListener<Bitmap> {

  @BindView(R.id.launch_adv_skip)
  TextView mLaunchAdvSkipButton;
  @BindView(R.id.rel_jump)
  RelativeLayout relJump;
  @BindView(R.id.launch_adv_img)
  ImageView mLaunchAdvImage;
  @BindView(R.id.activity_adv_animation)
  LottieAnimationView mLaunchAdvAnim;
  @BindView(R.id.activity_adv_logo)
  FrameLayout adbLogo;
  /**
   * Created while the activity is constructed, so it posts to the main looper; every countdown
   * tick and the delayed finish after opening a link go through it.
   */
  private Handler handler = new Handler();
  
  
  
  
  private int countdownSeconds = 5;  // 默认倒计时秒数
  private String targetUrl = "";
  private LaunchAdEntity adEntity;
  
  // 定义倒计时的Runnable
  private Runnable countdownRunnable = new Runnable() {
    @Override
    public void run() {
      if (countdownSeconds <= 1) {
        handler.removeCallbacks(countdownRunnable);
        finish();
        return;
      }
      updateCountdown(--countdownSeconds);
      
      // 每1秒执行一次
      handler.postDelayed(countdownRunnable, 1000);
    }
  };
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_launch_adv;
  }
  
  @Override
  protected void initEventAndData() {
    // 隐藏导航栏
    hideBottomNav();
    // 隐藏状态栏
    hideStatusNav();
    setPageName("dcb://launchAdv");
    setPageTitle("开屏广告页");
    
    showAdvert();
    overridePendingTransition(0,0);
    // Excludes the skip area from the Sensors Analytics SDK's automatic view tracking.
    SensorsDataAPI.sharedInstance().ignoreView(relJump);
  }
  
  private void showAdvert() {
    this.adEntity = ConfigDataManager.getInstance().getLaunchAdvData();
    
    if (adEntity != null) {
      adEntity.setControlName("开屏跳过");
      relJump.setTag(R.id.rel_jump,adEntity);
      mLaunchAdvImage.setTag(R.id.launch_adv_img,adEntity);
      mLaunchAdvAnim.setTag(R.id.activity_adv_animation,adEntity);
      
      mLaunchAdvAnim.setAnimation("launch_adv_anim.json");
      mLaunchAdvAnim.setRenderMode(RenderMode.HARDWARE);
      if(!mLaunchAdvAnim.isAnimating()){
        mLaunchAdvAnim.playAnimation();
      }
      targetUrl =adEntity.getTargetUrl();
      this.countdownSeconds = 5;
      // Any exception in this block, such as a null remark list or an unparsable date, is reported
      // and closes the page rather than leaving it open.
      try {
        //校验
        if (adEntity.getRemark().size() <= 0) {
          finish();
          return;
        }
        
        // Each flag stays true unless its entry name is seen. The ad is kept if either
        // display_times or display_date is present, so a remark list holding only other names is
        // rejected.
        boolean noDisplayTimes = true;
        boolean noDisplayDate = true;
        
        for (RemarkBean bean : adEntity.getRemark()) {
          if ("display_times".equals(bean.getName())) {
            noDisplayTimes = false;
          }
          
          if ("display_date".equals(bean.getName())) {
            noDisplayDate = false;
          }
        }
        if (noDisplayTimes && noDisplayDate) {
          finish();
          return;
        }
        //判断广告有效期
        if (isOutOfDateRange(adEntity)) {
          finish();
          return;
        }
        
        // With no ad icon, the default picture from DataMap is used only when localizationFlag is
        // 1 and defaultOpenScreenPic is non-empty; otherwise the page closes.
        if (TextUtils.isEmpty(adEntity.getIcon())) {
          if (DataMap.get("localizationFlag").getIntValue() == 1 && !TextUtils.isEmpty(DataMap.get("defaultOpenScreenPic").getValue())) {
            Glide.with(this)
                .asBitmap()
                .load(DataMap.get("defaultOpenScreenPic").getValue())
                .timeout(3000)
                .listener(this)
                .into(mLaunchAdvImage);
          } else {
            finish();
          }
        } else {
          FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLaunchAdvAnim.getLayoutParams();
          // The type pair 03 and 05 hides the logo frame, and updateCountdown checks the same pair
          // to choose the longer skip label.
          if ("03".equals(adEntity.getAdvertResourceType())&&"05".equals(adEntity.getResType())) {
            adbLogo.setVisibility(View.GONE);
          }else {
            adbLogo.setVisibility(View.VISIBLE);
          }
          layoutParams.bottomMargin = DensityUtils.dpToPx(-14.0F);
          mLaunchAdvAnim.setLayoutParams(layoutParams);
          //加载网络广告
          Glide.with(this)
              .asBitmap()
              .load(adEntity.getIcon())
              .timeout(2000)
              .listener(this)
              .into(mLaunchAdvImage);
        }
      } catch (Exception e) {
        // 上报异常
        JoinPoint joinPoint = Factory.makeJP(showAdvertExceptionPoint, this, e);
        Statistics.aspectOf().anyFuncThrows(joinPoint);
        e.printStackTrace();
        finish();
      }
      
    } else {
      finish();
    }
  }
  
  
  /**
   * Returns true when the current time falls outside any display_date window. The value is split
   * on commas and each part is parsed as yyyy-MM-dd HH:mm. Being before the first part or after
   * the second part means out of range. With a single part only the start is checked, and an
   * unparsable part throws ParseException back to showAdvert, which then closes the page.
   */
  private boolean isOutOfDateRange(LaunchAdEntity adEntity) throws ParseException {
    long timeMillis = System.currentTimeMillis();
    for (RemarkBean r : adEntity.getRemark()) {
      if ("display_date".equals(r.getName())) {
        String[] dates = r.getValue().split(",");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");  //广告有效期
        if (dates.length > 0 && timeMillis < sdf.parse(dates[0]).getTime()) {
          return true;
        }
        if (dates.length > 1 && timeMillis > sdf.parse(dates[1]).getTime()) {
          return true;
        }
      }
    }
    return false;
  }
  
  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
    // A failed load closes the page; returning false leaves the target's failure handling to
    // Glide.
    finish();
    return false;
  }
  
  @Override
  public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
    // The countdown and exposure report start only for a non-null bitmap that is not recycled;
    // returning false lets Glide still put it into the image view.
    if (resource != null && !resource.isRecycled()) {
      startCountdown();
      //埋点
      reportAdExposure(adEntity,mLaunchAdvImage);
    }
    return false;
  }
  
  private void startCountdown() {
    // The first label is shown at once and the first tick is posted one second later, so the count
    // visibly starts at countdownSeconds.
    relJump.setVisibility(View.VISIBLE);
    // 启动倒计时
    updateCountdown(countdownSeconds);
    handler.postDelayed(countdownRunnable, 1000);
  }
  
  @Override
  protected void onDestroy() {
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
  
  @SuppressLint("DefaultLocale")
  public void updateCountdown(Integer seconds) {
    try {
      this.countdownSeconds = seconds;
      if (null != mLaunchAdvSkipButton) {
        mLaunchAdvSkipButton.setVisibility(View.VISIBLE);
      }
      if (null != mLaunchAdvAnim) {
        mLaunchAdvAnim.setVisibility(View.VISIBLE);
      }
      if ("03".equals(adEntity.getAdvertResourceType())&&"05".equals(adEntity.getResType())) {
        mLaunchAdvSkipButton.setText(String.format("跳过广告 %d ", seconds));
      }else {
        mLaunchAdvSkipButton.setText(String.format("跳过 %d ", seconds));
      }
      if (seconds == 0) {
        relJump.setVisibility(View.GONE);
        // 倒计时结束，移除回调并关闭页面
        handler.removeCallbacks(countdownRunnable);
        finish();
      } else {
        relJump.setVisibility(View.VISIBLE);
      }
    } catch (Exception e) {
      // 上报异常
      JoinPoint joinPoint = Factory.makeJP(updateCountdownExceptionPoint, this, e);
      Statistics.aspectOf().anyFuncThrows(joinPoint);
      e.printStackTrace();
      finish();
    }
  }
  
  
  @OnClick({ R.id.activity_adv_animation, R.id.rel_jump })
  public void click(View view) {
    switch (view.getId()) {
      case R.id.activity_adv_animation: {
        adEntity.setControlName("");
        if (!TextUtils.isEmpty(targetUrl)) {
          UrlUtils.openUrl(this, targetUrl);
          // 打开链接后关闭页面
          handler.postDelayed(this::finish, 1000);
        }
      }
      break;
      case R.id.rel_jump:
        // 正在点击跳过，移除倒计时回调并关闭页面
        handler.removeCallbacks(countdownRunnable);
        finish();
        break;
    }
  }
  
  
  /**
   * Built once in the static initializer and reused for every exception report and exposure event.
   */
  private static JoinPoint.StaticPart showAdvertExceptionPoint = null;
  private static JoinPoint.StaticPart updateCountdownExceptionPoint = null;
  private static JoinPoint.StaticPart exposureJoinPoint = null;
  
  static {
    ajc$preClinit();
  }
  
  // AspectJ 织入点
  private static void ajc$preClinit() {
    Factory factory = new Factory("LaunchAdvActivity.java", LaunchAdvActivity.class);
    showAdvertExceptionPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 163);
    updateCountdownExceptionPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 224);
    exposureJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onExposureUpdate", "cn.fenrator.dcb.activity.LaunchAdvActivity", "cn.fenrator.dcb.entity.LaunchAdEntity:android.view.View", "advBean:view", "", "void"), 272);
  }

  /**
   * Packs this activity, the ad and the view into a join point for the Statistics aspect's
   * exposure handler; onResourceReady calls it once per usable bitmap.
   */
  public void reportAdExposure(LaunchAdEntity adv, View view) {
    JoinPoint joinPoint = Factory.makeJP(exposureJoinPoint, this, this, adv, view);
    Statistics.aspectOf().onAdEexposureUpdate(joinPoint);
  }
}
