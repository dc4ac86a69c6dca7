/*
 * Lists accounts, one row each. A row shows the avatar loaded through Glide with shared options,
 * the creation time, a masked phone number, and a marker for the account that is the current user.
 */
package cn.fenrator.dcb.adapter.user;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.model.Account;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AccountManagerAdapter extends BaseQuickAdapter<Account, BaseViewHolder> {

    /**
     * Created once per adapter and reused for every row, with the face drawable set for three
     * options plus a CircleCrop transform.
     */
    RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.fragment_me_face)
            .error(R.drawable.fragment_me_face)
            .fallback(R.drawable.fragment_me_face)
            .transform(new CircleCrop());


    public AccountManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Account item) {
        ImageView avatarImg = helper.getView(R.id.account_face_img);
        Glide.with(getContext()).load(item.getAvatar()).apply(requestOptions).into(avatarImg);
        helper.setText(R.id.create_time_tv, item.getCreateTime());
        String phoneStr = item.getPhone();
        // 隐藏手机号第4到7位
        phoneStr = phoneStr.substring(0, 3) + "****" + phoneStr.substring(7);
        helper.setText(R.id.account_phone, phoneStr);

        // The marker is made visible for the current user's own account.
        if (item.isOneself()) {
            helper.setVisible(R.id.oneself_tv, true);
        } else {
            helper.setGone(R.id.oneself_tv, true);
        }


    }
}
