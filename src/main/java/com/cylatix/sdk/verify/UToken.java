/*
 * Pairs a numeric user ID with token text; HYUPSDK builds it from login JSON and keeps the whole
 * JSON as the token.
 */
package com.cylatix.sdk.verify;

public class UToken {
	private long userID;
	private String token;
	
	public UToken(long userID, String token){
		this.userID = userID;
		this.token = token;
	}
	
	public long getUserID(){
		return userID;
	}
	
	public String getToken(){
		return token;
	}
	
	public String toString(){
		return "userID=" + userID + ",token=" + token;
	}
}
