/*
 * Carries one role report from the game, through HYUPPlatform.submitExtraData, to the user
 * plug-in's submitExtraData. The fields are plain storage with no checks. Numbers default to 0 and
 * text to null until set, and level and power are held as strings while money is an int.
 */
package com.cylatix.sdk;

/**
 * Role data that the game reports; dataType 2 register, 3 login, 4 level up, 5 exit.
 */
public class UserExtraData {
	/**
	 * Stays 0 if never set, which is outside the 2 to 5 listed above; nothing in this class
	 * rejects it.
	 */
	private int dataType;
	private String serverID;
	private String serverName;
	private String roleID;
	private String roleName;
	/**
	 * Kept as text, so a caller that compares levels must parse it first.
	 */
	private String roleLevel;
	private int moneyNum;
	private String partyID;
	private String power;
	private String vip;
	private int roleGender;
	private String partyName;
	private String professionID;
	private String professionName;
	/**
	 * A long in whatever unit the caller uses; nothing here converts it.
	 */
	private long roleCreateTime;
	private long roleLevelUpTime;
	
	public int getDataType(){
		return dataType;
	}
	
	public void setDataType(int dataType){
		this.dataType = dataType;
	}
	
	public String getServerID(){
		return serverID;
	}
	
	public void setServerID(String serverID){
		this.serverID = serverID;
	}
	
	public String getServerName(){
		return serverName;
	}
	
	public void setServerName(String serverName){
		this.serverName = serverName;
	}
	
	public String getRoleID(){
		return roleID;
	}
	
	public void setRoleID(String roleID){
		this.roleID = roleID;
	}
	
	public String getRoleName(){
		return roleName;
	}
	
	public void setRoleName(String roleName){
		this.roleName = roleName;
	}
	
	public String getRoleLevel(){
		return roleLevel;
	}
	
	public void setRoleLevel(String roleLevel){
		this.roleLevel = roleLevel;
	}
	
	public int getMoneyNum(){
		return moneyNum;
	}
	
	public void setMoneyNum(int moneyNum){
		this.moneyNum = moneyNum;
	}
	
	public String getPower(){
		return power;
	}
	
	public void setPower(String power){
		this.power = power;
	}
	
	public void setRoleCreateTime(long roleCreateTime){
		this.roleCreateTime = roleCreateTime;
	}
	
	public void setRoleLevelUpTime(long roleLevelUpTime){
		this.roleLevelUpTime = roleLevelUpTime;
	}
	
	public String getPartyID(){
		return partyID;
	}
	
	public String getVip(){
		return vip;
	}
	
	public int getRoleGender(){
		return roleGender;
	}
	
	public String getPartyName(){
		return partyName;
	}
	
	public String getProfessionID(){
		return professionID;
	}
	
	public String getProfessionName(){
		return professionName;
	}
}
