/*
 * Groups the identifying strings of one user (memberCode, memberName, proappCode, tenantCode,
 * userName) with a free-form userMap of extra values. Every field is nullable and mutable. The
 * setter keeps the caller's map, so later changes made through that map are visible here.
 */
package cn.com.qj.bff.domain.pm;

import java.util.Map;

/**
 * 领券用户
 */
public class UserBean {
    private String memberCode;
    private String memberName;
    private String proappCode;
    private String tenantCode;
    private String userName;
    /**
     * Values are typed Object, so readers must check and cast them themselves.
     */
    private Map<String, Object> userMap;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Map<String, Object> getUserMap() {
        return userMap;
    }

    public void setUserMap(Map<String, Object> userMap) {
        this.userMap = userMap;
    }
}
