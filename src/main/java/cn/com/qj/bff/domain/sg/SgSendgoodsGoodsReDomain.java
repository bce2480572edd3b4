package cn.com.qj.bff.domain.sg;

/**
 * 发货商品
 */
public class SgSendgoodsGoodsReDomain extends SgSendgoodsGoodsDomain {
}
