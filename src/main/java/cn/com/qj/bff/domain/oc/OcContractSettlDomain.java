/*
 * Mutable bean of three Strings: a bill code, contractSettlBlance and a tenant code, each null
 * until set, with no logic.
 */
package cn.com.qj.bff.domain.oc;

/**
 * 订单分期结算
 */
public class OcContractSettlDomain {
    private String contractBillcode;
    /**
     * Held as text, not a number, so arithmetic needs parsing first.
     */
    private String contractSettlBlance;
    private String tenantCode;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
