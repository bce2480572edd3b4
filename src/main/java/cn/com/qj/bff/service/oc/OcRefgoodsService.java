package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 退货商品服务
 */
@Repository
public class OcRefgoodsService extends SupperFacade {
}
