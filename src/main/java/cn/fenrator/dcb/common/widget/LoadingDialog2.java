package cn.fenrator.dcb.common.widget;

import android.content.Context;

/** The loading dialog under the name the account screens use. */
public class LoadingDialog2 extends LoadingDialog {
    public LoadingDialog2(Context context) {
        super(context);
    }
}
