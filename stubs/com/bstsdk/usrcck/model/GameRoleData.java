/*
 * Stand-in for the channel SDK's role data (com.bstsdk.usrcck), which can't be had here: the
 * fields are kept in the order they are set, for BstSDKManager's upload.
 */
package com.bstsdk.usrcck.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRoleData {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public Map<String, String> getFields() {
        return fields;
    }

    public String getServerId() {
        return fields.get("serverId");
    }

    public void setServerId(String value) {
        fields.put("serverId", value);
    }

    public void setServerName(String value) {
        fields.put("serverName", value);
    }

    public void setRoleId(String value) {
        fields.put("roleId", value);
    }

    public void setRoleName(String value) {
        fields.put("roleName", value);
    }

    public void setRoleLevel(String value) {
        fields.put("roleLevel", value);
    }

    public void setRoleBalance(String value) {
        fields.put("roleBalance", value);
    }

    public void setPartyRoleId(String value) {
        fields.put("partyRoleId", value);
    }

    public void setRolePower(String value) {
        fields.put("rolePower", value);
    }

    public void setVipLevel(String value) {
        fields.put("vipLevel", value);
    }

    public void setRoleGender(String value) {
        fields.put("roleGender", value);
    }

    public void setPartyName(String value) {
        fields.put("partyName", value);
    }

    public void setProfessionId(String value) {
        fields.put("professionId", value);
    }

    public void setProfession(String value) {
        fields.put("profession", value);
    }

    public void setFriendList(String value) {
        fields.put("friendList", value);
    }

    public void setEventName(String value) {
        fields.put("eventName", value);
    }
}
