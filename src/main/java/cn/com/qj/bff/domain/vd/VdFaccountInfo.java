/*
 * Mutable bean pairing an account type string with a BigDecimal amount; both are null until set,
 * and nothing checks the amount for sign or scale.
 */
package cn.com.qj.bff.domain.vd;

import java.math.BigDecimal;

/**
 * 账户
 */
public class VdFaccountInfo {
    private String faccountType;
    private BigDecimal faccountAmount;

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
