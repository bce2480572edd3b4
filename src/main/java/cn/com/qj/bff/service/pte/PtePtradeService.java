/*
 * Repository facade that turns each call into a PostParamMap naming a remote API, adds the
 * argument as JSON, and sends it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PtePtradeDomain;
import cn.com.qj.bff.domain.pte.PtePtradeReDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 支付流水服务
 */
@Repository
public class PtePtradeService extends SupperFacade {

    public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptrade.sendSavePtrade");
        pmap.putParamToJson("ptePtradeDomain", ptePtradeDomain);
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        // Returns the response data object's toString, or null when the response carries no data
        // object.
        return null == htmlJsonReBean.getDataObj() ? null : htmlJsonReBean.getDataObj().toString();
    }

    public PtePtradeReDomain getPtradeByCode(Map<String, Object> map) {
        // The query map is sent as JSON under the key map, and the reply is converted into a
        // PtePtradeReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptrade.getPtradeByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, PtePtradeReDomain.class);
    }
}
