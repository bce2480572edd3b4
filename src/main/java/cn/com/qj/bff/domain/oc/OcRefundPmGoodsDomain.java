/*
 * Mutable bean pairing a contract goods code with a BigDecimal refundPmgoodsRepmoney amount; both
 * fields start null and no method derives or checks them.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

/**
 * 退单商品成本分摊
 */
public class OcRefundPmGoodsDomain {
    private String contractGoodsCode;
    /**
     * Compare amounts with compareTo: BigDecimal equals treats 1.0 and 1.00 as different.
     */
    private BigDecimal refundPmgoodsRepmoney;

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public BigDecimal getRefundPmgoodsRepmoney() {
        return refundPmgoodsRepmoney;
    }

    public void setRefundPmgoodsRepmoney(BigDecimal refundPmgoodsRepmoney) {
        this.refundPmgoodsRepmoney = refundPmgoodsRepmoney;
    }
}
