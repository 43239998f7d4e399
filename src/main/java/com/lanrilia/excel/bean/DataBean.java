/*
 * Carries one object of user and app data through plain getters and setters. LoginActivity reads
 * app_sso_token after a successful login and stores it, and MemberCenterActivity reads memberFlag,
 * treating 1 as membership.
 */
package com.lanrilia.excel.bean;

import java.io.Serializable;

/**
 * 版本、会员、登录与客服信息；可序列化，作为 extra "update" 传递。
 */
public class DataBean implements Serializable {

    private String appVersionName;
    private String appDownloadUrl;
    private String appDescription;
    private String vipExpirationTime;
    private String phonenumber;
    private String wxQr;
    /**
     * Session token that LoginActivity saves to shared preferences, later sent back as the
     * app_sso_token parameter of pay and member-info requests.
     */
    private String app_sso_token;
    /**
     * Primitive int, so it reads 0 when unset; MemberCenterActivity switches to the paid screen
     * only when it equals 1.
     */
    private int memberFlag;

    public String getAppVersionName() { return appVersionName; }

    public void setAppVersionName(String appVersionName) { this.appVersionName = appVersionName; }

    public String getAppDownloadUrl() { return appDownloadUrl; }

    public void setAppDownloadUrl(String appDownloadUrl) { this.appDownloadUrl = appDownloadUrl; }

    public String getAppDescription() { return appDescription; }

    public void setAppDescription(String appDescription) { this.appDescription = appDescription; }

    public String getVipExpirationTime() { return vipExpirationTime; }

    public void setVipExpirationTime(String vipExpirationTime) { this.vipExpirationTime = vipExpirationTime; }

    public String getPhonenumber() { return phonenumber; }

    public void setPhonenumber(String phonenumber) { this.phonenumber = phonenumber; }

    public String getWxQr() { return wxQr; }

    public void setWxQr(String wxQr) { this.wxQr = wxQr; }

    public String getApp_sso_token() { return app_sso_token; }

    public void setApp_sso_token(String app_sso_token) { this.app_sso_token = app_sso_token; }

    public int getMemberFlag() { return memberFlag; }

    public void setMemberFlag(int memberFlag) { this.memberFlag = memberFlag; }
}
