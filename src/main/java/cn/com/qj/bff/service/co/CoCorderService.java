/*
 * Forwards two paged queries, with api codes co.corder.queryCorderGoodsRefundPage and
 * co.corder.queryCorderPage. Each method JSON-encodes the caller's filter map under the key map
 * and passes it, with the expected element class, to the inherited htmlIBaseService, then returns
 * that paged result.
 */
package cn.com.qj.bff.service.co;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.co.CoCorderGoodsDomain;
import cn.com.qj.bff.domain.co.CoCorderReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 历史订单服务
 */
@Repository
public class CoCorderService extends SupperFacade {

    public SupQueryResult<CoCorderGoodsDomain> queryCorderGoodsRefundPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("co.corder.queryCorderGoodsRefundPage");
        pmap.putParamToJson("map", map);
        // The class passed here is the element type the returned page is typed with.
        return htmlIBaseService.sendReSupObject(pmap, CoCorderGoodsDomain.class);
    }

    public SupQueryResult<CoCorderReDomain> queryCorderPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("co.corder.queryCorderPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CoCorderReDomain.class);
    }
}
