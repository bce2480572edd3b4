/*
 * Extends PtePtradeDomain with a ptradeSeqno string and an Integer dataState;
 * PtePtradeService.getPtradeByCode returns this type.
 */
package cn.com.qj.bff.domain.pte;

/**
 * 支付流水
 */
public class PtePtradeReDomain extends PtePtradeDomain {
    private String ptradeSeqno;
    private Integer dataState;

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
