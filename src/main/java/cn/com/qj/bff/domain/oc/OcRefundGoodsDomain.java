/*
 * Describes one refund line item in full: its refundGoodsCode and refundCode, contract codes,
 * goods and SKU identifiers and texts, BigDecimal quantities, prices, amounts and weights,
 * memberB, memberC, channel, depart and company codes with their names, package and warehouse
 * fields, memberContact fields, tenantCode, dataState, two timestamps and a list of
 * OcRefundPmGoodsDomain children. It has no logic: each getter returns the stored value and each
 * setter replaces it, and null is allowed everywhere. It repeats every OcRefundGoodsBean field
 * under the same name and type.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 退单商品
 */
public class OcRefundGoodsDomain {
    /**
     * refundGoodsCode has no counterpart in OcRefundGoodsBean, so a name-based copy from that bean
     * leaves it null.
     */
    private String refundGoodsCode;
    private String refundCode;
    private String contractBillcode;
    private String contractGoodsCode;
    /**
     * contractGoodsGtype, goodsName and goodsRemark likewise exist only here, not in the bean.
     */
    private String contractGoodsGtype;
    private String goodsNo;
    private String goodsShowno;
    private String goodsName;
    private String goodsRemark;
    private String skuNo;
    private String skuShowno;
    /**
     * The BigDecimal figures should be compared with compareTo, not equals; equals also checks
     * scale, so 5.0 and 5.00 differ under it.
     */
    private BigDecimal goodsCamount;
    private BigDecimal goodsCweight;
    /**
     * pricesetNprice, contractGoodsSendnum1, refundGoodsPrice and refundGoodsNum1 are extra
     * figures with no counterpart in the bean. Nothing in this class derives refundGoodsNum1 from
     * refundGoodsNum or computes refundGoodsAmt from a price and a number, so for example a price
     * of 3 and a number of 2 do not set an amount of 6 by themselves.
     */
    private BigDecimal pricesetNprice;
    private BigDecimal contractGoodsSendnum1;
    private BigDecimal refundGoodsAmt;
    private BigDecimal refundGoodsPrice;
    private BigDecimal refundGoodsNum;
    private BigDecimal refundGoodsNum1;
    private BigDecimal refundGoodsWeight;
    /**
     * Any string is accepted for refundGoodsType; no allowed values are checked here.
     */
    private String refundGoodsType;
    private String refundGoodsOldcode;
    private String refundEx;
    private String refundMeo;
    /**
     * Each code field from memberBcode to companyShortname is paired with a name field and set
     * separately, so a code and its name can drift apart if only one of them is updated.
     */
    private String memberBcode;
    private String memberBname;
    private String memberCcode;
    private String memberCname;
    private String channelCode;
    private String channelName;
    private String departCode;
    private String departShortname;
    private String companyCode;
    private String companyShortname;
    /**
     * The package, warehouse, dataPicpath, areaCode and memberContact fields match the bean one
     * for one.
     */
    private String packageCode;
    private String packageName;
    private String warehouseCode;
    private String warehouseName;
    private String dataPicpath;
    private String areaCode;
    private String memberContact;
    private String memberContactQq;
    private String memberContactPhone;
    /**
     * tenantCode is not in OcRefundGoodsBean and stays null after copying from it unless it is set
     * explicitly.
     */
    private String tenantCode;
    /**
     * dataState is an Integer, not an int. It can be null, and unboxing a null value, for example
     * in a comparison with an int, throws NullPointerException.
     */
    private Integer dataState;
    /**
     * gmtCreate and gmtModified are mutable java.util.Date objects. The getters hand out the
     * stored instance, so changing that instance changes this object.
     */
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * The setter keeps the caller's list and the getter returns that same list, so edits made
     * through either are seen by both. The field is null, not empty, until it is set.
     */
    private List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList;

    public String getRefundGoodsCode() {
        return refundGoodsCode;
    }

    public void setRefundGoodsCode(String refundGoodsCode) {
        this.refundGoodsCode = refundGoodsCode;
    }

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

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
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

    /**
     * May return null. BigDecimal arithmetic on a null receiver, or add or multiply with a null
     * argument, throws NullPointerException, so check for null before doing sums.
     */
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

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getContractGoodsSendnum1() {
        return contractGoodsSendnum1;
    }

    public void setContractGoodsSendnum1(BigDecimal contractGoodsSendnum1) {
        this.contractGoodsSendnum1 = contractGoodsSendnum1;
    }

    public BigDecimal getRefundGoodsAmt() {
        return refundGoodsAmt;
    }

    public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
        this.refundGoodsAmt = refundGoodsAmt;
    }

    public BigDecimal getRefundGoodsPrice() {
        return refundGoodsPrice;
    }

    public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
        this.refundGoodsPrice = refundGoodsPrice;
    }

    /**
     * Returns null when unset, not zero.
     */
    public BigDecimal getRefundGoodsNum() {
        return refundGoodsNum;
    }

    public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
        this.refundGoodsNum = refundGoodsNum;
    }

    public BigDecimal getRefundGoodsNum1() {
        return refundGoodsNum1;
    }

    public void setRefundGoodsNum1(BigDecimal refundGoodsNum1) {
        this.refundGoodsNum1 = refundGoodsNum1;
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

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getDepartShortname() {
        return departShortname;
    }

    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Accepts null or any integer; no range check is made.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date instance, not a copy.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public List<OcRefundPmGoodsDomain> getOcRefundPmGoodsDomainList() {
        return ocRefundPmGoodsDomainList;
    }

    public void setOcRefundPmGoodsDomainList(List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList) {
        this.ocRefundPmGoodsDomainList = ocRefundPmGoodsDomainList;
    }
}
