package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 营销优惠券服务
 */
@Repository
public class PmPromotionCouponService extends SupperFacade {
}
