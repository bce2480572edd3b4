/*
 * Mutable holder for one user info code, which is null until set.
 */
package cn.com.qj.bff.core.auth;

/**
 * 当前用户
 */
public class UserInfo {
    private String userInfoCode;

    public String getUserInfoCode() {
        return userInfoCode;
    }

    public void setUserInfoCode(String userInfoCode) {
        this.userInfoCode = userInfoCode;
    }
}
