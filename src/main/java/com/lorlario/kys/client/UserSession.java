/*
 * Lazily created process-wide holder for the current UserModel; setUser replaces it, and getUser
 * returns the last value set, or null before any set.
 */
package com.lorlario.kys.client;

public class UserSession {

	private static UserSession instance;
	
	private UserModel user;
	
	public static UserSession getInstance(){
		
		if(instance == null){
			
			synchronized (UserSession.class) {
				
				if(instance == null){
					
					instance = new UserSession();
					
				}
				
			}
		}
		
		
		return instance;
	}
	
	public UserModel getUser(){
		return user;
	}
	
	public void setUser(UserModel model){
		user = model;
	}
	
}
