/*
 * Mutable bean for one payment record: ptradeSeqno, contract bill codes, the contractBlance
 * string, payment mode code, the member, five BigDecimal amounts and a pay date. No method sums or
 * checks the amounts, so nothing keeps orderMoney equal to any combination of contMoney, logMoney,
 * pacgeMoney and preMoney; a consumer that needs a total must compute it.
 */
package cn.com.qj.bff.domain.pay;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 付款单
 */
public class PayInfo {
    private String ptradeSeqno;
    /**
     * contractBillcode and contractBbillcode are two independent codes; setting one does not fill
     * the other.
     */
    private String contractBillcode;
    private String contractBbillcode;
    /**
     * contractBlance is a String, unlike the BigDecimal amounts, so it cannot be added to them
     * without parsing.
     */
    private String contractBlance;
    private String fchannelPmodeCode;
    private String memberBcode;
    /**
     * All money fields start null; summing them with BigDecimal.add throws NullPointerException if
     * any is still unset.
     */
    private BigDecimal orderMoney;
    private BigDecimal contMoney;
    private BigDecimal logMoney;
    private BigDecimal pacgeMoney;
    private BigDecimal preMoney;
    /**
     * The Date is stored and returned by reference, so mutating the returned object changes this
     * record.
     */
    private Date contractPaydate;

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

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

    public String getContractBlance() {
        return contractBlance;
    }

    public void setContractBlance(String contractBlance) {
        this.contractBlance = contractBlance;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public BigDecimal getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(BigDecimal orderMoney) {
        this.orderMoney = orderMoney;
    }

    public BigDecimal getContMoney() {
        return contMoney;
    }

    public void setContMoney(BigDecimal contMoney) {
        this.contMoney = contMoney;
    }

    public BigDecimal getLogMoney() {
        return logMoney;
    }

    public void setLogMoney(BigDecimal logMoney) {
        this.logMoney = logMoney;
    }

    public BigDecimal getPacgeMoney() {
        return pacgeMoney;
    }

    public void setPacgeMoney(BigDecimal pacgeMoney) {
        this.pacgeMoney = pacgeMoney;
    }

    public BigDecimal getPreMoney() {
        return preMoney;
    }

    public void setPreMoney(BigDecimal preMoney) {
        this.preMoney = preMoney;
    }

    public Date getContractPaydate() {
        return contractPaydate;
    }

    public void setContractPaydate(Date contractPaydate) {
        this.contractPaydate = contractPaydate;
    }
}
