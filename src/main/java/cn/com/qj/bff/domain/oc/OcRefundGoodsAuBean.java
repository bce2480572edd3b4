/*
 * Mutable bean naming one refund goods line by refundGoodsCode and tenantCode, with an Integer
 * dataState to set.
 */
package cn.com.qj.bff.domain.oc;

/**
 * 退单商品审核
 */
public class OcRefundGoodsAuBean {
    private String refundGoodsCode;
    private String tenantCode;
    /**
     * Boxed Integer: null until set, and unboxing it to int while still null throws
     * NullPointerException.
     */
    private Integer dataState;

    public String getRefundGoodsCode() {
        return refundGoodsCode;
    }

    public void setRefundGoodsCode(String refundGoodsCode) {
        this.refundGoodsCode = refundGoodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
