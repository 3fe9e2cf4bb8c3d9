package io.dcloud.H5007F8C6.bean;

/**
 * 当前登录用户
 * <p>
 * Filled by fastjson from the login result JSON (DbUserData.getT_User), so the field names are the
 * keys of that result. A new T_User has no token, which every caller reads as logged out.
 */
public class T_User {
    private String jwtToken;
    private String entId;
    private String entName;
    private String realName;
    private String mobile;
    /**
     * "1", "2" or "3"; callers switch on the text.
     */
    private String accountType;
    private String entCode;
    /**
     * 企业认证状态
     */
    private String entStatus;
    private String userId;
    private String userLogo;

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getEntCode() {
        return entCode;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public String getEntStatus() {
        return entStatus;
    }

    public void setEntStatus(String entStatus) {
        this.entStatus = entStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }
}
