/*
 * Shows the member level page: a banner of levels above a RecyclerView holding a rights entry, a
 * daily growth label and task sections, all built from two chained server calls. Startup calls
 * loadUserMemberInfo(true), which stores the growth data in userMemberInfo and then calls
 * loadMemberInfo. That fills memberLevels, finds the current level index and rebuilds the shared
 * entities list that the adapter renders. Later refreshes pass false and only patch the existing
 * entities in place, possibly moving up a level and fetching a level-up broadcast. Task clicks,
 * speed-up purchases and dialog buttons post more requests whose results come back through the
 * public on* methods, and a negative memberLevelPosition sends most actions to checkAuthAndGo.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.MemberMultiAdapter;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.MemberApi;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.event.MemberUpdateEvent;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.StatusBarUtil;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.dialog.MemberAcceDialog;
import cn.fenrator.dcb.dialog.MemberLevelDialog;
import cn.fenrator.dcb.entity.MemberCommonMultiEntity;
import cn.fenrator.dcb.entity.MemberLableMultiEntity;
import cn.fenrator.dcb.entity.MemberMultiEntity;
import cn.fenrator.dcb.entity.MemberPowerMultiEntity;
import cn.fenrator.dcb.listener.ClickListener;
import cn.fenrator.dcb.listener.PageActionListener;
import cn.fenrator.dcb.listener.TabSwitchListener;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.NativePaymentBean;
import cn.fenrator.dcb.model.common.MemberLevelBean;
import cn.fenrator.dcb.model.common.MemberSpeedBean;
import cn.fenrator.dcb.model.common.MemberTaskInfo;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.common.UserMemberInfo;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.ui.view.MemberBannerViews;
import cn.fenrator.dcb.utils.commonlity.ControlUrlBuilder;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dcb/MemberPage")
public class MemberActivity extends BaseBindActivity implements PageActionListener,
    TabSwitchListener,
    MemberAcceDialog.OnServiceSelectListener,
    DialogInterface.OnClickListener,
    MemberMultiAdapter.MemberPowerListener,
    ClickListener {

  @BindView(R.id.member_parent_list)
  RecyclerView listView;
  @BindView(R.id.memeber_banner)
  MemberBannerViews banner;
  @BindView(R.id.memeber_detail)
  TextView detail;
  /**
   * Created by showSpeedUpDialog on first use and reused afterwards, so later tab selections show
   * the same dialog instance.
   */
  private MemberAcceDialog mMemberAcceDialog;
  /**
   * Null until the speed-up package request returns data; onTabSelected uses this to choose
   * between fetching and showing.
   */
  private MemberSpeedBean mMemberSpeedBean;
  private UserMemberInfo userMemberInfo;
  /**
   * Backing list shared with MemberMultiAdapter. Index 0 holds the rights entry and index 1 holds
   * the growth label when one was added, and onPageSelected and loadUserMemberInfo read those
   * positions directly.
   */
  private List<MemberMultiEntity> entities;
  private MemberMultiAdapter adapter;
  /**
   * Levels in server order, indexed the same way as the banner pages passed to onPageSelected.
   */
  private List<MemberLevelBean.LevelAndRightsBean> memberLevels;
  /**
   * Index of the level whose current flag is 1, or -1 while none is known; a negative value routes
   * clicks to the auth flow.
   */
  private int memberLevelPosition;
  /**
   * Set when leaving for a service page so that onStart rebuilds the page on return.
   */
  private boolean isStartOtherPage;
  /**
   * Level index whose rights the rights entry currently shows, so selecting the page that is
   * already shown skips the redraw.
   */
  private int shotMemberLevelPosition;

  /**
   * Set when the id card check page is opened so that onStart reloads everything on return.
   */
  private boolean isBackAuthPage;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_member;
  }

  @Override
  protected void initEventAndData() {
    StatusBarUtil.setTranslucentStatus(this);
    setPageName("dcb://MemberPage");
    setPageTitle("会员权限等级页面");
    isBackAuthPage = false;
    isStartOtherPage = false;
    // -1 until loadMemberInfo finds the level flagged as current.
    memberLevelPosition = -1;
    entities = new ArrayList<>();
    memberLevels = new ArrayList<>();
    detail.setTag(R.id.memeber_detail, ControlUrlBuilder.buildControlUrl("成长明细"));
    listView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter wraps this same list object, so mutating entities and then calling
    // notifyDataSetChanged is how every later update reaches the screen.
    adapter = new MemberMultiAdapter(entities);
    adapter.setListener(this);
    listView.setAdapter(adapter);
    new ViewShowCountUtils().bindSingleListListener(listView);
    // Passing true chains into loadMemberInfo and builds the list from scratch.
    loadUserMemberInfo(true);
    // Registers this activity for banner callbacks; onClick2 (banner loaded) hides the loading dialog that
    // loadUserMemberInfo showed.
    banner.setListener(this);
    banner.setLoadedListener(this);
  }

  @OnClick({R.id.member_back,R.id.memeber_detail})
  public void onViewClick(View v){
    switch (v.getId()){
      case R.id.member_back: finish();
        break;
      case R.id.memeber_detail:{
        UrlUtils2.openUrl(this, "dcb://MemberDetail");
        break;
      }
    }
  }

  /**
   * No-op: nothing is loaded on these events.
   */
  @Override public void onLoadMore() {

  }

  @Override public void onRefresh() {

  }

  /**
   * Replaces the rights entry's services and title with those of the selected level. For example,
   * moving from page 2 to page 3 puts memberLevels[3]'s rights list into entity 0. Positions past
   * memberLevels, an empty list and the position already shown are ignored, and nothing changes
   * unless entity 0 is a MemberPowerMultiEntity.
   */
  @Override public void onPageSelected(int position) {
    if (position < memberLevels.size()) {
      if (entities.size() > 0) {
        if (position != shotMemberLevelPosition) {
          MemberMultiEntity multiEntity = entities.get(0);
          if (multiEntity instanceof MemberPowerMultiEntity) {
            MemberPowerMultiEntity powerMultiEntity = (MemberPowerMultiEntity) multiEntity;
            powerMultiEntity.setService(memberLevels.get(position).getRightInfo().getRightsList());
            powerMultiEntity.setTitle(memberLevels.get(position).getRightInfo().getRightsTitle());
            adapter.notifyDataSetChanged();
            shotMemberLevelPosition = position;
          }
        }
      }
    }
  }

  /**
   * Fetches the speed-up packages only while none are cached; once the bean is cached it is shown
   * directly.
   */
  @Override public void onTabSelected(int position) {
    if (mMemberSpeedBean == null) {
      loadSpeedUpPackages();
    } else {
      showSpeedUpDialog();
    }
  }

  @Override
  public void onAuthClick() {
    checkAuthAndGo();
  }

  /**
   * Places an order for the chosen commodity by its id. The callback receives this activity, and
   * onOrderResult is the entry that passes a payment bean on to jumpToOrderConfirm.
   */
  @Override public void onServiceSelected(int position, ServiceListBean serviceListBean) {
    Map<String, String> params = new HashMap<>();
    params.put("commodityId", serviceListBean.getId());
    post(
        ApiServiceFactory.createServiceOther(MemberApi.class, "appConfig")
            .tradeOrder(JsonUtils.toJsonRequestBody(params)), new NativePaymentCallback(this), true);
  }

  /**
   * Posts a MemberUpdateEvent on the default EventBus every time this page is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    MemberUpdateEvent updateEvent=new MemberUpdateEvent();
    EventBus.getDefault().post(updateEvent);
  }

  @Override public void onClick2() {
    hideLoadingDialog();
  }

  /**
   * Without a current level the user is sent to auth first. Type 1 claims a task reward, and the
   * callback keeps the clicked item for onTaskRemoved. Any other type opens the item's target and
   * sets isStartOtherPage so the page reloads in onStart on return.
   */
  @Override public void onServiceClick(View view, ServiceListBean listBean, int type) {
    if (memberLevelPosition < 0) {
      checkAuthAndGo();
      return;
    }
    if (type == 1) {
      Map<String, String> params = new HashMap<>();
      params.put("id", listBean.getId());
      post(
          ApiServiceFactory.createServiceOther(MemberApi.class, "appConfig")
              .getTaskReward(JsonUtils.toJsonRequestBody(params)), new MemberTaskCallback(this, listBean), true);
    } else {
      isStartOtherPage = true;
      onServiceItemClick(new JumpServiceBean(listBean.getId(), listBean.getTargetUrl()));
    }
  }

  @Override public void onBack() {
    checkAuthAndGo();
  }

  /**
   * With no current level this reroutes to auth; otherwise it refreshes growth data without a
   * reset. trackDialog runs on both paths before returning.
   */
  @Override
  @SensorsDataInstrumented
  public void onClick(DialogInterface dialog, int which) {
    if (memberLevelPosition < 0) {
      checkAuthAndGo();
      SensorsDataAutoTrackHelper.trackDialog(dialog, which);
      return;
    }
    loadUserMemberInfo(false);
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }

  /**
   * Removes the claimed item from the first common section containing its id, drops that section
   * once it is empty, then refreshes growth data. taskSize sums the sizes of the sections left
   * after the removal.
   */
  private void removeTaskService( ServiceListBean listBean, MemberTaskInfo entity) {
    boolean isUpdate = false;
    int taskSize = 0;
    for (MemberMultiEntity multiEntity : entities) {
      if (multiEntity instanceof MemberCommonMultiEntity) {
        MemberCommonMultiEntity commonEntity = (MemberCommonMultiEntity) multiEntity;
        for (ServiceListBean serviceListBean : multiEntity.getService()) {
          if (serviceListBean.getId().equals(listBean.getId())) {
            multiEntity.getService().remove(listBean);
            if (multiEntity.getService().size() == 0) {
              entities.remove(multiEntity);
            }
            isUpdate = true;
            // Stopping right after the removal avoids continuing the for-each over a list that was
            // just modified, which would throw ConcurrentModificationException.
            break;
          }
        }
        if (isUpdate) {
          break;
        }
      }
    }
    // When no tasks were counted and today's limit is positive, this appends the same 1004 card
    // that loadMemberInfo uses when there are no task units.
    for (MemberMultiEntity multiEntity : entities) {
      if (multiEntity instanceof MemberCommonMultiEntity) {
        taskSize += multiEntity.getService().size();
      }
    }
    if (taskSize <= 0) {
      if (userMemberInfo.getLimitToday() > 0) {
        MemberMultiEntity card = new MemberMultiEntity(1004, null);
        entities.add(card);
      }
    }
    // false keeps the current entities and only patches growth values and the level.
    loadUserMemberInfo(false);
  }

  private void loadSpeedUpPackages() {
    Map<String, String> param = new HashMap<>();
    post(ApiServiceFactory.createServiceOther(MemberApi.class, "appConfig")
        .getSpeedUpPackageList(JsonUtils.toJsonRequestBody(param)), new MemberSpeedCallback(this), true);
  }

  /**
   * Serializes the bean with fastjson into orderParams and opens the order confirm route with
   * isLogin set; a null bean shows a toast instead.
   */
  private void jumpToOrderConfirm(final NativePaymentBean nativePaymentBean) {
    if (nativePaymentBean != null) {
      Map<String, Object> paramOrder = new HashMap<>();
      String jsonString = JSON.toJSONString(nativePaymentBean);
      paramOrder.put("orderParams", jsonString);
      paramOrder.put("isLogin", true);
      UrlUtils2.openUrlWithParams(this, "dcb://paymentNew/orderConfirm", paramOrder);
    } else {
      Toast.makeText(this, "加速包下单失败", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * With childReset true it stores the info, updates the banner with false and fetches levels to
   * rebuild the list. With false and a known level it updates the banner with true, moves to a new
   * level if the name changed, refreshes the growth label and redraws. With false and no known
   * level it goes to auth.
   */
  private void loadUserMemberInfo(final boolean childReset) {
    // Hidden on failure, on error and after an in-place refresh; the reset path leaves hiding to
    // onBannerLoaded or to loadMemberInfo.
    showLoadingDialog();
    Map<String, String> param = new HashMap<>();
    post(ApiServiceFactory.createServiceOther(MemberApi.class, "appConfig")
        .getGrowthValueToday(JsonUtils.toJsonRequestBody(param)), new ApiCallback<UserMemberInfo>() {
      @Override public void onSuccess(UserMemberInfo data) {
        userMemberInfo = data;
        if (childReset) {
          banner.updateMemberInfo(userMemberInfo, false);
          loadMemberInfo();
        } else {
          if (memberLevelPosition >= 0) {
            banner.updateMemberInfo(userMemberInfo, true);
            if (!TextUtils.isEmpty(userMemberInfo.getCurrentLevel())
                && !userMemberInfo.getCurrentLevel()
                .equals(memberLevels.get(memberLevelPosition).getLevelInfo().getCurrentLevel())) {
              // The search starts at the current index, so only equal or later levels can match.
              // For example, at position 1 with a new level name equal to entry 3's,
              // memberLevelPosition becomes 3. If nothing matches, the position stays and no
              // broadcast is fetched.
              for (int index = memberLevelPosition;
                  index < memberLevels.size();
                  index++) {
                if (userMemberInfo.getCurrentLevel().equals(memberLevels.get(index).getLevelInfo().getCurrentLevel())) {
                  memberLevelPosition = index;
                  if (entities != null && entities.size() > 0) {
                    MemberMultiEntity power = entities.get(0);
                    if (power instanceof MemberPowerMultiEntity) {
                      MemberPowerMultiEntity multiEntity = (MemberPowerMultiEntity) power;
                      multiEntity.setService(memberLevels.get(memberLevelPosition).getRightInfo().getRightsList());
                      multiEntity.setTitle(memberLevels.get(memberLevelPosition)
                          .getRightInfo()
                          .getRightsTitle());
                      shotMemberLevelPosition = memberLevelPosition;
                    }
                  }
                  loadLevelUpBroadcast();
                  break;
                }
              }
            }
            // Index 1 is the growth label only when loadMemberInfo added one for a positive daily
            // limit; the instanceof check skips any other layout.
            if (entities != null && entities.size() > 1) {
              MemberMultiEntity growth = entities.get(1);
              if (growth instanceof MemberLableMultiEntity) {
                MemberLableMultiEntity labelEntity = (MemberLableMultiEntity) growth;
                labelEntity.setLimitToday(userMemberInfo.getLimitToday());
                labelEntity.setGainedToday(userMemberInfo.getGainedToday());
              }
            }
            adapter.notifyDataSetChanged();
            hideLoadingDialog();
          } else {
            checkAuthAndGo();
          }
        }
      }
      @Override
      public void onFailure(Object object) {
        hideLoadingDialog();
      }
      @Override
      public void onError() {
        hideLoadingDialog();
      }
    });
  }

  private void loadMemberInfo() {
    Map<String, String> param = new HashMap<>();
    post(ApiServiceFactory.createServiceOther(MemberApi.class, "appConfig")
        .getMemberInfo(JsonUtils.toJsonRequestBody(param)), new ApiCallback<MemberLevelBean>() {
      @Override public void onSuccess(MemberLevelBean data) {
        // The list is cleared before the emptiness check, so a missing or empty level list leaves
        // no rows while memberLevels keeps its old contents.
        entities.clear();
        if (data == null || data.getLevelAndRights() == null || data.getLevelAndRights().size() <= 0) {
          adapter.notifyDataSetChanged();
          hideLoadingDialog();
          return;
        }
        memberLevels.clear();
        memberLevels.addAll(data.getLevelAndRights());
        // The first entry flagged 1 wins. If none is flagged, memberLevelPosition keeps its
        // previous value, which is -1 on the first load.
        for (int index = 0; index < data.getLevelAndRights().size(); index++) {
          int currFlag = data.getLevelAndRights().get(index).getLevelInfo().getCurrentFlag();
          if (currFlag == 1) {
            memberLevelPosition = index;
            break;
          }
        }
        banner.bindLevels(memberLevels, memberLevelPosition, MemberActivity.this);
        shotMemberLevelPosition = memberLevelPosition;
        MemberPowerMultiEntity power = null;
        // Without a current level the first level's rights are shown with auth false; otherwise
        // the current level's rights are shown with auth true.
        if (memberLevelPosition < 0) {
          power = new MemberPowerMultiEntity(1001, data.getLevelAndRights().get(0).getRightInfo().getRightsList());
          power.setTitle(data.getLevelAndRights().get(0).getRightInfo().getRightsTitle());
          power.setAuth(false);
        } else {
          power = new MemberPowerMultiEntity(1001, data.getLevelAndRights()
              .get(memberLevelPosition)
              .getRightInfo()
              .getRightsList());
          power.setTitle(
              data.getLevelAndRights().get(memberLevelPosition).getRightInfo().getRightsTitle());
          power.setAuth(true);
        }
        power.setCoupon(data.getCoupon());
        power.setQianBei(data.getQianBei());
        power.setSecKill(data.getSecKill());
        entities.add(power);
        // Stays true only while no task unit has been seen, so the 1004 card is appended only when
        // getTaskUnit is empty. The final order is 1001 rights, an optional 1002 label, one 1003
        // section per task unit, then 1004 if there are none.
        boolean noTask = true;
        // userMemberInfo was set by loadUserMemberInfo's success handler before this request was
        // posted.
        if (userMemberInfo.getLimitToday() > 0) {
          MemberLableMultiEntity growth =
              new MemberLableMultiEntity(1002, null);
          growth.setGainedToday(userMemberInfo.getGainedToday());
          growth.setLimitToday(userMemberInfo.getLimitToday());
          entities.add(growth);
        }
        for (MemberLevelBean.TaskUnitBean taskUnitBean : data.getTaskUnit()) {
          noTask = false;
          MemberCommonMultiEntity services = new MemberCommonMultiEntity(1003, taskUnitBean.getTaskList());
          services.setTaskUnitTitle(taskUnitBean.getTaskUnitTitle());
          entities.add(services);
        }
        if (noTask) {
          MemberMultiEntity card = new MemberMultiEntity(1004, null);
          entities.add(card);
        }
        adapter.notifyDataSetChanged();
      }
      @Override
      public void onFailure(Object object) {
        hideLoadingDialog();
      }
      @Override
      public void onError() {
        hideLoadingDialog();
      }
    });
  }

  /**
   * The callback receives this activity; onLevelUp is the entry that shows the level-up dialog
   * from the broadcast list.
   */
  private void loadLevelUpBroadcast() {
    Map<String, String> param = new HashMap<>();
    post(ApiServiceFactory.createServiceOther(MemberApi.class, "appConfig")
        .memberLevelUpBroadcast(JsonUtils.toJsonRequestBody(param)), new MemberListCallback(this));
  }

  private void showSpeedUpDialog() {
    // The dialog is built, given the speed bean and bound only on the first call; later calls just
    // show it again.
    if (mMemberAcceDialog == null) {
      mMemberAcceDialog = new MemberAcceDialog(this);
      mMemberAcceDialog.createDialog();
      mMemberAcceDialog.setSpeedBean(mMemberSpeedBean);
      mMemberAcceDialog.bind();
      mMemberAcceDialog.setListener(this);
    }
    mMemberAcceDialog.show();
  }

  private void onSpeedUpPackageLoaded(MemberSpeedBean data) {
    if (data != null) {
      mMemberSpeedBean = data;
      showSpeedUpDialog();
    } else {
      Toast.makeText(this, "没有获取到加速包数据", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Status "01" and "02" each open their own route. Any other value opens the id card check and
   * sets isBackAuthPage so the page reloads on return. equals is called on authStatus, so the
   * cached profile must supply a non-null status.
   */
  private void checkAuthAndGo() {
    String authStatus = ProfileCache.getInstance().getProfile().getAuthStatus();
    if (authStatus.equals("01")) {
      UrlUtils2.openUrl(this, "dcb://authProgram");
    } else if (authStatus.equals("02")) {
      UrlUtils2.openUrl(this, "dcb://authSuccess");
    } else {
      isBackAuthPage = true;
      UrlUtils2.openUrl(this, "dcb://ActiveCheckIdCard");
    }
  }

  private void showLevelUpDialogs(List<ServiceListBean> levelUpBroadcast) {
    MemberLevelDialog.Builder builder = new MemberLevelDialog.Builder(this);
    // The title embeds the current level name from the latest growth data, and the subtitle
    // receives the avatar border url.
    builder.setTitle("恭喜您升级到 " + userMemberInfo.getCurrentLevel() + " 啦～");
    builder.setServiceList(levelUpBroadcast);
    builder.setSubtitle(userMemberInfo.getAvatarBorderUrl());
    builder.create().show();
  }

  /**
   * Public entry points that request callbacks call with their results, each forwarding to the
   * matching private handler.
   */
  public void onOrderResult(NativePaymentBean bean) {
    jumpToOrderConfirm(bean);
  }

  public void onSpeedUpBean(MemberSpeedBean data) {
    onSpeedUpPackageLoaded(data);
  }

  public void onTaskRemoved(ServiceListBean listBean, MemberTaskInfo memberTaskInfo) {
    removeTaskService(listBean, memberTaskInfo);
  }

  public void onLevelUp(List levelUpBroadcast) {
    showLevelUpDialogs(levelUpBroadcast);
  }

  /**
   * Each flag triggers the same full reload: reset the banner, clear the entities and call
   * loadUserMemberInfo(true). If both flags are set, the reload runs twice. On first launch both
   * are false, so the initial load comes only from initEventAndData.
   */
  @Override
  protected void onStart() {
    super.onStart();
    if(isStartOtherPage){
      isStartOtherPage = false;
      if (banner != null) {
        banner.reset();
      }
      if (entities != null) {
        entities.clear();
      }
      loadUserMemberInfo(true);
    }
    if (isBackAuthPage) {
      isBackAuthPage = false;
      if (banner != null) {
        banner.reset();
      }
      if (entities != null) {
        entities.clear();
      }
      loadUserMemberInfo(true);
    }
  }
}
