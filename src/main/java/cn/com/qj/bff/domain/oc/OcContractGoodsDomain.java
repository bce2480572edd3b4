/*
 * Mutable bean for one goods line of a contract: codes for the line, bill, goods, SKU and member,
 * a goods name, and three BigDecimal values. There is no logic; each field is null until set, and
 * OcContractReDomain holds lists of these.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

/**
 * 订单商品
 */
public class OcContractGoodsDomain {
    private String contractGoodsCode;
    /**
     * The bill code is a plain String, and nothing here links it to an OcContractReDomain.
     */
    private String contractBillcode;
    private String goodsNo;
    private String goodsName;
    private String skuNo;
    /**
     * memberBcode and memberBname are set independently, and no check keeps them consistent.
     */
    private String memberBcode;
    private String memberBname;
    /**
     * BigDecimal keeps values exact, and null here means unset, so arithmetic on it needs a null
     * check first.
     */
    private BigDecimal goodsCamount;
    private BigDecimal contractGoodsRefnum;
    /**
     * The third BigDecimal follows the same null rule as the two above.
     */
    private BigDecimal pricesetNprice;

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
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

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getContractGoodsRefnum() {
        return contractGoodsRefnum;
    }

    public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
        this.contractGoodsRefnum = contractGoodsRefnum;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }
}
