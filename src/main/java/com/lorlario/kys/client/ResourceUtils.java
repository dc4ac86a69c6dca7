/*
 * Looks up an integer resource id by reflection on the app's generated R class, so layouts, ids
 * and drawables can be found by type and name strings without compile-time references.
 * getResourceId walks R's nested classes, matches the part after '$' against the requested type,
 * and reads the named static int field. Each reflection failure is reported through its own
 * precomputed join point to the Statistics aspect, printed, and turned into a result of 0.
 */
package com.lorlario.kys.client;

import android.content.Context;

import cn.fenrator.dcb.Statistics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ResourceUtils {

	private static JoinPoint.StaticPart classNotFoundPart = null;
	private static JoinPoint.StaticPart illegalArgumentPart = null;
	private static JoinPoint.StaticPart securityPart = null;
	private static JoinPoint.StaticPart illegalAccessPart = null;
	private static JoinPoint.StaticPart noSuchFieldPart = null;

	static {
		initJoinPoints();
	}

	// 为各处 printStackTrace 调用准备统计用的连接点
	private static void initJoinPoints() {
		Factory factory = new Factory("<Unknown>", ResourceUtils.class);
		classNotFoundPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.ClassNotFoundException", "", "", "", "void"), 0);
		illegalArgumentPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.IllegalArgumentException", "", "", "", "void"),
				0);
		securityPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.SecurityException", "", "", "", "void"), 0);
		illegalAccessPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.IllegalAccessException", "", "", "", "void"), 0);
		noSuchFieldPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.NoSuchFieldException", "", "", "", "void"), 0);
	}
	
	public static int getResourceId(Context context, String className, String name){
		
		// The class name is built as packageName + ".R", for example "com.example.app.R"; if no
		// class has that name, ClassNotFoundException leads to a result of 0.
		String  packageName = context.getPackageName();
    	Class<?>[] classes;
    	// 0 is returned on every failure and also when no nested class or field matches.
    	int resourceId = 0;
		try {
			classes = Class.forName(packageName + ".R").getClasses();
			Class<?> desireClass = null;
	    	for (int i = 0; i < classes.length; ++i) {  
	            // Nested class names look like "com.example.app.R$layout", so index 1 after
	            // splitting on '$' is the resource type, for example "layout"; the first match
	            // wins.
	            if (classes[i].getName().split("\\$")[1].equals(className)) {  
	                desireClass = classes[i];  
	                break;  
	            }  
	        }  
	    	
	        if (desireClass != null) {
	            // For a static field getInt ignores its object argument; a name missing from the
	            // class throws NoSuchFieldException and gives 0.
	            resourceId = desireClass.getField(name).getInt(desireClass);  
	        }
		} catch (ClassNotFoundException e) {
			// The method is static, so every join point is made with a null this.
			JoinPoint joinPoint = Factory.makeJP(classNotFoundPart, null, e);
			Statistics.aspectOf().anyFuncThrows(joinPoint);
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			JoinPoint joinPoint = Factory.makeJP(illegalArgumentPart, null, e);
			Statistics.aspectOf().anyFuncThrows(joinPoint);
			e.printStackTrace();
		} catch (SecurityException e) {
			JoinPoint joinPoint = Factory.makeJP(securityPart, null, e);
			Statistics.aspectOf().anyFuncThrows(joinPoint);
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			JoinPoint joinPoint = Factory.makeJP(illegalAccessPart, null, e);
			Statistics.aspectOf().anyFuncThrows(joinPoint);
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			JoinPoint joinPoint = Factory.makeJP(noSuchFieldPart, null, e);
			Statistics.aspectOf().anyFuncThrows(joinPoint);
			e.printStackTrace();
		}
		return resourceId;
	}
}
