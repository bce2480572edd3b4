/*
 * Mutable bean with the same four-field layout as CoCordersendBakDomain, under cordersend names.
 * There is no logic, and every field is null until set.
 */
package cn.com.qj.bff.domain.co;

/**
 * 订单发送
 */
public class CoCordersendDomain {
    /**
     * Boxed Integer, so an unset id is null, not 0.
     */
    private Integer cordersendId;
    private String cordersendCode;
    private String tenantCode;
    /**
     * dataState is boxed too, so it can be null and must be checked before unboxing.
     */
    private Integer dataState;

    public Integer getCordersendId() {
        return cordersendId;
    }

    public void setCordersendId(Integer cordersendId) {
        this.cordersendId = cordersendId;
    }

    public String getCordersendCode() {
        return cordersendCode;
    }

    public void setCordersendCode(String cordersendCode) {
        this.cordersendCode = cordersendCode;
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
