/*
 * Shows a scanned code that is no link (/dcb/ScannerResult, extra result), selectable for copying.
 */
package cn.fenrator.dcb.activity.baseService;

import android.os.Bundle;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;

public class ScannerResultActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_result);
        setPageName("dcb://ScannerResult");
        setPageTitle("扫描结果页面");
        OnClick(R.id.ibLeft);
        ((TextView) findViewById(R.id.scanner_result_text)).setText(getIntent().getStringExtra("result"));
    }
}
