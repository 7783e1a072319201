/*
 * Holds one account's login details and server addresses, read and written either directly through
 * the public fields or through the matching getters and setters. BxValidateLoginTask clones one
 * filled-in instance per accepted portal and overwrites only the type, addresses and stream id on
 * each copy, so the other fields carry over unchanged.
 */
package com.evtaza.model;

import app.loader.pro;

import org.json.JSONObject;

public class UserAccountModel
implements Cloneable {
    public long id;
    public String accountName;
    public String username;
    public String password;
    public String url;
    public String m3uUrl;
    public String m3uEpgUrl;
    /**
     * A clone gets the same JSONObject reference as its source, because Object.clone copies fields
     * one by one, so changing the object through one account shows in the other.
     */
    public JSONObject userInfo;
    public String accountType;
    /**
     * Stays -1 unless BxValidateLoginTask copies in a stream id that answered its access check.
     */
    public int accessStreamId = -1;

    public UserAccountModel() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getm3uUrl() {
        return this.m3uUrl;
    }

    public void setm3uUrl(String m3uUrl) {
        this.m3uUrl = m3uUrl;
    }

    public JSONObject getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(JSONObject userInfo) {
        this.userInfo = userInfo;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getM3uEpgUrl() {
        return this.m3uEpgUrl;
    }

    public void setM3uEpgUrl(String m3uEpgUrl) {
        this.m3uEpgUrl = m3uEpgUrl;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Works only because the class implements Cloneable; Object.clone throws
        // CloneNotSupportedException otherwise.
        return super.clone();
    }

    static {
        pro.classesInit0(2);
    }
}
