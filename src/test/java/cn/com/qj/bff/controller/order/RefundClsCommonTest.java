/*
 * Drives RefundClsCommon against a live back end, seeding each case through save APIs and reading
 * results back through page APIs. Every test builds fresh contracts, history orders and refund
 * codes from uid, so records left by earlier runs never match its filters. The helpers contract,
 * historyOrder and claim lay out goods codes in a fixed pattern that refundGoods and the expected
 * messages rely on. The tests cover several areas: saving refunds from contracts or history
 * orders, the validation and claim price-check messages, goods-line auditing, member-scoped
 * queries, Excel export per template, and plain relay queries. The price-check flag is set in
 * Redis only inside a try block and is removed in finally.
 */
package cn.com.qj.bff.controller.order;

import static org.assertj.core.api.Assertions.assertThat;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockHttpServletRequest;

class RefundClsCommonTest extends BffTestBase {
    /**
     * Suffix appended to the tenant code to form the Redis hash field that switches the claim
     * price check on.
     */
    private static final String PRICE_CHECK = "-price_check-price_check";

    @Autowired
    private RefundClsCommon refundClsCommon;

    @Value("${bff.export-dir}")
    private String exportDir;

    /**
     * JUnit builds a new instance per test, so each test gets its own member code and its own
     * login token below.
     */
    private final String member = uid("M");

    /**
     * Runs at field initialisation, after member is set, so the session's userPcode is this
     * instance's member.
     */
    private final MockHttpServletRequest request = request(login("userPcode", member));

    /**
     * Goes through String.valueOf so the value parses the same whether JSON decoding produced an
     * Integer, a Double or a String.
     */
    private static BigDecimal num(Object value) {
        return new BigDecimal(String.valueOf(value));
    }

    private static String json(Object value) {
        return JsonUtil.buildNormalBinder().toJson(value);
    }

    /**
     * refundMoney 1 and type B01 are defaults only; the saved refund money is expected to be
     * recomputed from the goods lines, as the first test shows.
     */
    private static Map<String, Object> refund(Object... goods) {
        return map("refundMoney", 1, "refundType", "B01", "ocRefundGoodsBeanList", List.of(goods));
    }

    /**
     * Default quantities and amounts of 1 are overwritten by any matching key in fields, because
     * putAll runs after the defaults.
     */
    private static Map<String, Object> refundGoods(String contractBillcode, String contractGoodsCode, Object... fields) {
        Map<String, Object> goods = map("contractBillcode", contractBillcode, "contractGoodsCode", contractGoodsCode,
                "goodsCamount", 1, "refundGoodsNum", 1, "refundGoodsAmt", 1);
        goods.putAll(map(fields));
        return goods;
    }

    /** A contract with goods numbered 1..n: contract goods code contract-i, goods no contract-Gi, sku contract-Si. */
    private String contract(int goods) {
        // The C prefix plus a unique number keeps this contract out of every other test's and
        // run's filters.
        String contractBillcode = uid("C");
        List<Map<String, Object>> goodsList = new ArrayList<Map<String, Object>>();
        for (int i = 1; i <= goods; i++) {
            goodsList.add(map("contractGoodsCode", contractBillcode + "-" + i, "goodsNo", contractBillcode + "-G" + i,
                    "skuNo", contractBillcode + "-S" + i, "goodsName", "goods " + i, "memberBcode", "SELLER", "memberBname", "Seller",
                    "goodsCamount", 10, "contractGoodsRefnum", 2, "pricesetNprice", 5));
        }
        // The contract code is also used as contractBbillcode, and the seller, channel CH1 and
        // memberCcode CC saved here are what the saved refund is expected to inherit.
        save("oc.contract.saveContract", map("contractBillcode", contractBillcode, "contractBbillcode", contractBillcode, "tenantCode", tenantCode, "memberCode", "SELLER",
                "memberCcode", "CC", "channelCode", "CH1", "channelName", "Channel", "goodsList", goodsList));
        return contractBillcode;
    }

    /** A history order with goods 1..n: order goods code order-i, goods no order-Gi. */
    private String historyOrder(int goods) {
        // History orders take an H prefix and channel CH2, so a saved refund's channel shows which
        // source the refund was built from.
        String contractBillcode = uid("H");
        List<Map<String, Object>> goodsList = new ArrayList<Map<String, Object>>();
        for (int i = 1; i <= goods; i++) {
            goodsList.add(map("corderGoodsCode", contractBillcode + "-" + i, "goodsNo", contractBillcode + "-G" + i,
                    "goodsRemark", "old goods " + i, "goodsCamount", 5));
        }
        save("co.corder.saveCorder", map("contractBillcode", contractBillcode, "tenantCode", tenantCode, "memberBcode", "SELLER",
                "memberBname", "Seller", "channelCode", "CH2", "coCorderGoodsReDomainList", goodsList));
        return contractBillcode;
    }

    /** The claim settings of delivered goods: claim channel code and name ("1" in the claim period), warehouse. */
    private static Map<String, Object> claim(String contractBillcode, String goodsNo, String member, String mschannelCode,
                                             String mschannelName, String warehouse) {
        // dataState 9 and goods type "0" are fixed on every claim record; only the channel code,
        // channel name and warehouse vary between goods.
        return map("contractBillcode", contractBillcode, "goodsNo", goodsNo, "memberBcode", member, "mschannelCode", mschannelCode,
                "mschannelName", mschannelName, "warehouseCode", warehouse, "warehouseName", warehouse,
                "dataState", 9, "contractGoodsGtype", "0");
    }

    /**
     * Takes the first record matching the refund code, and throws if the refund was never saved.
     */
    private Map<?, ?> savedRefund(String refundCode) {
        return records("oc.refund.queryRefundReDomainPage", "refundCode", refundCode).get(0);
    }

    /**
     * The index follows the order of the goods lines in the saved refund, which the tests expect
     * to match the order of the request.
     */
    private static Map<?, ?> goodsLine(Map<?, ?> refund, int index) {
        return (Map<?, ?>) ((List<?>) refund.get("ocRefundGoodsDomainList")).get(index);
    }

    @Test
    void saveRefundFromContractBuildsGoodsWithPriceCostShareAndChannelSku() {
        // Goods 1 gets a promotion cost share of 10 over 10 units, and a channel sku S9 that the
        // contract lacks is seeded so that goods 2 must be resolved through the sku API.
        String contract = contract(2);
        save("oc.contractPmGoods.saveContractPmGoods", map("contractBillcode", contract, "tenantCode", tenantCode,
                "contractGoodsCode", contract + "-1", "contractPmgoodsPmoney", 10, "goodsCamount", 10));
        save("rs.sku.saveSku", map("skuNo", contract + "-S9", "memberCode", "SELLER", "memberCcode", "CC", "channelCode", "CH1",
                "tenantCode", tenantCode, "goodsName", "channel goods", "pricesetNprice", 7));
        String refundCode = uid("R");
        Map<String, Object> refund = refund(
                refundGoods(contract, contract + "-1", "goodsCamount", 8, "refundGoodsNum", 4, "refundGoodsAmt", 10, "skuNo", contract + "-S1"),
                refundGoods(contract, contract + "-2", "refundGoodsAmt", 3, "skuNo", contract + "-S9"));
        refund.put("refundCode", refundCode);

        // The third argument "0" is the user type the saved refund is expected to carry.
        assertThat(refundClsCommon.saveRefund(request, json(refund), "0").isSuccess()).isTrue();

        Map<?, ?> saved = savedRefund(refundCode);
        assertThat(saved.get("refundUsertype")).isEqualTo("0");
        assertThat(saved.get("dataStatestr")).isEqualTo("61");
        assertThat(saved.get("memberBcode")).isEqualTo("SELLER");
        assertThat(saved.get("channelCode")).isEqualTo("CH1");
        // 13 is 10 + 3, the two lines' refundGoodsAmt, although the request said refundMoney 1.
        assertThat(num(saved.get("refundMoney"))).isEqualByComparingTo("13");
        Map<?, ?> first = goodsLine(saved, 0);
        assertThat(first.get("goodsName")).isEqualTo("goods 1");
        // 2.5 is the line amount divided by the refunded count: 10 / 4.
        assertThat(num(first.get("refundGoodsPrice"))).isEqualByComparingTo("2.5");
        assertThat((String) first.get("refundGoodsCode")).startsWith("LP");
        Map<?, ?> costShare = (Map<?, ?>) ((List<?>) first.get("ocRefundPmGoodsDomainList")).get(0);
        // 4 is the cost share of 10 over the contract's 10 units, multiplied by the 4 units
        // refunded.
        assertThat(num(costShare.get("refundPmgoodsRepmoney"))).isEqualByComparingTo("4");
        Map<?, ?> second = goodsLine(saved, 1);
        // Goods 2 names sku S9, so its name and price 7 come from the saved channel sku and not
        // from the contract goods.
        assertThat(second.get("goodsName")).isEqualTo("channel goods");
        assertThat(num(second.get("pricesetNprice"))).isEqualByComparingTo("7");
    }

    @Test
    void saveRefundFromHistoryOrderTakesItsGoods() {
        String order = historyOrder(1);
        String refundCode = uid("R");
        Map<String, Object> refund = refund(refundGoods(order, order + "-1", "goodsCamount", 3, "refundGoodsNum", 3, "refundGoodsAmt", 9));
        refund.put("refundCode", refundCode);
        // refundZip "1" makes the save look the goods up among history orders, which is why the
        // same flag turns a missing order into "历史订单不存在" later on.
        refund.put("refundZip", "1");

        assertThat(refundClsCommon.saveRefund(request, json(refund), "2").isSuccess()).isTrue();

        Map<?, ?> saved = savedRefund(refundCode);
        assertThat(saved.get("channelCode")).isEqualTo("CH2");
        Map<?, ?> goods = goodsLine(saved, 0);
        assertThat(goods.get("goodsName")).isEqualTo("old goods 1");
        assertThat(goods.get("contractGoodsGtype")).isEqualTo("0");
        // 3 is 9 / 3, amount over refunded count, and the channel CH2 confirms the history order
        // was the source.
        assertThat(num(goods.get("refundGoodsPrice"))).isEqualByComparingTo("3");
    }

    @Test
    void saveRefundRejectsEmptyIncompleteRepeatedAndExcessiveRefunds() {
        String contract = contract(1);
        // A null body and an empty JSON object are both answered "参数为空".
        assertThat(refundClsCommon.saveRefund(request, null, "0").getMsg()).isEqualTo("参数为空");
        assertThat(refundClsCommon.saveRefund(request, "{}", "0").getMsg()).isEqualTo("参数为空");
        Map<String, Object> noMoney = refund(refundGoods(contract, contract + "-1"));
        noMoney.remove("refundMoney");
        // A missing refundMoney is answered with the field name itself as the message.
        assertThat(refundClsCommon.saveRefund(request, json(noMoney), "0").getMsg()).isEqualTo("refundMoney");
        // A refunded count of 0 is treated as already applied.
        assertThat(refundClsCommon.saveRefund(request, json(refund(refundGoods(contract, contract + "-1", "refundGoodsNum", 0))), "0").getMsg())
                .isEqualTo("已申请，无需重复申请");
        // The contract goods hold 10 units with 2 already refunded, leaving 8; asking for 9 is
        // answered "商品数量不足", while the first test's 8 passes.
        assertThat(refundClsCommon.saveRefund(request, json(refund(refundGoods(contract, contract + "-1", "goodsCamount", 9))), "0").getMsg())
                .isEqualTo("商品数量不足");
        // contract-9 names no goods in a one-goods contract, so the answer is "商品为空".
        assertThat(refundClsCommon.saveRefund(request, json(refund(refundGoods(contract, contract + "-9"))), "0").getMsg())
                .isEqualTo("商品为空");
    }

    @Test
    void priceCheckNamesEachGoodsWithoutClaimWarehouseOrPeriod() {
        String contract = contract(6);
        String order = historyOrder(6);
        save("um.user.saveUserinfo", map("userinfoCode", member, "tenantCode", tenantCode, "channelCode", "CH2"));
        // Each row is mschannelCode, mschannelName and warehouse for goods 1 to 6: an empty code
        // means no claim period is set, a set code with name "0" means the period is past, and an
        // empty warehouse means no claim warehouse.
        String[][] settings = {{"", "0", ""}, {"MS", "0", ""}, {"MS", "1", ""}, {"MS", "0", "W"}, {"", "0", "W"}, {"MS", "1", "W"}};
        List<Map<String, Object>> contractGoods = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> orderGoods = new ArrayList<Map<String, Object>>();
        for (int i = 1; i <= settings.length; i++) {
            String[] s = settings[i - 1];
            // The same settings are saved for the contract's delivered goods and for the history
            // order's goods, so both sources must give the same message.
            save("sg.sendgoods.saveSendgoodsGoods", claim(contract, contract + "-G" + i, member, s[0], s[1], s[2]));
            save("co.corderGoods.saveCorderGoods", claim(order, order + "-G" + i, member, s[0], s[1], s[2]));
            contractGoods.add(refundGoods(contract, contract + "-" + i));
            orderGoods.add(refundGoods(order, order + "-" + i));
        }
        Map<String, Object> fromOrder = refund(orderGoods.toArray());
        fromOrder.put("refundZip", "1");
        // Goods 6 is missing from the message because it is within its period and has a warehouse;
        // each flagged goods appears as its goods no, a reason and a trailing comma, after the
        // bill code.
        String expected = "-G1 未设置理赔仓且未设置理赔期,%1$s-G2 未设置理赔仓且已过理赔期,%1$s-G3 未设置理赔仓,%1$s-G4 已过理赔期,%1$s-G5 未设置理赔期,";

        // The check only runs while this flag is "1" in Redis; the finally block removes it so
        // that other tests save without it.
        cache("DdFalgSetting-key", tenantCode + PRICE_CHECK, "1");
        try {
            assertThat(refundClsCommon.saveRefund(request, json(refund(contractGoods.toArray())), "0").getMsg())
                    .isEqualTo(contract + String.format(expected, contract));
            assertThat(refundClsCommon.saveRefund(request, json(fromOrder), "0").getMsg()).isEqualTo(order + String.format(expected, order));
            // An unknown contract code is answered "订单不存在", while a known contract with an unknown
            // goods code is answered "理赔商品不存在".
            assertThat(refundClsCommon.saveRefund(request, json(refund(refundGoods(uid("C"), "x"))), "0").getMsg()).isEqualTo("订单不存在");
            assertThat(refundClsCommon.saveRefund(request, json(refund(refundGoods(contract, "x"))), "0").getMsg()).isEqualTo("理赔商品不存在");
            Map<String, Object> noOrder = refund(refundGoods(uid("H"), "x"));
            noOrder.put("refundZip", "1");
            assertThat(refundClsCommon.saveRefund(request, json(noOrder), "0").getMsg()).isEqualTo("历史订单不存在");
            // A fresh contract with no delivered goods records also gives "理赔商品不存在", because the
            // check finds no claim record for its goods.
            String undelivered = contract(1);
            assertThat(refundClsCommon.saveRefund(request, json(refund(refundGoods(undelivered, undelivered + "-1"))), "0").getMsg())
                    .isEqualTo("理赔商品不存在");
        } finally {
            uncache("DdFalgSetting-key", tenantCode + PRICE_CHECK);
        }
    }

    @Test
    void auRefundSetsTheStateOfTheRefundsGoodsLine() {
        String contract = contract(1);
        String refundCode = uid("R");
        Map<String, Object> refund = refund(refundGoods(contract, contract + "-1"));
        refund.put("refundCode", refundCode);
        assertThat(refundClsCommon.saveRefund(request, json(refund), "0").isSuccess()).isTrue();
        Map<?, ?> goods = goodsLine(savedRefund(refundCode), 0);

        // auRefund takes a JSON list of goods-line updates keyed by refundGoodsCode and
        // tenantCode.
        HtmlJsonReBean answer = refundClsCommon.auRefund(request,
                json(List.of(map("refundGoodsCode", goods.get("refundGoodsCode"), "tenantCode", tenantCode, "dataState", 8))), true);
        assertThat(answer.isSuccess()).isTrue();
        Map<?, ?> saved = savedRefund(refundCode);
        // Only the goods line moves to 8; the refund header keeps dataState 0.
        assertThat(goodsLine(saved, 0).get("dataState")).isEqualTo(8);
        assertThat(saved.get("dataState")).isEqualTo(0);
        // A null body gives "参数为空", while a list that parses but is empty gives "参数为空1".
        assertThat(refundClsCommon.auRefund(request, null, true).getMsg()).isEqualTo("参数为空");
        assertThat(refundClsCommon.auRefund(request, "[]", true).getMsg()).isEqualTo("参数为空1");
    }

    @Test
    void queryRefundListsTheMembersRefunds() {
        // A second refund under another member proves that queryRefund filters by the signed-in
        // member.
        save("oc.refund.saveRefund", map("refundCode", uid("R"), "memberBcode", member, "tenantCode", tenantCode));
        save("oc.refund.saveRefund", map("refundCode", uid("R"), "memberBcode", uid("M"), "tenantCode", tenantCode));
        assertThat(refundClsCommon.queryRefund(request).getTotal()).isEqualTo(1);
        assertThat(refundClsCommon.queryOcRefundPage(request, "x", map("memberBcode", member)).getList()).hasSize(1);
    }

    /**
     * Saves one refund with unique codes for the signed-in member, exports it with the given
     * template, and reads back every row of the first sheet as text.
     */
    private List<List<String>> export(String excelTemplate, Map<String, Object> refund) throws Exception {
        String refundCode = uid("R");
        refund.putAll(map("refundCode", refundCode, "refundGoodsCode", uid("RG"), "tenantCode", tenantCode, "memberBcode", member));
        save("oc.refund.saveRefund", refund);
        String fileName = uid("export");
        // In export mode the call answers null, and the workbook is written to exportDir under
        // fileName with .xlsx appended.
        assertThat(refundClsCommon.queryOcRefundPage(request, fileName,
                map("exportFlag", "true", "excelTemplate", excelTemplate, "refundCode", refundCode))).isNull();
        List<List<String>> rows = new ArrayList<List<String>>();
        try (InputStream in = Files.newInputStream(Paths.get(exportDir, fileName + ".xlsx")); XSSFWorkbook workbook = new XSSFWorkbook(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            for (Row row : sheet) {
                List<String> cells = new ArrayList<String>();
                // getStringCellValue fails on numeric cells, so this only works because the export
                // writes every cell as text.
                row.forEach(cell -> cells.add(cell.getStringCellValue()));
                rows.add(cells);
            }
        }
        return rows;
    }

    @Test
    void exportWritesEachTemplatesRowsWithStatesInWords() throws Exception {
        List<Map<String, Object>> goods = List.of(map("goodsNo", "G1", "goodsName", "tea"), map("goodsNo", "G2", "goodsName", "cup"));

        // Refund state 0, user type "0" and type B01 should appear in words as 待审核, 用户 and 仅退款.
        List<List<String>> retailer = export("retailerOut", map("dataState", 0, "refundUsertype", "0", "refundType", "B01", "ocRefundGoodsList", goods));
        assertThat(retailer.get(0)).startsWith("货号", "商品名称", "退单状态", "申请方", "退单类型");
        assertThat(retailer.get(1)).startsWith("G1", "tea", "待审核", "用户", "仅退款");
        // Refund-level columns are filled only on the refund's first goods row; later goods rows
        // leave them blank.
        assertThat(retailer.get(2)).startsWith("G2", "cup", "");

        List<List<String>> pg = export("pgOut", map("dataState", 3, "refundUsertype", "1", "refundType", "B02", "contractBillcode", "C1",
                "refundNcode", "N1", "contractNbbillcode", "NB1", "ocRefundGoodsList", goods));
        assertThat(pg.get(0)).startsWith("单号", "dms单号", "货号");
        // The pgOut template joins the refund code and the original contract code into the first
        // cell, and the two DMS codes into another cell.
        assertThat(pg.get(1).get(0)).startsWith("退单号：R").endsWith("原订单号：C1");
        assertThat(pg.get(1)).contains("dms退单编码：N1dms原订单号：NB1", "G1", "待退款", "平台", "退货退款");
        assertThat(pg.get(2)).startsWith("", "", "G2", "cup", "");
        // State 3 above and state 0 here map to 待退款 and 待审核 under the same template.
        assertThat(export("pgOut", map("dataState", 0, "ocRefundGoodsList", goods)).get(1)).contains("待审核");

        List<List<String>> claims = export("ClaimDetailsExport", map("ocRefundGoodsList", List.of(map("goodsNo", "G1", "goodsName", "tea",
                "refundGoodsNum", 2, "refundEx", "broken", "dataState", 1, "warehouseName", "W1", "packageCode", "SF1"))));
        assertThat(claims.get(0)).startsWith("理赔单号", "商品编号", "商品名称", "不良数量");
        assertThat(claims.get(1)).containsSubsequence("G1", "tea", "2", "broken", "1", "W1", "SF1");

        List<List<String>> orders = export("refundOrderExport", map("dataState", 2, "memberCname", "Shop", "ocRefundGoodsList",
                List.of(map("pricesetNprice", 5, "goodsCamount", 4, "refundGoodsNum", 2))));
        List<String> head = orders.get(0);
        // The refundOrderExport header row holds field names, so cells are located by indexOf
        // rather than by fixed position.
        assertThat(orders.get(1).get(head.indexOf("dataState"))).isEqualTo("待退款");
        // 20 is price 5 times the 4 contract units, and 10 on the next line is price 5 times the 2
        // refunded units.
        assertThat(num(orders.get(1).get(head.indexOf("contractRefundMoney")))).isEqualByComparingTo("20");
        assertThat(num(orders.get(1).get(head.indexOf("refundMoney1")))).isEqualByComparingTo("10");
    }

    @Test
    void relaysAnswerWhatTheBackEndHolds() {
        String contract = uid("C");
        save("oc.contractGoods.saveContractGoods", map("contractBillcode", contract, "goodsNo", "G1"));
        save("sg.sendgoods.saveSendgoodsGoods", map("contractBillcode", contract, "goodsNo", "G2", "memberBcode", member));
        save("co.corderGoods.saveCorderGoods", map("contractBillcode", contract, "goodsNo", "G3"));
        // Each relay query should return exactly the goods record saved through its matching save
        // API for this contract.
        assertThat(refundClsCommon.queryContractGoodsPageCom(request, map("contractBillcode", contract)).getList().get(0).getGoodsNo()).isEqualTo("G1");
        assertThat(refundClsCommon.getSendgoodsGoodsByUser(map("contractBillcode", contract, "memberBcode", member)).getGoodsNo()).isEqualTo("G2");
        assertThat(refundClsCommon.querySendGoodsPageCom(request, map("contractBillcode", contract)).getList().get(0).getGoodsNo()).isEqualTo("G2");
        assertThat(refundClsCommon.queryCoOrderGoodsPage(request, map("contractBillcode", contract)).getList().get(0).getGoodsNo()).isEqualTo("G3");
    }
}
