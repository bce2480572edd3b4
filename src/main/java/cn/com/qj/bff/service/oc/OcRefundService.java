/*
 * Wraps four oc.refund calls: a paged refund query, sendUpdateRefundGoodsStateByCode with a bean
 * list, sendSaveRefundOk with one refund domain, and a channel SKU lookup. Filter maps, lists and
 * domain objects are JSON-encoded before sending, while the SKU lookup puts its five codes raw.
 * Results come back through the inherited htmlIBaseService as a page, an HtmlJsonReBean, or one
 * RsSkuReDomain.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsAuBean;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.RsSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 退单服务
 */
@Repository
public class OcRefundService extends SupperFacade {

    public SupQueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.refund.queryRefundReDomainPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcRefundReDomain.class);
    }

    public HtmlJsonReBean sendUpdateRefundGoodsStateByCode(List<OcRefundGoodsAuBean> ocRefundGoodsAuBeanList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.refund.sendUpdateRefundGoodsStateByCode");
        pmap.putParamToJson("ocRefundGoodsAuBeanList", ocRefundGoodsAuBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendSaveRefundOk(OcRefundDomain ocRefundDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.refund.sendSaveRefundOk");
        pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Each argument goes under a key equal to its parameter name. memberCode and memberCcode are
     * distinct keys, and all five parameters are Strings, so swapping two arguments still compiles
     * but sends the wrong values.
     */
    public RsSkuReDomain getChannelSkuBySkuNo(String skuNo, String memberCode, String memberCcode, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.refund.getChannelSkuBySkuNo");
        pmap.putParam("skuNo", skuNo);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("memberCcode", memberCcode);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }
}
