/*
 * Carries one refund line item as plain mutable properties: the refundCode and contractBillcode it
 * belongs to, goods and SKU identifiers, BigDecimal quantities, amounts and weights, package and
 * warehouse fields, dataPicpath, areaCode and the memberContact fields. Nothing is validated or
 * defaulted, so every field stays null until its setter runs, and setters store what they are
 * given. Each of its 25 fields also exists with the same name and type in OcRefundGoodsDomain, so
 * a name-based property copy from this bean fills the matching part of that domain.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

/**
 * 退单申请商品
 */
public class OcRefundGoodsBean {
    /**
     * refundCode and contractBillcode are plain strings; no format, length or emptiness check is
     * made here.
     */
    private String refundCode;
    private String contractBillcode;
    private String contractGoodsCode;
    private String goodsNo;
    private String goodsShowno;
    private String skuNo;
    private String skuShowno;
    /**
     * goodsCamount and goodsCweight are BigDecimal, so compare them with compareTo; equals also
     * compares scale, and 2.0 and 2.00 are unequal under it.
     */
    private BigDecimal goodsCamount;
    private BigDecimal goodsCweight;
    /**
     * The three refundGoods figures are independent fields, and nothing in this class keeps
     * refundGoodsAmt consistent with refundGoodsNum or refundGoodsWeight. Any such rule has to be
     * kept by the code that fills them.
     */
    private BigDecimal refundGoodsAmt;
    private BigDecimal refundGoodsNum;
    private BigDecimal refundGoodsWeight;
    /**
     * refundGoodsType and refundGoodsOldcode accept any string, including null; no allowed values
     * are checked by the setters.
     */
    private String refundGoodsType;
    private String refundGoodsOldcode;
    private String refundEx;
    private String refundMeo;
    /**
     * packageCode and packageName, like warehouseCode and warehouseName, are set separately. A
     * code and its name can disagree if only one of them is updated.
     */
    private String packageCode;
    private String packageName;
    private String warehouseCode;
    private String warehouseName;
    /**
     * dataPicpath and areaCode are free strings with no format check.
     */
    private String dataPicpath;
    private String areaCode;
    /**
     * memberContactQq and memberContactPhone are separate from memberContact; an unset one reads
     * as null, not as an empty string.
     */
    private String memberContact;
    private String memberContactQq;
    private String memberContactPhone;

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsShowno() {
        return goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    public BigDecimal getRefundGoodsAmt() {
        return refundGoodsAmt;
    }

    public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
        this.refundGoodsAmt = refundGoodsAmt;
    }

    public BigDecimal getRefundGoodsNum() {
        return refundGoodsNum;
    }

    public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
        // Stores the given BigDecimal reference. BigDecimal is immutable, so the caller cannot
        // later change the stored value through that reference.
        this.refundGoodsNum = refundGoodsNum;
    }

    public BigDecimal getRefundGoodsWeight() {
        return refundGoodsWeight;
    }

    public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
        this.refundGoodsWeight = refundGoodsWeight;
    }

    public String getRefundGoodsType() {
        return refundGoodsType;
    }

    public void setRefundGoodsType(String refundGoodsType) {
        this.refundGoodsType = refundGoodsType;
    }

    public String getRefundGoodsOldcode() {
        return refundGoodsOldcode;
    }

    public void setRefundGoodsOldcode(String refundGoodsOldcode) {
        this.refundGoodsOldcode = refundGoodsOldcode;
    }

    public String getRefundEx() {
        return refundEx;
    }

    public void setRefundEx(String refundEx) {
        this.refundEx = refundEx;
    }

    public String getRefundMeo() {
        return refundMeo;
    }

    public void setRefundMeo(String refundMeo) {
        this.refundMeo = refundMeo;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getDataPicpath() {
        return dataPicpath;
    }

    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getMemberContact() {
        return memberContact;
    }

    public void setMemberContact(String memberContact) {
        this.memberContact = memberContact;
    }

    public String getMemberContactQq() {
        return memberContactQq;
    }

    public void setMemberContactQq(String memberContactQq) {
        this.memberContactQq = memberContactQq;
    }

    public String getMemberContactPhone() {
        return memberContactPhone;
    }

    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }
}
