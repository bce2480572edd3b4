package cn.com.qj.bff.domain.pay;

/**
 * 支付流水状态
 */
public class PteConstants {
    /** 待支付 */
    public static final int DATA_STATE_0 = 0;
    /** 支付中 */
    public static final int DATA_STATE_1 = 1;
    /** 支付失败 */
    public static final int DATA_STATE_2 = 2;
    /** 支付失败：需重新生成流水 */
    public static final Integer DATA_STATE_FAIL = DATA_STATE_2;
}
