/*
 * A text view that fills in a default agreement title when the layout gives none. On tap it opens
 * the agreement address from AppConfigCache through UrlUtils2.
 */
package cn.fenrator.dcb.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.fenrator.dcb.common.account.AppConfigCache;
import cn.fenrator.dcb.common.utils.UrlUtils2;

/** The user agreement line of the login screens; a tap opens the agreement page. */
public class UserAgreementTextView extends TextView {
    public UserAgreementTextView(Context context) {
        this(context, null);
    }

    public UserAgreementTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A text set in the layout XML wins; the default is used only when the text is empty.
        if (TextUtils.isEmpty(getText())) {
            setText("《多彩宝用户协议》");
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is read at each tap, not at construction, so a config loaded later
                // is still used.
                UrlUtils2.openUrl(getContext(), AppConfigCache.getUserAgreementUrl());
            }
        });
    }
}
