/*
 * Mutable bean with a numeric id, a String code, a tenant code and an Integer dataState, each
 * starting null.
 */
package cn.com.qj.bff.domain.co;

/**
 * 订单发送备份
 */
public class CoCordersendBakDomain {
    /**
     * Integer rather than int, so a missing id stays null instead of defaulting to 0.
     */
    private Integer cordersendBakId;
    private String cordersendBakCode;
    private String tenantCode;
    /**
     * Also boxed, so null means not set, which is distinct from any numeric state.
     */
    private Integer dataState;

    public Integer getCordersendBakId() {
        return cordersendBakId;
    }

    public void setCordersendBakId(Integer cordersendBakId) {
        this.cordersendBakId = cordersendBakId;
    }

    public String getCordersendBakCode() {
        return cordersendBakCode;
    }

    public void setCordersendBakCode(String cordersendBakCode) {
        this.cordersendBakCode = cordersendBakCode;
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
