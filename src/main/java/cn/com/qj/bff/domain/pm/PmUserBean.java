/*
 * Mutable bean for a coupon request: an amonut amount, a num count, the promotion and tenant
 * codes, and a nested PmCheckBean with the check conditions.
 */
package cn.com.qj.bff.domain.pm;

import java.math.BigDecimal;

/**
 * 用户领券
 */
public class PmUserBean {
    private BigDecimal amonut;
    /**
     * num is a boxed Integer and amonut a BigDecimal; both are null until set, and nothing checks
     * them for zero or negative values.
     */
    private Integer num;
    private String promotionCode;
    private String tenantCode;
    /**
     * PmCheckBean carries its own tenantCode, set separately from this bean's tenantCode, so the
     * two can differ.
     */
    private PmCheckBean pmCheckBean;

    public BigDecimal getAmonut() {
        return amonut;
    }

    public void setAmonut(BigDecimal amonut) {
        this.amonut = amonut;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public PmCheckBean getPmCheckBean() {
        return pmCheckBean;
    }

    public void setPmCheckBean(PmCheckBean pmCheckBean) {
        this.pmCheckBean = pmCheckBean;
    }
}
