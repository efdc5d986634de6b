/*
 * The three values are set once by the constructor and are only read afterwards.
 */
package com.cylatix.sdk.verify;

public class URealNameInfo {
	private boolean realname;
	private int age;
	private boolean typeQuery;
	
	public URealNameInfo(boolean realname, int age, boolean typeQuery){
		this.realname = realname;
		this.age = age;
		this.typeQuery = typeQuery;
	}
	
	public boolean isRealname(){
		return realname;
	}
	
	public int getAge(){
		return age;
	}
	
	public boolean isTypeQuery(){
		return typeQuery;
	}
}
