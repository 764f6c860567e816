/*
 * Carries login input on top of the shared request fields: the account type, the account and
 * password, and nickname, avatar and sex. All are Strings passed through unchanged, so the
 * password leaves this object exactly as the caller set it.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Sent as JSON by Gson: the field names are the JSON keys.
 */
public class ReqLoginBean extends ReqBaseBean {

    /**
     * accountType is a String code, and this class does not limit its values.
     */
    private String accountType;
    private String loginAccount;
    private String password;
    private String nickName;
    private String avatar;
    private String sex;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
