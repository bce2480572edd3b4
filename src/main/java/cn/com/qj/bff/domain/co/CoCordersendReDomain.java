package cn.com.qj.bff.domain.co;

/**
 * 订单发送
 */
public class CoCordersendReDomain extends CoCordersendDomain {
}
