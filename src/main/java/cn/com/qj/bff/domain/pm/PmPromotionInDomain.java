/*
 * Mutable bean holding three Integer counts: promotionFrequency, couponOnceNums and
 * couponOnceNumd.
 */
package cn.com.qj.bff.domain.pm;

/**
 * 营销活动（缓存）
 */
public class PmPromotionInDomain {
    /**
     * Boxed Integers start null; code that unboxes them into int, as in a comparison with <,
     * throws NullPointerException until each is set.
     */
    private Integer promotionFrequency;
    private Integer couponOnceNums;
    private Integer couponOnceNumd;

    public Integer getPromotionFrequency() {
        return promotionFrequency;
    }

    public void setPromotionFrequency(Integer promotionFrequency) {
        this.promotionFrequency = promotionFrequency;
    }

    public Integer getCouponOnceNums() {
        return couponOnceNums;
    }

    public void setCouponOnceNums(Integer couponOnceNums) {
        this.couponOnceNums = couponOnceNums;
    }

    public Integer getCouponOnceNumd() {
        return couponOnceNumd;
    }

    public void setCouponOnceNumd(Integer couponOnceNumd) {
        this.couponOnceNumd = couponOnceNumd;
    }
}
