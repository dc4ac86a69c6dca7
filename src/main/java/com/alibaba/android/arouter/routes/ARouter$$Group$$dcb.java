/*
 * Registers the activity routes of the dcb group: a single method fills a caller-supplied map from
 * route path to RouteMeta, one entry per screen. Each entry ties a path string to an activity
 * class, a lowercase copy of the path, the group name, a map from parameter name to an integer
 * type code, a priority of -1 and an extra value of Integer.MIN_VALUE. The router calls loadInto
 * when it needs this group's table, then resolves a path by looking it up in that map, so the map
 * key is what callers must match. No state is kept between calls, and the method only writes into
 * the map it receives.
 */
package com.alibaba.android.arouter.routes;

import cn.fenrator.dcb.activity.HomeAddressSelectActivity;
import cn.fenrator.dcb.activity.LaunchAdvActivity;
import cn.fenrator.dcb.activity.LaunchScreenActivity;
import cn.fenrator.dcb.activity.LogoutActivity;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.MainUI;
import cn.fenrator.dcb.activity.MessageActivity;
import cn.fenrator.dcb.activity.NewUserGuideActivity;
import cn.fenrator.dcb.activity.TestActivity;
import cn.fenrator.dcb.activity.X5WebViewActivity;
import cn.fenrator.dcb.activity.accountManager.AccountManagerAuth;
import cn.fenrator.dcb.activity.accountManager.AccountManagerList;
import cn.fenrator.dcb.activity.baseService.BaseSearchActivityV3;
import cn.fenrator.dcb.activity.baseService.GovMyCardActivity;
import cn.fenrator.dcb.activity.baseService.OrderActivity;
import cn.fenrator.dcb.activity.baseService.OrderActivityV3;
import cn.fenrator.dcb.activity.baseService.ScannerActivity;
import cn.fenrator.dcb.activity.baseService.ScannerResultActivity;
import cn.fenrator.dcb.activity.baseService.TrafficNewAccountActivity;
import cn.fenrator.dcb.activity.baseService.TrafficPenaltyDetailActivity;
import cn.fenrator.dcb.activity.baseService.VoiceSearchActivity;
import cn.fenrator.dcb.activity.baseService.VoiceTipActivity;
import cn.fenrator.dcb.activity.commonlity.AddressEditActivity;
import cn.fenrator.dcb.activity.commonlity.AddressManagerActivity;
import cn.fenrator.dcb.activity.commonlity.BusinessExActivity;
import cn.fenrator.dcb.activity.commonlity.BusinessSuccActivity;
import cn.fenrator.dcb.activity.commonlity.CustomerCameraActivity;
import cn.fenrator.dcb.activity.commonlity.DDShopActivity;
import cn.fenrator.dcb.activity.commonlity.DynamicDetailActivity;
import cn.fenrator.dcb.activity.commonlity.JumpThirdPageActivity;
import cn.fenrator.dcb.activity.commonlity.MainESCCActivity;
import cn.fenrator.dcb.activity.commonlity.MemberActivity;
import cn.fenrator.dcb.activity.commonlity.MemberDetailActivity;
import cn.fenrator.dcb.activity.commonlity.OfficeReaderActivity;
import cn.fenrator.dcb.activity.commonlity.PhotoBrowserActivity;
import cn.fenrator.dcb.activity.commonlity.PrePageActivity;
import cn.fenrator.dcb.activity.commonlity.RecorderNActivity;
import cn.fenrator.dcb.activity.develop.ProductActivity;
import cn.fenrator.dcb.activity.develop.UserDevelopActivity;
import cn.fenrator.dcb.activity.fingerprint.FingerprintManagerActivity;
import cn.fenrator.dcb.activity.fingerprint.FingerprintOpenActivity;
import cn.fenrator.dcb.activity.gov.AllGovActivity;
import cn.fenrator.dcb.activity.lcwebview.LangchaoWebActivity;
import cn.fenrator.dcb.activity.moreservice.ChangeServiceActivity;
import cn.fenrator.dcb.activity.moreservice.MoreServiceActivity;
import cn.fenrator.dcb.activity.newActive.ActiveCheckCidActivity;
import cn.fenrator.dcb.activity.newpolice.StartSilentWebActivity;
import cn.fenrator.dcb.activity.payment.PayResultActivityV4;
import cn.fenrator.dcb.activity.payment.PaymentActivityNew;
import cn.fenrator.dcb.activity.payment.TradeDetailActivity;
import cn.fenrator.dcb.usercenter.activity.AboutUsActivity;
import cn.fenrator.dcb.activity.user.AccountPhoneCertificateActivity;
import cn.fenrator.dcb.activity.user.AccountPhoneChangeActivity;
import cn.fenrator.dcb.activity.user.AccountPhoneSuccessActivity;
import cn.fenrator.dcb.activity.user.AccountSettingsActivity;
import cn.fenrator.dcb.activity.user.ActiveCheckActivity;
import cn.fenrator.dcb.activity.user.ActiveCheckFailActivity;
import cn.fenrator.dcb.activity.user.ActiveCheckIdCardActivity;
import cn.fenrator.dcb.activity.user.ActiveCheckPreActivity;
import cn.fenrator.dcb.activity.user.ActiveCheckSuccessActivity;
import cn.fenrator.dcb.activity.user.ActivieCheckTipActivity;
import cn.fenrator.dcb.activity.user.AuthNewPersonIDActivity;
import cn.fenrator.dcb.activity.user.AuthProgramActivity;
import cn.fenrator.dcb.activity.user.AuthSuccessActivity;
import cn.fenrator.dcb.activity.user.ICCameraPreActivity;
import cn.fenrator.dcb.activity.user.ICSignatureActivity;
import cn.fenrator.dcb.activity.user.ICVideoPlayerActivity;
import cn.fenrator.dcb.activity.user.IDCardPicUploadActivity;
import cn.fenrator.dcb.activity.user.LoginNewActivity;
import cn.fenrator.dcb.activity.user.LoginPasswordActivity;
import cn.fenrator.dcb.activity.user.MarriagePhotoActivity;
import cn.fenrator.dcb.activity.user.ModifyPasswordActivity;
import cn.fenrator.dcb.activity.user.MoreUpdateActivity;
import cn.fenrator.dcb.activity.user.PhotoControlActivity;
import cn.fenrator.dcb.activity.user.RevokeConfirmActivity;
import cn.fenrator.dcb.activity.user.RevokeNoActivity;
import cn.fenrator.dcb.activity.user.RevokeUserInfoActivity;
import cn.fenrator.dcb.activity.user.ShareAppActivity;
import cn.fenrator.dcb.activity.user.UserDestoryActivity;
import cn.fenrator.dcb.activity.user.UserPermissionSettingActivity;
import cn.fenrator.dcb.wxapi.WXEntryActivity;
import cn.fenrator.dcb.wxapi.WXPayEntryActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmera.app.WXPageActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup with no fields, so every instance behaves the same and loadInto can be
 * called more than once; a second call writes the same 84 keys again with new RouteMeta objects.
 */
public class ARouter$$Group$$dcb implements IRouteGroup {
  /**
   * Adds entries with plain put calls, so a key already in atlas is replaced without warning, and
   * a null atlas throws NullPointerException on the first put before anything is added. Each
   * parameter map is an anonymous HashMap subclass whose instance initializer runs the puts, so
   * each map is complete before it is handed to RouteMeta.build.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Shows the argument order every entry follows: route type, destination class, path, group,
    // parameter map, priority, extra. The key "/dcb/ActiveCheckIdCard" keeps its capitals while
    // the path argument is "/dcb/activecheckidcard", so a lookup in atlas succeeds only with the
    // mixed-case key, and changing one string without the other makes them disagree.
    atlas.put("/dcb/ActiveCheckIdCard", RouteMeta.build(RouteType.ACTIVITY, ActiveCheckIdCardActivity.class, "/dcb/activecheckidcard", "dcb", new HashMap<String, Integer>() {{put("purpose", 8); put("formActivity", 8); put("slv", 8); put("url", 8); }}, -1, -2147483648));
    // Entries whose parameter map holds only "slv" declare no other names for their activity.
    // "slv" is declared in every map in this method, always with code 8, so it is the one
    // parameter name shared by all dcb routes.
    atlas.put("/dcb/DDShopList", RouteMeta.build(RouteType.ACTIVITY, DDShopActivity.class, "/dcb/ddshoplist", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // Every entry passes -1 as priority and -2147483648, which is Integer.MIN_VALUE, as extra, so
    // no route here differs from another by either value; a route that needs a different value
    // must change it in its own build call.
    atlas.put("/dcb/DevelopUser", RouteMeta.build(RouteType.ACTIVITY, UserDevelopActivity.class, "/dcb/developuser", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // The key need not match the class name: "/dcb/GongAnSilentLiveness" opens
    // StartSilentWebActivity. Renaming the class leaves the route path as it is, while renaming
    // the key breaks every caller that still uses the old string.
    atlas.put("/dcb/GongAnSilentLiveness", RouteMeta.build(RouteType.ACTIVITY, StartSilentWebActivity.class, "/dcb/gongansilentliveness", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // Five names, all with code 8. The names are plain map keys, so "selectedHomeCity" and
    // "selectedDistrict" must be spelled exactly the same way by whoever sets the navigation
    // extras.
    atlas.put("/dcb/HomeAddressSelect", RouteMeta.build(RouteType.ACTIVITY, HomeAddressSelectActivity.class, "/dcb/homeaddressselect", "dcb", new HashMap<String, Integer>() {{put("isGover", 8); put("slv", 8); put("isJSLoad", 8); put("selectedHomeCity", 8); put("selectedDistrict", 8); }}, -1, -2147483648));
    atlas.put("/dcb/ICCameraPre", RouteMeta.build(RouteType.ACTIVITY, ICCameraPreActivity.class, "/dcb/iccamerapre", "dcb", new HashMap<String, Integer>() {{put("specId", 8); put("lastPhotoId", 8); put("formActivity", 8); put("slv", 8); put("applicantUserId", 8); }}, -1, -2147483648));
    atlas.put("/dcb/ICSignature", RouteMeta.build(RouteType.ACTIVITY, ICSignatureActivity.class, "/dcb/icsignature", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); put("idNo", 8); }}, -1, -2147483648));
    atlas.put("/dcb/ICVideoPlayer", RouteMeta.build(RouteType.ACTIVITY, ICVideoPlayerActivity.class, "/dcb/icvideoplayer", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); put("url", 8); }}, -1, -2147483648));
    // IDCardPicUpload declares the same five names as "/dcb/authPersonIDPic" further down, but the
    // two keys open different classes, IDCardPicUploadActivity and AuthNewPersonIDActivity, and
    // editing one map leaves the other unchanged.
    atlas.put("/dcb/IDCardPicUpload", RouteMeta.build(RouteType.ACTIVITY, IDCardPicUploadActivity.class, "/dcb/idcardpicupload", "dcb", new HashMap<String, Integer>() {{put("purpose", 8); put("upCard", 8); put("formActivity", 8); put("slv", 8); put("url", 8); }}, -1, -2147483648));
    // JumpThirdPage takes its address under targetUrl, the name also used by escc, trafficPolice,
    // WXPageActivity and webClient, whereas the activation, login and password routes use url.
    atlas.put("/dcb/JumpThirdPage", RouteMeta.build(RouteType.ACTIVITY, JumpThirdPageActivity.class, "/dcb/jumpthirdpage", "dcb", new HashMap<String, Integer>() {{put("slv", 8); put("targetUrl", 8); }}, -1, -2147483648));
    atlas.put("/dcb/MarriagePhoto", RouteMeta.build(RouteType.ACTIVITY, MarriagePhotoActivity.class, "/dcb/marriagephoto", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/MemberDetail", RouteMeta.build(RouteType.ACTIVITY, MemberDetailActivity.class, "/dcb/memberdetail", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/MemberPage", RouteMeta.build(RouteType.ACTIVITY, MemberActivity.class, "/dcb/memberpage", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // The longest map here, with ten names. Because it is a HashMap, the order of the put calls
    // has no effect on the result; only the set of names and their codes matters, and a repeated
    // name would keep the last code written.
    atlas.put("/dcb/NewAddressEdit", RouteMeta.build(RouteType.ACTIVITY, AddressEditActivity.class, "/dcb/newaddressedit", "dcb", new HashMap<String, Integer>() {{put("receiver", 8); put("phoneNoStr", 8); put("proviceStr", 8); put("countyStr", 8); put("detailStr", 8); put("cityStr", 8); put("defaultFlagStr", 8); put("id", 8); put("districtCodeStr", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/OfficeReader", RouteMeta.build(RouteType.ACTIVITY, OfficeReaderActivity.class, "/dcb/officereader", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/PhotoControl", RouteMeta.build(RouteType.ACTIVITY, PhotoControlActivity.class, "/dcb/photocontrol", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/PrePage", RouteMeta.build(RouteType.ACTIVITY, PrePageActivity.class, "/dcb/prepage", "dcb", new HashMap<String, Integer>() {{put("pageId", 8); put("type", 8); put("slv", 8); put("pageConfigId", 8); }}, -1, -2147483648));
    // RevokeConfirm declares destroyToken, while the revoke and destroy routes that follow take
    // selfUserId, targetUserId and phoneNumAccount, so a caller moving between them must pass each
    // value under the name the target route declares.
    atlas.put("/dcb/RevokeConfirm", RouteMeta.build(RouteType.ACTIVITY, RevokeConfirmActivity.class, "/dcb/revokeconfirm", "dcb", new HashMap<String, Integer>() {{put("destroyToken", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/RevokeNoInfo", RouteMeta.build(RouteType.ACTIVITY, RevokeNoActivity.class, "/dcb/revokenoinfo", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // Not all codes are 8: noRealNameCheckDestroy and oneself carry 0, so these two names are
    // converted under a different code from the names next to them. Changing a field's type in the
    // activity means changing its code here too, or the two will disagree.
    atlas.put("/dcb/RevokeUserInfo", RouteMeta.build(RouteType.ACTIVITY, RevokeUserInfoActivity.class, "/dcb/revokeuserinfo", "dcb", new HashMap<String, Integer>() {{put("noRealNameCheckDestroy", 0); put("selfUserId", 8); put("targetUserId", 8); put("slv", 8); put("phoneNumAccount", 8); put("oneself", 0); }}, -1, -2147483648));
    atlas.put("/dcb/ScannerResult", RouteMeta.build(RouteType.ACTIVITY, ScannerResultActivity.class, "/dcb/scannerresult", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // noLogout is another code-0 name. phoneNumAccount is also declared by RevokeUserInfo, with
    // the same code 8 in both.
    atlas.put("/dcb/UserDestory", RouteMeta.build(RouteType.ACTIVITY, UserDestoryActivity.class, "/dcb/userdestory", "dcb", new HashMap<String, Integer>() {{put("noLogout", 0); put("slv", 8); put("phoneNumAccount", 8); }}, -1, -2147483648));
    atlas.put("/dcb/UserPermissionSetting", RouteMeta.build(RouteType.ACTIVITY, UserPermissionSettingActivity.class, "/dcb/userpermissionsetting", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // WXEntryPage and WXPayEntryPage, two lines below, point at classes in the wxapi package
    // rather than the activity package; the group comes from the string argument, not from the
    // class's package.
    atlas.put("/dcb/WXEntryPage", RouteMeta.build(RouteType.ACTIVITY, WXEntryActivity.class, "/dcb/wxentrypage", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // WXPageActivity comes from com.solmera.app, outside the cn.fenrator.dcb packages, yet is filed
    // under group dcb because that string is passed explicitly. Unlike most entries, its key
    // repeats the class name exactly.
    atlas.put("/dcb/WXPageActivity", RouteMeta.build(RouteType.ACTIVITY, WXPageActivity.class, "/dcb/wxpageactivity", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); put("targetUrl", 8); }}, -1, -2147483648));
    atlas.put("/dcb/WXPayEntryPage", RouteMeta.build(RouteType.ACTIVITY, WXPayEntryActivity.class, "/dcb/wxpayentrypage", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    // All-lowercase keys such as "/dcb/abnormal" are the case where key and path argument are
    // identical. The class behind it is BusinessExActivity, and resourceId is declared only on
    // this route.
    atlas.put("/dcb/abnormal", RouteMeta.build(RouteType.ACTIVITY, BusinessExActivity.class, "/dcb/abnormal", "dcb", new HashMap<String, Integer>() {{put("resourceId", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/aboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/dcb/aboutus", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/accountManagerAuth", RouteMeta.build(RouteType.ACTIVITY, AccountManagerAuth.class, "/dcb/accountmanagerauth", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // noRealNameCheckDestroy appears again with code 0, next to idCard and authToken at 8. The
    // name has code 0 in every entry that declares it, so the conversion is the same on all the
    // routes that pass it along.
    atlas.put("/dcb/accountManagerList", RouteMeta.build(RouteType.ACTIVITY, AccountManagerList.class, "/dcb/accountmanagerlist", "dcb", new HashMap<String, Integer>() {{put("noRealNameCheckDestroy", 0); put("idCard", 8); put("authToken", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/accountPhoneCertificate", RouteMeta.build(RouteType.ACTIVITY, AccountPhoneCertificateActivity.class, "/dcb/accountphonecertificate", "dcb", new HashMap<String, Integer>() {{put("authToken", 8); put("newPhoneNo", 8); put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/accountPhoneChange", RouteMeta.build(RouteType.ACTIVITY, AccountPhoneChangeActivity.class, "/dcb/accountphonechange", "dcb", new HashMap<String, Integer>() {{put("authToken", 8); put("formActivity", 8); put("slv", 8); put("phoneNo", 8); }}, -1, -2147483648));
    atlas.put("/dcb/accountPhoneSuccess", RouteMeta.build(RouteType.ACTIVITY, AccountPhoneSuccessActivity.class, "/dcb/accountphonesuccess", "dcb", new HashMap<String, Integer>() {{put("newPhoneNo", 8); put("slv", 8); }}, -1, -2147483648));
    // activeCheck and activeCheckCid on the next line declare the same seven names with the same
    // codes but open different classes, ActiveCheckActivity and ActiveCheckCidActivity, so a
    // caller can switch keys without changing the parameter names it sets.
    atlas.put("/dcb/activeCheck", RouteMeta.build(RouteType.ACTIVITY, ActiveCheckActivity.class, "/dcb/activecheck", "dcb", new HashMap<String, Integer>() {{put("noRealNameCheckDestroy", 0); put("authData", 8); put("purpose", 8); put("destroyUserId", 8); put("formActivity", 8); put("slv", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/dcb/activeCheckCid", RouteMeta.build(RouteType.ACTIVITY, ActiveCheckCidActivity.class, "/dcb/activecheckcid", "dcb", new HashMap<String, Integer>() {{put("noRealNameCheckDestroy", 0); put("authData", 8); put("purpose", 8); put("destroyUserId", 8); put("formActivity", 8); put("slv", 8); put("url", 8); }}, -1, -2147483648));
    // from is the only name in this method with code 3; every other name uses 8 or 0. authToken
    // and mAuthToken are separate names, so a value passed under one is not seen under the other.
    atlas.put("/dcb/activeCheckFail", RouteMeta.build(RouteType.ACTIVITY, ActiveCheckFailActivity.class, "/dcb/activecheckfail", "dcb", new HashMap<String, Integer>() {{put("idCard", 8); put("authToken", 8); put("mAuthToken", 8); put("from", 3); put("formActivity", 8); put("slv", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/dcb/activeCheckSuccess", RouteMeta.build(RouteType.ACTIVITY, ActiveCheckSuccessActivity.class, "/dcb/activechecksuccess", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); put("url", 8); }}, -1, -2147483648));
    // The key reads activeCheckTip while the class is ActivieCheckTipActivity. Keep both spellings
    // as they are, since the key is what callers look up and the class reference must name the
    // real class.
    atlas.put("/dcb/activeCheckTip", RouteMeta.build(RouteType.ACTIVITY, ActivieCheckTipActivity.class, "/dcb/activechecktip", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/addressManage", RouteMeta.build(RouteType.ACTIVITY, AddressManagerActivity.class, "/dcb/addressmanage", "dcb", new HashMap<String, Integer>() {{put("isMyAddress", 8); put("addressInfo", 8); put("slv", 8); }}, -1, -2147483648));
    // authPersonID opens ActiveCheckPreActivity, not AuthNewPersonIDActivity, which is reached
    // through authPersonIDPic on the next line; the two similar keys are easy to swap by mistake.
    atlas.put("/dcb/authPersonID", RouteMeta.build(RouteType.ACTIVITY, ActiveCheckPreActivity.class, "/dcb/authpersonid", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/dcb/authPersonIDPic", RouteMeta.build(RouteType.ACTIVITY, AuthNewPersonIDActivity.class, "/dcb/authpersonidpic", "dcb", new HashMap<String, Integer>() {{put("purpose", 8); put("upCard", 8); put("formActivity", 8); put("slv", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/dcb/authProgram", RouteMeta.build(RouteType.ACTIVITY, AuthProgramActivity.class, "/dcb/authprogram", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/authSuccess", RouteMeta.build(RouteType.ACTIVITY, AuthSuccessActivity.class, "/dcb/authsuccess", "dcb", new HashMap<String, Integer>() {{put("purpose", 8); put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/changeServicesPage", RouteMeta.build(RouteType.ACTIVITY, ChangeServiceActivity.class, "/dcb/changeservicespage", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // checkUpdate opens MoreUpdateActivity and declares a parameter literally named method, at
    // code 8.
    atlas.put("/dcb/checkUpdate", RouteMeta.build(RouteType.ACTIVITY, MoreUpdateActivity.class, "/dcb/checkupdate", "dcb", new HashMap<String, Integer>() {{put("method", 8); put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    // commonComplete opens BusinessSuccActivity and pairs with "/dcb/abnormal", which opens
    // BusinessExActivity; the first takes showPageParam and the second takes resourceId.
    atlas.put("/dcb/commonComplete", RouteMeta.build(RouteType.ACTIVITY, BusinessSuccActivity.class, "/dcb/commoncomplete", "dcb", new HashMap<String, Integer>() {{put("showPageParam", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/escc", RouteMeta.build(RouteType.ACTIVITY, MainESCCActivity.class, "/dcb/escc", "dcb", new HashMap<String, Integer>() {{put("slv", 8); put("targetUrl", 8); }}, -1, -2147483648));
    atlas.put("/dcb/fingerPrintManager", RouteMeta.build(RouteType.ACTIVITY, FingerprintManagerActivity.class, "/dcb/fingerprintmanager", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // fingerprintOpen declares phone and loginCode, names used by no other route here, together
    // with url.
    atlas.put("/dcb/fingerprintOpen", RouteMeta.build(RouteType.ACTIVITY, FingerprintOpenActivity.class, "/dcb/fingerprintopen", "dcb", new HashMap<String, Integer>() {{put("phone", 8); put("loginCode", 8); put("slv", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/dcb/govMyCard", RouteMeta.build(RouteType.ACTIVITY, GovMyCardActivity.class, "/dcb/govmycard", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/goverMoreService", RouteMeta.build(RouteType.ACTIVITY, AllGovActivity.class, "/dcb/govermoreservice", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // langchaoWeb declares three separate address names, uploadFileUrl, requestUrl and
    // saveFilesUrl, alongside purpose. None of them is url or targetUrl, so values passed under
    // those common names are not declared for this route.
    atlas.put("/dcb/langchaoWeb", RouteMeta.build(RouteType.ACTIVITY, LangchaoWebActivity.class, "/dcb/langchaoweb", "dcb", new HashMap<String, Integer>() {{put("uploadFileUrl", 8); put("purpose", 8); put("requestUrl", 8); put("saveFilesUrl", 8); put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/launch", RouteMeta.build(RouteType.ACTIVITY, LaunchScreenActivity.class, "/dcb/launch", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/launchAdv", RouteMeta.build(RouteType.ACTIVITY, LaunchAdvActivity.class, "/dcb/launchadv", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // login and loginNormal on the next line both open LoginNewActivity.
    // Both declare isNeedFingerLogin at code 0 and url at 8, but only login has otherIn and only
    // loginNormal has formActivity.
    atlas.put("/dcb/login", RouteMeta.build(RouteType.ACTIVITY, LoginNewActivity.class, "/dcb/login", "dcb", new HashMap<String, Integer>() {{put("otherIn", 8); put("slv", 8); put("isNeedFingerLogin", 0); put("url", 8); }}, -1, -2147483648));
    atlas.put("/dcb/loginNormal", RouteMeta.build(RouteType.ACTIVITY, LoginNewActivity.class, "/dcb/loginnormal", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); put("isNeedFingerLogin", 0); put("url", 8); }}, -1, -2147483648));
    atlas.put("/dcb/loginPassword", RouteMeta.build(RouteType.ACTIVITY, LoginPasswordActivity.class, "/dcb/loginpassword", "dcb", new HashMap<String, Integer>() {{put("purpose", 8); put("formActivity", 8); put("slv", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/dcb/logout", RouteMeta.build(RouteType.ACTIVITY, LogoutActivity.class, "/dcb/logout", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // main declares pushTargetUri, found on no other route, besides slv.
    atlas.put("/dcb/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/dcb/main", "dcb", new HashMap<String, Integer>() {{put("pushTargetUri", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/messageDetail", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailActivity.class, "/dcb/messagedetail", "dcb", new HashMap<String, Integer>() {{put("messageAccountId", 8); put("slv", 8); }}, -1, -2147483648));
    // messageHelper opens VoiceSearchActivity, while voiceTip near the end opens VoiceTipActivity.
    // sceneId is declared here and also by messageList and searchApps, always at code 8.
    atlas.put("/dcb/messageHelper", RouteMeta.build(RouteType.ACTIVITY, VoiceSearchActivity.class, "/dcb/messagehelper", "dcb", new HashMap<String, Integer>() {{put("sceneId", 8); put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/messageList", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/dcb/messagelist", "dcb", new HashMap<String, Integer>() {{put("sceneId", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/modifyPassword", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/dcb/modifypassword", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/dcb/moreServicesPage", RouteMeta.build(RouteType.ACTIVITY, MoreServiceActivity.class, "/dcb/moreservicespage", "dcb", new HashMap<String, Integer>() {{put("tabIndex", 8); put("slv", 8); }}, -1, -2147483648));
    // payComplete carries nine names. isCloseCenterPage is its only code-0 name, and the rest,
    // including payResult and rechargeType, are 8.
    atlas.put("/dcb/payComplete", RouteMeta.build(RouteType.ACTIVITY, PayResultActivityV4.class, "/dcb/paycomplete", "dcb", new HashMap<String, Integer>() {{put("btnTitle", 8); put("payResult", 8); put("btnTargetUrl", 8); put("orderRemark", 8); put("isCloseCenterPage", 0); put("uriResource", 8); put("orderTitle", 8); put("slv", 8); put("rechargeType", 8); }}, -1, -2147483648));
    // The one key with three segments. Its group argument is still dcb, the first segment after
    // the leading slash, and its path argument lowercases both later segments to
    // "/dcb/paymentnew/orderconfirm".
    atlas.put("/dcb/paymentNew/orderConfirm", RouteMeta.build(RouteType.ACTIVITY, PaymentActivityNew.class, "/dcb/paymentnew/orderconfirm", "dcb", new HashMap<String, Integer>() {{put("orderParams", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/photoBrowser", RouteMeta.build(RouteType.ACTIVITY, PhotoBrowserActivity.class, "/dcb/photobrowser", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/recorder", RouteMeta.build(RouteType.ACTIVITY, RecorderNActivity.class, "/dcb/recorder", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); put("countTime", 8); }}, -1, -2147483648));
    // The key "/dcb/scanQRcode" becomes "/dcb/scanqrcode" in the path argument. justResult and
    // sourceFrom are declared only on this route.
    atlas.put("/dcb/scanQRcode", RouteMeta.build(RouteType.ACTIVITY, ScannerActivity.class, "/dcb/scanqrcode", "dcb", new HashMap<String, Integer>() {{put("justResult", 8); put("formActivity", 8); put("slv", 8); put("sourceFrom", 8); }}, -1, -2147483648));
    atlas.put("/dcb/searchApps", RouteMeta.build(RouteType.ACTIVITY, BaseSearchActivityV3.class, "/dcb/searchapps", "dcb", new HashMap<String, Integer>() {{put("entry", 8); put("sceneId", 8); put("defaultText", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/shareApp", RouteMeta.build(RouteType.ACTIVITY, ShareAppActivity.class, "/dcb/shareapp", "dcb", new HashMap<String, Integer>() {{put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/shareProduct", RouteMeta.build(RouteType.ACTIVITY, ProductActivity.class, "/dcb/shareproduct", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/takePhoto", RouteMeta.build(RouteType.ACTIVITY, CustomerCameraActivity.class, "/dcb/takephoto", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/testActivity", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/dcb/testactivity", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/tradeDetail", RouteMeta.build(RouteType.ACTIVITY, TradeDetailActivity.class, "/dcb/tradedetail", "dcb", new HashMap<String, Integer>() {{put("orderNo", 8); put("type", 8); put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    // tradeRecord and tradeRecordv3 open OrderActivity and OrderActivityV3. Both declare type, and
    // the v3 route adds tabType, so a caller moving to the v3 key can keep passing type under the
    // same name.
    atlas.put("/dcb/tradeRecord", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/dcb/traderecord", "dcb", new HashMap<String, Integer>() {{put("type", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/tradeRecordv3", RouteMeta.build(RouteType.ACTIVITY, OrderActivityV3.class, "/dcb/traderecordv3", "dcb", new HashMap<String, Integer>() {{put("tabType", 8); put("type", 8); put("slv", 8); }}, -1, -2147483648));
    // traffic and trafficPenaltyDetail both declare decisionNo at code 8, and the detail route
    // adds areaCode.
    atlas.put("/dcb/traffic", RouteMeta.build(RouteType.ACTIVITY, TrafficNewAccountActivity.class, "/dcb/traffic", "dcb", new HashMap<String, Integer>() {{put("decisionNo", 8); put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/trafficPenaltyDetail", RouteMeta.build(RouteType.ACTIVITY, TrafficPenaltyDetailActivity.class, "/dcb/trafficpenaltydetail", "dcb", new HashMap<String, Integer>() {{put("areaCode", 8); put("decisionNo", 8); put("formActivity", 8); put("slv", 8); }}, -1, -2147483648));
    // trafficPolice opens MainUI, which is in the same cn.fenrator.dcb.activity package as
    // MainActivity behind "/dcb/main"; the two keys lead to different classes.
    atlas.put("/dcb/trafficPolice", RouteMeta.build(RouteType.ACTIVITY, MainUI.class, "/dcb/trafficpolice", "dcb", new HashMap<String, Integer>() {{put("slv", 8); put("targetUrl", 8); }}, -1, -2147483648));
    atlas.put("/dcb/userGuide", RouteMeta.build(RouteType.ACTIVITY, NewUserGuideActivity.class, "/dcb/userguide", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/userSettings", RouteMeta.build(RouteType.ACTIVITY, AccountSettingsActivity.class, "/dcb/usersettings", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    atlas.put("/dcb/voiceTip", RouteMeta.build(RouteType.ACTIVITY, VoiceTipActivity.class, "/dcb/voicetip", "dcb", new HashMap<String, Integer>() {{put("slv", 8); }}, -1, -2147483648));
    // The last entry, webClient, opens X5WebViewActivity with eight names. shareEnable is its only
    // code-0 name, while isLogin and targetUrlIsAuth are declared at 8.
    atlas.put("/dcb/webClient", RouteMeta.build(RouteType.ACTIVITY, X5WebViewActivity.class, "/dcb/webclient", "dcb", new HashMap<String, Integer>() {{put("isLogin", 8); put("extraData", 8); put("pageTitle", 8); put("shareEnable", 0); put("formActivity", 8); put("slv", 8); put("targetUrl", 8); put("targetUrlIsAuth", 8); }}, -1, -2147483648));
  }
}
