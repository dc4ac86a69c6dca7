/*
 * Shows a camera screen that decodes a code and returns it to the caller as a serialized result.
 * baseInit colors the toolbar, puts a CaptureFragment with a custom camera layout into the
 * container, registers the screen under "scan" with EsscSDK and starts listening to the light
 * sensor. The sensor shows the torch button in dim light, and clicks toggle the torch through
 * CodeUtils. On finish the torch is turned off and the sensor listener removed. Each click is
 * first reported to the Statistics aspect and then to the Sensors analytics helper.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrator.dcb.Statistics;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import essclib.pingan.ai.request.biap.bean.ScanCodeReultBean;
import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.scancode.activity.CaptureFragment;
import hc.mhis.paic.com.essclibrary.scancode.activity.CodeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 扫一扫功能
 */

public class ESSCScanCodeActivity extends ESSCBaseActivity implements View.OnClickListener {

    private RelativeLayout mScToolbar;
    private TextView mScTvTitle;

    private ImageView mScIvBack;

    private CaptureFragment captureFragment;
    private TextView mTvLight;
    private SensorManager mSensorManager;
    /**
     * Tracks the torch state that tv_light clicks toggle; starts off.
     */
    private boolean isOpen = false;

    public static void toScanActivity(Activity context) {
        Intent intent = new Intent(context, ESSCScanCodeActivity.class);
        // Request code 1 is what the launching activity sees in onActivityResult.
        context.startActivityForResult(intent, 1);
    }

    private void initScanCode() {
        captureFragment = new CaptureFragment();
        /* 为二维码扫描界面设置定制化界面 */
        CodeUtils.setFragmentArgs(captureFragment, R.layout.essc_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace swaps out any fragment already in fl_my_container; commit is queued rather than
        // applied at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mScIvBack = findViewById(R.id.sc_iv_back);
        mScIvBack.setOnClickListener(this);
        mScToolbar = findViewById(R.id.sc_toolbar);
        mScTvTitle = findViewById(R.id.tv_sctitle);
        initTitleTextColor();
    }

    private void initTitleTextColor() {
        // Each color is applied only when set, since the base helpers would throw on an empty or
        // null string.
        if (!TextUtils.isEmpty(mTitleColor)) {
            setTitleandStateColor(mScToolbar);
        }

        if (!TextUtils.isEmpty(mTextColor)) {
            setTextsColor(mScTvTitle);
        }

        if (!TextUtils.isEmpty(mBackIconColor)) {
            setBackIconColor(mScIvBack, R.mipmap.essc_iv_back);
        }
    }

    /**
     * 扫描回调
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Success packs code "001" and the decoded text under "scanresult". Both outcomes
            // return RESULT_OK, so the caller must read the bean's code to tell them apart.
            LogUtils.e("scan", "成功" + result);
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("scanresult", new ScanCodeReultBean("001", result));
            resultIntent.putExtras(bundle);
            ESSCScanCodeActivity.this.setResult(RESULT_OK, resultIntent);
            ESSCScanCodeActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // Failure uses code "002" with an empty string instead of decoded text.
            bundle.putSerializable("scanresult", new ScanCodeReultBean("002", ""));
            resultIntent.putExtras(bundle);
            ESSCScanCodeActivity.this.setResult(RESULT_OK, resultIntent);
            ESSCScanCodeActivity.this.finish();
            LogUtils.e("scan", "失败");
        }
    };

    //**************************生命周期*****************************//
    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // initView runs first so the toolbar colors apply before the fragment loads. Registering
        // under "scan" lets EsscSDK.closeSDK or destoryFlagActivity("scan") finish this screen.
        initView();
        initScanCode();
        //加入集合，供SDK统一销毁
        EsscSDK.addDestoryActivity(this, "scan");
        initSensorManager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.essc_activity_scancode;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (captureFragment != null) {
            // The torch button lives in the fragment's own layout, so it is looked up in the
            // fragment's view here rather than in baseInit, where the fragment transaction has
            // only been queued.
            mTvLight = captureFragment.getView().findViewById(R.id.tv_light);
            mTvLight.setOnClickListener(this);
        }
    }

    private void initSensorManager() {
        // The listener is registered here, removed in every onPause and registered again in
        // onResume.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);  //获取传感器管理服务
        //获取光线传感器
        Sensor defaultSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        //注册光线传感器
        mSensorManager.registerListener(listener, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private SensorEventListener listener = new SensorEventListener() {
        /**
         * 光线传感器 sensor event listener
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            //环境光线小于80时显示补光灯按钮，否则隐藏
            float sensorValue = event.values[0];
            if (mTvLight != null) {
                // Below 80 lux the torch button shows, e.g. a reading of 30; a reading of 80 or
                // more hides it. Readings that arrive before onStart finds the button are ignored.
                if (sensorValue < 80) {
                    mTvLight.setVisibility(View.VISIBLE);
                } else {
                    mTvLight.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (mSensorManager != null) {
            mSensorManager.registerListener(listener, mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause drops the sensor listener; only a finishing pause turns the torch off, an
        // ordinary pause, such as another screen on top, keeps it.
        if (mSensorManager != null) {
            //注销传感器监听
            mSensorManager.unregisterListener(listener);
        }
        if (isFinishing()) {
            LogUtils.e("scanDestory");
            CodeUtils.isLightEnable(false);

        } else {
            LogUtils.e("scanPause");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The join point built from the static part is passed to the Statistics aspect before the
        // click is handled.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        int viewId = v.getId();
        if (viewId == R.id.sc_iv_back) {
            finish();
        } else if (viewId == R.id.tv_light) {
            //切换补光灯
            if (!isOpen) {
                // Each click flips the torch from off to on or on to off, keeping isOpen in step.
                CodeUtils.isLightEnable(true);
                isOpen = true;
            } else {
                CodeUtils.isLightEnable(false);
                isOpen = false;
            }
        }
        // Reported to Sensors analytics after the click is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * Builds the method-execution signature for onClick once; the static block below runs it at
     * class load, so onClickJoinPoint is set before any click.
     */
    private static void initPointcuts() {
        Factory factory = new Factory("ESSCScanCodeActivity.java", ESSCScanCodeActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "hc.mhis.paic.com.essclibrary.activity.ESSCScanCodeActivity", "android.view.View", "v", "", "void"), 92);
    }

    static {
        initPointcuts();
    }
}
