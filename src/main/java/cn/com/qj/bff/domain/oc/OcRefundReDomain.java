/*
 * Extends OcRefundDomain with refundNcode, contractNbbillcode, an Integer dataState, gmtCreate and
 * gmtModified timestamps and one more goods list, all plain mutable fields.
 */
package cn.com.qj.bff.domain.oc;

import java.util.Date;
import java.util.List;

/**
 * 退单
 */
public class OcRefundReDomain extends OcRefundDomain {
    private String refundNcode;
    private String contractNbbillcode;
    private Integer dataState;
    /**
     * Date objects are stored and returned by reference, so a caller that mutates the returned
     * Date changes this bean's value too.
     */
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * Independent of the inherited ocRefundGoodsDomainList: setting one leaves the other
     * unchanged, so a reader must know which of the two a producer filled.
     */
    private List<OcRefundGoodsDomain> ocRefundGoodsList;

    public String getRefundNcode() {
        return refundNcode;
    }

    public void setRefundNcode(String refundNcode) {
        this.refundNcode = refundNcode;
    }

    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public List<OcRefundGoodsDomain> getOcRefundGoodsList() {
        return ocRefundGoodsList;
    }

    public void setOcRefundGoodsList(List<OcRefundGoodsDomain> ocRefundGoodsList) {
        this.ocRefundGoodsList = ocRefundGoodsList;
    }
}
