/*
 * Base screen for the SDK's activities. It pins the font scale to 1.0 so text ignores the system
 * font size, applies the SDK-wide title, text, back-icon and status bar colors, then hands control
 * to the subclass. onCreate sets the layout from getLayoutId and reads the colors from EsscSDK
 * before calling baseInit, so subclasses can use the color fields there. Helpers tint views with
 * those colors, show toasts, open other SDK screens and make the back key finish the screen.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.utils.StateViewUtil;

public abstract class ESSCBaseActivity extends AppCompatActivity {
    protected String mTitleColor;//标题颜色
    protected String mTextColor;//字体颜色
    protected String mBackIconColor;//返回图标颜色

    /**
     * 初始化view
     * @param savedInstanceState
     */
    protected abstract void baseInit(Bundle savedInstanceState);

    /**
     * 页面布局
     * @return
     */
    protected abstract int getLayoutId();


    /**
     * 解决app字体不跟随系统字体变化
     * @return
     */
    @Override
    public Resources getResources() {
        // Forces fontScale to 1.0. On API 17+ the resources come from a configuration context, and
        // scaledDensity is reset to density times 1.0 so sp equals dp. Older versions update the
        // existing resources in place. Any exception is logged and the resources obtained so far
        // are returned.
        Resources res = super.getResources();
        try {
            Configuration config = res.getConfiguration();
            DisplayMetrics metrics = res.getDisplayMetrics();
            if (res != null && config.fontScale != 1.0f) {
                config.fontScale = 1.0f;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    res= createConfigurationContext(config).getResources();
                    metrics.scaledDensity = metrics.density * config.fontScale;
                } else {
                    res.updateConfiguration(config, metrics);
                }
            }
        } catch (Exception e) {
            LogUtils.e("fontsize", e.toString() + "");

        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero or negative id skips setContentView, leaving the subclass to build its view in
        // baseInit.
        int layoutResId = getLayoutId();
        if (layoutResId > 0) {
            setContentView(layoutResId);
        }
        // Must run before baseInit, which reads mTitleColor and the other color fields.
        initESSCTitle();
        baseInit(savedInstanceState);
    }

    private void initESSCTitle() {
        //颜色判断
        try {
            // getInstance never returns null, so this branch always copies the SDK colors and
            // applies the status bar style.
            if(EsscSDK.getInstance()!=null){
                LogUtils.e("正常----");
                mTitleColor = EsscSDK.getInstance().getTitleColor();
                mTextColor = EsscSDK.getInstance().getTextColor();
                mBackIconColor = EsscSDK.getInstance().getBackIconColor();
                setStateLight();
            }

            if(mTitleColor!=null){
                LogUtils.e("titleColor不空----");
                // Color.parseColor throws IllegalArgumentException for a malformed string; the
                // catch logs it and the screen keeps its default colors.
                StateViewUtil.setSVColor(this, Color.parseColor(mTitleColor));
            }
        } catch (Exception e) {
            LogUtils.e("titleError",e.toString());
        }


    }

    private void setStateLight() {
        // The status bar icon-color flag exists only from API 23; earlier versions keep the
        // theme's style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0以上可设置状态栏字体颜色
            if (EsscSDK.getInstance().getStateLight()) {
                //默认状态栏样式
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                //亮色状态栏，深色字体
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    protected void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press finishes the screen; auto-repeat events, with a repeat count above
        // 0, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //点击了返回按键
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void openActivity(Class<? extends ESSCBaseActivity> cls) {
        openActivity(cls, null);
    }

    /**
     * A null bundle starts the screen without extras.
     */
    protected void openActivity(Class<? extends ESSCBaseActivity> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * Like the other tint helpers, this parses the field directly and throws on null or a bad
     * color, so callers check it first, as ESSCScanCodeActivity does.
     */
    protected void setTitleandStateColor(View view) {
        view.setBackgroundColor(Color.parseColor(mTitleColor));
    }

    protected void setTextsColor(TextView... views) {
        for (TextView view : views) {
            view.setTextColor(Color.parseColor(mTextColor));
        }
    }

    protected void setBackIconColor(ImageView view, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // Wrapping gives a tintable drawable, and the single-color list tints every state the
        // same.
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(Color.parseColor(mBackIconColor)));
        view.setImageDrawable(wrapDrawable);
    }
}
