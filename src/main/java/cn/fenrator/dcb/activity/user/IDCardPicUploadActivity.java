/*
 * Reuses the ID-card capture screen of AuthNewPersonIDActivity under its own route, replacing its
 * title and the submit button's action.
 */
package cn.fenrator.dcb.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * description: 上传身份证信息
 */
@Route(path = "/dcb/IDCardPicUpload")
public class IDCardPicUploadActivity extends AuthNewPersonIDActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageName("NONE");
        setPageTitle("NONE");
        ((TextView)$(R.id.page_title)).setText("上传身份证");
        $(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit checks only that frontBitmap, then backBitmap, from the parent class are
                // set, then closes the page without sending anything here.
                if(frontBitmap == null) {
                    showToast("请上传身份证人像面");
                    return;
                }
                if(backBitmap == null) {
                    showToast("请上传身份证国徽面");
                    return;
                }
                finish();
            }
        });
    }
}
