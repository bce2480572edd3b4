/*
 * Plain mutable holder of ten String session properties, with no constructor logic or validation.
 * Each property starts null and keeps whatever its setter is given, null or blank included.
 */
package cn.com.qj.bff.core.auth;

/**
 * 登录会话
 */
public class UserSession {
    /**
     * The accessors follow JavaBean naming, so tools that map by property name see these fields as
     * userCode, userName and so on, and renaming an accessor renames the property.
     */
    private String userCode;
    private String userName;
    private String userPcode;
    /**
     * The property name is merberCompname exactly as spelled, so input keyed any other way leaves
     * it null.
     */
    private String merberCompname;
    private String userinfoSort;
    private String userinfoQuality;
    private String userinfoType;
    /**
     * The property name is userinfoDischannelcode, all lower case after userinfo, matching its
     * accessors.
     */
    private String userinfoDischannelcode;
    private String userinfoParentCode;
    /**
     * No field depends on another, so setting one never changes the others.
     */
    private String qualityQtypeCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public String getMerberCompname() {
        return merberCompname;
    }

    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname;
    }

    public String getUserinfoSort() {
        return userinfoSort;
    }

    public void setUserinfoSort(String userinfoSort) {
        this.userinfoSort = userinfoSort;
    }

    public String getUserinfoQuality() {
        return userinfoQuality;
    }

    public void setUserinfoQuality(String userinfoQuality) {
        this.userinfoQuality = userinfoQuality;
    }

    public String getUserinfoType() {
        return userinfoType;
    }

    public void setUserinfoType(String userinfoType) {
        this.userinfoType = userinfoType;
    }

    public String getUserinfoDischannelcode() {
        return userinfoDischannelcode;
    }

    public void setUserinfoDischannelcode(String userinfoDischannelcode) {
        this.userinfoDischannelcode = userinfoDischannelcode;
    }

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }

    public String getQualityQtypeCode() {
        return qualityQtypeCode;
    }

    public void setQualityQtypeCode(String qualityQtypeCode) {
        this.qualityQtypeCode = qualityQtypeCode;
    }
}
