/*
 * Opens an office document (/dcb/OfficeReader) in the phone's document reader (the served X5 SDK
 * no longer has its TbsReaderView). The web pages open it for a result with no document: the
 * user picks one (or it comes as the intent's data), and its Uri goes back as the result.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.fenrator.dcb.R;

public class OfficeReaderActivity extends SwipeBackActivity {
    private static final int PICK_DOCUMENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("dcb://OfficeReader");
        setPageTitle("NONE");
        if (getIntent().getData() != null) {
            open(getIntent().getData());
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), PICK_DOCUMENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_DOCUMENT) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            open(data.getData());
        } else {
            finish();
        }
    }

    private void open(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, getContentResolver().getType(uri))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.routes_office_open_failed));
        }
        finish();
    }
}
