/*
 * Mutable pair of String properties, flagSettingCode and flagSettingPro, each null until set, with
 * no logic.
 */
package cn.com.qj.bff.domain.dd;

/**
 * 标志设置
 */
public class DdFalgSettingReDomain {
    private String flagSettingCode;
    /**
     * Stored as text, with no parsing or validation here.
     */
    private String flagSettingPro;

    public String getFlagSettingCode() {
        return flagSettingCode;
    }

    public void setFlagSettingCode(String flagSettingCode) {
        this.flagSettingCode = flagSettingCode;
    }

    public String getFlagSettingPro() {
        return flagSettingPro;
    }

    public void setFlagSettingPro(String flagSettingPro) {
        this.flagSettingPro = flagSettingPro;
    }
}
