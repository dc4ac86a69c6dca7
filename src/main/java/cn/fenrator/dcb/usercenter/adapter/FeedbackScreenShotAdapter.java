package cn.fenrator.dcb.usercenter.adapter;

import android.content.Context;

import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.useraccount.R;

import java.util.List;

/**
 * The feedback screenshots picked so far, each shown from its file uri; the last cell may be the "add" picture.
 */
public class FeedbackScreenShotAdapter extends QuickAdapter<String> {

    public FeedbackScreenShotAdapter(Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item) {
        helper.setFaceBookSimpleDraweeViewImageUrl(R.id.ivScreenshot, item);
    }
}
