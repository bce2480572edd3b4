/*
 * Repository facade with two calls that each wrap a query map as JSON under the key map in a
 * PostParamMap naming the remote API, then send it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 发货服务
 */
@Repository
public class SgSendgoodsService extends SupperFacade {

    public SgSendgoodsGoodsReDomain getSendgoodsGoodsByUser(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsGoodsByUser");
        pmap.putParamToJson("map", map);
        // The reply is converted into a single SgSendgoodsGoodsReDomain.
        return htmlIBaseService.senReObject(pmap, SgSendgoodsGoodsReDomain.class);
    }

    public SupQueryResult<SgSendgoodsGoodsDomain> querySgSendgoodsRefundPageReDomain(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySgSendgoodsRefundPageReDomain");
        pmap.putParamToJson("map", map);
        // sendReSupObject returns a SupQueryResult whose rows are converted to
        // SgSendgoodsGoodsDomain, the paged form of the refund query.
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsDomain.class);
    }
}
