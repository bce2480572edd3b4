/*
 * Mutable bean for a payment trade: type, batch and codes, business type and order references,
 * memos, operator, tenant and merchant, payment mode, extension text, a notify URL, goods class,
 * channel and member, two BigDecimal amounts and a list of PtePtradeInfoDomain lines.
 * PtePtradeService.sendSavePtrade puts an instance into its request as JSON under the key
 * ptePtradeDomain, so every field set here travels with that call. PtePtradeReDomain extends it
 * with ptradeSeqno and an Integer dataState.
 */
package cn.com.qj.bff.domain.pte;

import java.math.BigDecimal;
import java.util.List;

/**
 * 支付流水
 */
public class PtePtradeDomain {
    private String ptradeType;
    private String ptradeBatchno;
    private String ptradpdeCode;
    private String businessType;
    private String acquireSeqno;
    private String partnerCode;
    /**
     * businessOrderno and businessOrder are two separate strings; nothing fills one from the
     * other.
     */
    private String businessOrderno;
    private String businessOrder;
    /**
     * paymentMemo and memo are likewise independent; setting one leaves the other null.
     */
    private String paymentMemo;
    private String memo;
    /**
     * The opuserCode/opuserName, channelCode/channelName and memberCode/memberName pairs are each
     * set independently, so a code and its name can disagree unless the producer fills both.
     */
    private String opuserCode;
    private String opuserName;
    private String tenantCode;
    private String merchantCode;
    private String fchannelPmodeCode;
    /**
     * Free-form String; no method here reads or parses it, so its format is decided by whoever
     * sets it.
     */
    private String extension;
    /**
     * Stored as given; nothing checks that it is a well-formed URL.
     */
    private String paymentNotifyurl;
    private String goodsClass;
    private String channelCode;
    private String channelName;
    private String memberCode;
    private String memberName;
    /**
     * orderOamount and orderAmount are separate BigDecimal values, both null until set; no method
     * relates or checks them.
     */
    private BigDecimal orderOamount;
    private BigDecimal orderAmount;
    /**
     * Null, not empty, until set; the setter keeps the caller's list reference, so adding to that
     * list afterwards changes what is sent.
     */
    private List<PtePtradeInfoDomain> ptePtradeInfoDomainList;

    public String getPtradeType() {
        return ptradeType;
    }

    public void setPtradeType(String ptradeType) {
        this.ptradeType = ptradeType;
    }

    public String getPtradeBatchno() {
        return ptradeBatchno;
    }

    public void setPtradeBatchno(String ptradeBatchno) {
        this.ptradeBatchno = ptradeBatchno;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getAcquireSeqno() {
        return acquireSeqno;
    }

    public void setAcquireSeqno(String acquireSeqno) {
        this.acquireSeqno = acquireSeqno;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getPaymentMemo() {
        return paymentMemo;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getOpuserName() {
        return opuserName;
    }

    public void setOpuserName(String opuserName) {
        this.opuserName = opuserName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getPaymentNotifyurl() {
        return paymentNotifyurl;
    }

    public void setPaymentNotifyurl(String paymentNotifyurl) {
        this.paymentNotifyurl = paymentNotifyurl;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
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

    public BigDecimal getOrderOamount() {
        return orderOamount;
    }

    public void setOrderOamount(BigDecimal orderOamount) {
        this.orderOamount = orderOamount;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public List<PtePtradeInfoDomain> getPtePtradeInfoDomainList() {
        return ptePtradeInfoDomainList;
    }

    public void setPtePtradeInfoDomainList(List<PtePtradeInfoDomain> ptePtradeInfoDomainList) {
        this.ptePtradeInfoDomainList = ptePtradeInfoDomainList;
    }
}
