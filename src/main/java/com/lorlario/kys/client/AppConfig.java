/*
 * Lazily created singleton that reads the host app's package name and a key stored in its manifest
 * meta-data under one fixed name, so other classes can put both into auth requests. The static
 * block builds one AspectJ join point, and the constructor uses it to report a failed lookup to
 * the Statistics aspect before printing the stack trace.
 */
package com.lorlario.kys.client;

import android.app.Activity;
import android.content.pm.PackageManager;

import cn.fenrator.dcb.Statistics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppConfig {

	private static AppConfig instance;
	private static JoinPoint.StaticPart nameNotFoundPart = null;
	
	private Activity activity;
	private String packageName;
	
	private String appKey;

	static {
		initJoinPoints();
	}

	// 为 printStackTrace 调用准备统计用的连接点
	private static void initJoinPoints() {
		Factory factory = new Factory("<Unknown>", AppConfig.class);
		nameNotFoundPart = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "printStackTrace", "android.content.pm.PackageManager$NameNotFoundException", "", "", "",
				"void"), 0);
	}
	
	/**
	 * Only the activity from the first call is used; once instance exists, later arguments have no
	 * effect on the stored values.
	 */
	public static AppConfig getInstance(Activity activity){
		
		if(instance == null){
			
			synchronized (AppConfig.class) {
				
				if(instance == null){
					
					instance = new AppConfig(activity);
					
				}
				
			}
		}
		
		
		return instance;
	}
	
	public String getAppKey() {
		return appKey;
	}

	public String getPackageName() {
		return packageName;
	}
	
	public AppConfig(Activity activity){
		
		// With a null activity both fields stay null, so getPackageName and getAppKey return null
		// for the life of the singleton.
		if(activity == null)
			return;
		
		this.activity = activity;
        
		try {
			packageName = this.activity.getPackageName();
			appKey = this.activity.getPackageManager().getApplicationInfo(this.activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("com.lorlario.kys.808");
			
		} catch (PackageManager.NameNotFoundException e) {
			JoinPoint joinPoint = Factory.makeJP(nameNotFoundPart, this, e);
			Statistics.aspectOf().anyFuncThrows(joinPoint);
			e.printStackTrace();
		}
		
	}
	
	
}
