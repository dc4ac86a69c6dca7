/*
 * Client side of an auth handshake with a separate companion app identified by a fixed package.
 * bindAuthService must run first: it stores the activity and binds the companion's service, after
 * which AuthServiceConnection fills serviceMessenger. openAuthActivity launches the companion's
 * login screen for a result, while authenticateWithApp registers the callback under "app_login"
 * and sends a message to the bound service; both methods show a download prompt when the package
 * is missing. Each failure is reported through a precomputed AspectJ join point to the Statistics
 * aspect before its stack trace is printed. unbindAuthService clears the singleton, so the next
 * getInstance builds a fresh client.
 */
package com.lorlario.kys.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import cn.fenrator.dcb.Statistics;

import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 * 授权客户端
 *
 */
public class AuthClient {

    /**
     * Set by bindAuthService and cleared by unbindAuthService; both launch methods return early
     * while it is null, and the dialog listeners start their intents from it.
     */
    Activity activity;
    /**
     * Written by AuthServiceConnection on connect and nulled on disconnect; sendMessage sends
     * nothing while it is null.
     */
    Messenger serviceMessenger;
    private static AuthClient instance;
    /**
     * There is one static join point per catch site, all built once in the static block; each
     * names printStackTrace on the caught type so the Statistics aspect can attribute the failure.
     */
    private static JoinPoint.StaticPart appLoginNotFoundPart = null;
    private static JoinPoint.StaticPart appLoginResolvePart = null;
    private static JoinPoint.StaticPart appLoginJsonPart = null;
    private static JoinPoint.StaticPart authActivityNotFoundPart = null;
    private static JoinPoint.StaticPart authActivityJsonPart = null;
    private static JoinPoint.StaticPart sendMessagePart = null;
    /**
     * Created once per client, so the same object goes to bindService and later to unbindService.
     */
    private ServiceConnection connection;
    /**
     * Holds the last AuthInfo passed to either launch method, even a null one; unbindAuthService
     * resets it.
     */
    private AuthInfo authInfo;

    static {
        initJoinPoints();
    }

    // 为各处 printStackTrace 调用准备统计用的连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", AuthClient.class);
        appLoginNotFoundPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "printStackTrace", "android.content.pm.PackageManager$NameNotFoundException", "", "", "",
                "void"), 0);
        // appLoginResolvePart, appLoginJsonPart, authActivityJsonPart and sendMessagePart share
        // the same java.lang.Exception signature and differ only in which catch block uses them.
        appLoginResolvePart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 0);
        appLoginJsonPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 0);
        authActivityNotFoundPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "printStackTrace", "android.content.pm.PackageManager$NameNotFoundException", "", "", "",
                "void"), 0);
        authActivityJsonPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 0);
        sendMessagePart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 0);
    }


    /**
     * 单例获取对象，双重检查加锁
     */
    public static AuthClient getInstance(){

        // unbindAuthService sets instance back to null, so a call after unbinding returns a new
        // client with a new connection and no activity.
        if(instance == null){

            synchronized (AuthClient.class){

                if(instance == null){

                    instance = new AuthClient();

                }

            }
        }


        return instance;
    }

    public AuthClient(){

        // The connection holds this client so its service callbacks can set serviceMessenger.
        connection = new AuthServiceConnection(this);
    }

    public void bindAuthService(Activity activity){

        this.activity = activity;

        Intent serviceIntent = new Intent();
        serviceIntent.setAction("com.zhy.aidl.calc");
        // The action together with an explicit package directs the bind at the companion app's
        // service.
        serviceIntent.setPackage("cn.org.lorlario.lorlario");
        // Binding goes through the application context, and BIND_AUTO_CREATE starts the service if
        // needed. The messenger arrives asynchronously in AuthServiceConnection, so a sendMessage
        // call made before onServiceConnected sends nothing.
        this.activity.getApplicationContext().bindService(serviceIntent, connection, this.activity.BIND_AUTO_CREATE);
    }

    public void openAuthActivity(AuthInfo authInfo){
        // authInfo is stored before the null checks, so even a null argument overwrites the
        // previous value.
        this.authInfo = authInfo;

        if(authInfo == null)
            return;

        // Returns silently until bindAuthService has supplied an activity.
        if(activity == null)
            return;

        PackageManager manager = activity.getPackageManager();


        PackageInfo info = null;
        try {
            // A lookup with flags 0 only checks that the companion package is installed; a missing
            // package throws and leads to the download prompt.
            info = manager .getPackageInfo("cn.org.lorlario.lorlario", 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Reports to the Statistics aspect first, then prints, then asks the user whether to
            // download the app.
            JoinPoint joinPoint = Factory.makeJP(authActivityNotFoundPart, this, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();

            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("提示");
            builder.setMessage("检测到您当前没有安装\"贵州交警\"客户端，是否前往下载");
            // The positive button opens the download address and the negative one only dismisses;
            // the return ends this call because no login screen can be launched.
            builder.setPositiveButton("马上下载", new UpdateDownloadClickListener(this));
            builder.setNegativeButton("暂时不用", new CancelClickListener(this));
            builder.create().show();
            return 	;
        }
        if(info != null){

            Intent intent =new Intent();

            // Targets one activity class inside the companion package through an explicit
            // component.
            intent.setComponent(new ComponentName("cn.org.lorlario.lorlario","cn.org.lorlario.lorlario.GZJJShouQuanLoginUI"));
            try {
                // The request travels as a single JSON string extra named "auth_info"; the package
                // name and app id come from the AppConfig singleton.
                JSONObject data = new JSONObject();
                data.put("app_name", authInfo.getAppName());
                data.put("app_logo", authInfo.getImagePath());
                data.put("package_name", AppConfig.getInstance(activity).getPackageName());
                data.put("lorlario_app_id", AppConfig.getInstance(activity).getAppKey());
                data.put("back_act_name",authInfo.getBackActName());
                // back_act_code carries the same value that is passed below as the request code to
                // startActivityForResult.
                data.put("back_act_code",authInfo.getActResultCode());

                intent.putExtra("auth_info", data.toString());
            }
            catch (Exception ex){
                JoinPoint joinPoint = Factory.makeJP(authActivityJsonPart, this, ex);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                ex.printStackTrace();
            }
            // The result comes back to the calling activity's onActivityResult, with authInfo's
            // result code as the request code.
            this.activity.startActivityForResult(intent,authInfo.getActResultCode());
        }

    }


    /**
     * Instead of starting an activity, this variant registers callback in AuthCallbackRegistry
     * under "app_login" and sends message code 9999 to the bound service; the callback is kept in
     * the registry rather than here, so whatever calls notifyUserUpdated delivers the user to it.
     */
    public void authenticateWithApp(AuthInfo authInfo, AuthCallback callback){
        this.authInfo = authInfo;

        if(authInfo == null)
            return;

        if(activity == null)
            return;

        PackageManager manager = activity.getPackageManager();


        PackageInfo info = null;
        try {
            info = manager .getPackageInfo("cn.org.lorlario.lorlario", 0);
        } catch (PackageManager.NameNotFoundException e) {
            JoinPoint joinPoint = Factory.makeJP(appLoginNotFoundPart, this, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();

            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("提示");
            builder.setMessage("检测到您当前没有安装\"贵州交警\"客户端，是否前往下载");
            // Same prompt as in openAuthActivity, but with AppDownloadClickListener as the
            // positive handler.
            builder.setPositiveButton("马上下载", new AppDownloadClickListener(this));
            builder.setNegativeButton("暂时不用", new CancelClickListener(this));
            builder.create().show();
            return 	;
        }
        if(info != null){

            // Requires the companion package to expose at least one launcher activity before the
            // service is messaged.
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(info.packageName);
            List<ResolveInfo> resolveinfoList = manager.queryIntentActivities(resolveIntent, 0);
            Iterator<ResolveInfo> it = resolveinfoList.iterator();
            ResolveInfo resolveinfo;
            try {
                // it.next() throws NoSuchElementException on an empty list, and the catch below
                // turns that into a report and a silent return.
                resolveinfo = it.next();
                if (resolveinfo == null) {
                    return;
                }
            }
            catch (Exception ex){
                JoinPoint joinPoint = Factory.makeJP(appLoginResolvePart, this, ex);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                ex.printStackTrace();
                return;
            }


            JSONObject data = null;

            try {
                data = new JSONObject();
                data.put("app_name", authInfo.getAppName());
                data.put("app_logo", authInfo.getImagePath());
                data.put("package_name", AppConfig.getInstance(activity).getPackageName());
                data.put("lorlario_app_id", AppConfig.getInstance(activity).getAppKey());

                // Registering under this fixed key replaces any earlier app_login callback, so
                // only the latest caller is notified.
                AuthCallbackRegistry.getInstance().register("app_login", callback);

                // The message is sent only if the service is already connected; otherwise nothing
                // is sent, but the callback stays registered.
                sendMessage(9999, data.toString());
            }
            catch (Exception ex){

                JoinPoint joinPoint = Factory.makeJP(appLoginJsonPart, this, ex);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                ex.printStackTrace();
                return;
            }

        }



    }



    /**
     * Puts the JSON and this app's package name into the message bundle under "auth_info" and
     * "package_name"; Messenger.send can throw RemoteException, which is reported and printed
     * here.
     */
    private void sendMessage(int what, String JSON){
        try {
            Message msg =  Message.obtain(null, what);
            Bundle bundle = new Bundle();
            bundle.putString("auth_info", JSON);
            bundle.putString("package_name", AppConfig.getInstance(activity).getPackageName());
            msg.setData(bundle);
            if(serviceMessenger!=null)
                serviceMessenger.send(msg);

        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(sendMessagePart, this, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        }

    }
    /**
     * Activity is cleared last because unbindService needs its context; when no activity was ever
     * bound, the unbind step is skipped.
     */
    public void unbindAuthService(){
        authInfo = null;
        instance = null;
        if(activity!=null)
            activity.getApplicationContext().unbindService(connection);
        activity = null;

    }
}
