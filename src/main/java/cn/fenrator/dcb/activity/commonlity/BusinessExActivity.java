/*
 * Error page for a failed business operation. Given a resourceId, it asks the pageHostReq service
 * for maintenance info, which MaintainCallback receives. showMaintainInfo then fills the title,
 * multi-line subtitle, icon, recommended-service list and support phone. ButterKnife binds the
 * views before initEventAndData registers EventBus and starts the load. The customer-service link
 * opens an action sheet to call, copy or save the number. Calling first requests CALL_PHONE, and
 * onCallPermissionGranted is the hook that dials.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.PayRecommonAdapter;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.account.AppConfigCache;
import cn.fenrator.dcb.common.widget.ActionSheetDialog;
import cn.fenrator.dcb.entity.MaintainEntity;
import cn.fenrator.dcb.entity.PayRecommonEntity;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.PhoneUtils2;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dcb/abnormal")
public class BusinessExActivity extends BaseBindActivity implements View.OnClickListener {

    @BindView(R.id.business_ex_back)
    ImageView back;
    @BindView(R.id.business_ex_custom)
    TextView custom;
    @BindView(R.id.bussiness_ex_recommon_list)
    RecyclerView recommonList;
    @BindView(R.id.business_ex_title)
    TextView title;
    @BindView(R.id.business_ex_sub_title)
    TextView subTitle;
    @BindView(R.id.bussiness_ex_recommon_bottom)
    TextView bottomCopyWrite;
    @BindView(R.id.iv_err_bg)
    AppCompatImageView iv_err_bg;

    private List<PayRecommonEntity> recommonEntities;
    private PayRecommonAdapter recommonAdapter;
    /**
     * Support number, null until showMaintainInfo runs. Until then, and always when resourceId is
     * empty, the customer-service link does nothing.
     */
    private String tel;

    /**
     * Read from the "resourceId" extra. When it is empty, no maintenance request is sent.
     */
    @Autowired
    public String resourceId = "";

    @OnClick({R.id.business_ex_back, R.id.business_ex_custom})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.business_ex_back:
                finish();
                break;
            case R.id.business_ex_custom:
                if (!TextUtils.isEmpty(tel)) {
                    showServiceDialog(tel);
                }
                break;
        }
    }

    private void showServiceDialog(String tel) {
        // Default text used when no business config is cached. A cached config replaces it with
        // its support description.
        String desc = "服务时间为周一至周五9:00-17:00";

        if (AppConfigCache.getBusinessConfig() != null) {
            desc = AppConfigCache.getBusinessConfig().getSupport().getDesc();
        }

        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.build();
        dialog.setTitle(desc);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The three sheet items call, copy or add the number to contacts. None of the handlers
        // uses the which index from the sheet.
        dialog.addItem(
                tel,
                ActionSheetDialog.SheetItemColor.Blue,
                (which) -> callPhone(tel, which));
        dialog.addItem("复制号码", ActionSheetDialog.SheetItemColor.Block, (which) ->
                copyTel(tel, which));
        dialog.addItem("添加到手机通讯录", ActionSheetDialog.SheetItemColor.Block, this::onInsertContactClick);
        dialog.show();
    }

    private void copyTel(String tel, int which) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, tel));
        Toast.makeText(this, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
    }

    private void onInsertContactClick(int which) {
        insertContact();
    }

    private void callPhone(String devTel, int which) {
        // The number travels with the permission listener, because dialing happens only after
        // CALL_PHONE is requested.
        SwipePermissionListener listener = new SwipePermissionListener(this, devTel);
        request(listener, new String[]{Manifest.permission.CALL_PHONE});
    }

    @SuppressLint("MissingPermission")
    private void dialPhone(String contact) {
        // When a business config is cached, its support tel replaces the number passed in. The
        // dialed number can therefore differ from the one shown in the sheet.
        if (AppConfigCache.getBusinessConfig() != null) {
            contact = AppConfigCache.getBusinessConfig().getSupport().getTel();
        }
        PhoneUtils2.dialNumber(contact, this);
    }

    public void onCallPermissionGranted(String tel, int requestCode, List permissions) {
        dialPhone(tel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_ex;
    }

    public void initData() {
        // The layout manager and list are set before the early return, so showMaintainInfo can
        // always clear recommonEntities. With an empty resourceId the page keeps its layout text.
        recommonList.setLayoutManager(new LinearLayoutManager(this));
        recommonEntities = new ArrayList<>();
        if (TextUtils.isEmpty(resourceId)) {
            return;
        }
        HashMap map = new HashMap<>();
        map.put("resourceId", resourceId);
        String requestLog = "id===" + JsonUtils.toJson(map);
        post(ApiServiceFactory.createServiceOther(MainApi.class, "pageHostReq")
                .getMaintainInfo(JsonUtils.toJsonRequestBody(map)), new MaintainCallback(this));
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://abnormal");
        setPageTitle("业务操作失败页面");
        EventBus.getDefault().register(this);
        // Underlines the customer-service text, whose taps reach click through the ButterKnife
        // binding.
        custom.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void showMaintainInfo(MaintainEntity maintainEntity) {
        if (maintainEntity != null) {
            recommonEntities.clear();
            // The whole service list becomes one entry for PayRecommonAdapter, and a new adapter
            // is set on every call.
            recommonEntities.add(new PayRecommonEntity(1001, maintainEntity.getServiceList()));
            recommonAdapter = new PayRecommonAdapter(recommonEntities);
            recommonList.setAdapter(recommonAdapter);
            title.setText(maintainEntity.getTitle());
            String maintainText = "";
            // Joins the lines with newlines, so ["A","B","C"] gives "A\nB\nC". An empty list
            // leaves the subtitle "".
            for (int i = 0; i < maintainEntity.getMaintainText().size(); i++) {
                if (i > 0)
                    maintainText += ("\n" + maintainEntity.getMaintainText().get(i));
                else
                    maintainText = maintainEntity.getMaintainText().get(i);
            }
            subTitle.setText(maintainText);
            bottomCopyWrite.setText(maintainEntity.getBottomCopyWrite());
            com.bumptech.glide.request.RequestOptions iconOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.icon_service_weifu)
                    .error(R.mipmap.icon_service_weifu)
                    .fallback(R.mipmap.icon_service_weifu);
            Glide.with(this).load(maintainEntity.getIcon()).apply(iconOptions).into(iv_err_bg);
            // tel is assigned only after the views are filled, which enables the customer-service
            // sheet from then on.
            tel = maintainEntity.getTel();
        }
    }

    void insertContact() {
        // Opens the system insert-contact screen prefilled with the support number and a fixed
        // display name.
        Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, tel);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, "示例客服");
        startActivity(intent);
    }
}
