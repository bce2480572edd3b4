/*
 * Supplies fixed export layouts: each static method builds a fresh list of two-entry maps. In each
 * map, "showName" holds a Chinese display label and "dataName" holds the key of the row field
 * shown under that label. The list keeps the order in which the pairs were added, since ArrayList
 * keeps insertion order, so reordering the add calls reorders the layout. Nothing is cached or
 * shared between calls, so a caller may modify a returned list or map without affecting later
 * calls. The methods differ only in which label/key pairs they add and in what order.
 */
package cn.com.qj.bff.domain.vd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExcelExportTemplate {

    //交易明细分页
    public static List<Map<String, Object>>  depositDetailsPageExcelParam(){
        // Deposit detail layout with five pairs: order number, date, amount in yuan, type and
        // balance. The keys are the same as those of covertBalanceMsHeadExcelParam, but here the
        // order number comes first instead of fourth.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("showName","交易单号");
        paramMap.put("dataName","businessOrderno");
        mapList.add(paramMap);

        // A new HashMap must be created before each pair. Reusing the previous map would overwrite
        // its two entries and leave the list holding the same map several times, so every position
        // would carry the last pair added.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","交易日期");
        paramMap.put("dataName","gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","交易金额 (元)");
        paramMap.put("dataName","orderAmount");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","交易类型");
        paramMap.put("dataName","paymentOrderMemo");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","结余");
        paramMap.put("dataName","faccountAfamount");
        mapList.add(paramMap);
        return mapList;
    }
    //保证金
    public static List<Map<String, Object>> marginBalancePageExcelParam() {
        // Margin layout with four pairs. Its keys (FDate, FAmount, FBillType, FBillno) start with
        // a capital F, unlike the camel-case keys of the other layouts. The keys are plain strings
        // kept exactly as written, so their case matters wherever they are matched.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "交易日期");
        paramMap.put("dataName", "FDate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "交易金额 (元)");
        paramMap.put("dataName", "FAmount");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "交易类型");
        paramMap.put("dataName", "FBillType");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "交易单号");
        paramMap.put("dataName", "FBillno");
        mapList.add(paramMap);
        return mapList;
    }
    //货款明细
    public static List<Map<String, Object>> payBalanceDetailsPageExcelParam() {

        // Payment balance detail layout with six pairs, ending with the income/expense direction
        // under orderDc. Its balance key is faccountBfamount, while the deposit and reconciliation
        // layouts use faccountAfamount, so these are two distinct keys.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("showName","交易时间");
        paramMap.put("dataName","gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","交易金额");
        paramMap.put("dataName","orderAmount");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","交易类型");
        paramMap.put("dataName","paymentOrderMemo");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","交易单号");
        paramMap.put("dataName","businessOrderno");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","结余(元)");
        paramMap.put("dataName","faccountBfamount");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","收支方向");
        paramMap.put("dataName","orderDc");
        mapList.add(paramMap);

    return mapList;
    }
    //理赔明细
    public static List<Map<String, Object>> ClaimDetailsExportExcelParam(){
        // Claim detail layout, the longest here at thirteen pairs. The defective quantity reads
        // refundGoodsNum and the claimed quantity reads refundGoodsNum1, so each quantity has its
        // own key. The submit and end times come from gmtCreate and gmtModified.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("showName", "理赔单号");
        paramMap.put("dataName", "refundCode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品编号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "不良数量");
        paramMap.put("dataName", "refundGoodsNum");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "理赔数量");
        paramMap.put("dataName", "refundGoodsNum1");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "理赔类型");
        paramMap.put("dataName", "refundGoodsType");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        // The rejection-reason label maps to refundEx and the claim status label maps to
        // dataState. This method pairs labels with keys only; any turning of a status value into
        // text is not done here.
        paramMap.put("showName", "拒赔原因");
        paramMap.put("dataName", "refundEx");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品理赔状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "理赔仓");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "提交时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "结束理赔时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "物流公司");
        paramMap.put("dataName", "packageName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "物流单号");
        paramMap.put("dataName", "packageCode");
        mapList.add(paramMap);

        return mapList;
    }
    
    //对账导出
    public static List<Map<String, Object>> covertBalanceMsHeadExcelParam(){

        // Reconciliation export layout with the same five keys as depositDetailsPageExcelParam. It
        // is led by the transaction time instead of the order number, and its amount label has no
        // yuan unit.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("showName","交易时间");
        paramMap.put("dataName","gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","交易金额");
        paramMap.put("dataName","orderAmount");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","交易类型");
        paramMap.put("dataName","paymentOrderMemo");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","交易单号");
        paramMap.put("dataName","businessOrderno");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName","结余");
        paramMap.put("dataName","faccountAfamount");
        mapList.add(paramMap);

        return mapList;
    }


    //商家退单导出
    public static List<Map<String, Object>> covertOrderRetailerOutExcelParam(){
        // Merchant return-order layout with seven pairs. These match, word for word, the last
        // seven pairs of covertOrderPgOutExcelParam. Neither method calls the other, so a change
        // meant for both must be made in both.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("showName", "货号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "退单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "申请方");
        paramMap.put("dataName", "refundUsertype");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "退单类型");
        paramMap.put("dataName", "refundType");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        // The order-time and payment-time labels read contractValidate and contractDepositdate,
        // with the keys spelled exactly as written here.
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "支付时间");
        paramMap.put("dataName", "contractDepositdate");
        mapList.add(paramMap);

        return mapList;
    }

    //pg退单导出
    public static List<Map<String, Object>> covertOrderPgOutExcelParam(){
        // PG return-order layout: the merchant layout's seven pairs, preceded by the order number
        // under contract and the DMS number under billcode, nine pairs in all.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("showName", "单号");
        paramMap.put("dataName", "contract");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "dms单号");
        paramMap.put("dataName", "billcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "货号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "退单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "申请方");
        paramMap.put("dataName", "refundUsertype");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "退单类型");
        paramMap.put("dataName", "refundType");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "支付时间");
        paramMap.put("dataName", "contractDepositdate");
        mapList.add(paramMap);

        return mapList;
    }
}
