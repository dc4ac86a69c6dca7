package cn.fenrator.dcb.activity.user;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.common.dialog2.ConfirmDialog;
import cn.fenrator.dcb.common.utils.NetworkUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

/**
 * 引导活体检测界面
 */
@Route(path = "/dcb/activeCheckTip")
public class ActivieCheckTipActivity extends SwipeBackActivity{

    private ConfirmDialog tipDialog;
    private String url = "";
    private String authData = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait orientation is requested on every API level except Build.VERSION_CODES.O, where
        // the requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setPageName("NONE");
        setPageTitle("NONE");
        // getSerializableExtra returns null when an extra is absent, so url and authData can
        // become null here, replacing their empty-string defaults.
        url = (String) getIntent().getSerializableExtra("url");
        authData = (String) getIntent().getSerializableExtra("authData");
        if (NetworkUtils2.isNetworkConnected(ActivieCheckTipActivity.this)){
            tipDialog = new ConfirmDialog(ActivieCheckTipActivity.this, "检测失败", "抱歉，活体检测未通过，是否再次尝试？",
                    "再试一次", "取消",new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map=new HashMap<>();
                            map.put("url",url);
                            // authData is added only when it is non-null, while url is always put
                            // into the map, even when it is null.
                            if (authData!=null){
                                map.put("authData",authData);
                            }
                            UrlUtils2.openUrlWithParams(ActivieCheckTipActivity.this,
                                    "dcb://activeCheck", map);
                            // Dismissing the dialog also fires the dismiss listener set below,
                            // which calls finish; the activity therefore finishes through that
                            // path as well as through the explicit call after it.
                            tipDialog.dismiss();
                            finish();
                        }
                    },(v)->{
                        onCancelClick(v);
            });
                    // Every way the dialog can close, including back-press dismissal, reaches
                    // onDialogDismiss, so the activity never stays open behind a closed dialog.
                    tipDialog.setOnDismissListener(di->{
                        onDialogDismiss(di);
                    });
        }else {
            Toast.makeText(this,"网络已断开，请检查网络",Toast.LENGTH_SHORT).show();
            finish();
        }
    }



    /**
     * Cancel handler. It dismisses the dialog before finishing, and the dismiss listener then
     * finishes again.
     */
    private void onCancelClick(View view){
        tipDialog.dismiss();
        finish();
    }

    private void onDialogDismiss(DialogInterface dialog){
        finish();
    }
}
