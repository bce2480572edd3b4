/*
 * Drives the payment service against a running back end and cache: contracts, sub-orders, channels
 * and account rows are seeded through save and cache. savePay, saveBatchPay and saveSubPay are
 * then checked for the trade they create, the money split they report, the seqno they write back,
 * and the cases where they refuse by answering null. The channel tests add cache entries under
 * more and more specific keys to show which one getPtfchannel and queryChannel prefer.
 * getPayChannel is checked for merging account balances into the channels. Tests share nothing but
 * the back end, and each keys its rows with codes from uid.
 */
package cn.com.qj.bff.service.pay;

import static org.assertj.core.api.Assertions.assertThat;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcContractSublistDomain;
import cn.com.qj.bff.domain.pay.PayChannel;
import cn.com.qj.bff.domain.pay.PayInfo;
import cn.com.qj.bff.domain.pte.PtePtfchannelReDomain;
import cn.com.qj.bff.domain.pte.PtePtradeDomain;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockHttpServletRequest;

class PayServiceTest extends BffTestBase {
    /**
     * Query routes read back through records: contracts, to check the written-back ptradeSeqno,
     * and trades, to count and inspect the trades created.
     */
    private static final String CONTRACTS = "oc.contract.queryContractPage";
    private static final String TRADES = "pte.ptrade.queryPtradePage";

    @Autowired
    private PayService payService;

    @Value("${bff.channel-code}")
    private String channelCode;

    /**
     * JUnit makes a new instance per test, so each test gets its own buyer code; contract stores
     * it as memberBcode and the pay calls pass it as the paying member, so ownership checks pass
     * unless another uid is passed.
     */
    private final String member = uid("M");

    /**
     * The environment map handed to every pay call, holding only an ip.
     */
    private final Map<String, Object> envmap = map("ip", "127.0.0.1");

    /**
     * Saves a contract owned by memberBcode in the given dataState with fixed money (dataBmoney
     * 100, contractMoney 90, pricesetRefrice 10); fields are extra key-value pairs whose putAll
     * overrides these, and the new contract code is returned.
     */
    private String contract(String memberBcode, int dataState, Object... fields) {
        String contractBillcode = uid("C");
        Map<String, Object> contract = map("contractBillcode", contractBillcode, "contractBbillcode", uid("B"), "tenantCode", tenantCode, "memberBcode", memberBcode,
                "memberCode", "SELLER", "dataState", dataState, "dataBmoney", 100, "contractMoney", 90, "pricesetRefrice", 10);
        contract.putAll(map(fields));
        save("oc.contract.saveContract", contract);
        return contractBillcode;
    }

    /**
     * A session with fixed parent PARENT and sort S1; both appear in the channel cache keys the
     * channel tests build.
     */
    private UserSession session(String userPcode) {
        UserSession userSession = new UserSession();
        userSession.setUserPcode(userPcode);
        userSession.setUserinfoParentCode("PARENT");
        userSession.setUserinfoSort("S1");
        return userSession;
    }

    @Test
    void savePayMakesOneTradePerChannelAndReusesIt() {
        // Maps this tenant's configured channel to member CHM, so the trade made below is expected
        // to carry channelCode and memberCode CHM.
        cache("DisChannel-channelCode", channelCode + "-" + tenantCode, map("memberCode", "CHM"));
        String contract = contract(member, 1, "contractType", "80");
        MockHttpServletRequest request = new MockHttpServletRequest();

        // With the fixed contract money the info reports order money 100 from dataBmoney, contract
        // money 90 from contractMoney and pre money 10 from pricesetRefrice; the trade carries the
        // contract code in paymentMemo and a fixed memo for type 80.
        PayInfo payInfo = payService.savePay(request, envmap, member, contract, "WX", tenantCode);
        assertThat(payInfo.getPtradeSeqno()).isNotBlank();
        assertThat(payInfo.getOrderMoney()).isEqualByComparingTo("100");
        assertThat(payInfo.getContMoney()).isEqualByComparingTo("90");
        assertThat(payInfo.getPreMoney()).isEqualByComparingTo("10");
        Map<?, ?> trade = records(TRADES, "ptradeSeqno", payInfo.getPtradeSeqno()).get(0);
        assertThat(trade.get("paymentMemo")).isEqualTo(contract);
        assertThat(trade.get("memo")).isEqualTo("定金");
        assertThat(trade.get("channelCode")).isEqualTo(channelCode);
        assertThat(trade.get("memberCode")).isEqualTo("CHM");
        assertThat(records(CONTRACTS, "contractBillcode", contract).get(0).get("ptradeSeqno")).isEqualTo(payInfo.getPtradeSeqno());

        // Paying again with the same mode gives the same seqno and no new trade; mode ALI makes a
        // second trade; once dataBmoney becomes 100.5 the ALI trade is not reused, so reuse hangs
        // on both mode and amount.
        assertThat(payService.savePay(request, envmap, member, contract, "WX", tenantCode).getPtradeSeqno()).isEqualTo(payInfo.getPtradeSeqno());
        assertThat(records(TRADES, "businessOrderno", contract)).hasSize(1);
        String aliTrade = payService.savePay(request, envmap, member, contract, "ALI", tenantCode).getPtradeSeqno();
        assertThat(aliTrade).isNotEqualTo(payInfo.getPtradeSeqno());
        assertThat(records(TRADES, "businessOrderno", contract)).hasSize(2);
        invoke("oc.contract.updateContract", "contractBillcode", contract, "dataBmoney", "100.5");
        assertThat(payService.savePay(request, envmap, member, contract, "ALI", tenantCode).getPtradeSeqno()).isNotEqualTo(aliTrade);
    }

    @Test
    void savePayRefusesAnotherMemberAContractNotDueOrABlankArgument() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // Each call answers null: a member who does not own the contract, a contract in state 2
        // rather than 1, and a blank pay mode.
        assertThat(payService.savePay(request, envmap, uid("M"), contract(member, 1), "WX", tenantCode)).isNull();
        assertThat(payService.savePay(request, envmap, member, contract(member, 2), "WX", tenantCode)).isNull();
        assertThat(payService.savePay(request, envmap, member, contract(member, 1), "", tenantCode)).isNull();
    }

    @Test
    void checkContractTypeNamesTheTypeWhenTheTenantAsksForIt() {
        // Without the tenant flag, checkContractType just puts the passed code C1 into
        // paymentMemo, whatever the type.
        OcContractReDomain contract = new OcContractReDomain();
        contract.setTenantCode(tenantCode);
        contract.setContractType("89");
        PtePtradeDomain trade = new PtePtradeDomain();
        payService.checkContractType(contract, trade, "C1");
        assertThat(trade.getPaymentMemo()).isEqualTo("C1");

        // Setting the tenant's checkType flag to 1 makes paymentMemo a text for type 89, and
        // unknown type x gets a fallback text; finally removes the flag so other tests of this
        // tenant see the default.
        cache("DdFalgSetting-key", tenantCode + "-checkType-checkType", "1");
        try {
            payService.checkContractType(contract, trade, "C1");
            assertThat(trade.getPaymentMemo()).isEqualTo("保证金订单");
            contract.setContractType("x");
            payService.checkContractType(contract, trade, "C1");
            assertThat(trade.getPaymentMemo()).isEqualTo("未知类型订单");
        } finally {
            uncache("DdFalgSetting-key", tenantCode + "-checkType-checkType");
        }
    }

    @Test
    void saveBatchPayPaysAllContractsOfAPackageInOneTrade() {
        // Two contracts share one package code in contractBbillcode; the second overrides its
        // money to 50 and 40, so totals are 100+50=150 order money and 90+40=130 contract money.
        String batch = uid("B");
        String first = contract(member, 1, "contractBbillcode", batch);
        String second = contract(member, 1, "contractBbillcode", batch, "dataBmoney", 50, "contractMoney", 40);

        PayInfo payInfo = payService.saveBatchPay(envmap, member, batch, "WX", tenantCode);
        assertThat(payInfo.getOrderMoney()).isEqualByComparingTo("150");
        assertThat(payInfo.getContMoney()).isEqualByComparingTo("130");
        Map<?, ?> trade = records(TRADES, "ptradeSeqno", payInfo.getPtradeSeqno()).get(0);
        // One trade holds one info entry per contract, and both contracts get its seqno.
        assertThat((List<?>) trade.get("ptePtradeInfoDomainList")).hasSize(2);
        assertThat(records(CONTRACTS, "contractBillcode", first).get(0).get("ptradeSeqno")).isEqualTo(payInfo.getPtradeSeqno());
        assertThat(records(CONTRACTS, "contractBillcode", second).get(0).get("ptradeSeqno")).isEqualTo(payInfo.getPtradeSeqno());

        // A package paid once answers null on a second call, unlike savePay, which hands back the
        // existing trade.
        String paid = uid("B");
        contract(member, 1, "contractBbillcode", paid);
        assertThat(payService.saveBatchPay(envmap, member, paid, "WX", tenantCode)).isNotNull();
        assertThat(payService.saveBatchPay(envmap, member, paid, "WX", tenantCode)).isNull();
        // A package mixing in another member's contract, or holding a contract in state 2, is
        // refused, and no trade is saved under the refused batch code.
        String mixed = uid("B");
        contract(member, 1, "contractBbillcode", mixed);
        contract(uid("M"), 1, "contractBbillcode", mixed);
        assertThat(payService.saveBatchPay(envmap, member, mixed, "WX", tenantCode)).isNull();
        String processed = uid("B");
        contract(member, 2, "contractBbillcode", processed);
        assertThat(payService.saveBatchPay(envmap, member, processed, "WX", tenantCode)).isNull();
        assertThat(records(TRADES, "ptradeBatchno", processed)).isEmpty();
    }

    @Test
    void saveSubPayPaysASubOrderOnce() {
        // The parent has contractBlance 1 and the sub-order in state 0 owes 30; the info reports
        // 30 and takes the parent's code as contractBbillcode along with its blance.
        String contract = contract(member, 1, "contractBlance", "1");
        String sub = uid("S");
        save("oc.contractSub.saveContractSub", map("contractSubCode", sub, "contractBillcode", contract, "tenantCode", tenantCode,
                "memberBcode", member, "memberCode", "SELLER", "dataState", 0, "contractSubGmoney", 30));

        PayInfo payInfo = payService.saveSubPay(envmap, member, contract, sub, "WX", tenantCode);
        assertThat(payInfo.getOrderMoney()).isEqualByComparingTo("30");
        assertThat(payInfo.getContractBbillcode()).isEqualTo(contract);
        assertThat(payInfo.getContractBlance()).isEqualTo("1");
        // The seqno is written back to the sub-order, a second call with the same mode reuses it,
        // and another member is refused.
        assertThat(payService.getContractSub(tenantCode, sub).getPtradeSeqno()).isEqualTo(payInfo.getPtradeSeqno());
        assertThat(payService.saveSubPay(envmap, member, contract, sub, "WX", tenantCode).getPtradeSeqno()).isEqualTo(payInfo.getPtradeSeqno());
        assertThat(payService.saveSubPay(envmap, uid("M"), contract, sub, "WX", tenantCode)).isNull();

        // A sub-order in state 1 is refused, and no trade is made for it.
        String processed = uid("S");
        save("oc.contractSub.saveContractSub", map("contractSubCode", processed, "contractBillcode", contract, "tenantCode", tenantCode,
                "memberBcode", member, "dataState", 1, "contractSubGmoney", 30));
        assertThat(payService.saveSubPay(envmap, member, contract, processed, "WX", tenantCode)).isNull();
        assertThat(records(TRADES, "businessOrderno", processed)).isEmpty();

        // The sub-order already points at oldTrade (state 3, amount 30) but owes 30.5; the test
        // expects a new seqno rather than oldTrade.
        String oldTrade = uid("PT");
        save("pte.ptrade.savePtrade", map("ptradeSeqno", oldTrade, "tenantCode", tenantCode, "dataState", 3, "orderAmount", 30, "fchannelPmodeCode", "WX"));
        String repriced = uid("S");
        save("oc.contractSub.saveContractSub", map("contractSubCode", repriced, "contractBillcode", contract, "tenantCode", tenantCode,
                "memberBcode", member, "dataState", 0, "contractSubGmoney", 30.5, "ptradeSeqno", oldTrade));
        assertThat(payService.saveSubPay(envmap, member, contract, repriced, "WX", tenantCode).getPtradeSeqno()).isNotEqualTo(oldTrade);
    }

    @Test
    void getPtfchannelTakesTheBackEndsChannelsThenTheCacheKeysInOrder() {
        String channel = uid("CH");
        // Maps the channel to member CHM, the member part of the sort key used below.
        cache("DisChannel-channelCode", channel + "-" + tenantCode, map("memberCode", "CHM"));
        String listed = uid("PM");
        // A pay mode with a live back-end row is answered from that row.
        save("pte.ptfchannel.savePtfchannel", map("fchannelPmodeCode", listed, "tenantCode", tenantCode, "fchannelDr", "PAY",
                "dataState", 1, "fchannelCode", "LISTED"));
        assertThat(payService.getPtfchannel(session(member), listed, tenantCode, "PAY", null, channel, null).get(0).getFchannelCode())
                .isEqualTo("LISTED");

        // For a pay mode with no back-end row the cache decides, each more specific key overriding
        // the last: tenant key gives TENANT, the key with sort S1 and member CHM gives SORT, the
        // key with the session's user code gives MEMBER.
        String cached = uid("PM");
        cache("PtePtfchannel_dr_key", cached + "-" + tenantCode + "-PAY", List.of(map("fchannelCode", "TENANT")));
        assertThat(payService.getPtfchannel(session(member), cached, tenantCode, "PAY", null, channel, null).get(0).getFchannelCode())
                .isEqualTo("TENANT");
        cache("PtePtfchannel_dr_key", cached + "-sort-S1-" + tenantCode + "-CHM-PAY", List.of(map("fchannelCode", "SORT")));
        assertThat(payService.getPtfchannel(session(member), cached, tenantCode, "PAY", null, channel, null).get(0).getFchannelCode())
                .isEqualTo("SORT");
        cache("PtePtfchannel_dr_key", cached + "-" + member + "-" + tenantCode + "-PAY", List.of(map("fchannelCode", "MEMBER")));
        assertThat(payService.getPtfchannel(session(member), cached, tenantCode, "PAY", null, channel, null).get(0).getFchannelCode())
                .isEqualTo("MEMBER");
    }

    @Test
    void getPtfchannelByChannelTakesTheCacheThenTheBackEnd() {
        String channel = uid("CH");
        String pmode = uid("PM");
        // The back-end row carries channelCode, so queryChannel finds it and answers a map keyed
        // by fchannelCode.
        save("pte.ptfchannel.savePtfchannel", map("fchannelPmodeCode", pmode, "tenantCode", tenantCode, "fchannelDr", "PAY",
                "channelCode", channel, "dataState", 1, "fchannelCode", "LISTED"));
        assertThat(payService.queryChannel(pmode, tenantCode, "PAY", session(member), null, channel, null)).containsOnlyKeys("LISTED");

        // A cache entry keyed by channel, pay mode, the session's parent, tenant and direction
        // then takes precedence over the back-end row; a pay mode with neither answers null.
        cache("PtePtfchannel_channel_dr_key", channel + "-" + pmode + "-PARENT-" + tenantCode + "-PAY", List.of(map("fchannelCode", "PARENT")));
        assertThat(payService.queryChannel(pmode, tenantCode, "PAY", session(member), null, channel, null)).containsOnlyKeys("PARENT");
        assertThat(payService.getPtfchannelByChannel(session(member), uid("PM"), tenantCode, "PAY", null, channel, null)).isNull();
    }

    @Test
    void getPayChannelAddsTheMembersBalances() {
        String userPcode = "1" + uid("M");
        String channel = uid("CH");
        String pmode = uid("PM");
        // Four cached channels: BANK1 names a balance api and actor BANK, CASH has type 101,
        // POINTS type 102, COMPANY type 201.
        cache("PtePtfchannel_channel_dr_key", channel + "-" + pmode + "-PARENT-" + tenantCode + "-PAY", List.of(
                map("fchannelCode", "BANK1", "dicActorCode", "BANK", "fchannelType", "101", "ptfchannelAmt", "1",
                        "ptfchannelAmtapi", "vd.faccount.queryFaccountAmt"),
                map("fchannelCode", "CASH", "fchannelType", "101"),
                map("fchannelCode", "POINTS", "fchannelType", "102", "fundType", "02"),
                map("fchannelCode", "COMPANY", "fchannelType", "201")));
        // Balances 88 for account type 101 and 5 for type 102, under the user code.
        save("vd.faccount.saveFaccount", map("memberCode", userPcode, "tenantCode", tenantCode, "faccountType", "101", "faccountAmount", 88));
        save("vd.faccount.saveFaccount", map("memberCode", userPcode, "tenantCode", tenantCode, "faccountType", "102", "faccountAmount", 5));

        // The result keeps cache order and drops COMPANY, whose type 201 has no seeded account;
        // the expected amounts show balances matched by fchannelType, both 101 channels getting 88
        // and POINTS 5.
        List<PayChannel> channels = payService.getPayChannel(session(userPcode), pmode, tenantCode, "PAY", null, channel, null, userPcode);
        assertThat(channels).extracting(PayChannel::getFchannelCode).containsExactly("BANK1", "CASH", "POINTS");
        assertThat(channels.get(0).getFaccountAmount()).isEqualByComparingTo("88");
        assertThat(channels.get(1).getFaccountAmount()).isEqualByComparingTo("88");
        assertThat(channels.get(2).getFaccountAmount()).isEqualByComparingTo("5");
    }

    @Test
    void contractSettlementsAndSublistsAreSavedAndRead() {
        String contract = uid("C");
        // Two settlements for one contract differ only in contractSettlBlance; queryContractSettl
        // answers a map keyed by that value, and null for a contract with none.
        OcContractSettlDomain first = new OcContractSettlDomain();
        first.setContractBillcode(contract);
        first.setTenantCode(tenantCode);
        first.setContractSettlBlance("1");
        OcContractSettlDomain second = new OcContractSettlDomain();
        second.setContractBillcode(contract);
        second.setTenantCode(tenantCode);
        second.setContractSettlBlance("2");
        assertThat(payService.saveContractSettlBatch(List.of(first, second)).isSuccess()).isTrue();
        assertThat(payService.queryContractSettl(contract, tenantCode)).containsOnlyKeys("1", "2");
        assertThat(payService.queryContractSettl(uid("C"), tenantCode)).isNull();

        // The sublist is checked only for being stored, through its page query.
        OcContractSublistDomain sublist = new OcContractSublistDomain();
        sublist.setContractSubCode(uid("S"));
        sublist.setTenantCode(tenantCode);
        assertThat(payService.saveContractSublistBatch(List.of(sublist)).isSuccess()).isTrue();
        assertThat(records("oc.contractSublist.queryContractSublistPage", "contractSubCode", sublist.getContractSubCode())).hasSize(1);
    }
}
