/*
 * Process-wide map of AuthCallback listeners keyed by string; callers register under fixed keys,
 * and notifyUserUpdated passes one UserModel to every stored listener.
 */
package com.lorlario.kys.client;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AuthCallbackRegistry {
	
	private static AuthCallbackRegistry instance;
	
	/**
	 * Holds one callback per key, so registering the same key again replaces the earlier callback.
	 */
	private HashMap callbacks = new HashMap();
	
	public static AuthCallbackRegistry getInstance(){
		
		if(instance == null){
			
			synchronized (AuthCallbackRegistry.class) {
				
				if(instance == null){
					
					instance = new AuthCallbackRegistry();
					
				}
				
			}
		}
		
		
		return instance;
	}
	
	public AuthCallbackRegistry(){
		
	}
	
	public void notifyUserUpdated(UserModel user){
		
		// Iteration follows HashMap order, which is unspecified, so listeners must not rely on the
		// order they are called in.
		Iterator<Map.Entry<String, AuthCallback>> itor = callbacks.entrySet().iterator();
		
		while(itor.hasNext()){
			
			AuthCallback callback = itor.next().getValue();
			
			callback.onUserReceived(user);
		}
		
	}
	
	public void register(String key, AuthCallback callback){
		
		callbacks.put(key, callback);
		
	}
	

}
