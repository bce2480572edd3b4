/*
 * Mutable bean for one user coupon row: an Integer userCouponId, the promotion, tenant and member
 * codes, and an Integer dataState.
 */
package cn.com.qj.bff.domain.pm;

/**
 * 用户优惠券
 */
public class PmUserCouponDomain {
    /**
     * userCouponId and dataState are boxed Integers that stay null until set, so compare them with
     * equals or check for null before unboxing.
     */
    private Integer userCouponId;
    private String promotionCode;
    private String tenantCode;
    private String memberBcode;
    private Integer dataState;

    public Integer getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(Integer userCouponId) {
        this.userCouponId = userCouponId;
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

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
