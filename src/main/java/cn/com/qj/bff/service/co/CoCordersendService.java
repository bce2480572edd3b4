/*
 * Client facade for cordersend records, their Bak counterparts and three statement queries. Each
 * method packs its arguments into a PostParamMap named by a route code and hands it to
 * htmlIBaseService, inherited from SupperFacade. Scalar arguments go in through putParam, and
 * objects, lists and maps through putParamToJson, each under a fixed key name. The return type
 * depends on the dispatch call: sendMesReBean yields an HtmlJsonReBean, senReObject a single typed
 * domain, and sendReSupObject a paged SupQueryResult. The class holds no state of its own, so its
 * calls need no particular order.
 */
package cn.com.qj.bff.service.co;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.co.CoCordersendBakDomain;
import cn.com.qj.bff.domain.co.CoCordersendBakReDomain;
import cn.com.qj.bff.domain.co.CoCordersendDomain;
import cn.com.qj.bff.domain.co.CoCordersendReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CoCordersendService extends SupperFacade {

    public HtmlJsonReBean saveCordersend(CoCordersendDomain coCordersendDomain) {
        // The constructor string is the route code naming the operation. The key given to
        // putParamToJson is the name the value is sent under, so both strings are part of the
        // call's contract.
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.saveCordersend");
        pmap.putParamToJson("coCordersendDomain", coCordersendDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateCordersendState(Integer cordersendId,Integer dataState,Integer oldDataState, Map<String, Object> map) {
        // Carries the record id, the new dataState and the caller's oldDataState as separate
        // scalar parameters. The extra map is added through putParamToJson under the key map.
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.updateCordersendState");
        pmap.putParam("cordersendId", cordersendId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateCordersendStateByCode(String tenantCode,String cordersendCode,Integer dataState,Integer oldDataState, Map<String, Object> map) {
        // Same state change as updateCordersendState, but the record is identified by the
        // tenantCode and cordersendCode pair instead of a numeric id.
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.updateCordersendStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cordersendCode", cordersendCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateCordersendBakState(Integer cordersendBakId,Integer dataState,Integer oldDataState, Map<String, Object> map) {
        // Bak variant of the id-based state update. It has its own route code and sends the id
        // under cordersendBakId.
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.updateCordersendBakState");
        pmap.putParam("cordersendBakId", cordersendBakId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public CoCordersendBakReDomain getCordersendBakByCode(String tenantCode,String cordersendBakCode) {
        // Fetches one Bak record by tenant and code. senReObject converts the response into a
        // CoCordersendBakReDomain, so the caller gets a typed object instead of an HtmlJsonReBean.
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.getCordersendBakByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cordersendBakCode", cordersendBakCode);
        return htmlIBaseService.senReObject(pmap,CoCordersendBakReDomain.class);
    }

	public CoCordersendReDomain getCordersend(Integer cordersendId) {
        // Id-based lookup returning a CoCordersendReDomain; getCordersendByCode reaches the same
        // type by tenant and code.
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.getCordersend");
        pmap.putParam("cordersendId", cordersendId);
        return htmlIBaseService.senReObject(pmap,CoCordersendReDomain.class);
    }

    public HtmlJsonReBean deleteCordersendBakByCode(String tenantCode,String cordersendBakCode) {
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.deleteCordersendBakByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cordersendBakCode", cordersendBakCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<CoCordersendReDomain> queryCordersendPage(Map<String, Object> map) {
        // Paged query: the filter map is sent under map, and sendReSupObject builds a
        // SupQueryResult whose rows are typed as CoCordersendReDomain.
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.queryCordersendPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap,CoCordersendReDomain.class);
    }

    public HtmlJsonReBean updateCordersend(CoCordersendDomain coCordersendDomain) {
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.updateCordersend");
        pmap.putParamToJson("coCordersendDomain", coCordersendDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteCordersendByCode(String tenantCode,String cordersendCode) {
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.deleteCordersendByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cordersendCode", cordersendCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveCordersendBatch(List<CoCordersendDomain> coCordersendDomainList) {
        // Sends the whole list as one parameter in a single call, where saveCordersend would need
        // one call per record.
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.saveCordersendBatch");
        pmap.putParamToJson("coCordersendDomainList", coCordersendDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveCordersendBakBatch(List<CoCordersendBakDomain> coCordersendBakDomainList) {
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.saveCordersendBakBatch");
        pmap.putParamToJson("coCordersendBakDomainList", coCordersendBakDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteCordersend(Integer cordersendId) {
        // Deletes by numeric id; deleteCordersendByCode deletes by the tenant and code pair.
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.deleteCordersend");
        pmap.putParam("cordersendId", cordersendId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteCordersendBak(Integer cordersendBakId) {
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.deleteCordersendBak");
        pmap.putParam("cordersendBakId", cordersendBakId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<CoCordersendBakReDomain> queryCordersendBakPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.queryCordersendBakPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap,CoCordersendBakReDomain.class);
    }

    public HtmlJsonReBean updateCordersendBak(CoCordersendBakDomain coCordersendBakDomain) {
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.updateCordersendBak");
        pmap.putParamToJson("coCordersendBakDomain", coCordersendBakDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public CoCordersendReDomain getCordersendByCode(String tenantCode,String cordersendCode) {
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.getCordersendByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cordersendCode", cordersendCode);
        return htmlIBaseService.senReObject(pmap,CoCordersendReDomain.class);
    }

    public CoCordersendBakReDomain getCordersendBak(Integer cordersendBakId) {
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.getCordersendBak");
        pmap.putParam("cordersendBakId", cordersendBakId);
        return htmlIBaseService.senReObject(pmap,CoCordersendBakReDomain.class);
    }

    public HtmlJsonReBean saveCordersendBak(CoCordersendBakDomain coCordersendBakDomain) {
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.saveCordersendBak");
        pmap.putParamToJson("coCordersendBakDomain", coCordersendBakDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateCordersendBakStateByCode(String tenantCode,String cordersendBakCode,Integer dataState,Integer oldDataState, Map<String, Object> map) {
        // Bak variant of the code-based state update, keyed by tenantCode and cordersendBakCode.
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("co.cordersend.updateCordersendBakStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cordersendBakCode", cordersendBakCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean queryStatement(Map<String, Object> paramMap) {
        // The three statement methods use exterp route codes instead of co.cordersend ones. Here
        // the whole parameter map is passed through under paramMap, so its keys are whatever the
        // caller puts in.
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("exterp.contract.queryStatement");
        pmap.putParamToJson("paramMap", paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean queryStatementDetails(String tenantCode,String userinfoCode,String transDate,String page,String orgcode) {
        // Statement detail page query. All five values, page included, are Strings passed through
        // putParam, so the page number travels as text, for example "2".
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("exterp.user.queryStatementDetailsPageList");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("transDate", transDate);
        pmap.putParam("page", page);
        pmap.putParam("orgcode", orgcode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean queryStatementConfirmation(String tenantCode,String userinfoCode,String transDate) {
        // Confirmation lookup keyed by tenantCode, userinfoCode and transDate, the same first
        // three values as the detail query, without page or orgcode.
        PostParamMap<String, Object> pmap =new PostParamMap<String, Object>("exterp.user.queryStatementConfirmation");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("transDate", transDate);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
