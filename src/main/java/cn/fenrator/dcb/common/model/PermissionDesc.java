/*
 * Holds a fixed catalogue of Android runtime permissions, each paired with three Chinese display
 * strings, built once when the class is first loaded. The static block fills one shared ArrayList
 * in a set order, and getPermissionList is the only way out. Several entries share the same last
 * string, such as 定位 for both location permissions and 电话 for four phone permissions, so that
 * value groups permissions rather than identifying one.
 */
package cn.fenrator.dcb.common.model;

import android.Manifest;

import java.util.ArrayList;

public class PermissionDesc {

    /**
     * Static and filled only by the initializer below, so it holds the entries in insertion order.
     * ArrayList does no de-duplication, so adding an existing permission again would give two
     * entries.
     */
    private static ArrayList<PermissionBean> permissionList = new ArrayList<>(); // 存权限信息

    static {
        // 相机需要申请相机权限
        permissionList.add(new PermissionBean(Manifest.permission.CAMERA, "需要相机权限", "用于提供拍照扫码等服务", "相机"));
        // 邮箱需要申请发送邮箱权限
        permissionList.add(new PermissionBean(Manifest.permission.GET_ACCOUNTS, "需要发送邮箱权限", "用于提供邮件发送服务", "邮箱"));
        // 定位需要申请定位权限
        permissionList.add(new PermissionBean(Manifest.permission.ACCESS_FINE_LOCATION, "需要精准定位权限", "用于提供更精准的本地服务", "定位"));
        permissionList.add(new PermissionBean(Manifest.permission.ACCESS_COARSE_LOCATION, "需要粗略定位权限", "用于提供本地化服务", "定位"));
        // 麦克风需要手机申请麦克风权限
        permissionList.add(new PermissionBean(Manifest.permission.RECORD_AUDIO, "需要麦克风权限", "用于提供语音助手通话等服务", "麦克风"));
        // 电话需要电话权限 + 拨号操作记录权限
        permissionList.add(new PermissionBean(Manifest.permission.READ_PHONE_STATE, "需要读取电话状态权限", "用于一键登录服务", "电话"));
        // Entries from here to PROCESS_OUTGOING_CALLS are added one after another, so several
        // permission names map onto the same group labels.
        permissionList.add(new PermissionBean(Manifest.permission.CALL_PHONE, "需要拨打电话权限", "用于快捷呼叫服务", "电话"));

        permissionList.add(new PermissionBean(Manifest.permission.READ_CALL_LOG, "需要读取通话记录权限", "用于获取用户通话记录服务", "电话"));
        permissionList.add(new PermissionBean(Manifest.permission.WRITE_CALL_LOG, "需要写入通话记录权限权限", "用于写入用户通话记录权限服务", "电话"));
        // Written as a literal permission string rather than a Manifest constant; it is stored and
        // compared like any other entry's permission name.
        permissionList.add(new PermissionBean("com.android.voicemail.permission.ADD_VOICEMAIL", "需要获取语音邮箱权限", "用于用户语音邮箱服务", "邮箱"));
        permissionList.add(new PermissionBean(Manifest.permission.USE_SIP, "需要获取SIP视频权限", "用于提供SIP视频服务", "SIP视频"));
        permissionList.add(new PermissionBean(Manifest.permission.PROCESS_OUTGOING_CALLS, "需要拨号操作记录权限", "用于提供拨号操作服务", "拨号操作"));
        // 运动健身需要运动健身权限
        permissionList.add(new PermissionBean(Manifest.permission.BODY_SENSORS, "需要运动健身权限", "用于用户日常行为分析服务", "运动健身"));
        // 短信需要短信权限 + 推送信息权限 + 彩信权限
        permissionList.add(new PermissionBean(Manifest.permission.SEND_SMS, "需要获取发送短信权限", "用于用户便捷一键发送短信服务", "发送短信"));
        permissionList.add(new PermissionBean(Manifest.permission.RECEIVE_SMS, "需要获取接收短信权限", "用于快速获取验证码服务", "接收短信"));
        permissionList.add(new PermissionBean(Manifest.permission.RECEIVE_WAP_PUSH, "需要推送信息权限", "用于了解用户日常行为服务", "推送短信"));

        permissionList.add(new PermissionBean(Manifest.permission.RECEIVE_MMS, "需要接收彩信服务权限", "用于为用户推送私人定制彩信服务", "接收彩信"));
        // 存文件需要读取权限 + 储存权限
        permissionList.add(new PermissionBean(Manifest.permission.READ_EXTERNAL_STORAGE, "需要读取权限", "用于提供图片资料上传服务", "读取"));
        permissionList.add(new PermissionBean(Manifest.permission.WRITE_EXTERNAL_STORAGE, "需要储存权限", "用于提供文件资料储存服务", "储存"));

        // 日历需要日历权限
        permissionList.add(new PermissionBean(Manifest.permission.READ_CALENDAR, "需要日历权限", "用于提供日程提醒服务", "日历"));
        // The read and write calendar entries carry identical texts, so a caller showing text per
        // group or per entry gets the same wording for either permission.
        permissionList.add(new PermissionBean(Manifest.permission.WRITE_CALENDAR, "需要日历权限", "用于提供日程提醒服务", "日历"));
    }

    /**
     * Returns the static list itself, not a copy, so any add or remove done by a caller is seen by
     * every later caller for the life of the process.
     */
    public static ArrayList<PermissionBean> getPermissionList() {
        return permissionList;
    }
}
