/*
 * Mutable bean for a contract bill. It holds bill codes and type; member, channel, department and
 * company code/name groups; tenant and state; five BigDecimal money fields; a pay date; and its
 * goods lines as a list of OcContractGoodsDomain. There is no logic or validation; each field is
 * null until set, and the accessors pass values in and out as given.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 订单
 */
public class OcContractReDomain {
    /**
     * contractBillcode and contractBbillcode are separate Strings, so setting one leaves the other
     * unchanged.
     */
    private String contractBillcode;
    private String contractBbillcode;
    private String contractType;
    /**
     * contractBlance is a String, not a number, so any comparison or arithmetic on it must parse
     * it first.
     */
    private String contractBlance;
    /**
     * memberCode/memberName, memberBcode/memberBname and memberCcode are independent fields, and
     * nothing derives one from another.
     */
    private String memberCode;
    private String memberName;
    private String memberBcode;
    private String memberBname;
    private String memberCcode;
    /**
     * Each code here sits next to a matching name field; the two are set separately and may
     * disagree.
     */
    private String channelCode;
    private String channelName;
    private String departCode;
    private String departShortname;
    private String companyCode;
    private String companyShortname;
    /**
     * goodsClass and ptradeSeqno are free Strings, and no format is checked.
     */
    private String goodsClass;
    private String ptradeSeqno;
    /**
     * The tenant code is a plain String with no default.
     */
    private String tenantCode;
    /**
     * Integer, so null means not set, and unboxing it into an int while it is null throws
     * NullPointerException.
     */
    private Integer dataState;
    /**
     * Money values use BigDecimal for exact decimals, and none of them is computed here from the
     * goods list or from each other.
     */
    private BigDecimal contractMoney;
    private BigDecimal dataBmoney;
    private BigDecimal pricesetRefrice;
    private BigDecimal goodsLogmoney;
    private BigDecimal contractPaymoney;
    /**
     * java.util.Date is mutable and the getter returns the stored instance, so changing the
     * returned Date changes this bean too.
     */
    private Date contractPaydate;
    /**
     * Null until set, which is not the same as empty, so code iterating it must check for null.
     */
    private List<OcContractGoodsDomain> goodsList;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getContractBlance() {
        return contractBlance;
    }

    public void setContractBlance(String contractBlance) {
        this.contractBlance = contractBlance;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        // Returns the boxed value, which may be null.
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public BigDecimal getContractPaymoney() {
        return contractPaymoney;
    }

    public void setContractPaymoney(BigDecimal contractPaymoney) {
        this.contractPaymoney = contractPaymoney;
    }

    public Date getContractPaydate() {
        return contractPaydate;
    }

    public void setContractPaydate(Date contractPaydate) {
        // Stores the caller's Date object itself.
        this.contractPaydate = contractPaydate;
    }

    public List<OcContractGoodsDomain> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are visible through
     * getGoodsList.
     */
    public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }
}
