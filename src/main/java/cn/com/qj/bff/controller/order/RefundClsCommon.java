/*
 * Builds, checks and submits refund (claim) orders, and prepares refund lists for queries and
 * Excel export. saveRefund parses the JSON request and rejects empty or zero-quantity lines
 * through makeReGoodsNum. When a tenant cache setting is present it also runs checkRefund.
 * makeRefundGoodsList then turns each requested line into an OcRefundGoodsDomain, taking goods
 * data from the historical order service when refundZip is "1" and otherwise from the live
 * contract, with cost-allocation shares. makeRefundGoodsList writes the summed line amounts back
 * onto the request bean, and saveRefund reads that total afterwards, so the two calls must stay in
 * that order. On the export side, queryOcRefundPage passes export requests to the base controller,
 * makeExcelData flattens refunds into row maps, and the cover* helpers replace state and type
 * codes with display labels.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.controller.um.UserserviceCon;
import cn.com.qj.bff.core.auth.UserInfo;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.co.CoCorderGoodsDomain;
import cn.com.qj.bff.domain.co.CoCorderGoodsReDomain;
import cn.com.qj.bff.domain.co.CoCorderReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcRefundBean;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsAuBean;
import cn.com.qj.bff.domain.oc.OcRefundGoodsBean;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundPmGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.vd.ExcelExportTemplate;
import cn.com.qj.bff.service.co.CoCorderService;
import cn.com.qj.bff.service.oc.OcContractPmGoodsService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefgoodsService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

/**
 * 平台退单公共方法
 */
@Controller
public class RefundClsCommon extends SpringmvnNewController {
    /**
     * Prefix for every log key in this class; the copy-failure paths of saveRefund also return it,
     * with a suffix, as the error code of the response bean.
     */
    private static final String CODE = "oc.refundclscommon.con";

    /**
     * Each query or save method below delegates to one of these injected services; this class adds
     * parameter assembly, validation and mapping around the calls.
     */
    @Autowired
    public OcRefundService ocRefundService;
    @Autowired
    public SgSendgoodsService sgSendgoodsService;
    @Autowired
    public OcContractService ocContractService;
    @Autowired
    public OcContractPmGoodsService ocContractPmGoodsService;
    @Autowired
    public CoCorderService coCorderService;

    @Autowired
    private OcRefgoodsService ocRefgoodsService;

    /**
     * Used only by checkRefund, to look up the channel code bound to the current user's info code.
     */
    @Autowired
    private UserserviceCon userserviceCon;

    @Override
    protected String getContext() {
        return "refundclscommon";
    }

    /**
     * 查询订单商品
     *
     * @param request
     * @param param
     * @return
     */
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPageCom(HttpServletRequest request, Map<String, Object> param) {
        // Straight delegation to the contract service; the request argument is not read.
        return ocContractService.queryContractGoodsPage(param);
    }

    /**
     * 获取用户的发货商品信息
     *
     * @param param
     * @return
     */
    public SgSendgoodsGoodsReDomain getSendgoodsGoodsByUser(Map<String, Object> param) {
        // param is printed through toString before the service call, so it must be non-null; the
        // log goes out at error level on every call.
        logger.error(CODE + ".getSendgoodsGoodsByUser", param.toString());
        return sgSendgoodsService.getSendgoodsGoodsByUser(param);
    }

    /**
     * 查询发货商品
     *
     * @param request
     * @param param
     * @return
     */
    public SupQueryResult<SgSendgoodsGoodsDomain> querySendGoodsPageCom(HttpServletRequest request, Map<String, Object> param) {
        // checkRefund's live-contract branch calls this with a merchant- and goods-filtered map;
        // the request argument is not read.
        return sgSendgoodsService.querySgSendgoodsRefundPageReDomain(param);
    }

    /**
     * 查询历史的订单商品
     *
     * @param request
     * @param param
     * @return
     */
    public SupQueryResult<CoCorderGoodsDomain> queryCoOrderGoodsPage(HttpServletRequest request, Map<String, Object> param) {
        // checkRefund's history branch (refundZip "1") calls this with a merchant- and
        // goods-filtered map; the request argument is not read.
        return coCorderService.queryCorderGoodsRefundPage(param);
    }

    /**
     * Lists refunds for the member parameters that assemMapMemberParam derives from the request,
     * with ordering and fuzzy matching switched on.
     */
    public SupQueryResult<OcRefundReDomain> queryRefund(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        // When no member parameters could be built, the null map goes to the service unchanged and
        // without the two flags.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRefundService.queryRefundReDomainPage(param);
    }

    /**
     * 是否重复申请（已申请，无需重复申请）
     *
     * @param ocRefundBean
     * @return
     */
    public boolean makeReGoodsNum(OcRefundBean ocRefundBean) {
        // Returns true to reject the request and false to let it through. A request is rejected
        // when it has no goods lines, or when any line's refundGoodsNum compares equal to zero.
        // compareTo ignores scale, so 0.00 is rejected as well as 0. Example: line quantities [2,
        // 0.00] stop at the second line and return true. Each refundGoodsNum must be non-null,
        // because compareTo is called on it directly.
        List<OcRefundGoodsBean> ocRefundGoodsBeanList = ocRefundBean.getOcRefundGoodsBeanList();
        if (ListUtil.isEmpty(ocRefundGoodsBeanList)) {
            logger.error(CODE + ".makeReGoodsNum.ocRefundGoodsBeanList.null");
            return true;
        }

        for (OcRefundGoodsBean ocRefundGoodsBean : ocRefundGoodsBeanList) {
            if (ocRefundGoodsBean.getRefundGoodsNum().compareTo(new BigDecimal(0)) == 0) {
                logger.error(CODE + "makeReGoodsNum.num.0", ocRefundBean.getContractBillcode());
                return true;
            }
        }
        return false;
    }

    /**
     * 退单审核
     * @param request
     * @param params
     * @param flag
     * @return
     */
    public HtmlJsonReBean auRefund(HttpServletRequest request, String params , boolean flag) {
        // Audits refund goods in bulk, and params must be a JSON array of OcRefundGoodsAuBean. A
        // null string, or an array that parses to nothing, yields an error bean without calling
        // the service. Otherwise the service's response is returned as is.
        if (null == params) {
            logger.error(CODE + ".auRefund.params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }

        List<OcRefundGoodsAuBean> ocRefundGoodsAuBeanList = JsonUtil.buildNormalBinder().getJsonToList(params, OcRefundGoodsAuBean.class);

        if (ListUtil.isEmpty(ocRefundGoodsAuBeanList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空1");
        }

        return ocRefundService.sendUpdateRefundGoodsStateByCode(ocRefundGoodsAuBeanList);
    }

    /**
     * 客户保存退单
     *
     * @param request
     * @param params
     * @param refundUsertype 0 用户 ；1 平台；2商家
     * @return
     */
    public HtmlJsonReBean saveRefund(HttpServletRequest request, String params, String refundUsertype) {
        // Steps: reject null params, parse them into OcRefundBean, require goods lines and
        // refundMoney, then apply makeReGoodsNum and the optional checkRefund. After that the bean
        // is copied to the domain, fields are filled and goods lines built, and the result is
        // submitted. An exception while building the goods lines is caught below and returned as
        // an error bean, so nothing is submitted. refundUsertype is stored as given.
        if (null == params) {
            logger.error(CODE + ".params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        OcRefundBean ocRefundBean = JsonUtil.buildNormalBinder().getJsonToObject(params, OcRefundBean.class);

        // The goods list must be non-null and non-empty, because checkRefund and
        // makeRefundGoodsList iterate it without further checks.
        if (null == ocRefundBean || null == ocRefundBean.getOcRefundGoodsBeanList() || ocRefundBean.getOcRefundGoodsBeanList().isEmpty()) {
            logger.error(CODE + ".saveRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }

        // Only presence is checked here; the value itself is later replaced by the sum of the line
        // amounts.
        if (null == ocRefundBean.getRefundMoney()) {
            logger.error(CODE + ".saveRefund.refundMoney", "refundMoney is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refundMoney");
        }


        // A true result covers both an empty line list and any zero refund quantity, and both get
        // the same message.
        if (makeReGoodsNum(ocRefundBean)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已申请，无需重复申请");
        }

        // The cache entry is looked up under a key built from the tenant code and a fixed suffix.
        // checkRefund runs only when that entry is non-blank, so with no entry the request skips
        // the eligibility checks. checkRefund may also set the bean's channelCode, which the
        // property copy below carries into the domain.
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", getTenantCode(request) + "-" + "price_check" + "-" + "price_check");
        String checkStr = null;
        if (StringUtils.isNotBlank(flagStr)) {
            checkStr = checkRefund(ocRefundBean, getTenantCode(request), request);
        }
        // checkRefund returns "" when every line passes, or a comma-terminated list of per-goods
        // reasons; any non-blank text becomes the error message.
        if (StringUtils.isNotBlank(checkStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, checkStr);
        }


        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        try {
            // All same-named properties are copied first, and the explicit setters below then
            // override them, so a field set below wins over the client's value. A copy failure
            // returns an error bean and nothing is submitted.
            BeanUtils.copyAllPropertys(ocRefundDomain, ocRefundBean);
        } catch (Exception e) {
            logger.error(CODE + ".ocContractDomain.ex", e);
            return new HtmlJsonReBean(CODE + ".ocContractDomain.ex", e.getMessage());
        }

        try {
            ocRefundDomain.setRefundUsertype(refundUsertype);
            // A client-supplied refund code is kept; otherwise getNo("") generates one with no
            // prefix, made of the date, the timestamp and a random suffix.
            ocRefundDomain.setRefundCode(StringUtils.isBlank(ocRefundBean.getRefundCode()) ? getNo("") : ocRefundBean.getRefundCode());//退单编码
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());//退单类型
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());//退单原因
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());//退单原因详情
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());

            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());//退单文件

            // makeRefundGoodsList also overwrites ocRefundBean.refundMoney with the sum of the
            // rounded line amounts. It throws with a message when an order, goods line, quantity
            // or sku lookup fails, and the catch below turns that into an error response.
            ocRefundDomain.setOcRefundGoodsDomainList(makeRefundGoodsList(ocRefundBean.getOcRefundGoodsBeanList(), getTenantCode(request), ocRefundBean));
            // Receipt contact fields are blanked rather than copied from the bean.
            ocRefundDomain.setGoodsReceiptMem("");//收货人姓名
            ocRefundDomain.setGoodsReceiptPhone("");//收货人手机号
            ocRefundDomain.setGoodsReceiptArrdess("");//收货人地址
            ocRefundDomain.setDataStatestr("61");
            ocRefundDomain.setTenantCode(getTenantCode(request));

            // Header member, channel, department and company fields come from the first goods line
            // only. channelCode keeps its copied value, which may have come from checkRefund, when
            // that line has none.
            if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                OcRefundGoodsDomain ocRefundGoodsDomain = ocRefundDomain.getOcRefundGoodsDomainList().get(0);
                ocRefundDomain.setMemberCcode(ocRefundGoodsDomain.getMemberCcode());
                ocRefundDomain.setMemberCname(ocRefundGoodsDomain.getMemberCname());
                ocRefundDomain.setMemberBcode(ocRefundGoodsDomain.getMemberBcode());
                ocRefundDomain.setMemberBname(ocRefundGoodsDomain.getMemberBname());
                if (StringUtils.isNotBlank(ocRefundGoodsDomain.getChannelCode())) {
                    ocRefundDomain.setChannelCode(ocRefundGoodsDomain.getChannelCode());
                }
                ocRefundDomain.setChannelName(ocRefundGoodsDomain.getChannelName());
                ocRefundDomain.setDepartCode(ocRefundGoodsDomain.getDepartCode());
                ocRefundDomain.setDepartShortname(ocRefundGoodsDomain.getDepartShortname());
                ocRefundDomain.setCompanyCode(ocRefundGoodsDomain.getCompanyCode());
                ocRefundDomain.setCompanyShortname(ocRefundGoodsDomain.getCompanyShortname());
            }
            // Must come after the makeRefundGoodsList call, because it reads the total written
            // there. Example: request lines of 10.005 and 5.00 are rounded to 10.01 and 5.00, so
            // the refund total becomes 15.01 whatever refundMoney the client sent.
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());//退单总金额
        } catch (Exception e) {
            logger.error(CODE + ".saveRefund.ex", e);
            return new HtmlJsonReBean(CODE + ".saveRefund.ex", e.getMessage());
        }

        // The complete domain is logged as JSON just before submission.
        logger.info(CODE + ".saveRefund.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

        return ocRefundService.sendSaveRefundOk(ocRefundDomain);
    }

    /**
     * 校验可退
     *
     * @param ocRefundBean
     * @return
     */
    private String checkRefund(OcRefundBean ocRefundBean, String tenantCode, HttpServletRequest request) {
        // Stops and returns a single message at the first structural failure: order missing, goods
        // line missing, or no matching shipped or historical record. Otherwise it goes through
        // every line and returns "" or the accumulated reasons, each ending in a comma. Example:
        // lines G1 and G2 where only G2's record has a blank mschannelCode, mschannelName "0" and
        // blank warehouse fields yield "G2 未设置理赔仓且未设置理赔期,". A null bean returns a fixed message.
        if (null == ocRefundBean) {
            return "数据为空";
        }
        String refundZip = ocRefundBean.getRefundZip();
        String res = "";
        // refundZip "1" selects the historical-order path; any other value, blank included, uses
        // the live contract and shipped-goods path.
        if (StringUtils.isNotBlank(refundZip) && StringUtils.equals(refundZip, "1")) {
            UserInfo userInfo = getUserInfo(request);
            // getUserInfo must return a user here, since its info code selects the channel. A
            // non-empty result is written onto the bean as channelCode, and saveRefund later
            // copies it into the refund.
            HtmlJsonReBean htmlJsonReBean = userserviceCon.queryChannelByUserIndoCode(request,userInfo.getUserInfoCode());
            if (null != htmlJsonReBean && (!EmptyUtil.isEmpty(htmlJsonReBean.getDataObj()))) {
                ocRefundBean.setChannelCode(htmlJsonReBean.getDataObj().toString());
            }
            for (OcRefundGoodsBean ocRefundGoodsBean : ocRefundBean.getOcRefundGoodsBeanList()) {
                CoCorderReDomain coCorderDomain = makeCoContract(ocRefundGoodsBean, tenantCode);
                if (null == coCorderDomain) {
                    return "历史订单不存在";
                }
                // coContractGoodsMap returns null for an empty goods list, so this path relies on
                // the historical order carrying goods. Its keys are corderGoodsCode values, looked
                // up with the line's contractGoodsCode.
                Map<String, CoCorderGoodsDomain> contractGoodsMap = coContractGoodsMap(coCorderDomain.getCoCorderGoodsReDomainList());
                CoCorderGoodsDomain coCorderGoodsDomain = contractGoodsMap.get(ocRefundGoodsBean.getContractGoodsCode());
                if (null == coCorderGoodsDomain) {
                    return "理赔商品不存在";
                }
                // Fetches this merchant's historical goods rows with the same goods number, oldest
                // first. The loop below keeps the first row from the same order bill code and
                // ignores rows from other orders.
                Map<String, Object> param = new HashMap();
                param.put("order", true);
                param.put("memberBcode", getMerchantCode(request));
                param.put("fuzzy", true);
                param.put("orderStr", "s2.GMT_CREATE ASC");
                param.put("goodsNo", coCorderGoodsDomain.getGoodsNo());
                SupQueryResult<CoCorderGoodsDomain> queryResult = queryCoOrderGoodsPage(request, param);
                if (EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())) {
                    return "理赔商品不存在";
                }
                CoCorderGoodsDomain coCorderGoodsDomainDb = null;
                for (CoCorderGoodsDomain corderGoodsDomain:
                        queryResult.getList()) {
                    // Each returned row must carry a non-null contractBillcode, since equals is
                    // called on it.
                    if(corderGoodsDomain.getContractBillcode().equals(coCorderDomain.getContractBillcode())){
                        coCorderGoodsDomainDb = corderGoodsDomain;
                        break;
                    }
                }
                if(null == coCorderGoodsDomainDb){
                    return "理赔商品不存在";
                }
                // The five rules below test three things: mschannelCode (blank or set),
                // mschannelName ("0" or "1"), and the warehouse code and name (both blank or both
                // set). A match appends the goods number and its reason, then moves to the next
                // line. Combinations not listed add nothing and pass, for example a set
                // mschannelCode with "1" and both warehouse fields set, or only one warehouse
                // field set.
                if (StringUtils.isBlank(coCorderGoodsDomainDb.getMschannelCode()) && StringUtils.equals(coCorderGoodsDomainDb.getMschannelName(), "0") && StringUtils.isBlank(coCorderGoodsDomainDb.getWarehouseCode()) && StringUtils.isBlank(coCorderGoodsDomainDb.getWarehouseName())) {
                    res += coCorderGoodsDomainDb.getGoodsNo() + " 未设置理赔仓且未设置理赔期,";
                    continue;
                }
                if (StringUtils.isNotBlank(coCorderGoodsDomainDb.getMschannelCode())  && StringUtils.equals(coCorderGoodsDomainDb.getMschannelName(), "0") && StringUtils.isBlank(coCorderGoodsDomainDb.getWarehouseCode()) && StringUtils.isBlank(coCorderGoodsDomainDb.getWarehouseName())) {
                    res += coCorderGoodsDomainDb.getGoodsNo() + " 未设置理赔仓且已过理赔期,";
                    continue;
                }
                if (StringUtils.isNotBlank(coCorderGoodsDomainDb.getMschannelCode()) && StringUtils.equals(coCorderGoodsDomainDb.getMschannelName(), "1") && StringUtils.isBlank(coCorderGoodsDomainDb.getWarehouseCode()) && StringUtils.isBlank(coCorderGoodsDomainDb.getWarehouseName())) {
                    res += coCorderGoodsDomainDb.getGoodsNo() + " 未设置理赔仓,";
                    continue;
                }
                if (StringUtils.isNotBlank(coCorderGoodsDomainDb.getMschannelCode()) && StringUtils.equals(coCorderGoodsDomainDb.getMschannelName(), "0") && StringUtils.isNotBlank(coCorderGoodsDomainDb.getWarehouseCode()) && StringUtils.isNotBlank(coCorderGoodsDomainDb.getWarehouseName())) {
                    res += coCorderGoodsDomainDb.getGoodsNo()  + " 已过理赔期,";
                    continue;
                }
                if (StringUtils.isBlank(coCorderGoodsDomainDb.getMschannelCode()) && StringUtils.equals(coCorderGoodsDomainDb.getMschannelName(), "0") && StringUtils.isNotBlank(coCorderGoodsDomainDb.getWarehouseCode()) && StringUtils.isNotBlank(coCorderGoodsDomainDb.getWarehouseName())) {
                    res += coCorderGoodsDomainDb.getGoodsNo()  + " 未设置理赔期,";
                    continue;
                }
            }
        } else {
            // Same checks against the live contract. The goods line is found in the contract's
            // goods list, and the matching record is searched among shipped goods instead of
            // historical order goods.
            for (OcRefundGoodsBean ocRefundGoodsBean : ocRefundBean.getOcRefundGoodsBeanList()) {
                OcContractReDomain ocContractDomain = makeContract(ocRefundGoodsBean, tenantCode);
                if (null == ocContractDomain) {
                    return "订单不存在";
                }
                // contractGoodsMap returns null for an empty goods list, so this path relies on
                // the contract carrying goods; its keys are contractGoodsCode.
                Map<String, OcContractGoodsDomain> contractGoodsMap = contractGoodsMap(ocContractDomain.getGoodsList());
                OcContractGoodsDomain ocContractGoods = contractGoodsMap.get(ocRefundGoodsBean.getContractGoodsCode());
                if (null == ocContractGoods) {
                    return "理赔商品不存在";
                }
                Map<String, Object> param = new HashMap();
                param.put("order", true);
                param.put("memberBcode", getMerchantCode(request));
                param.put("fuzzy", true);
                param.put("orderStr", "s2.GMT_CREATE ASC");
                param.put("goodsNo", ocContractGoods.getGoodsNo());
                // Unlike the history branch, the shipped-goods query also filters on dataState "9"
                // and contractGoodsGtype "0".
                param.put("dataState", "9");
                param.put("contractGoodsGtype", "0");
                SupQueryResult<SgSendgoodsGoodsDomain> queryResult = querySendGoodsPageCom(request, param);
                if (EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())) {
                    return "理赔商品不存在";
                }
                // As in the history branch, the oldest shipped row with the same contract bill
                // code is used, and each row's bill code must be non-null.
                SgSendgoodsGoodsDomain sendgoodsGoodsDomainDb = null;
                for (SgSendgoodsGoodsDomain goodsDomain:
                        queryResult.getList()) {
                    if(goodsDomain.getContractBillcode().equals(ocContractDomain.getContractBillcode())){
                        sendgoodsGoodsDomainDb = goodsDomain;
                        break;
                    }
                }
                if(null == sendgoodsGoodsDomainDb){
                    return "理赔商品不存在";
                }
                // Same five-rule table as the history branch, applied to the shipped row; the last
                // rule needs no continue because it ends the loop body.
                if (StringUtils.isBlank(sendgoodsGoodsDomainDb.getMschannelCode()) && StringUtils.equals(sendgoodsGoodsDomainDb.getMschannelName(), "0") && StringUtils.isBlank(sendgoodsGoodsDomainDb.getWarehouseCode()) && StringUtils.isBlank(sendgoodsGoodsDomainDb.getWarehouseName())) {
                    res += sendgoodsGoodsDomainDb.getGoodsNo() + " 未设置理赔仓且未设置理赔期,";
                    continue;
                }
                if (StringUtils.isNotBlank(sendgoodsGoodsDomainDb.getMschannelCode()) && StringUtils.equals(sendgoodsGoodsDomainDb.getMschannelName(), "0") && StringUtils.isBlank(sendgoodsGoodsDomainDb.getWarehouseCode()) && StringUtils.isBlank(sendgoodsGoodsDomainDb.getWarehouseName())) {
                    res += sendgoodsGoodsDomainDb.getGoodsNo() + " 未设置理赔仓且已过理赔期,";
                    continue;
                }
                if (StringUtils.isNotBlank(sendgoodsGoodsDomainDb.getMschannelCode()) && StringUtils.equals(sendgoodsGoodsDomainDb.getMschannelName(), "1") && StringUtils.isBlank(sendgoodsGoodsDomainDb.getWarehouseCode()) && StringUtils.isBlank(sendgoodsGoodsDomainDb.getWarehouseName())) {
                    res += sendgoodsGoodsDomainDb.getGoodsNo() + " 未设置理赔仓,";
                    continue;
                }

                if (StringUtils.isNotBlank(sendgoodsGoodsDomainDb.getMschannelCode()) && StringUtils.equals(sendgoodsGoodsDomainDb.getMschannelName(), "0") && StringUtils.isNotBlank(sendgoodsGoodsDomainDb.getWarehouseCode()) && StringUtils.isNotBlank(sendgoodsGoodsDomainDb.getWarehouseName())) {
                    res += sendgoodsGoodsDomainDb.getGoodsNo() + " 已过理赔期,";
                    continue;
                }
                if (StringUtils.isBlank(sendgoodsGoodsDomainDb.getMschannelCode())&& StringUtils.equals(sendgoodsGoodsDomainDb.getMschannelName(), "0") && StringUtils.isNotBlank(sendgoodsGoodsDomainDb.getWarehouseCode()) && StringUtils.isNotBlank(sendgoodsGoodsDomainDb.getWarehouseName())) {
                    res += sendgoodsGoodsDomainDb.getGoodsNo() +  " 未设置理赔期,";
                }
            }
        }
        return res;
    }

    /**
     * 获取当前订单信息
     *
     * @param ocRefundGoodsBean
     * @param tenantCode
     * @return
     */
    public OcContractReDomain makeContract(OcRefundGoodsBean ocRefundGoodsBean, String tenantCode) {
        // Loads the live contract by bill code and tenant; a null line yields null, which the
        // callers report as a missing order.
        if (null == ocRefundGoodsBean) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocRefundGoodsBean.getContractBillcode());
        map.put("tenantCode", tenantCode);
        return ocContractService.getContractByCode(map);
    }

    /**
     * 成本分摊等信息
     *
     * @param ocRefundGoodsBean
     * @return
     */
    public Map<String, List<OcContractPmGoodsReDomain>> makePm(OcRefundGoodsBean ocRefundGoodsBean, String tenantCode) {
        // Returns the contract's cost-allocation rows grouped by contract goods code, or null when
        // the contract has none. The page result itself is dereferenced, so the service must
        // return a non-null result.
        if (null == ocRefundGoodsBean) {
            return null;
        }
        Map<String, List<OcContractPmGoodsReDomain>> contractGoodsPmMap = null;
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", ocRefundGoodsBean.getContractBillcode());
        SupQueryResult<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainSupQueryResult = ocContractPmGoodsService.queryContractPmGoodsPage(map);
        if (ListUtil.isNotEmpty(ocContractPmGoodsReDomainSupQueryResult.getList())) {
            contractGoodsPmMap = contractPmGoodsMap(ocContractPmGoodsReDomainSupQueryResult.getList());
        }
        return contractGoodsPmMap;

    }

    /**
     * 制造退款退货商品
     *
     * @param ocRefundGoodsList
     * @return
     */
    public List<OcRefundGoodsDomain> makeRefundGoodsList(List<OcRefundGoodsBean> ocRefundGoodsList, String tenantCode, OcRefundBean ocRefundBean) throws Exception {
        // Returns null, after logging, when either argument is null. Otherwise it builds one
        // OcRefundGoodsDomain per request line in input order and throws Exception with a message
        // on the first failing line. At the end it stores the sum of the line amounts as
        // ocRefundBean.refundMoney. The caller's bean lines change too: a missing goodsCamount
        // becomes zero and refundGoodsAmt is rounded to two places.
        if (null == ocRefundGoodsList || null == ocRefundBean) {
            logger.error(CODE + ".makeRefundGoodsList.ocRefundGoodsList", "param is null");
            return null;
        }
        String refundZip = ocRefundBean.getRefundZip();
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
        BigDecimal refundMoney = BigDecimal.ZERO;
        // refundZip "1" reads goods from the historical order. Any other value reads from the live
        // contract, where the quantity limit, sku substitution and cost allocation also apply.
        if (StringUtils.isNotBlank(refundZip) && StringUtils.equals(refundZip, "1")) {
            for (OcRefundGoodsBean ocRefundGoodsBean : ocRefundGoodsList) {
                CoCorderReDomain coCorderDomain = makeCoContract(ocRefundGoodsBean, tenantCode);
                if (null == coCorderDomain) {
                    throw new Exception("历史订单不存在");
                }
                Map<String, CoCorderGoodsDomain> contractGoodsMap = coContractGoodsMap(coCorderDomain.getCoCorderGoodsReDomainList());
                CoCorderGoodsDomain coCorderGoodsDomain = contractGoodsMap.get(ocRefundGoodsBean.getContractGoodsCode());
                if (null == coCorderGoodsDomain) {
                    throw new Exception("商品为空");
                }

                // Defaults the historical goods' refunded count in place; this branch has no
                // availability check against it.
                if (null == coCorderGoodsDomain.getContractGoodsRefnum()) {
                    coCorderGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
                }

                if (null == ocRefundGoodsBean.getGoodsCamount()) {
                    ocRefundGoodsBean.setGoodsCamount(BigDecimal.ZERO);
                }

                // The requested goods count must be a whole number: 2.00 passes and 2.5 throws.
                if (null != ocRefundGoodsBean.getGoodsCamount() && !isIntegerValue(ocRefundGoodsBean.getGoodsCamount())) {
                    throw new Exception("商品数量不能为小数");
                }
                // Rounded half up to two decimals before it is summed and divided; refundGoodsAmt
                // must be non-null. Example: 10.005 becomes 10.01.
                ocRefundGoodsBean.setRefundGoodsAmt(ocRefundGoodsBean.getRefundGoodsAmt().setScale(2, BigDecimal.ROUND_HALF_UP));
                OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
                try {
                    // Starts from every property of the historical goods row; the setters below
                    // then override the fields that come from the request or the order header.
                    BeanUtils.copyAllPropertys(refundGoodsDomain, coCorderGoodsDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".refundGoodsList.ex", e);
                    throw e;
                }
                // The goods name is taken from the copied goodsRemark, replacing whatever
                // goodsName the copy brought.
                refundGoodsDomain.setGoodsName(refundGoodsDomain.getGoodsRemark());
                refundGoodsDomain.setTenantCode(tenantCode);
                refundGoodsDomain.setGoodsCamount(ocRefundGoodsBean.getGoodsCamount());
                refundGoodsDomain.setGoodsCweight(ocRefundGoodsBean.getGoodsCweight());//重量
                refundGoodsDomain.setContractGoodsCode(ocRefundGoodsBean.getContractGoodsCode());//订单商品id
                refundGoodsDomain.setContractBillcode(ocRefundGoodsBean.getContractBillcode());//订单编码
                refundGoodsDomain.setRefundCode(ocRefundGoodsBean.getRefundCode());//退单编码
                // Running total that is written to ocRefundBean.refundMoney once all lines are
                // built.
                refundMoney = refundMoney.add(ocRefundGoodsBean.getRefundGoodsAmt()); //退单总价;
                refundGoodsDomain.setRefundGoodsAmt(ocRefundGoodsBean.getRefundGoodsAmt()); //退单商品总金额
                refundGoodsDomain.setRefundEx(ocRefundGoodsBean.getRefundEx()); //退单原因
                refundGoodsDomain.setRefundMeo(ocRefundGoodsBean.getRefundMeo()); //退单详情
                refundGoodsDomain.setMemberBcode(coCorderDomain.getMemberBcode()); //退单商家编号
                refundGoodsDomain.setMemberBname(coCorderDomain.getMemberBname()); //退单商家名称
                refundGoodsDomain.setPackageCode(ocRefundGoodsBean.getPackageCode() ); //套餐编码
                refundGoodsDomain.setPackageName(ocRefundGoodsBean.getPackageName() ); //套餐名称
                // The channel code comes from the order only when non-blank, otherwise the copied
                // value stays; the channel name is overwritten even when blank.
                if (StringUtils.isNotBlank(coCorderDomain.getChannelCode())) {
                    refundGoodsDomain.setChannelCode(coCorderDomain.getChannelCode());
                }
                refundGoodsDomain.setChannelName(coCorderDomain.getChannelName());
                refundGoodsDomain.setDepartCode(coCorderDomain.getDepartCode());
                refundGoodsDomain.setDepartShortname(coCorderDomain.getDepartShortname());
                refundGoodsDomain.setCompanyCode(coCorderDomain.getCompanyCode());
                refundGoodsDomain.setDataPicpath(ocRefundGoodsBean.getDataPicpath());
                refundGoodsDomain.setCompanyShortname(coCorderDomain.getCompanyShortname());
                // Warehouse code and name are replaced only by non-blank request values.
                if (StringUtils.isNotBlank(ocRefundGoodsBean.getWarehouseCode())) {
                    refundGoodsDomain.setWarehouseCode(ocRefundGoodsBean.getWarehouseCode()); //仓库编码
                }
                if (StringUtils.isNotBlank(ocRefundGoodsBean.getWarehouseName())) {
                    refundGoodsDomain.setWarehouseName(ocRefundGoodsBean.getWarehouseName()); //仓库名称
                }
                // The request's sku and goods identifiers replace the copied ones only when it
                // names a skuNo, and then all four are taken together, blank or not.
                if (StringUtils.isNotBlank(ocRefundGoodsBean.getSkuNo())) {
                    refundGoodsDomain.setSkuNo(ocRefundGoodsBean.getSkuNo()); //退单商品规格编号
                    refundGoodsDomain.setSkuShowno(ocRefundGoodsBean.getSkuShowno()); //退单商品规格货品号
                    refundGoodsDomain.setGoodsNo(ocRefundGoodsBean.getGoodsNo());//退单商品编号
                    refundGoodsDomain.setGoodsShowno(ocRefundGoodsBean.getGoodsShowno()); //退单商品 货品号
                }
                refundGoodsDomain.setMemberContact(ocRefundGoodsBean.getMemberContact()); //会员联系人
                refundGoodsDomain.setMemberContactQq(ocRefundGoodsBean.getMemberContactQq()); //会员联系qq号
                refundGoodsDomain.setMemberContactPhone(ocRefundGoodsBean.getMemberContactPhone()); //会员手机号
                refundGoodsDomain.setRefundGoodsWeight(ocRefundGoodsBean.getRefundGoodsWeight());//退单重量
                refundGoodsDomain.setRefundGoodsNum(ocRefundGoodsBean.getRefundGoodsNum());//退单数量
                refundGoodsDomain.setRefundGoodsType(ocRefundGoodsBean.getRefundGoodsType());//退单类型
                refundGoodsDomain.setRefundGoodsOldcode(ocRefundGoodsBean.getRefundGoodsOldcode());
                // Unit price is the amount divided by the refund quantity to two places, rounding
                // up; the following setScale leaves that value unchanged. Example: 10.00 over 3
                // gives 3.34. In the saveRefund path makeReGoodsNum has already rejected zero
                // quantities, so the divisor is non-zero there.
                BigDecimal refundGoodsPrice = ocRefundGoodsBean.getRefundGoodsAmt().divide(ocRefundGoodsBean.getRefundGoodsNum(), 2, BigDecimal.ROUND_UP).setScale(2, BigDecimal.ROUND_HALF_UP);//退单商品单价
                refundGoodsDomain.setAreaCode(ocRefundGoodsBean.getAreaCode());
                refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);
                // Each line gets its own generated code with the "LP" prefix.
                refundGoodsDomain.setRefundGoodsCode(getNo("LP"));
                // Only the history branch sets this goods type, fixing it to "0".
                refundGoodsDomain.setContractGoodsGtype("0");
                ocRefundGoodsDomainList.add(refundGoodsDomain);
            }
        } else {
            for (OcRefundGoodsBean ocRefundGoodsBean : ocRefundGoodsList) {
                OcContractReDomain ocContractDomain = makeContract(ocRefundGoodsBean, tenantCode);
                if (null == ocContractDomain) {
                    throw new Exception("订单不存在");
                }
                Map<String, OcContractGoodsDomain> contractGoodsMap = contractGoodsMap(ocContractDomain.getGoodsList());
                OcContractGoodsDomain ocContractGoods = contractGoodsMap.get(ocRefundGoodsBean.getContractGoodsCode());
                if (null == ocContractGoods) {
                    throw new Exception("商品为空");
                }
                // Cost-allocation rows are reloaded for every line and are keyed by contract goods
                // code.
                Map<String, List<OcContractPmGoodsReDomain>> contractGoodsPmMap = makePm(ocRefundGoodsBean, tenantCode);

                // When the request names a different sku than the contract line, the channel sku
                // is fetched using the contract's member, channel and tenant. Its properties are
                // copied onto the in-memory contract goods, so the refund line below is built from
                // the substitute sku. No lookup happens when either sku is null.
                if (null != ocRefundGoodsBean.getSkuNo() && null != ocContractGoods.getSkuNo() && !ocRefundGoodsBean.getSkuNo().equals(ocContractGoods.getSkuNo())) {
                    RsSkuReDomain rsSkuReDomain = ocRefundService.getChannelSkuBySkuNo(ocRefundGoodsBean.getSkuNo(), ocContractDomain.getMemberCode(), ocContractDomain.getMemberCcode(), ocContractDomain.getChannelCode(), ocContractDomain.getTenantCode());
                    if (null == rsSkuReDomain) {
                        throw new Exception("渠道商品为空");
                    }
                    try {
                        BeanUtils.copyAllPropertys(ocContractGoods, rsSkuReDomain);
                    } catch (Exception e) {
                        logger.error(CODE + ".refundGoodsList.ex", e);
                        throw e;
                    }
                }

                // Nulls default to zero so the availability check below can subtract.
                if (null == ocContractGoods.getContractGoodsRefnum()) {
                    ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                if (null == ocContractGoods.getGoodsCamount()) {
                    ocContractGoods.setGoodsCamount(BigDecimal.ZERO);
                }
                if (null == ocRefundGoodsBean.getGoodsCamount()) {
                    ocRefundGoodsBean.setGoodsCamount(BigDecimal.ZERO);
                }

                // The requested count may not exceed the ordered count minus the count already
                // refunded. Example: ordered 5, refunded 2, request 4; since 4 > 3, "商品数量不足" is
                // thrown. This check runs before the whole-number check.
                if (ocRefundGoodsBean.getGoodsCamount().compareTo(ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum())) > 0) {
                    throw new Exception("商品数量不足");
                }
                if (null != ocRefundGoodsBean.getGoodsCamount() && !isIntegerValue(ocRefundGoodsBean.getGoodsCamount())) {
                    throw new Exception("商品数量不能为小数");
                }
                ocRefundGoodsBean.setRefundGoodsAmt(ocRefundGoodsBean.getRefundGoodsAmt().setScale(2, BigDecimal.ROUND_HALF_UP));
                OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
                try {
                    // Starts from every property of the contract goods, including any sku
                    // substitution above, before the request fields are applied.
                    BeanUtils.copyAllPropertys(refundGoodsDomain, ocContractGoods);
                } catch (Exception e) {
                    logger.error(CODE + ".refundGoodsList.ex", e);
                    throw e;
                }
                refundGoodsDomain.setTenantCode(tenantCode);
                refundGoodsDomain.setGoodsCamount(ocRefundGoodsBean.getGoodsCamount());
                refundGoodsDomain.setGoodsCweight(ocRefundGoodsBean.getGoodsCweight());//重量
                refundGoodsDomain.setContractGoodsCode(ocRefundGoodsBean.getContractGoodsCode());//订单商品id
                refundGoodsDomain.setContractBillcode(ocRefundGoodsBean.getContractBillcode());//订单编码
                refundGoodsDomain.setRefundCode(ocRefundGoodsBean.getRefundCode());//退单编码

                refundGoodsDomain.setRefundGoodsAmt(ocRefundGoodsBean.getRefundGoodsAmt()); //退单商品总金额
                refundGoodsDomain.setRefundEx(ocRefundGoodsBean.getRefundEx()); //退单原因
                refundGoodsDomain.setRefundMeo(ocRefundGoodsBean.getRefundMeo()); //退单详情
                // Here the merchant comes from the contract goods line, while the history branch
                // takes it from the order header.
                refundGoodsDomain.setMemberBcode(ocContractGoods.getMemberBcode()); //退单商家编号
                refundGoodsDomain.setMemberBname(ocContractGoods.getMemberBname()); //退单商家名称
                refundGoodsDomain.setPackageCode(ocRefundGoodsBean.getPackageCode() ); //套餐编码
                refundGoodsDomain.setPackageName(ocRefundGoodsBean.getPackageName() ); //套餐名称
                // Channel, department and company fields come from the contract header even when
                // they are blank.
                refundGoodsDomain.setChannelCode(ocContractDomain.getChannelCode());
                refundGoodsDomain.setChannelName(ocContractDomain.getChannelName());
                refundGoodsDomain.setDepartCode(ocContractDomain.getDepartCode());
                refundGoodsDomain.setDepartShortname(ocContractDomain.getDepartShortname());
                refundGoodsDomain.setCompanyCode(ocContractDomain.getCompanyCode());
                refundGoodsDomain.setDataPicpath(ocRefundGoodsBean.getDataPicpath());
                refundGoodsDomain.setCompanyShortname(ocContractDomain.getCompanyShortname());
                if (StringUtils.isNotBlank(ocRefundGoodsBean.getWarehouseCode())) {
                    refundGoodsDomain.setWarehouseCode(ocRefundGoodsBean.getWarehouseCode()); //仓库编码
                }
                if (StringUtils.isNotBlank(ocRefundGoodsBean.getWarehouseName())) {
                    refundGoodsDomain.setWarehouseName(ocRefundGoodsBean.getWarehouseName()); //仓库名称
                }
                if (StringUtils.isNotBlank(ocRefundGoodsBean.getSkuNo())) {
                    refundGoodsDomain.setSkuNo(ocRefundGoodsBean.getSkuNo()); //退单商品规格编号
                    refundGoodsDomain.setSkuShowno(ocRefundGoodsBean.getSkuShowno()); //退单商品规格货品号
                    refundGoodsDomain.setGoodsNo(ocRefundGoodsBean.getGoodsNo());//退单商品编号
                    refundGoodsDomain.setGoodsShowno(ocRefundGoodsBean.getGoodsShowno()); //退单商品 货品号
                }
                refundGoodsDomain.setMemberContact(ocRefundGoodsBean.getMemberContact()); //会员联系人
                refundGoodsDomain.setMemberContactQq(ocRefundGoodsBean.getMemberContactQq()); //会员联系qq号
                refundGoodsDomain.setMemberContactPhone(ocRefundGoodsBean.getMemberContactPhone()); //会员手机号
                refundGoodsDomain.setRefundGoodsWeight(ocRefundGoodsBean.getRefundGoodsWeight());//退单重量
                refundGoodsDomain.setRefundGoodsNum(ocRefundGoodsBean.getRefundGoodsNum());//退单数量
                refundGoodsDomain.setRefundGoodsType(ocRefundGoodsBean.getRefundGoodsType());//退单类型
                refundGoodsDomain.setRefundGoodsOldcode(ocRefundGoodsBean.getRefundGoodsOldcode());
                BigDecimal refundGoodsPrice = ocRefundGoodsBean.getRefundGoodsAmt().divide(ocRefundGoodsBean.getRefundGoodsNum(), 2, BigDecimal.ROUND_UP).setScale(2, BigDecimal.ROUND_HALF_UP);//退单商品单价
                // Each allocation row of this goods line gets a refund share. perUnit is the row's
                // pmoney divided by its goodsCamount, rounded half up to two places. If this
                // refund plus the already refunded count equals the ordered count, the share is
                // pmoney minus perUnit times the already refunded count, so the last refund
                // absorbs the rounding remainder. Otherwise the share is perUnit times the refund
                // quantity. Example: pmoney 10.00 over 3 gives perUnit 3.33. Refunding 1 with none
                // refunded gives 3.33; refunding the last 1 after 2 gives 10.00 − 6.66 = 3.34.
                if (MapUtil.isNotEmpty(contractGoodsPmMap)) {
                    List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList = contractGoodsPmMap.get(ocRefundGoodsBean.getContractGoodsCode());
                    if (ListUtil.isNotEmpty(ocContractPmGoodsReDomainList)) {
                        List<OcContractPmGoodsReDomain> refundContractPmGoodsReDomainList = new ArrayList<>();
                        for (OcContractPmGoodsReDomain ocContractPmGoodsReDomain : ocContractPmGoodsReDomainList) {
                            if (null == ocContractGoods.getContractGoodsRefnum()) {
                                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                            }
                            // This comparison uses refundGoodsNum, not the goodsCamount checked
                            // against availability earlier.
                            BigDecimal refundGoodsNumSum = refundGoodsDomain.getRefundGoodsNum().add(ocContractGoods.getContractGoodsRefnum());
                            BigDecimal sum = BigDecimal.ZERO;
                            if (refundGoodsNumSum.compareTo(ocContractGoods.getGoodsCamount()) == 0) {
                                BigDecimal sum1 = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().divide(ocContractPmGoodsReDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP).multiply(ocContractGoods.getContractGoodsRefnum()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                sum = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().subtract(sum1);
                            } else {
                                sum = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().divide(ocContractPmGoodsReDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP).multiply(refundGoodsDomain.getRefundGoodsNum()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                            }

                            // The allocation rows from makePm are changed in place: the refund
                            // share and this refund's quantity are stored on them before
                            // conversion.
                            ocContractPmGoodsReDomain.setContractPmgoodsRepmoney(sum);
                            ocContractPmGoodsReDomain.setContractGoodsRefnum(refundGoodsDomain.getRefundGoodsNum());
                            refundContractPmGoodsReDomainList.add(ocContractPmGoodsReDomain);
                        }

                        // ocRefundPmGoods returns null when any copy fails, and in that case the
                        // line carries a null allocation list.
                        List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList = ocRefundPmGoods(refundContractPmGoodsReDomainList);
                        refundGoodsDomain.setOcRefundPmGoodsDomainList(ocRefundPmGoodsDomainList);
                    }
                }
                refundGoodsDomain.setAreaCode(ocRefundGoodsBean.getAreaCode());
                refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);
                refundGoodsDomain.setRefundGoodsCode(getNo("LP"));
                refundMoney = refundMoney.add(ocRefundGoodsBean.getRefundGoodsAmt()); //退单总价;
                ocRefundGoodsDomainList.add(refundGoodsDomain);
            }
        }
        // An empty input list leaves the total at zero, and that zero replaces the bean's previous
        // refundMoney.
        ocRefundBean.setRefundMoney(refundMoney);
        return ocRefundGoodsDomainList;
    }

    /**
     * 历史订单商品
     *
     * @param coCorderGoodsReDomainList
     * @return
     */
    private Map<String, CoCorderGoodsDomain> coContractGoodsMap(List<CoCorderGoodsReDomain> coCorderGoodsReDomainList) {
        // Returns null for an empty list; otherwise it maps corderGoodsCode to the row. Null
        // refunded and ordered counts are set to zero in place on the given rows, and among rows
        // sharing a code the last one wins.
        if (ListUtil.isEmpty(coCorderGoodsReDomainList)) {
            logger.error(CODE + ".coContractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, CoCorderGoodsDomain> map = new HashMap<>();
        for (CoCorderGoodsReDomain contractGoodsDomain : coCorderGoodsReDomainList) {
            if (null == contractGoodsDomain.getContractGoodsRefnum()) { //退款数量
                contractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == contractGoodsDomain.getGoodsCamount()) {
                contractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            map.put(contractGoodsDomain.getCorderGoodsCode(), contractGoodsDomain);
        }
        return map;
    }

    /**
     * 查询历史订单详情
     *
     * @return
     */
    private CoCorderReDomain makeCoContract(OcRefundGoodsBean ocRefundGoodsBean, String tenantCode) {
        // Loads the historical order by bill code and tenant, returning the first row of the page,
        // or null when the page is null or empty.
        if (null == ocRefundGoodsBean) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocRefundGoodsBean.getContractBillcode());
        map.put("tenantCode", tenantCode);
        SupQueryResult<CoCorderReDomain> corderPage = coCorderService.queryCorderPage(map);
        if (null != corderPage && !ListUtil.isEmpty(corderPage.getList())) {
            return corderPage.getList().get(0);
        }
        return null;
    }

    /**
     * 生成退单编号等编码
     *
     * @param no LP  退单商品
     * @return
     */
    private String getNo(String no) {
        // The result is the prefix, the date as yyyyMMdd, the epoch milliseconds and a random
        // number from 0 to 999 without padding. Its length therefore varies by up to two
        // characters. Example: getNo("LP") gives "LP", eight date digits, the millisecond count,
        // then a suffix such as "7" or "482".
        Date date = new Date();

        no += DateUtil.getDateString(date, "yyyyMMdd");
        no += date.getTime() + "" + (int) (Math.random() * (1000));
        return no;
    }

    /**
     * Groups allocation rows by contractGoodsCode, keeping input order within each list. Rows with
     * a blank code are dropped, and an empty input returns null.
     */
    public Map<String, List<OcContractPmGoodsReDomain>> contractPmGoodsMap(List<OcContractPmGoodsReDomain> goodsPmList) {
        if (ListUtil.isEmpty(goodsPmList)) {
            logger.error(CODE + ".contractPmGoodsMap", "param is null");
            return null;
        }
        Map<String, List<OcContractPmGoodsReDomain>> map = new HashMap<>();
        for (OcContractPmGoodsReDomain ocContractPmGoodsReDomain : goodsPmList) {
            if (StringUtils.isNotBlank(ocContractPmGoodsReDomain.getContractGoodsCode())) {
                List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList = map.get(ocContractPmGoodsReDomain.getContractGoodsCode());
                if (null == ocContractPmGoodsReDomainList) {
                    ocContractPmGoodsReDomainList = new ArrayList<>();
                    map.put(ocContractPmGoodsReDomain.getContractGoodsCode(), ocContractPmGoodsReDomainList);
                }
                ocContractPmGoodsReDomainList.add(ocContractPmGoodsReDomain);
            }
        }
        return map;
    }

    /**
     * 转换退单成本分摊
     *
     * @param ocContractPmGoodsReDomainList
     * @return
     */
    public List<OcRefundPmGoodsDomain> ocRefundPmGoods(List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList) {
        // Converts each allocation row into a refund allocation by full property copy, and carries
        // the computed share across as refundPmgoodsRepmoney. Returns null for an empty input, and
        // null for the whole list as soon as one copy fails.
        if (ListUtil.isEmpty(ocContractPmGoodsReDomainList)) {
            logger.error(CODE + ".ocRefundPmGoods", "param is null");
            return null;
        }
        List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList = new ArrayList<>();
        for (OcContractPmGoodsReDomain ocContractPmGoodsReDomain : ocContractPmGoodsReDomainList) {
            OcRefundPmGoodsDomain ocRefundPmGoodsDomain = new OcRefundPmGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(ocRefundPmGoodsDomain, ocContractPmGoodsReDomain);
            } catch (Exception e) {
                logger.error(CODE + ".refundGoodsList.ex", e);
                return null;
            }
            ocRefundPmGoodsDomain.setRefundPmgoodsRepmoney(ocContractPmGoodsReDomain.getContractPmgoodsRepmoney());
            ocRefundPmGoodsDomainList.add(ocRefundPmGoodsDomain);
        }
        return ocRefundPmGoodsDomainList;
    }

    /**
     * True when the value has no fractional part, because toBigIntegerExact throws
     * ArithmeticException otherwise. So 3.00 gives true and 3.50 gives false. The argument must be
     * non-null.
     */
    public static boolean isIntegerValue(BigDecimal bd) {
        try {
            bd.toBigIntegerExact();
            return true;
        } catch (ArithmeticException ex) {
            return false;
        }
    }

    /**
     * 按订单商品编码建立订单商品映射
     *
     * @param goodsList
     * @return
     */
    public Map<String, OcContractGoodsDomain> contractGoodsMap(List<OcContractGoodsDomain> goodsList) {
        // Same as coContractGoodsMap but for live contract goods, keyed by contractGoodsCode. Null
        // counts become zero on the given objects, and an empty list returns null.
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(CODE + ".contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            if (null == ocContractGoodsDomain.getContractGoodsRefnum()) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getGoodsCamount()) {
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }
        return map;
    }


    /**
     * 退单查询：导出功能
     *
     * @param request
     * @param fileName 导出文件名
     * @return
     */
    protected SupQueryResult<OcRefundReDomain> queryOcRefundPage(HttpServletRequest request, String fileName, Map<String, Object> param) {

        // 是否为导出
        String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
        // excel导出模板
        String excelTemplate = (null != param && null != param.get("excelTemplate")) ? (String) param.get("excelTemplate") : "";
        // Only a string equal to "true", ignoring case, turns on export; a missing or other value
        // runs the plain page query. Both param entries are cast to String above, so they must
        // hold strings.
        Boolean flag = Boolean.valueOf(exportFlag);
        // The export path returns null whether the hand-off succeeds or fails, so callers get no
        // page data.
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "订单列表";
            }
            // 获取当前用户信息
            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();

            // Header columns are chosen by template name; any other name, refundOrderExport
            // included, puts no headMap into infoMap.
            if ("retailerOut".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerOutExcelParam());
            } else if ("pgOut".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgOutExcelParam());
            } else if ("ClaimDetailsExport".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.ClaimDetailsExportExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            // The base controller's exportComExcel receives the refund query router name and the
            // template; an exception is logged and swallowed.
            try {
                // 发送导出
                exportComExcel(request, param, infoMap, "oc.refund.queryRefundReDomainPage", excelTemplate);
                return null;
            } catch (Exception e) {
                logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }
        }
        // Non-export path; param may be null here and goes to the service as is.
        return ocRefundService.queryRefundReDomainPage(param);
    }


    /**
     * 生成导出excel的数据
     *
     * @param json
     * @param apiRouter
     * @param excelTemplate
     * @return
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // Rebuilds typed refunds from the query JSON by serialising the raw list again and binding
        // it to OcRefundReDomain. Returns null when there is no list; otherwise it returns a list
        // of row maps shaped by excelTemplate, which is empty for an unrecognised template.
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }

        List<OcRefundReDomain> ocRefundReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OcRefundReDomain.class);
        if (ListUtil.isEmpty(ocRefundReDomainList)) {
            logger.error(CODE + ".makeExcelData.ocRefundReDomainList", " is null" + json);
            return null;
        }
        logger.info(CODE + ".makeExcelData.ocRefundReDomainList.param", json);

        List<Map<String, Object>> mapList = new ArrayList<>();
        // retailerOut and pgOut emit one row per refund goods line. Every row has goodsNo and
        // goodsName, and only the first row of each refund also receives the refund's header
        // fields, which overwrite same-named keys. A refund without lines yields a single
        // header-only row. Example: a refund with three lines produces three rows, and only the
        // first carries the header.
        if ("retailerOut".equals(excelTemplate)) {
            for (OcRefundReDomain oc : ocRefundReDomainList) {
                List<OcRefundGoodsDomain> refundGoodsDomainList = oc.getOcRefundGoodsList();
                boolean flag = false;
                if (ListUtil.isNotEmpty(refundGoodsDomainList)) {
                    for (OcRefundGoodsDomain ocRefundGoodsDomain : refundGoodsDomainList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocRefundGoodsDomain);
                        if (!flag) {
                            // The refund is round-tripped through JSON to get a mutable key/value
                            // map, which the cover* helper relabels in place.
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverRetailerOutState(objectToMap);
                            // oc.getDataState() must be non-null here, because toString is called
                            // on it.
                            if ("0".equals(oc.getDataState().toString())) {
                                stringObjectMap.put("dataState", "待审核");
                            }
                            objectDetailToMap.putAll(stringObjectMap);
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverRetailerOutState(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }

        } else if ("pgOut".equals(excelTemplate)) {
            for (OcRefundReDomain oc : ocRefundReDomainList) {
                List<OcRefundGoodsDomain> ocRefundGoodsList = oc.getOcRefundGoodsList();
                boolean flag = false;
                if (ListUtil.isNotEmpty(ocRefundGoodsList)) {
                    for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsList) {
                        Map<String, Object> objectDetailToMap = covertMapWtite(ocRefundGoodsDomain);
                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderStatePg(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }
        } else if ("ClaimDetailsExport".equals(excelTemplate)) {
            // One row per refund; coverClaimDetails reads the first goods line, so each refund
            // must have at least one.
            for (OcRefundReDomain oc : ocRefundReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverClaimDetails(objectToMap, oc);
                mapList.add(stringObjectMap);
            }
        } else if ("refundOrderExport".equals(excelTemplate)) {
            // One row per refund, carrying money totals summed over its goods lines.
            for (OcRefundReDomain oc : ocRefundReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverRefundOrderState(objectToMap, oc);
                mapList.add(stringObjectMap);
            }
        }
        return mapList;
    }

    /**
     * Overlays the first goods line's fields on the refund map. Shared keys such as refundCode,
     * goodsNo and dataState take the line's values, and dataState stays as the raw code.
     */
    private Map<String, Object> coverClaimDetails(Map<String, Object> objectToMap, OcRefundReDomain oc) {
        OcRefundGoodsDomain ocRefundGoodsDomain = oc.getOcRefundGoodsList().get(0);
        objectToMap.put("refundGoodsCode", ocRefundGoodsDomain.getRefundGoodsCode());
        objectToMap.put("refundCode", ocRefundGoodsDomain.getRefundCode());
        objectToMap.put("goodsNo", ocRefundGoodsDomain.getGoodsNo());
        objectToMap.put("goodsName", ocRefundGoodsDomain.getGoodsName());
        objectToMap.put("refundGoodsNum", ocRefundGoodsDomain.getRefundGoodsNum());
        objectToMap.put("refundGoodsNum1", ocRefundGoodsDomain.getRefundGoodsNum1());
        objectToMap.put("refundGoodsType", ocRefundGoodsDomain.getRefundGoodsType());
        objectToMap.put("refundEx", ocRefundGoodsDomain.getRefundEx());
        objectToMap.put("dataState", ocRefundGoodsDomain.getDataState());
        objectToMap.put("warehouseName", ocRefundGoodsDomain.getWarehouseName());
        objectToMap.put("gmtCreate", ocRefundGoodsDomain.getGmtCreate());
        objectToMap.put("gmtModified", ocRefundGoodsDomain.getGmtModified());
        objectToMap.put("packageName", ocRefundGoodsDomain.getPackageName());
        objectToMap.put("packageCode", ocRefundGoodsDomain.getPackageCode());
        return objectToMap;
    }

    /**
     * Starting map for a goods row, holding only the goods number and name; makeExcelData merges
     * header fields into it.
     */
    protected Map<String, Object> covertMapWtite(OcRefundGoodsDomain ocRefundGoodsDomain) {
        Map<String, Object> orderMaps = new HashMap<>();
        orderMaps.put("goodsNo", ocRefundGoodsDomain.getGoodsNo());//货号
        orderMaps.put("goodsName", ocRefundGoodsDomain.getGoodsName());//商品名称
        return orderMaps;
    }

    /*
     * pg还款单退单
     */
    protected Map<String, Object> coverPgOutState(Map<String, Object> map) {
        // A missing payment time falls back to gmtModified, and contractValidate is set from
        // gmtCreate on every call.
        if (null == map.get("contractDepositdate")) {
            //支付时间
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        //下单时间
        map.put("contractValidate", map.get("gmtCreate"));
        // A missing state becomes 8888, which no case matches, so the default label shows the
        // original null value, for example "未知状态:null". A non-numeric state makes Integer.valueOf
        // throw NumberFormatException.
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case -1:
                map.put("dataState", "已取消");
                break;
            case 0:
                map.put("dataState", "处理中");
                break;
            case 1:
                map.put("dataState", "待付款");
                break;
            case 2:
                map.put("dataState", "待处理");
                break;
            case 3:
                map.put("dataState", "待收货");
                break;
            case 4:
                map.put("dataState", "已完成");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        return map;
    }

    /**
     * 商家退单
     *
     * @param map
     * @return
     */
    protected Map<String, Object> coverRetailerOutState(Map<String, Object> map) {
        // Applies the same date fallbacks as coverPgOutState, then replaces three code fields with
        // display labels in place.
        if (null == map.get("contractDepositdate")) {
            //支付时间
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        //下单时间
        map.put("contractValidate", map.get("gmtCreate"));
        // A missing state maps to 8888 and gets the default label. Codes 3 and 7 share one label,
        // as do 4 and 9.
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());

        switch (dataState) {
            case -1:
                map.put("dataState", "撤销申请");
                break;
            case 0:
                map.put("dataState", "待审核");
                break;
            case 1:
                map.put("dataState", "审核通过");
                break;
            case 2:
                map.put("dataState", "待收货");
                break;
            case 3:
                map.put("dataState", "待退单");
                break;
            case 4:
                map.put("dataState", "系统处理中");
                break;
            case 5:
                map.put("dataState", "商家拒绝申请");
                break;
            case 6:
                map.put("dataState", "商家拒绝收货");
                break;
            case 7:
                map.put("dataState", "待退单");
                break;
            case 8:
                map.put("dataState", "完成");
                break;
            case 9:
                map.put("dataState", "系统处理中");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        // Codes 0, 1 and 2 match the values saveRefund documents for its refundUsertype parameter;
        // anything else gets the unknown label with the raw value.
        Integer refundUsertype = null == map.get("refundUsertype") ? 8888 : Integer.valueOf(map.get("refundUsertype").toString());
        switch (refundUsertype){
            case 0:
                map.put("refundUsertype", "用户");
                break;
            case 1:
                map.put("refundUsertype", "平台");
                break;
            case 2:
                map.put("refundUsertype", "商家");
                break;
            default:
                map.put("refundUsertype", "未知状态:" + map.get("refundUsertype"));
        }
        // Only B01, B02, B04 and B05 have labels; anything else, including a missing value, gets
        // the unknown label with the raw value.
        String refundType = null == map.get("refundType") ? "8888" : map.get("refundType").toString();
        switch (refundType) {
            case "B01":
                map.put("refundType", "仅退款");
                break;
            case "B02":
                map.put("refundType", "退货退款");
                break;
            case "B04":
                map.put("refundType", "仅退货");
                break;
            case "B05":
                map.put("refundType", "退积分");
                break;
            default:
                map.put("refundType", "未知状态:" + map.get("refundType"));
        }
        return map;
    }

    /**
     * pg退单
     *
     * @param map
     * @return
     */
    protected Map<String, Object> coverOrderStatePg(Map<String, Object> map) {
        // Besides the date fallbacks, adds two combined text fields. Example: refundCode R1 and
        // contractBillcode C1 give contract "退单号：R1原订单号：C1", and a missing value prints as "null".
        if (null == map.get("contractDepositdate")) {
            //支付时间
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        //下单时间
        map.put("contractValidate", map.get("gmtCreate"));
        String contract = "退单号：" + map.get("refundCode") + "原订单号：" + map.get("contractBillcode");
        map.put("contract", contract);
        String billcode = "dms退单编码：" + map.get("refundNcode") + "dms原订单号：" + map.get("contractNbbillcode");
        map.put("billcode", billcode);
        // Unlike coverRetailerOutState, states 7 and 9 have no case here and fall to the unknown
        // label, and state 3 gets a different label.
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());

        switch (dataState) {
            case -1:
                map.put("dataState", "撤销申请");
                break;
            case 0:
                map.put("dataState", "待审核");
                break;
            case 1:
                map.put("dataState", "审核通过");
                break;
            case 2:
                map.put("dataState", "待收货");
                break;
            case 3:
                map.put("dataState", "待退款");
                break;
            case 4:
                map.put("dataState", "系统处理中");
                break;
            case 5:
                map.put("dataState", "商家拒绝申请");
                break;
            case 6:
                map.put("dataState", "商家拒绝收货");
                break;
            case 8:
                map.put("dataState", "完成");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        Integer refundUsertype = null == map.get("refundUsertype") ? 8888 : Integer.valueOf(map.get("refundUsertype").toString());
        switch (refundUsertype){
            case 0:
                map.put("refundUsertype", "用户");
                break;
            case 1:
                map.put("refundUsertype", "平台");
                break;
            case 2:
                map.put("refundUsertype", "商家");
                break;
            default:
                map.put("refundUsertype", "未知状态:" + map.get("refundUsertype"));
        }
        // Only B01 and B02 are labelled here; B04 and B05 fall to the unknown label.
        String refundType = null == map.get("refundType") ? "8888" : map.get("refundType").toString();
        switch (refundType) {
            case "B01":
                map.put("refundType", "仅退款");
                break;
            case "B02":
                map.put("refundType", "退货退款");
                break;
            default:
                map.put("refundType", "未知状态:" + map.get("refundType"));
        }
        return map;
    }

    /**
     * Totals are summed over all goods lines. contractRefundMoney is price times ordered count,
     * and refundMoney is price times refund quantity; null inputs are set to zero on the line
     * objects. The per-line keys are overwritten on each pass, so they end up with the last line's
     * values, while the totals accumulate. Example: lines (price 5, ordered 2, refund 1) and
     * (price 3, ordered 4, refund 2) give 22 and 11.
     */
    protected Map<String, Object> coverRefundOrderState(Map<String, Object> map, OcRefundReDomain ocRefund) {

        BigDecimal contractRefundMoney = BigDecimal.ZERO;
        BigDecimal refundMoney = BigDecimal.ZERO;
        // Unboxed in the comparison and the switch, so a refund without dataState throws
        // NullPointerException.
        Integer dataState = ocRefund.getDataState();
        if (ListUtil.isNotEmpty(ocRefund.getOcRefundGoodsList())) {
            for (OcRefundGoodsDomain refundGoods : ocRefund.getOcRefundGoodsList()) {
                if (null == refundGoods.getGoodsCamount()) {
                    refundGoods.setGoodsCamount(BigDecimal.ZERO);
                }
                if (null == refundGoods.getPricesetNprice()) {
                    refundGoods.setPricesetNprice(BigDecimal.ZERO);
                }
                if (null == refundGoods.getRefundGoodsNum()) {
                    refundGoods.setRefundGoodsNum(BigDecimal.ZERO);
                }
                //订单商品金额
                contractRefundMoney = contractRefundMoney.add(refundGoods.getPricesetNprice().multiply(refundGoods.getGoodsCamount()));
                //退单商品金额
                refundMoney = refundMoney.add(refundGoods.getPricesetNprice().multiply(refundGoods.getRefundGoodsNum()));
                map.put("contractGoodsSendnum1", refundGoods.getContractGoodsSendnum1());
                map.put("refundGoodsNum1", refundGoods.getRefundGoodsNum1());
                map.put("goodsCamount", refundGoods.getGoodsCamount());
                map.put("contractRefundMoney", contractRefundMoney);
                // refundGoodsNum and refundMoney1 are exported only for states 1 and above, so
                // states 0 and -1 leave them out of the row.
                if (dataState >= 1) {
                    map.put("refundGoodsNum", refundGoods.getRefundGoodsNum());
                    map.put("refundMoney1", refundMoney);
                }
            }
        }

        // States 3 to 6 share one label; 7, 9 and any other number print "unknow:" followed by the
        // number.
        switch (dataState) {
            case -1:
                map.put("dataState", "已拒绝");
                break;
            case 0:
                map.put("dataState", "待审核");
                break;
            case 1:
                map.put("dataState", "待退货");
                break;
            case 2:
                map.put("dataState", "待退款");
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                map.put("dataState", "退款中");
                break;
            case 8:
                map.put("dataState", "完成");
                break;
            default:
                map.put("dataState", "unknow:" + dataState);
                break;
        }

        return map;
    }

}
