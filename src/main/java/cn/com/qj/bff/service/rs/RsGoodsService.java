/*
 * Sends a goods list-page query to the remote "skshu.exRsGoods.ruleFiltration" call and returns
 * its reply, read with RsGoodsRtagReDomain as the result type.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsGoodsRtagReDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsGoodsService extends SupperFacade {
	public Map getGoodsListPage(Map map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("skshu.exRsGoods.ruleFiltration");
		// The caller's whole map travels as one nested "resStream" parameter.
		pmap.putParam("resStream", map);
		return htmlIBaseService.senReObject(pmap, RsGoodsRtagReDomain.class);
	}
}
