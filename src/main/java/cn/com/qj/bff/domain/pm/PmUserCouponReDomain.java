/*
 * Adds a single ppdCode string to PmUserCouponDomain; all inherited fields and accessors apply
 * unchanged.
 */
package cn.com.qj.bff.domain.pm;

/**
 * 用户优惠券
 */
public class PmUserCouponReDomain extends PmUserCouponDomain {
    private String ppdCode;

    public String getPpdCode() {
        return ppdCode;
    }

    public void setPpdCode(String ppdCode) {
        this.ppdCode = ppdCode;
    }
}
