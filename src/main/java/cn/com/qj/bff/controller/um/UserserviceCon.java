/*
 * Looks up a user record by code through UserService and answers with that record's channel code
 * wrapped in an HtmlJsonReBean. It returns an error bean instead when the code is blank or no
 * record matches.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

/**
 * 用户服务
 */
@Controller
public class UserserviceCon extends SpringmvcController {
    private static final String CODE = "um.userservice.con";

    @Autowired
    private UserService userService;

    @Override
    protected String getContext() {
        return "userservice";
    }

    /**
     * 用户所属渠道编码
     */
    public HtmlJsonReBean queryChannelByUserIndoCode(HttpServletRequest request, String userinfoCode) {
        // Blank input stops here, before any backend query, and the reply carries the
        // empty-parameter message.
        if (StringUtils.isBlank(userinfoCode)) {
            logger.error(CODE + ".queryChannelByUserIndoCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        SupQueryResult<UmUserinfoReDomainBean> supQueryResult = userService.queryUserinfoPage(getQueryMapParam("userinfoCode", userinfoCode));
        // A null result and an empty list both mean no such user.
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在");
        }
        // With several matches only the first record counts; e.g. two records yield the first
        // one's channelCode.
        return new HtmlJsonReBean(supQueryResult.getList().get(0).getChannelCode());
    }
}
