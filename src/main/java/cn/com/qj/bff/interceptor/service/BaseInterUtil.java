/*
 * Spring component that copies the configured channel and tenant codes into static fields at bean
 * creation, so static helpers can use them; getMemberCcode looks up the DisChannel cached for that
 * pair and returns its memberCode.
 */
package cn.com.qj.bff.interceptor.service;

import cn.com.qj.bff.common.bean.DisChannel;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 请求所属的销售渠道
 */
@Component
public class BaseInterUtil {
    /**
     * Both stay null until Spring creates this bean and calls the setters below.
     */
    private static String channelCode;
    private static String tenantCode;

    @Value("${bff.channel-code}")
    public void setChannelCode(String channelCode) {
        BaseInterUtil.channelCode = channelCode;
    }

    @Value("${bff.tenant-code}")
    public void setTenantCode(String tenantCode) {
        BaseInterUtil.tenantCode = tenantCode;
    }

    /**
     * The request is not read; every request gets the one configured channel.
     */
    public static String getChannelCode(HttpServletRequest request) {
        return channelCode;
    }

    /**
     * 渠道所属的会员
     */
    public static String getMemberCcode(HttpServletRequest request) {
        // Key joins the two as channelCode-tenantCode, e.g. C1 and T1 give C1-T1; a null lookup
        // returns null.
        DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
        return null == disChannel ? null : disChannel.getMemberCode();
    }
}
