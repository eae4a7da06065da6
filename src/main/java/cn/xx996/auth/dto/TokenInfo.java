package cn.xx996.auth.dto;

/**
 * Token details handed to callers; property names and types follow Sa-Token's SaTokenInfo, from
 * which SubjectUtilSaToken copies them.
 */
public class TokenInfo {
    private String tokenName;

    private String tokenValue;

    private Boolean isLogin;

    private Object loginId;

    /**
     * The type given to SubjectUtil.login(uid, type).
     */
    private String loginDevice;

    /**
     * Seconds left before the token expires.
     */
    private long tokenTimeout;

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public Boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(Boolean isLogin) {
        this.isLogin = isLogin;
    }

    public Object getLoginId() {
        return loginId;
    }

    public void setLoginId(Object loginId) {
        this.loginId = loginId;
    }

    public String getLoginDevice() {
        return loginDevice;
    }

    public void setLoginDevice(String loginDevice) {
        this.loginDevice = loginDevice;
    }

    public long getTokenTimeout() {
        return tokenTimeout;
    }

    public void setTokenTimeout(long tokenTimeout) {
        this.tokenTimeout = tokenTimeout;
    }
}
