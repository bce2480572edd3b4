/*
 * Mutable bean for one shipped goods line: its contract bill code and goodsNo, plus the mschannel
 * and the warehouse, each given as a code and a name.
 */
package cn.com.qj.bff.domain.sg;

/**
 * 发货商品
 */
public class SgSendgoodsGoodsDomain {
    /**
     * SgSendgoodsService.querySgSendgoodsRefundPageReDomain returns pages whose rows are this
     * type.
     */
    private String contractBillcode;
    private String goodsNo;
    /**
     * mschannelCode/mschannelName and warehouseCode/warehouseName are set independently and can
     * disagree unless the producer fills both.
     */
    private String mschannelCode;
    private String mschannelName;
    private String warehouseCode;
    private String warehouseName;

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
