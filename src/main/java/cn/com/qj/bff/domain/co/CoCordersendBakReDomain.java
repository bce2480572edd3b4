package cn.com.qj.bff.domain.co;

/**
 * 订单发送备份
 */
public class CoCordersendBakReDomain extends CoCordersendBakDomain {
}
