/*
 * Wraps each user-coupon operation as one remote call: every method builds a PostParamMap named by
 * its API code, adds its arguments, and sends it through the htmlIBaseService inherited from
 * SupperFacade. Beans and filter maps go in as JSON with putParamToJson, while ids and state codes
 * go in as plain params with putParam. The send method chosen sets the result type: sendMesReBean
 * for writes that answer a success bean, senReObject for one coupon, and sendReSupObject for a
 * page. The methods share no state, so they can be called in any order.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmUserBean;
import cn.com.qj.bff.domain.pm.PmUserCouponDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 营销用户优惠券服务
 */
@Repository
public class PmUserCouponService extends SupperFacade {

    /**
     * Sends the whole PmUserBean as a single JSON param named pmUserBean; the API decides what is
     * claimed for that user.
     */
    public HtmlJsonReBean savePromotionUser(PmUserBean pmUserBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userCoupon.savePromotionUser");
        pmap.putParamToJson("pmUserBean", pmUserBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The answer is decoded into a PmUserCouponReDomain; when the API finds no coupon for the id,
     * what comes back depends on senReObject.
     */
    public PmUserCouponReDomain getUserCoupon(Integer userCouponId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userCoupon.getUserCoupon");
        pmap.putParam("userCouponId", userCouponId);
        return htmlIBaseService.senReObject(pmap, PmUserCouponReDomain.class);
    }

    public HtmlJsonReBean updateUserCoupon(PmUserCouponDomain pmUserCouponDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userCoupon.updateUserCoupon");
        pmap.putParamToJson("pmUserCouponDomain", pmUserCouponDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteUserCoupon(Integer userCouponId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userCoupon.deleteUserCoupon");
        pmap.putParam("userCouponId", userCouponId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The filter map travels as one JSON param, and the answer is decoded into a page of
     * PmUserCouponReDomain.
     */
    public SupQueryResult<PmUserCouponReDomain> queryUserCouponPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userCoupon.queryUserCouponPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmUserCouponReDomain.class);
    }

    /**
     * oldDataState is sent next to the new dataState as the state the coupon is expected to hold;
     * the controller test shows the change failing when it does not match.
     */
    public HtmlJsonReBean updateUserCouponState(Integer userCouponId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userCoupon.updateUserCouponState");
        pmap.putParam("userCouponId", userCouponId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the coupon being forwarded as JSON; any tenant or member fields must already be set on
     * the domain by the caller.
     */
    public HtmlJsonReBean saveForwardUserCoupon(PmUserCouponDomain pmUserCouponDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userCoupon.saveForwardUserCoupon");
        pmap.putParamToJson("pmUserCouponDomain", pmUserCouponDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
