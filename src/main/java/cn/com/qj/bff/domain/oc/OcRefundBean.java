/*
 * Mutable bean for a refund request. It holds codes for the refund, bill, address and channel;
 * several free-text String fields; one BigDecimal amount; and two lists, of OcRefundGoodsBean and
 * OcRefundFileDomain entries. There is no logic or validation; each field is null until set.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;
import java.util.List;

/**
 * 退单申请
 */
public class OcRefundBean {
    private String refundCode;
    /**
     * The bill code is a plain String, and nothing here checks it against a contract.
     */
    private String contractBillcode;
    /**
     * refundType is free text, and no allowed values are enforced here.
     */
    private String refundType;
    private String refundEx;
    private String refundMeo;
    private String refundZip;
    private String addressCode;
    private String channelCode;
    /**
     * BigDecimal keeps the amount exact; it is not computed from the goods list and may be null.
     */
    private BigDecimal refundMoney;
    /**
     * Both lists are null until set, not empty, so callers should check them before iterating.
     */
    private List<OcRefundGoodsBean> ocRefundGoodsBeanList;
    private List<OcRefundFileDomain> ocRefundFileDomainList;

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

    public String getRefundZip() {
        return refundZip;
    }

    public void setRefundZip(String refundZip) {
        this.refundZip = refundZip;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public List<OcRefundGoodsBean> getOcRefundGoodsBeanList() {
        return ocRefundGoodsBeanList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through the getter.
     */
    public void setOcRefundGoodsBeanList(List<OcRefundGoodsBean> ocRefundGoodsBeanList) {
        this.ocRefundGoodsBeanList = ocRefundGoodsBeanList;
    }

    public List<OcRefundFileDomain> getOcRefundFileDomainList() {
        return ocRefundFileDomainList;
    }

    /**
     * Handles the reference the same way as the goods list.
     */
    public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
        this.ocRefundFileDomainList = ocRefundFileDomainList;
    }
}
