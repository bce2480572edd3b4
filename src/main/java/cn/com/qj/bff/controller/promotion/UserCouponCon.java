/*
 * Spring MVC controller that exposes JSON endpoints under /web/pm/usercoupon for claiming,
 * reading, updating, deleting, forwarding and listing a user's coupon records, plus per-state
 * counts. Most handlers build a filter map from the request with the inherited assemMapParam or
 * assemMapBuyParam helpers, add fixed keys such as order, fuzzy, memberBcode or pbCode, and hand
 * it to PmUserCouponService, returning its result unchanged. Claiming first checks the logged-in
 * session and a cached promotion entry, then sends a PmUserBean carrying a PmCheckBean that
 * describes channel, app, tenant and user. The controller keeps no request state beyond its
 * injected services, so endpoint calls do not depend on each other.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmUserBean;
import cn.com.qj.bff.domain.pm.PmUserCouponDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.UserBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.pm.PmPromotionCouponService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 营销用户优惠券服务接口
 */

@Controller
@RequestMapping(value = "/web/pm/usercoupon", name = "营销用户优惠券服务")
public class UserCouponCon extends SpringmvcController {
    /**
     * Prefix for every log key in this controller, so each message reads like
     * pm.usercoupon.con.saveUsercoupon followed by a step suffix.
     */
    private static final String CODE = "pm.usercoupon.con";

    /**
     * Backs every coupon read, write, count and page query in this controller.
     */
    @Autowired
    private PmUserCouponService pmUserCouponService;

    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private PmPromotionCouponService pmPromotionCouponService;

    /**
     * Used only by queryUsercouponByUserRule to look up the member that owns each coupon.
     */
    @Autowired
    private UserService userService;

    /**
     * Used only by queryUsercouponByUserRule to read the exchangerate flag setting.
     */
    @Autowired
    private DdFalgSettingService ddFalgSettingService;

    /**
     * Returns the context name usercoupon to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {

        return "usercoupon";
    }


    /**
     * 增加营销用户优惠券服务
     */
    @RequestMapping(value = "saveUsercoupon.json", name = "增加营销用户优惠券服务")
    @ResponseBody
    public HtmlJsonReBean saveUsercoupon(HttpServletRequest request, PmUserCouponDomain pmUserCouponDomain) {
        // Returns an error bean instead of throwing, so the caller always gets an ERRORCODE
        // response for a missing body.
        if (null == pmUserCouponDomain) {
            logger.error(CODE + ".saveUsercoupon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不能为空");
        }

        // A claim needs a logged-in user, because the session supplies the member code and user
        // fields of the check bean built below.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveUsercoupon.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请登录");
        }
        String tenantCode = getTenantCode(request);
        // The cache key joins promotion code and tenant, e.g. promotion P01 in tenant T1 gives
        // P01-T1, looked up in the pm-promotion cache map.
        String cacheKey = pmUserCouponDomain.getPromotionCode() + "-" + tenantCode;
        // If no cached entry exists, both limit checks below are skipped and the claim goes
        // straight to the service.
        PmPromotionInDomain pmPromotionInDomain = SupDisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        // With promotionFrequency 0, the claim is refused when couponOnceNums is below
        // couponOnceNumd, e.g. nums 100 and numd 101 returns the error, while nums 100 and numd
        // 100 passes.
        if(null != pmPromotionInDomain && pmPromotionInDomain.getPromotionFrequency() == 0 && pmPromotionInDomain.getCouponOnceNums() < pmPromotionInDomain.getCouponOnceNumd()){
            logger.error(CODE + ".saveUsercoupon.couponOnceNumd", "已领完");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已领完");
        }
        // With a nonzero promotionFrequency, the claim is refused once couponOnceNumd reaches it,
        // e.g. frequency 3 and numd 3 returns the error, numd 2 passes.
        if(null != pmPromotionInDomain && pmPromotionInDomain.getPromotionFrequency() != 0 && pmPromotionInDomain.getCouponOnceNumd() >= pmPromotionInDomain.getPromotionFrequency()){
            logger.error(CODE + ".saveUsercoupon.couponOnceNumd", "已领完");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已领完");
        }
        // Each request claims exactly one coupon for the requested promotion, with no amount
        // attached.
        PmUserBean pmUserBean = new PmUserBean();
        pmUserBean.setAmonut(null);
        pmUserBean.setNum(1);
        pmUserBean.setPromotionCode(pmUserCouponDomain.getPromotionCode());
        pmUserBean.setTenantCode(getTenantCode(request));
        // Channel, app and tenant come from the request, and the session supplies the user part of
        // the check bean.
        pmUserBean.setPmCheckBean(this.getPmCheckBean(this.getPmChannel(request), this.getProappCode(request), this.getTenantCode(request), userSession));
        return pmUserCouponService.savePromotionUser(pmUserBean);
    }

    /**
     * Builds the context bean the promotion service uses to check a claim; goodsClass is always
     * fixed to B2B whatever the channel.
     */
    public PmCheckBean getPmCheckBean(String channelCode, String proappCode, String tenantCode, UserSession userSession) {
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(channelCode);
        pmCheckBean.setProappCode(proappCode);
        pmCheckBean.setTenantCode(tenantCode);
        pmCheckBean.setGoodsClass("B2B");

        // Without a session the bean carries only channel, app, tenant and goods class, and no
        // user bean.
        if (null == userSession) {
            return pmCheckBean;
        }

        UserBean userBean = new UserBean();
        // The user bean is attached before its fields are filled; because the same object is
        // referenced, the values set below still appear in the check bean.
        pmCheckBean.setUserBean(userBean);
        userBean.setMemberCode(userSession.getUserPcode());
        userBean.setMemberName(userSession.getMerberCompname());
        // App and tenant are copied from the check bean so the user bean always matches the codes
        // set above.
        userBean.setProappCode(pmCheckBean.getProappCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        userBean.setUserName(userSession.getUserName());


        // Serialises the whole session to JSON and reads it back as a map, giving the service
        // every session property by name, not just the fields copied above.
        String jsonUserSession = JsonUtil.buildNonDefaultBinder().toJson(userSession);
        Map<String, Object> userMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonUserSession, String.class, Object.class);
        userBean.setUserMap(userMap);

        return pmCheckBean;
    }


    /**
     * 获取满减营销用户优惠券服务信息
     */
    @RequestMapping(value = "getUsercoupon.json", name = "获取满减营销用户优惠券服务信息")
    @ResponseBody
    public PmUserCouponReDomain getUsercoupon(Integer userCouponId) {
        // The full-reduction, discount and cash-voucher getters all delegate to the same lookup,
        // so they behave identically whatever the coupon type.
        return getUsercouponPlus(userCouponId);
    }

    /**
     * 获取折扣营销用户优惠券服务信息
     */
    @RequestMapping(value = "getUsercouponDiscount.json", name = "获取折扣营销用户优惠券服务信息")
    @ResponseBody
    public PmUserCouponReDomain getUsercouponDiscount(Integer userCouponId) {
        return getUsercouponPlus(userCouponId);
    }

    /**
     * 获取代金营销用户优惠券服务信息
     */
    @RequestMapping(value = "getUsercouponCasheQuivalent.json", name = "获取代金营销用户优惠券服务信息")
    @ResponseBody
    public PmUserCouponReDomain getUsercouponCasheQuivalent(Integer userCouponId) {

        return getUsercouponPlus(userCouponId);
    }

    /**
     * Returns null both for a missing id and for an id the service cannot find; the two cases
     * differ only in the logged message.
     */
    private PmUserCouponReDomain getUsercouponPlus(Integer userCouponId) {
        if (StringUtils.isBlank(userCouponId)) {
            logger.error(CODE + ".getUsercoupon", "param is null");
            return null;
        }
        PmUserCouponReDomain pmUserCouponReDomain = pmUserCouponService.getUserCoupon(userCouponId);
        if (null == pmUserCouponReDomain) {
            logger.error(CODE + ".getUsercoupon", "用户优惠券 is null");
            return null;
        }
        return pmUserCouponReDomain;
    }

    /**
     * 更新营销用户优惠券服务
     */
    @RequestMapping(value = "updateUsercoupon.json", name = "更新营销用户优惠券服务")
    @ResponseBody
    public HtmlJsonReBean updateUsercoupon(HttpServletRequest request, PmUserCouponDomain pmUserCouponDomain) {
        if (null == pmUserCouponDomain) {
            logger.error(CODE + ".updateUsercoupon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant always comes from the request, overwriting any tenant code sent in the form
        // data.
        pmUserCouponDomain.setTenantCode(getTenantCode(request));
        return pmUserCouponService.updateUserCoupon(pmUserCouponDomain);
    }

    /**
     * 删除营销用户优惠券服务
     */
    @RequestMapping(value = "deleteUsercoupon.json", name = "删除营销用户优惠券服务")
    @ResponseBody
    public HtmlJsonReBean deleteUsercoupon(Integer userCouponId) {
        // A missing id returns an error bean without calling the service.
        if (StringUtils.isBlank(userCouponId)) {
            logger.error(CODE + ".deleteUsercoupon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmUserCouponService.deleteUserCoupon(userCouponId);
    }


    /**
     * 查询用户优惠券领用分页列表
     */
    @RequestMapping(value = "queryUsercouponPageForC.json", name = "查询用户优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageForC(HttpServletRequest request, Integer dataState) {
        // Request parameters form the base filter; the session's member code then restricts
        // results to the caller's own coupons.
        Map<String, Object> param = assemMapParam(request);
        logger.info(CODE + ".queryUsercouponPageForC.mapStr", param);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryUsercouponPageForC.userSession", "userSession is null");
            return null;
        }
        // memberBcode is overwritten from the session, so a memberBcode sent by the client cannot
        // widen the query.
        param.put("memberBcode", userSession.getUserPcode());
        // Map.remove with a key and value drops goodsClass only when it is mapped to exactly B2B;
        // any other goodsClass stays in the filter.
        param.remove("goodsClass", "B2B");
        // A negative dataState, e.g. -1, removes the state filter so coupons in all states are
        // returned; null or non-negative values stay as assembled.
        if (null != dataState && dataState < 0) {
            param.remove("dataState");
        }
        logger.info(CODE + ".queryUsercouponPageForC.map", param);
        return pmUserCouponService.queryUserCouponPage(param);
    }

    /**
     * 中台查询用户优惠券领用分页列表
     */
    @RequestMapping(value = "queryUsercouponPageForPlat.json", name = "中台查询用户优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageForPlat(HttpServletRequest request, Integer dataState, String memberBcode) {
        // Unlike the consumer query, no session is needed: the member comes from the memberBcode
        // parameter and the channel from the request, both overwriting any assembled values.
        Map<String, Object> param = assemMapParam(request);
        param.put("channelCode", this.getPmChannel(request));
        param.put("memberBcode", memberBcode);
        if (null != dataState && dataState < 0) {
            param.remove("dataState");
        }
        return pmUserCouponService.queryUserCouponPage(param);
    }

    /**
     * 查询用户优惠券领用计数
     */
    @RequestMapping(value = "queryUsercouponNember.json", name = "查询用户优惠券领用分页列表")
    @ResponseBody
    public PmBean queryUsercouponNember(HttpServletRequest request) {
        // Runs three count queries on one shared map, so the order of the puts and removes below
        // decides which filter each query sees.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }
        PmBean pmBean = new PmBean();
        Map<String, Object> paramap = new HashMap<String, Object>();
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryUsercouponNember.userSession", "userSession is null");
            return null;
        }
        param.put("memberBcode", userSession.getUserPcode());
        // Counts cover only promotion types 0003, 0004, 0005, 0009 and 0010.
        param.put("pbCode", "0003,0004,0005,0009,0010");
        param.put("dataState", 0);
        // Only getTotal is read from each page result, so the count is the total match count
        // rather than the page size.
        paramap.put("notused", pmUserCouponService.queryUserCouponPage(param).getTotal());
        param.put("dataState", 1);
        paramap.put("alreadyused", pmUserCouponService.queryUserCouponPage(param).getTotal());
        // dataState must be removed before the third query; otherwise the leftover value 1 would
        // combine with dataStateStr and the expired count would be wrong.
        param.remove("dataState");
        // The expired bucket matches states 2 and -1 together through dataStateStr.
        param.put("dataStateStr", "2,-1");
        paramap.put("expired", pmUserCouponService.queryUserCouponPage(param).getTotal());
        pmBean.setDataMap(paramap);
        return pmBean;
    }


    /**
     * 查询用户红包领用计数
     */
    @RequestMapping(value = "queryUsercouponRedNember.json", name = "查询用户红包领用分页列表")
    @ResponseBody
    public PmBean queryUsercouponRedNember(HttpServletRequest request) {
        // Same three-count pattern as the coupon counts, but for promotion type 0021 and with
        // states 0, 1 and 2 each queried through dataState alone.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }
        PmBean pmBean = new PmBean();
        Map<String, Object> paramap = new HashMap<String, Object>();
        // channelCode is replaced with the request's channel only when the assembled map already
        // has one; when absent, no channel filter is added.
        if (null != param.get("channelCode")) {
            param.put("channelCode", getPmChannel(request));
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryUsercouponRedNember.userSession", "userSession is null");
            return null;
        }
        param.put("memberBcode", userSession.getUserPcode());
        param.put("pbCode", "0021");
        param.put("dataState", 0);
        paramap.put("notused", pmUserCouponService.queryUserCouponPage(param).getTotal());
        param.put("dataState", 1);
        paramap.put("alreadyused", pmUserCouponService.queryUserCouponPage(param).getTotal());
        // Here expired is state 2 alone, while the coupon counts above also include -1.
        param.put("dataState", 2);
        paramap.put("expired", pmUserCouponService.queryUserCouponPage(param).getTotal());
        pmBean.setDataMap(paramap);
        return pmBean;
    }


    /**
     * 查询满减优惠券领用分页列表
     */
    @RequestMapping(value = "queryUsercouponPage.json", name = "查询满减优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPage(HttpServletRequest request) {

        // The full-reduction, discount and cash-voucher page queries share one implementation, so
        // the coupon type must come from the request parameters.
        return queryUsercouponPagePlus(request);
    }

    /**
     * 查询折扣优惠券领用分页列表
     */
    @RequestMapping(value = "queryUsercouponPageDiscount.json", name = "查询折扣优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageDiscount(HttpServletRequest request) {

        return queryUsercouponPagePlus(request);
    }

    /**
     * 查询代金优惠券领用分页列表
     */
    @RequestMapping(value = "queryUsercouponPageCasheQuivalent.json", name = "查询代金优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageCasheQuivalent(HttpServletRequest request) {
        return queryUsercouponPagePlus(request);
    }

    /**
     * Adds ordering and fuzzy matching to the request parameters; any filter the client sends is
     * passed through as is.
     */
    private SupQueryResult<PmUserCouponReDomain> queryUsercouponPagePlus(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pmUserCouponService.queryUserCouponPage(param);
    }


    /**
     * 更新营销用户优惠券服务状态
     */
    @RequestMapping(value = "updateUsercouponState.json", name = "更新营销用户优惠券服务状态")
    @ResponseBody
    public HtmlJsonReBean updateUsercouponState(String userCouponId, Integer dataState, Integer oldDataState) {
        // The id arrives as a string and is parsed with Integer.valueOf, so a non-numeric id
        // throws NumberFormatException instead of returning an error bean.
        if (StringUtils.isBlank(userCouponId)) {
            logger.error(CODE + ".updateUsercouponState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Both the target and the previous state go to the service, which can use oldDataState to
        // check the transition.
        return pmUserCouponService.updateUserCouponState(Integer.valueOf(userCouponId), dataState, oldDataState);
    }


    /**
     * 查询当前买家的优惠券领用分页列表
     */
    @RequestMapping(value = "queryUsercouponByUser.json", name = "查询代金优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponByUser(HttpServletRequest request) {
        // assemMapBuyParam builds the filter for the current buyer, unlike assemMapParam used by
        // most other queries here.
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pmUserCouponService.queryUserCouponPage(param);
    }


    /**
     * 查询指定用户的优惠券领用分页列表
     */
    @RequestMapping(value = "queryUsercouponForUser.json", name = "查询代金优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponForUser(HttpServletRequest request, String userinfoCode) {
        // A blank user code returns null with no query and no log entry.
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        // The member filter is set to the given user code, overwriting any memberBcode in the
        // request parameters.
        param.put("memberBcode", userinfoCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pmUserCouponService.queryUserCouponPage(param);
    }


    /**
     * 运营端获取满减营销用户优惠券服务信息
     */
    @RequestMapping(value = "getUsercouponForSub.json", name = "运营端获取满减营销用户优惠券服务信息")
    @ResponseBody
    public PmUserCouponReDomain getUsercouponForSub(Integer userCouponId) {

        return getUsercouponPlus(userCouponId);
    }

    /**
     * 查询用户优惠分页列表
     */
    @RequestMapping(value = "queryUsercouponUser.json", name = "查询用户优惠分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponUser(HttpServletRequest request) {
        // Same filter as the shared page query: request parameters plus ordering and fuzzy
        // matching, with no session or member restriction added.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pmUserCouponService.queryUserCouponPage(param);
    }

    /**
     * 增加营销用户优惠券转发服务
     */
    @RequestMapping(value = "saveForwardUserCoupon.json", name = "增加营销用户优惠券转发服务")
    @ResponseBody
    public HtmlJsonReBean saveForwardUserCoupon(HttpServletRequest request, String pmUserCouponDomainStr) {
        // The coupon arrives as a JSON string in one parameter, not as bound form fields, and is
        // parsed with the normal binder.
        if (StringUtils.isBlank(pmUserCouponDomainStr)) {
            logger.error(CODE + ".saveForwardUserCoupon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不能为空");
        }
        PmUserCouponDomain pmUserCouponDomain = JsonUtil.buildNormalBinder().getJsonToObject(pmUserCouponDomainStr, PmUserCouponDomain.class);

        // The JSON is parsed before the login check, so a logged-out call still parses the body
        // before it is refused.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveForwardUserCoupon", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请登录");
        }
        String tenantCode =getTenantCode(request);
        // The tenant from the request overwrites any tenant code inside the JSON.
        pmUserCouponDomain.setTenantCode(tenantCode);
        return pmUserCouponService.saveForwardUserCoupon(pmUserCouponDomain);
    }

    /**
     * 查询当前买家的优惠券领用分页列表，资质类型为 1 的用户附带汇率设置
     */
    @RequestMapping(value = "queryUsercouponByUserRule.json", name = "查询代金优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponByUserRule(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Loads the buyer's coupon page first, then enriches each row in place, so the returned
        // result is the same object with ppdCode filled for some rows.
        SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainSupQueryResult = pmUserCouponService.queryUserCouponPage(param);
        List<PmUserCouponReDomain> pmUserCouponReDomainList=pmUserCouponReDomainSupQueryResult.getList();

        // Each row triggers a user lookup by its member code, and a further flag-setting query
        // when that user qualifies, so a page of n coupons costs up to 2n extra service calls.
        for(PmUserCouponReDomain pmUserCouponReDomain:pmUserCouponReDomainList){

            SupQueryResult<UmUserinfoReDomainBean> umUser=userService.queryUserinfoPage(getQueryMapParam("userinfoCode",pmUserCouponReDomain.getMemberBcode()));
            if(null != umUser ){
                if(ListUtil.isNotEmpty(umUser.getList())) {
                    // Only the first matching user record is checked; a member with no record
                    // leaves the coupon unchanged.
                    UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
                    // Only users whose quality type code is exactly the string 1 get the
                    // exchange-rate value.
                    if ("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())) {
                        Map ddmap =new HashMap();
                        // Looks up the flag setting coded exchangerate; its flagSettingPro value
                        // is copied into the coupon's ppdCode.
                        ddmap.put("flagSettingCode","exchangerate");
                        SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult =ddFalgSettingService.queryFalgSettingPage (ddmap);
                        if (null != ddFalgSettingReDomainSupQueryResult && ListUtil.isNotEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
                            DdFalgSettingReDomain ddFalgSettingReDomain=ddFalgSettingReDomainSupQueryResult.getList().get(0);
                            logger.error(ddFalgSettingReDomain.toString()+"111222");
                            pmUserCouponReDomain.setPpdCode(ddFalgSettingReDomain.getFlagSettingPro());
                        }
                    }
                }
            }



        }
        return pmUserCouponReDomainSupQueryResult;
    }


    /**
     * 查询渠道推送卷列表
     */
    @RequestMapping(value = "queryUsercouponPageByOrgin.json", name = "查询渠道推送卷列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageByOrgin(HttpServletRequest request) {
        // channelCode is replaced with the request's channel only when already present in the
        // parameters, as in the red-packet count.
        Map<String, Object> param = assemMapParam(request);
        if (null != param.get("channelCode")) {
            param.put("channelCode", this.getPmChannel(request));
        }
        // promotionOrgin is always forced to 1, overwriting any value sent by the client.
        param.put("promotionOrgin",1);
        return pmUserCouponService.queryUserCouponPage(param);
    }
}
