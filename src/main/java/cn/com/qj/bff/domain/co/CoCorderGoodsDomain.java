/*
 * Mutable bean for one goods line of a contract bill: identifying codes, a remark, two BigDecimal
 * quantities, and code/name pairs for channel and warehouse. There is no logic; each field is null
 * until set, and the accessors store and return values as given.
 */
package cn.com.qj.bff.domain.co;

import java.math.BigDecimal;

/**
 * 历史订单商品
 */
public class CoCorderGoodsDomain {
    /**
     * contractBillcode is a plain String, and nothing here checks it against any bill.
     */
    private String corderGoodsCode;
    private String contractBillcode;
    private String goodsNo;
    private String goodsRemark;
    /**
     * BigDecimal keeps decimal values exact, and as an object it can be null when a value is
     * absent, unlike a primitive.
     */
    private BigDecimal goodsCamount;
    private BigDecimal contractGoodsRefnum;
    /**
     * The code and the name are stored separately, so setting one never updates the other.
     */
    private String mschannelCode;
    private String mschannelName;
    /**
     * Same pairing as the channel fields: the code and the name are independent.
     */
    private String warehouseCode;
    private String warehouseName;

    public String getCorderGoodsCode() {
        return corderGoodsCode;
    }

    public void setCorderGoodsCode(String corderGoodsCode) {
        this.corderGoodsCode = corderGoodsCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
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

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
