/*
 * Abstract base for controllers that reads the tenant, proapp and channel codes from configuration
 * and finds the logged-in session from the token header in the cache. The user, merchant and buyer
 * helpers all go through getUserSession, so each call repeats the cache lookup and returns null
 * when there is no token or session. The map builders copy request parameters and add the tenant
 * and, for buyers, the member code.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserInfo;
import cn.com.qj.bff.core.auth.UserSession;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 控制器基类：登录会话、租户、应用与渠道、请求参数
 */
public abstract class SpringmvcController {
    protected final Logger logger = LoggerFactory.getLogger(getClass());

    @Value("${bff.tenant-code}")
    private String tenantCode;

    @Value("${bff.proapp-code}")
    private String proappCode;

    @Value("${bff.channel-code}")
    private String channelCode;

    protected abstract String getContext();

    /**
     * 登录服务以登录令牌为键把会话写入缓存
     */
    protected UserSession getUserSession(HttpServletRequest request) {
        String token = request.getHeader("token");
        // A missing token header means not logged in; callers get null rather than an exception.
        if (null == token) {
            return null;
        }
        return SupDisUtil.getMapJson("UserSession", token, UserSession.class);
    }

    protected UserInfo getUserInfo(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        // Only userInfoCode is filled, from the session's userPcode; other UserInfo fields stay at
        // their defaults.
        UserInfo userInfo = new UserInfo();
        userInfo.setUserInfoCode(userSession.getUserPcode());
        return userInfo;
    }

    protected String getMerchantCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // Returns the same userPcode that getUserInfo and assemMapBuyParam use.
        return null == userSession ? null : userSession.getUserPcode();
    }

    /**
     * This getter and the two below ignore the request and return the configured values.
     */
    protected String getTenantCode(HttpServletRequest request) {
        return tenantCode;
    }

    protected String getProappCode(HttpServletRequest request) {
        return proappCode;
    }

    protected String getPmChannel(HttpServletRequest request) {
        return channelCode;
    }

    /**
     * 请求参数加租户
     */
    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> param = new HashMap<String, Object>();
        for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
            // Only the first value of a repeated parameter is kept: ?a=1&a=2 gives a=1.
            param.put(entry.getKey(), entry.getValue()[0]);
        }
        // Put after the copy, so a tenantCode sent by the client is replaced by the configured
        // one.
        param.put("tenantCode", getTenantCode(request));
        return param;
    }

    /**
     * 请求参数加当前买家；未登录时为空
     */
    protected Map<String, Object> assemMapBuyParam(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        // Likewise replaces any client-sent memberBcode with the session's userPcode.
        param.put("memberBcode", userSession.getUserPcode());
        return param;
    }

    protected Map<String, Object> assemMapMemberParam(HttpServletRequest request) {
        // Same result as assemMapBuyParam, including null when not logged in.
        return assemMapBuyParam(request);
    }

    protected Map<String, Object> getQueryMapParam(String key, Object value) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put(key, value);
        // Uses the configured field directly, giving the same tenant as getTenantCode.
        param.put("tenantCode", tenantCode);
        return param;
    }
}
