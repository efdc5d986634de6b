/*
 * Stand-in for the union SDK host's user (com.elbeto.sdk.union), which can't be had here.
 */
package com.elbeto.sdk.union.bridge;

public class UserInfo {
    private final String uid;

    public UserInfo(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
