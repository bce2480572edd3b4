/*
 * Mutable bean with three string codes: userinfoCode, qualityQtypeCode and channelCode.
 */
package cn.com.qj.bff.domain.um;

/**
 * 用户信息
 */
public class UmUserinfoReDomainBean {
    private String userinfoCode;
    private String qualityQtypeCode;
    /**
     * Starts null; nothing ties this channelCode to the bff.channel-code value that BaseInterUtil
     * and SpringmvcController read.
     */
    private String channelCode;

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getQualityQtypeCode() {
        return qualityQtypeCode;
    }

    public void setQualityQtypeCode(String qualityQtypeCode) {
        this.qualityQtypeCode = qualityQtypeCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
