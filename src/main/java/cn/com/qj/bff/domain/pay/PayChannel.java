/*
 * Mutable bean describing a payment channel by its codes and types, two amount fields kept as
 * String, and an account type with a BigDecimal account amount. It holds data only; no method
 * parses, checks or converts any value.
 */
package cn.com.qj.bff.domain.pay;

import java.math.BigDecimal;

/**
 * 支付渠道
 */
public class PayChannel {
    private String fchannelCode;
    private String fchannelType;
    private String fundType;
    private String dicActorCode;
    /**
     * ptfchannelAmt and ptfchannelAmtapi are Strings, not numbers, so arithmetic needs an explicit
     * parse such as new BigDecimal(value), which throws NumberFormatException on text that is not
     * a number.
     */
    private String ptfchannelAmt;
    private String ptfchannelAmtapi;
    /**
     * faccountType and faccountAmount repeat the two fields of VdFaccountInfo; the classes share
     * no type, so values move between them field by field.
     */
    private String faccountType;
    private BigDecimal faccountAmount;

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelType() {
        return fchannelType;
    }

    public void setFchannelType(String fchannelType) {
        this.fchannelType = fchannelType;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }

    public String getPtfchannelAmt() {
        return ptfchannelAmt;
    }

    public void setPtfchannelAmt(String ptfchannelAmt) {
        this.ptfchannelAmt = ptfchannelAmt;
    }

    public String getPtfchannelAmtapi() {
        return ptfchannelAmtapi;
    }

    public void setPtfchannelAmtapi(String ptfchannelAmtapi) {
        this.ptfchannelAmtapi = ptfchannelAmtapi;
    }

    public String getFaccountType() {
        return faccountType;
    }

    public void setFaccountType(String faccountType) {
        this.faccountType = faccountType;
    }

    public BigDecimal getFaccountAmount() {
        return faccountAmount;
    }

    public void setFaccountAmount(BigDecimal faccountAmount) {
        this.faccountAmount = faccountAmount;
    }
}
