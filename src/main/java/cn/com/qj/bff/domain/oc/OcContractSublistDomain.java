/*
 * Mutable pair of Strings, contractSubCode and tenantCode, each null until set. contractSubCode
 * matches the field of that name in OcContractSubReDomain by name only.
 */
package cn.com.qj.bff.domain.oc;

/**
 * 子订单项目
 */
public class OcContractSublistDomain {
    private String contractSubCode;
    private String tenantCode;

    public String getContractSubCode() {
        return contractSubCode;
    }

    public void setContractSubCode(String contractSubCode) {
        this.contractSubCode = contractSubCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
