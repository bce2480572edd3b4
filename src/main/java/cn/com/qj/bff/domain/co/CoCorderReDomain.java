/*
 * Mutable bean for a contract bill, with member, channel, department and company code/name pairs
 * and a list of goods lines of type CoCorderGoodsReDomain. There is no logic; each field is null
 * until set.
 */
package cn.com.qj.bff.domain.co;

import java.util.List;

/**
 * 历史订单
 */
public class CoCorderReDomain {
    /**
     * Plain String code, and nothing here ties it to the goods lines.
     */
    private String contractBillcode;
    /**
     * memberBcode and memberBname form another independent code/name pair.
     */
    private String memberBcode;
    private String memberBname;
    /**
     * Each code field sits beside a name field; the two are set separately and never checked
     * against each other.
     */
    private String channelCode;
    private String channelName;
    private String departCode;
    private String departShortname;
    private String companyCode;
    private String companyShortname;
    /**
     * Null until set, which is not the same as empty, so code iterating it must check for null
     * first.
     */
    private List<CoCorderGoodsReDomain> coCorderGoodsReDomainList;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getDepartShortname() {
        return departShortname;
    }

    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public List<CoCorderGoodsReDomain> getCoCorderGoodsReDomainList() {
        return coCorderGoodsReDomainList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setCoCorderGoodsReDomainList(List<CoCorderGoodsReDomain> coCorderGoodsReDomainList) {
        this.coCorderGoodsReDomainList = coCorderGoodsReDomainList;
    }
}
