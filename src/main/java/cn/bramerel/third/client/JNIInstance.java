/*
 * Wraps HTTPCallJNI in a shared instance whose constructor runs the native conf set-up. The static
 * canSubmit flag records whether that set-up returned 0. post and download check the flag and do
 * not call native code while it is false, and release clears it before uninit. getInstance keeps
 * building new instances, each retrying the set-up, for as long as the flag is false.
 */
package cn.bramerel.third.client;

import android.text.TextUtils;

import cn.fenrator.dcb.Statistics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

public class JNIInstance {
	private static volatile JNIInstance instance;
	private int initResult=0;
	private HTTPCallJNI mJniTest;
	private static volatile boolean canSubmit=false;


	public JNIInstance(){
		if (mJniTest == null) {
			mJniTest = new HTTPCallJNI();
		}
		init();
	}

	/**
	 * Double-checked under the class lock; while canSubmit is false every call replaces the
	 * instance, so each call after a failed or released set-up starts a new native init.
	 */
	public static JNIInstance getInstance() {
		if(instance==null||!canSubmit){
			synchronized (JNIInstance.class) {
				if (instance == null||!canSubmit) {
					instance = new JNIInstance();
				}
			}
		}
		return instance;
	}

	public String curlInit() {
		return mJniTest.curlInit()+"";
	}

	public int download(String url, String dir, String pemFile, JNIListener callback,String errmsg){
		if(!canSubmit){
			// Returns -1 without calling native code while set-up has not succeeded.
			return -1;
		}
		return mJniTest.download(url, dir, pemFile, callback, errmsg);
	}

	/**
	 * 以 "op_type":"conf" 请求初始化网络库
	 */
	public void init(){
		// The request fields come from ClientConfig and CommonUtils, and the user fields are only
		// added when a user id is set. Any exception is reported through the aspect and printed,
		// and canSubmit is left unchanged.
		try {
			JSONObject param = new JSONObject();
			param.put("ctype", 1);
			param.put("cver",CommonUtils.getInstance(ClientConfig.getInstance().getContext()).getVersionName());
			param.put("device_name",CommonUtils.getInstance(ClientConfig.getInstance().getContext()).getPhoneModel());
			param.put("devicetoken", CommonUtils.getInstance(ClientConfig.getInstance().getContext()).getDeviceIdOrMac());
			param.put("xmlx", 0);
			if(!TextUtils.isEmpty(ClientConfig.getInstance().getUserId())){
				param.put("yzm", ClientConfig.getInstance().getToken());
				param.put("gjbh", ClientConfig.getInstance().getUserId());
				param.put("ssbm", ClientConfig.getInstance().getImei());
				param.put("cyy", ClientConfig.getInstance().getAppKey());
				param.put("glbm", ClientConfig.getInstance().getChannel());
			}
			param.put("op_type", "conf");
			param.put("task_id", "duang_conf");
			initResult=mJniTest.init(param.toString(), false);
			// Any non-zero native code marks the library as unusable and dispatches an error event
			// with code -2000 that includes the native result.
			if(initResult!=0){
				canSubmit=false;
				EventDispatcher.dispatch("错误码："+initResult+"，网络初始化异常，是否重试", -2000);
			}else{
				canSubmit=true;
			}
		} catch (Exception e) {
			Statistics.aspectOf().anyFuncThrows(Factory.makeJP(stackTraceJoinPoint, this, e));
			e.printStackTrace();
		}
	}


	public boolean initResult(){
		return canSubmit;
	}

	public String post(String url,String host,String data,String charSet){
		if(!canSubmit){
			// Instead of calling native code, returns a JSON error with result -2001 and a message
			// holding the last set-up code; if building the JSON fails, an empty string is
			// returned.
			try {
				JSONObject resulte=new JSONObject();
				resulte.put("result", -2001);
				resulte.put("msg", "错误码："+initResult+"，网络初始化异常");
				return resulte.toString();
			} catch (Exception e) {
				return "";
			}
		}
		return mJniTest.post( url, host, data, charSet);
	}

	public String release() {
		// The flag is cleared before uninit, so post and download refuse calls and the next
		// getInstance builds a new instance.
		canSubmit=false;
		return mJniTest.uninit();

	}

	// 异常统计切面使用的连接点
	private final static JoinPoint.StaticPart stackTraceJoinPoint;

	static {
		// Describes the printStackTrace call for the exception aspect used in init's catch block.
		Factory factory = new Factory("JNIInstance.java", JNIInstance.class);
		stackTraceJoinPoint =
				factory.makeSJP("method-call",
						factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 66);
	}



}
