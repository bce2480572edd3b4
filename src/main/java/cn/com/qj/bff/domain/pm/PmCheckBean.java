/*
 * Mutable bean grouping the channel, proapp and tenant codes, a goodsClass and a UserBean into one
 * set of check conditions; PmUserBean nests it.
 */
package cn.com.qj.bff.domain.pm;

/**
 * 营销校验条件
 */
public class PmCheckBean {
    private String channelCode;
    private String proappCode;
    private String tenantCode;
    private String goodsClass;
    /**
     * Held by reference: changes made to the UserBean after setting it are visible through
     * getUserBean, and the field stays null until set.
     */
    private UserBean userBean;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
