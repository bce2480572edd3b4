package cn.com.qj.bff.domain.co;

/**
 * 历史订单商品
 */
public class CoCorderGoodsReDomain extends CoCorderGoodsDomain {
}
