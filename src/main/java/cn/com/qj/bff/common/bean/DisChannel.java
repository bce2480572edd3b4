/*
 * Pairs a channel code with a member code as two plain mutable strings, both null until set and
 * never checked by the setters.
 */
package cn.com.qj.bff.common.bean;

/**
 * 销售渠道（缓存）
 */
public class DisChannel {
    private String channelCode;
    private String memberCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
