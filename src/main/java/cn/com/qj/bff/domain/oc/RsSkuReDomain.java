/*
 * Mutable bean for one SKU: its skuNo alongside goodsNo and goodsName, and a BigDecimal
 * pricesetNprice; every field starts null.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

/**
 * 渠道商品规格
 */
public class RsSkuReDomain {
    private String skuNo;
    private String goodsNo;
    private String goodsName;
    /**
     * Null until set; BigDecimal keeps scale, so 9.9 and 9.90 differ under equals but match under
     * compareTo.
     */
    private BigDecimal pricesetNprice;

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }
}
