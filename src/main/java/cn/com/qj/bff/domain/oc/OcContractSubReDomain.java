/*
 * Mutable bean keyed by contractSubCode and linked to a bill by contractBillcode. It also holds
 * member codes and a name, a trade sequence, a tenant, an Integer state and one BigDecimal amount.
 * There is no logic; each field is null until set.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

/**
 * 子订单
 */
public class OcContractSubReDomain {
    private String contractSubCode;
    /**
     * Plain String link to the bill, and nothing here checks that the bill exists.
     */
    private String contractBillcode;
    /**
     * memberCode, memberBcode and memberBname are independent, and none is derived from another.
     */
    private String memberCode;
    private String memberBcode;
    private String memberBname;
    /**
     * ptradeSeqno is free text with no format check.
     */
    private String ptradeSeqno;
    private String tenantCode;
    /**
     * Boxed Integer, so null means unset, and unboxing null throws.
     */
    private Integer dataState;
    /**
     * BigDecimal keeps the amount exact and may be null when absent.
     */
    private BigDecimal contractSubGmoney;

    public String getContractSubCode() {
        return contractSubCode;
    }

    public void setContractSubCode(String contractSubCode) {
        this.contractSubCode = contractSubCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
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
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public BigDecimal getContractSubGmoney() {
        return contractSubGmoney;
    }

    public void setContractSubGmoney(BigDecimal contractSubGmoney) {
        this.contractSubGmoney = contractSubGmoney;
    }
}
