/*
 * Mutable bean pairing a refund file's name with its URL, both plain strings that start null;
 * OcRefundDomain holds a list of these.
 */
package cn.com.qj.bff.domain.oc;

/**
 * 退单文件
 */
public class OcRefundFileDomain {
    private String refundFileName;
    private String refundFileUrl;

    public String getRefundFileName() {
        return refundFileName;
    }

    public void setRefundFileName(String refundFileName) {
        this.refundFileName = refundFileName;
    }

    public String getRefundFileUrl() {
        return refundFileUrl;
    }

    public void setRefundFileUrl(String refundFileUrl) {
        this.refundFileUrl = refundFileUrl;
    }
}
