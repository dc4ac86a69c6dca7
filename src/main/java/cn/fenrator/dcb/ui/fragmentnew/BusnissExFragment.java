/*
 * Shows a maintenance page for one resource id. loadMaintainInfo posts a request through the host
 * SwipeBackActivity with a BusinessExMaintainCallback built around this fragment. showMaintainInfo
 * fills the title, the joined subtitle lines, the footer text, the icon and a one-item list from a
 * MaintainEntity, and it also stores that entity's phone number in tel. While tel is set, the
 * contact text opens an action sheet to call, copy or save the number. Calling first requests
 * CALL_PHONE, and the dial happens only when the permission listener comes back through
 * onPermissionsGranted.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.multi.PayRecommonAdapter;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.account.AppConfigCache;
import cn.fenrator.dcb.common.widget.ActionSheetDialog;
import cn.fenrator.dcb.entity.MaintainEntity;
import cn.fenrator.dcb.entity.PayRecommonEntity;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.utils.PhoneUtils2;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BusnissExFragment extends BaseBindFragment {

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
    private PayRecommonAdapter adapter;
    /**
     * Created fresh in loadMaintainInfo and refilled by fillMaintainInfo, so fillMaintainInfo
     * relies on loadMaintainInfo having run first.
     */
    private List<PayRecommonEntity> maintainEntities;
    /**
     * Number from the latest maintenance data; while it is empty the contact click does nothing,
     * and addToContacts puts it in the phone field.
     */
    private String tel;
    /**
     * Set from the fragment arguments in initViewAndData; when it is empty, loadMaintainInfo sends
     * no request.
     */
    public String resourceId = "";
    /** Shown as the page title until the maintenance data brings its own. */
    private String pageTitle;

    public void setTitle(String title) {
        this.pageTitle = title;
    }


    /**
     * The tel argument is only a fallback: when a business config is cached, its support phone
     * replaces it before PhoneUtils2 dials.
     */
    @SuppressLint("MissingPermission")
    private void dialNumber (String tel) {
        if (AppConfigCache.getBusinessConfig()!= null){
            tel = AppConfigCache.getBusinessConfig().getSupport().getTel();
        }
        PhoneUtils2.dialNumber(tel,getActivity());
    }

    /**
     * The sheet title starts as a fixed service-hours text and becomes the cached config's support
     * description when a config exists; the sheet can be dismissed by back or an outside tap.
     */
    private void showContactActions (final String number) {
        String content ="服务时间为周一至周五9:00-17:00";
        if (AppConfigCache.getBusinessConfig() != null ){
            content = AppConfigCache.getBusinessConfig().getSupport().getDesc();
        }
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getContext());
        actionSheetDialog.build();
        actionSheetDialog.setTitle(content);
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        // Tapping the number does not dial at once; it goes through the CALL_PHONE request first.
        actionSheetDialog.addItem(number, ActionSheetDialog.SheetItemColor.Blue, (which)-> requestCallPermission(number, which));
        actionSheetDialog.addItem("复制号码", ActionSheetDialog.SheetItemColor.Block, (which) -> copyNumber(number, which));
        actionSheetDialog.addItem("添加到手机通讯录", ActionSheetDialog.SheetItemColor.Block, this::onSaveContactClicked);

        actionSheetDialog.show();
    }
    /**
     * 申请拨打电话权限，授权后拨打
     */
    private void requestCallPermission(String number, int which) {

        // Assumes the host is a SwipeBackActivity; the listener keeps this fragment and the number
        // so the grant can lead back to dialNumber.
        SwipeBackActivity activity = (SwipeBackActivity) getActivity();
        activity.request(new BusinessExPermissionListener(this, number), new String[]{Manifest.permission.CALL_PHONE});
    }

    /**
     * Ignores which and the granted list; reaching this method is treated as permission to dial.
     */
    private void handlePermissionGranted(String number, int which, List permissionsGranted) {
        dialNumber(number);
    }


    /**
     * 复制号码到剪切板
     */
    private void copyNumber(String number, int which) {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(null, number));
        Toast.makeText(getContext(), "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
    }


    /**
     * 插入联系人
     */
    private void onSaveContactClicked(int which) {
        addToContacts();
    }



    /**
     * A null entity returns at once and leaves the page as it was; otherwise the list is cleared,
     * given a single PayRecommonEntity built from 1001 and the service list, and a new adapter is
     * installed on every call.
     */
    private void fillMaintainInfo(MaintainEntity entity) {
        if (entity == null) {
            return;
        }
        maintainEntities.clear();
        PayRecommonEntity payEntity = new PayRecommonEntity(1001,entity.getServiceList());
        maintainEntities.add(payEntity);

        adapter = new PayRecommonAdapter(maintainEntities);
        recommonList.setAdapter(adapter);

        title.setText(entity.getTitle());

        // Joins the maintainText lines with newlines: lines A, B and C become A, newline, B,
        // newline, C, and an empty list leaves the subtitle empty.
        String text = "";
        for (int i=0;i<entity.getMaintainText().size();i++){
            if (i > 0 ){
                text = text +"\n"+ entity.getMaintainText().get(i);
            }else {
                text = entity.getMaintainText().get(i);
            }
        }
        subTitle.setText(text);
        bottomCopyWrite.setText(entity.getBottomCopyWrite());

        // The service mipmap is passed to all three request options, and Glide.with(this) ties the
        // icon load to this fragment's lifecycle.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.icon_service_weifu).error(R.mipmap.icon_service_weifu).fallback(R.mipmap.icon_service_weifu);
        Glide.with(this).load(entity.getIcon()).apply(requestOptions).into(iv_err_bg);
        // Stored last, so the contact sheet, the copy action and addToContacts all use this
        // response's number.
        tel = entity.getTel();
    }



    /**
     * The title goes to setTitle, while the id travels in the arguments bundle under resourceId,
     * so it is still there when the fragment is recreated.
     */
    public static BusnissExFragment newInstance (String id,String title) {
        BusnissExFragment fragment = new BusnissExFragment();
        fragment.setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putString("resourceId",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewAndData () {
        Bundle arguments = getArguments();
        if (null != arguments) {
            resourceId = arguments.getString("resourceId");
        }
        // INVISIBLE hides the back arrow but keeps its layout space, unlike GONE.
        back.setVisibility(View.INVISIBLE);
        title.setText(pageTitle);
    }

    @Override
    protected void loadData() {
        loadMaintainInfo();
    }

    @Override
    protected int getLayoutResId () {
        return R.layout.activity_business_ex;
    }

    /**
     * Public entry points, so objects outside this class, such as the callback and the permission
     * listener created here, can reach the private fill and dial logic.
     */
    public void showMaintainInfo(MaintainEntity entity){
        fillMaintainInfo(entity);
    }
    public void onPermissionsGranted(String number, int which, List grantedPermissions) {
        handlePermissionGranted(number, which, grantedPermissions);
    }


    @OnClick(R.id.business_ex_custom)
    public void click (View view) {
        // Clicks are ignored until maintenance data has supplied a number.
        if (! TextUtils.isEmpty(tel)){
            showContactActions(tel);
        }
    }

    /**
     * Opens the system contact-insert screen with tel and a fixed display name filled in; the
     * contact is saved only if the user confirms there.
     */
    void addToContacts() {
        Intent intent = new Intent(
                Intent.ACTION_INSERT, Uri
                .withAppendedPath(
                        Uri.parse("content://com.android.contacts"),
                        "contacts"));
        // 手机
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, tel);
        // 名字
        intent.putExtra(ContactsContract.Intents.Insert.NAME, "示例应用客服");

        startActivity(intent);
    }


    /**
     * 加载维护信息
     */
    public void loadMaintainInfo () {
        // The layout manager and the new empty list are set before the resourceId check, so
        // fillMaintainInfo has a list to clear even when no request is sent.
        recommonList.setLayoutManager(new LinearLayoutManager(getContext()));
        maintainEntities = new ArrayList<>();
        if (TextUtils.isEmpty(resourceId)) return;
        Map<String,Object> params = new HashMap();
        params.put("resourceId",resourceId);
        String raw = "id===" + JsonUtils.toJson(params);
        // The service is created with the pageHostReq key, and the body is the JSON form of a map
        // holding resourceId.
        MainApi mainApi = ApiServiceFactory.createServiceOther(MainApi.class, "pageHostReq");
        RequestBody body = JsonUtils.toJsonRequestBody(params);
        io.reactivex.Flowable observable = mainApi.getMaintainInfo(body);
        SwipeBackActivity activity = (SwipeBackActivity) getActivity();
        // The host activity runs the call, and the callback is given this fragment.
        activity.post(observable, new BusinessExMaintainCallback(this));
    }





}
