/*
 * Mutable bean tying one contract goods line, by goods code and bill code, to four BigDecimal
 * amounts. There is no logic; each field is null until set.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

/**
 * 订单商品成本分摊
 */
public class OcContractPmGoodsReDomain {
    /**
     * Together with contractBillcode this code names the line, and nothing here checks that either
     * is present.
     */
    private String contractGoodsCode;
    private String contractBillcode;
    /**
     * All four amounts are BigDecimal, exact for decimal money, and may be null when absent.
     */
    private BigDecimal goodsCamount;
    private BigDecimal contractGoodsRefnum;
    /**
     * Both money fields are stored independently, and no relation between them or the quantities
     * is computed here.
     */
    private BigDecimal contractPmgoodsPmoney;
    private BigDecimal contractPmgoodsRepmoney;

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getContractGoodsRefnum() {
        return contractGoodsRefnum;
    }

    public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
        this.contractGoodsRefnum = contractGoodsRefnum;
    }

    public BigDecimal getContractPmgoodsPmoney() {
        return contractPmgoodsPmoney;
    }

    public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
        this.contractPmgoodsPmoney = contractPmgoodsPmoney;
    }

    public BigDecimal getContractPmgoodsRepmoney() {
        return contractPmgoodsRepmoney;
    }

    public void setContractPmgoodsRepmoney(BigDecimal contractPmgoodsRepmoney) {
        this.contractPmgoodsRepmoney = contractPmgoodsRepmoney;
    }
}
