/*
 * Base activity that stamps every launch it starts with its own class name under the
 * "formActivity" extra. The started activity's @Autowired formActivity field then reads that
 * extra.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import org.json.JSONException;

public class BaseActivity extends ScreenshotActivity {

    @Autowired
    public String formActivity = "";


    @SuppressLint("RestrictedApi")
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        String name = this.getClass().getName();
        // Overwrites any "formActivity" extra the caller had already put on the intent.
        intent.putExtra("formActivity", name);
        super.startActivityForResult(intent, requestCode, options);
    }

    public void setListener() {

    }

    public void initData() throws JSONException {

    }
}
