/*
 * Mutable JavaBean carrying one refund: its codes, type and notes, the contract bill it refers to,
 * an address code, receipt contact fields, member, channel, department and company codes with
 * names, a BigDecimal refundMoney, and two child lists of files and goods. Every field starts null
 * and changes only through its setter. No method checks, derives or links any value. Callers
 * reading refundMoney or either list must therefore handle null.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;
import java.util.List;

/**
 * 退单
 */
public class OcRefundDomain {
    private String refundCode;
    private String contractBillcode;
    private String refundType;
    private String refundEx;
    private String refundMeo;
    private String refundUsertype;
    private String addressCode;
    private String tenantCode;
    /**
     * dataStatestr is a String, unlike the Integer dataState that OcRefundReDomain adds; the two
     * are separate fields and nothing keeps them in step.
     */
    private String dataStatestr;
    private String goodsReceiptMem;
    private String goodsReceiptPhone;
    private String goodsReceiptArrdess;
    /**
     * Each code/name pair here and below (memberCcode/memberCname, memberBcode/memberBname,
     * channel, depart, company) is set independently, so a code and its name can disagree unless
     * the producer fills both.
     */
    private String memberCcode;
    private String memberCname;
    private String memberBcode;
    private String memberBname;
    private String channelCode;
    private String channelName;
    private String departCode;
    private String departShortname;
    private String companyCode;
    private String companyShortname;
    /**
     * Compare amounts with compareTo rather than equals: BigDecimal equals counts scale, so 10.0
     * and 10.00 are unequal under equals but compareTo returns 0.
     */
    private BigDecimal refundMoney;
    /**
     * Each element carries a file name and URL; the field is null, not an empty list, until set.
     */
    private List<OcRefundFileDomain> ocRefundFileDomainList;
    /**
     * Separate from the ocRefundGoodsList that OcRefundReDomain adds; setting this list leaves
     * that one untouched.
     */
    private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;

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

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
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

    public String getRefundUsertype() {
        return refundUsertype;
    }

    public void setRefundUsertype(String refundUsertype) {
        this.refundUsertype = refundUsertype;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getDataStatestr() {
        return dataStatestr;
    }

    public void setDataStatestr(String dataStatestr) {
        this.dataStatestr = dataStatestr;
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess;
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

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public List<OcRefundFileDomain> getOcRefundFileDomainList() {
        return ocRefundFileDomainList;
    }

    /**
     * Stores the caller's list reference as given, so later edits the caller makes to that list
     * show through the getter.
     */
    public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
        this.ocRefundFileDomainList = ocRefundFileDomainList;
    }

    public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
        return ocRefundGoodsDomainList;
    }

    public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
        this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
    }
}
