/*
 * Builds payment trade records for contracts and their sub-orders, and works out which payment
 * channels a user may use. The three save entry points (a package of contracts, one contract, one
 * sub-order) check ownership and state and look for an existing trade number that can still be
 * used. If there is none, they build a PtePtradeDomain, send it through PtePtradeService and write
 * the returned number back onto the contract or sub-order, so the next call can reuse it. Channel
 * lookup walks an ordered chain of SupDisUtil cache keys, from the user's own code through
 * tag-based keys to a tenant-wide key, and the channel-specific variant falls back to a database
 * query. getPayChannel then merges the channels it finds with the member's account balances, and
 * the remaining methods pass settlement and sub-order storage through to the contract services.
 */
package cn.com.qj.bff.service.pay;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcContractSubReDomain;
import cn.com.qj.bff.domain.oc.OcContractSublistDomain;
import cn.com.qj.bff.domain.pay.PayChannel;
import cn.com.qj.bff.domain.pay.PayInfo;
import cn.com.qj.bff.domain.pay.PteConstants;
import cn.com.qj.bff.domain.pte.PtePtfchannelReDomain;
import cn.com.qj.bff.domain.pte.PtePtradeDomain;
import cn.com.qj.bff.domain.pte.PtePtradeInfoDomain;
import cn.com.qj.bff.domain.pte.PtePtradeReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcContractSubService;
import cn.com.qj.bff.service.pte.PtePtfchannelService;
import cn.com.qj.bff.service.pte.PtePtradeService;
import cn.com.qj.bff.service.vd.VdFaccountService;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * A Spring bean extending SupperFacade; logger and htmlIBaseService are used below but not
 * declared here, so they come from that superclass. Its only fields are constants and injected
 * services, so its public methods can be called in any order.
 */
@Repository
public class PayService extends SupperFacade {
	/**
	 * Prefix for every log key written by this class, for example SYS_CODE + ".savePay.param".
	 */
	public static final String SYS_CODE = "web.pay.PayService";
	//	创建交易种类
	public static final String FCHANNELDR_PAY = "PAY"; 
	
	/**
	 * Injected collaborators for channel configuration, trade creation and lookup, member
	 * accounts, contracts and sub-orders; every read and write below goes through these or through
	 * the shared SupDisUtil cache.
	 */
	@Autowired
	private PtePtfchannelService ptePtfchannelService;
	
	@Autowired
	private PtePtradeService ptePtradeService;
	
	@Autowired
	private VdFaccountService vdFaccountService;
	
	@Autowired
	private OcContractService ocContractService;
	

	@Autowired
	private OcContractSubService ocContractSubService;
	
	/**
	 * 合约打包付款单
	 * 
	 * @param envmap
	 *            请求的上下参数
	 * @param memberBcode
	 *            付款用户
	 * @param contractBbillcode
	 *            打包单号
	 * @param fchannelPmodeCode
	 *            付款渠道
	 * @param tenantCode
	 *            租户
	 * @return PayInfo 合约付款单对象
	 */
	public PayInfo saveBatchPay(Map<String, Object> envmap, String memberBcode, String contractBbillcode,
			String fchannelPmodeCode, String tenantCode) {
		// Any missing argument ends the batch before a query is made; the caller gets null and
		// nothing is logged for this case.
		if (null == envmap || StringUtils.isBlank(memberBcode) || StringUtils.isBlank(contractBbillcode)
				|| StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		/* 查询打包单对应下的多合约 */
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBbillcode", contractBbillcode);
		map.put("tenantCode", tenantCode);
		// All contracts sharing the package code within the tenant are fetched in one page query;
		// an empty or null result aborts with a logged error.
		SupQueryResult<OcContractReDomain> qlist = ocContractService.queryContractPage(map);
		if (null == qlist || null == qlist.getList() || qlist.getList().isEmpty()) {
			logger.error(SYS_CODE + ".saveBatchPay.null", memberBcode + "=" + map.toString());
			return null;
		}
		List<OcContractReDomain> ocContractReDomainList = qlist.getList();

		// The totals start at zero, so a package holding one contract yields that contract's own
		// amounts.
		String ptradeSeqno = "";
		BigDecimal dataAmount = BigDecimal.ZERO;
		BigDecimal contractAmount = BigDecimal.ZERO;
		BigDecimal pefAmount = BigDecimal.ZERO;
		
		List<PtePtradeInfoDomain> ptePtradeInfoDomainList = new ArrayList<PtePtradeInfoDomain>();
		/* 打包合约下单 */
		for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
			// Every contract in the package must belong to the paying member; one mismatch rejects
			// the whole batch before any trade is created.
			if (!memberBcode.equals(ocContractReDomain.getMemberBcode())) {
				logger.error(SYS_CODE + ".saveBatchPay.member", memberBcode + "=" + map.toString());
				return null;
			}
			// Only contracts in data state 1 can be paid in a batch; a null state counts as
			// unpayable.
			if (null == ocContractReDomain.getDataState() || ocContractReDomain.getDataState() != 1) {
				logger.error(SYS_CODE + ".saveBatchPay.dataState", ocContractReDomain.getContractBillcode() + ":" + ocContractReDomain.getDataState());
				return null;
			}
			// getPay returns a non-blank number only when this contract already holds a trade
			// still usable for this channel and amount. Here that means part of the package is
			// already being paid, so the batch is refused instead of creating a second trade.
			ptradeSeqno = getPay(ocContractReDomain, memberBcode, fchannelPmodeCode);
			/* 已存在支付流水时不再生成 */
			if (StringUtils.isNotBlank(ptradeSeqno)) {
				logger.error(SYS_CODE + ".saveBatchPay.ptradeSeqno", ptradeSeqno + "=" + map.toString());
				return null;
			}
			// Missing money fields are set to zero on the contract objects themselves, because
			// BigDecimal.add(null) would throw; the same objects then feed the trade lines, so the
			// zeroes reach them too.
			if (null == ocContractReDomain.getContractMoney()) {
				ocContractReDomain.setContractMoney(BigDecimal.ZERO);
			}
			if (null == ocContractReDomain.getDataBmoney()) {
				ocContractReDomain.setDataBmoney(BigDecimal.ZERO);
			}
			if (null == ocContractReDomain.getPricesetRefrice()) {
				ocContractReDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
			/* 总金额 */
			dataAmount = dataAmount.add(ocContractReDomain.getDataBmoney());
			// Example: two contracts with data amounts 100 and 50.50 and contract amounts 120 and
			// 60 give dataAmount 150.50 and contractAmount 180. dataAmount becomes the trade
			// amount; contractAmount only goes back in PayInfo.
			contractAmount = contractAmount.add(ocContractReDomain.getContractMoney());
			pefAmount = pefAmount.add(ocContractReDomain.getPricesetRefrice());
			// Each contract adds one trade line carrying its own contract money, not its data
			// amount; all lines go into the single trade built below.
			ptePtradeInfoDomainList.add(makePtePtradeInfoDomain(ocContractReDomain, fchannelPmodeCode));

		}

		// One trade covers the whole package. The batch number, acquire number and business order
		// number all take the package code, while partner, operator, tenant and merchant come from
		// the first contract, which the member check above made consistent with the rest.
		PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
		ptePtradeDomain.setPtePtradeInfoDomainList(ptePtradeInfoDomainList);
		// The original and payable amounts are both the summed data amount.
		ptePtradeDomain.setOrderOamount(dataAmount);
		ptePtradeDomain.setOrderAmount(dataAmount);
		ptePtradeDomain.setPtradeType("03");
		ptePtradeDomain.setPtradeBatchno(ocContractReDomainList.get(0).getContractBbillcode());
		ptePtradeDomain.setAcquireSeqno(ocContractReDomainList.get(0).getContractBbillcode());
		ptePtradeDomain.setPartnerCode(ocContractReDomainList.get(0).getMemberCode());
		/* 多订单是批量单据号 */
		ptePtradeDomain.setBusinessOrderno(ocContractReDomainList.get(0).getContractBbillcode());
		ptePtradeDomain.setBusinessOrder(ocContractReDomainList.get(0).getContractBillcode());

		 
		// Sets the payment memo from the first contract's type label, or to the package code when
		// the tenant's checkType flag is blank.
		checkContractType(ocContractReDomainList.get(0),ptePtradeDomain,ocContractReDomainList.get(0).getContractBbillcode());
		ptePtradeDomain.setOpuserCode(ocContractReDomainList.get(0).getMemberBcode());
		ptePtradeDomain.setOpuserName(ocContractReDomainList.get(0).getMemberBname());
		ptePtradeDomain.setPtradpdeCode("PAYMENT");
		ptePtradeDomain.setTenantCode(ocContractReDomainList.get(0).getTenantCode());
		ptePtradeDomain.setMerchantCode(ocContractReDomainList.get(0).getMemberCode());
		ptePtradeDomain.setFchannelPmodeCode(fchannelPmodeCode);
		// The caller's request context is serialised to JSON and kept on the trade as its
		// extension.
		ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(envmap));
		// Each creation path names its own notification target; this one is used for package
		// trades.
		ptePtradeDomain.setPaymentNotifyurl("oc.contractEngine.sendContracBatchPay");
		// The trade service creates the trade and returns its number. The contracts are updated
		// only after this returns, so if the call throws, no contract receives a number.
		ptradeSeqno = ptePtradeService.sendSavePtrade(ptePtradeDomain);
		PayInfo payInfo = new PayInfo();
		/* 处理合约的支付流水 */
		for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
			Map<String, String> contractTradeMap = new HashMap<String, String>();
			contractTradeMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
			contractTradeMap.put("ptradeSeqno", ptradeSeqno);
			contractTradeMap.put("tenantCode", ocContractReDomain.getTenantCode());
			// This is overwritten on each pass, so PayInfo ends up with the balance of the last
			// contract in the list.
			payInfo.setContractBlance(ocContractReDomain.getContractBlance());
			ocContractService.updateContractPtradeSeqno(contractTradeMap);	
		}
		payInfo.setPtradeSeqno(ptradeSeqno);
		
		// The contract bill code reported is the first contract's; the package code is reported in
		// its own field.
		payInfo.setContractBillcode(ocContractReDomainList.get(0).getContractBillcode());
		payInfo.setContractBbillcode(contractBbillcode);
		payInfo.setFchannelPmodeCode(fchannelPmodeCode);
		payInfo.setMemberBcode(memberBcode);
		payInfo.setOrderMoney(dataAmount);
		payInfo.setContMoney(contractAmount);
		payInfo.setPreMoney(pefAmount);
		
		return payInfo;
	}
	
	/**
	 *  
	 * 描述: 付款流水
	 *
	 * @param ocContractReDomain
	 * @param fchannelPmodeCode
	 * @return
	 */
	private PtePtradeInfoDomain makePtePtradeInfoDomain(OcContractReDomain ocContractReDomain,
			String fchannelPmodeCode) {
		// Returns null only for a null contract or a blank channel; saveBatchPay always passes a
		// listed contract and an already checked channel.
		if (null == ocContractReDomain || StringUtils.isBlank(fchannelPmodeCode)) {
			return null;
		}
		PtePtradeInfoDomain ptePtradeInfoDomain = new PtePtradeInfoDomain();
		// A line's original and payable amounts are both its contract money, so the lines need not
		// add up to the header amount, which is built from data amounts.
		ptePtradeInfoDomain.setOrderOamount(ocContractReDomain.getContractMoney());
		ptePtradeInfoDomain.setOrderAmount(ocContractReDomain.getContractMoney());
		ptePtradeInfoDomain.setPartnerCode(ocContractReDomain.getMemberCode());
		ptePtradeInfoDomain.setBusinessOrderno(ocContractReDomain.getContractBbillcode());// 业务单号
		ptePtradeInfoDomain.setBusinessOrder(ocContractReDomain.getContractBillcode());
		ptePtradeInfoDomain.setPaymentMemo(ocContractReDomain.getContractBillcode());
		// 操作人
		ptePtradeInfoDomain.setOpuserCode(ocContractReDomain.getMemberBcode());
		ptePtradeInfoDomain.setOpuserName(ocContractReDomain.getMemberBname());
		// 以下从合约中获取
		ptePtradeInfoDomain.setTenantCode(ocContractReDomain.getTenantCode());
		ptePtradeInfoDomain.setMerchantCode(ocContractReDomain.getMemberCode());
		// 支付渠道默认值
		ptePtradeInfoDomain.setFchannelPmodeCode(fchannelPmodeCode);
	
		return ptePtradeInfoDomain;
	}
	
	
	/**
	 * 合约从订单支付保存
	 * 
	 * @param envmap
	 *            请求的上下参数
	 * @param memberBcode
	 *            付款用户
	 * @param contractBillcode
	 *            合约单据号
	 * @param contractSubCode
	 *            订单号
	 * @param fchannelPmodeCode
	 *            付款渠道
	 * @param tenantCode
	 *            租户
	 */
	public PayInfo saveSubPay(Map<String, Object> envmap, String memberBcode, String contractBillcode,
			String contractSubCode, String fchannelPmodeCode, String tenantCode) {
		// All six arguments are required; a blank one returns null without logging.
		if (null == envmap || StringUtils.isBlank(memberBcode) || StringUtils.isBlank(contractBillcode)
				|| StringUtils.isBlank(contractSubCode) || StringUtils.isBlank(fchannelPmodeCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// The sub-order is loaded by tenant and code, and it must belong to the paying member.
		OcContractSubReDomain ocContractSubReDomain = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
		if (null == ocContractSubReDomain || !memberBcode.equals(ocContractSubReDomain.getMemberBcode())) {
			logger.error(SYS_CODE + ".saveSubPay.member", memberBcode + ":" + contractSubCode);
			return null;
		}
		// Sub-orders can be paid only in data state 0, while contracts must be in state 1.
		if (null == ocContractSubReDomain.getDataState() || ocContractSubReDomain.getDataState() != 0) {
			logger.error(SYS_CODE + ".saveSubPay.dataState", contractSubCode + ":" + ocContractSubReDomain.getDataState());
			return null;
		}
		
		/* 查询合约信息 */
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		// The parent contract is read only to report its balance and pay date; its own state and
		// member are not checked on this path.
		OcContractReDomain ocContractReDomain = ocContractService.getContractOneByCode(map);
		if (null == ocContractReDomain) {
			logger.error(SYS_CODE + ".saveSubPay.contract", contractBillcode + ":" + contractSubCode);
			return null;
		}
		
		// Reuses a still-valid trade on the sub-order or creates a new one; a blank result means
		// no number was produced, and the caller gets null.
		String ptradeSeqno = makeSubPte(envmap, memberBcode, contractBillcode, fchannelPmodeCode,ocContractSubReDomain);
		if(StringUtils.isBlank(ptradeSeqno)){
			return null;
		}

		/* 正常生成了支付流水 */
		PayInfo payInfo = new PayInfo();
		payInfo.setContractBlance(ocContractReDomain.getContractBlance());
		payInfo.setPtradeSeqno(ptradeSeqno);
		// On this path the contract bill code field carries the sub-order code, and the package
		// field carries the sub-order's parent contract code.
		payInfo.setContractBillcode(contractSubCode);
		payInfo.setContractBbillcode(ocContractSubReDomain.getContractBillcode());
		payInfo.setFchannelPmodeCode(fchannelPmodeCode);
		payInfo.setMemberBcode(memberBcode);
		payInfo.setContractPaydate(ocContractReDomain.getContractPaydate());
		
		// Missing sub-order money is set to zero so that order and contract money are never null;
		// a sub-order has no pre-payment part.
		if(null ==ocContractSubReDomain.getContractSubGmoney()){
			ocContractSubReDomain.setContractSubGmoney(BigDecimal.ZERO);
		}
		payInfo.setOrderMoney(ocContractSubReDomain.getContractSubGmoney());
		payInfo.setContMoney(ocContractSubReDomain.getContractSubGmoney());
		payInfo.setPreMoney(BigDecimal.ZERO);
		
		return payInfo;
	}
	
	
	/**
	 *  
	 * 描述:创建订单支付流水。无则生成
	 *
	 * @param envmap
	 * @param memberBcode
	 * @param contractBillcode
	 * @param fchannelPmodeCode
	 * @param ocContractSubReDomain
	 * @return
	 */
	private String makeSubPte(Map<String, Object> envmap, String memberBcode, String contractBillcode,
			String fchannelPmodeCode, OcContractSubReDomain ocContractSubReDomain){
		
		// Only these three values are checked here; a null sub-order is handled inside getSubPay
		// and saveSubToPay, and both return null for it.
		if (StringUtils.isBlank(memberBcode) || StringUtils.isBlank(contractBillcode)
				|| StringUtils.isBlank(fchannelPmodeCode)){
			return null;	
		}
		
		/* 判断当前的订单是否存在支付中的流水 */
		String ptradeSeqno = getSubPay(ocContractSubReDomain, memberBcode, fchannelPmodeCode);
		if (StringUtils.isBlank(ptradeSeqno)) {
			ptradeSeqno = saveSubToPay(envmap, fchannelPmodeCode, ocContractSubReDomain);
		}
		return ptradeSeqno;
		
	}
	
	
	/**
	 * 判断订单是否存在过支付流水.
	 * 
	 * @param ocContractSubReDomain
	 *            订单领域对象
	 * @param memberBcode
	 *            付款用户
	 * @param fchannelPmodeCode
	 *            支付渠道
	 * @return String 支付流水号
	 */
	private String getSubPay(OcContractSubReDomain ocContractSubReDomain, String memberBcode, String fchannelPmodeCode) {
		// Returns null for a missing sub-order, a different member or a state other than 0;
		// otherwise returns the stored number, which may have been emptied.
		if (null == ocContractSubReDomain) {
			return null;
		}
		/* 校验该订单的会员是否当前会员 */
		if (null != ocContractSubReDomain && ocContractSubReDomain.getMemberBcode().equals(memberBcode)) {
			/* 判断订单单据的状态标志 */
			if (ocContractSubReDomain.getDataState().intValue() != 0) {
				// A sub-order that has left state 0 yields null; makeSubPte treats null like blank
				// and goes on to create a trade.
				logger.error(SYS_CODE + ".getSubPay.contract.dataState","订单已处理，不能重复支付。状态="+ocContractSubReDomain.getDataState());
				return null;
			}
			/* 判断当前的合约是否存在支付中的流水 */
			String tenantCode = ocContractSubReDomain.getTenantCode();
			String ptradeSeqno = ocContractSubReDomain.getPtradeSeqno();
			// With no stored number, the empty or null value is returned unchanged and a new trade
			// will be made.
			if (StringUtils.isNotBlank(ptradeSeqno)) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("contractSubCode", ocContractSubReDomain.getContractSubCode());
				map.put("tenantCode", tenantCode);
				map.put("ptradeSeqno", ptradeSeqno);
				// The stored number is checked with the trade service by sub-order code, tenant
				// and number; if that trade cannot be found, the number is dropped.
				PtePtradeReDomain ptePtradeReDomain = ptePtradeService.getPtradeByCode(map);
				if (null == ptePtradeReDomain) {
					/* 该支付流水号，当前系统不存在 */
					ptradeSeqno = "";
				} else {
					/* 判断支付渠道是否相同 */
					if (PteConstants.DATA_STATE_0 == ptePtradeReDomain.getDataState()
							|| PteConstants.DATA_STATE_1 == ptePtradeReDomain.getDataState()
							|| PteConstants.DATA_STATE_2 == ptePtradeReDomain.getDataState()) {
						// For a trade in state 0, 1 or 2 only the channel has to match; paying the
						// same sub-order through another channel discards the old number, so a new
						// trade is created.
						if (!fchannelPmodeCode.equals(ptePtradeReDomain.getFchannelPmodeCode())) {
							ptradeSeqno = "";
						}
					} else {
						/* 判断金额是否一致。 */
						if (ocContractSubReDomain.getContractSubGmoney().subtract(ptePtradeReDomain.getOrderAmount())
								.signum() != 0) {
							// For any other trade state, the number is kept only while the
							// sub-order money equals the trade amount. Example: 99.00 against 99
							// gives signum 0 and keeps it, because subtraction ignores scale; 99
							// against 100 drops it.
							ptradeSeqno = "";
						}
					}
				}
			}
			// An empty string here tells makeSubPte to create a fresh trade.
			return ptradeSeqno;
		} else {
			// Reached when the sub-order's member differs from the payer.
			logger.error(SYS_CODE + ".getSubPay.null", memberBcode);
			return null;
		}
	}
	
	
	
	/**
	 * 合约支付保存
	 * 
	 * @param request
	 *            请求对象
	 * @param envmap
	 *            请求的上下参数
	 * @param memberBcode
	 *            付款用户
	 * @param contractBillcode
	 *            合约单据号
	 * @param fchannelPmodeCode
	 *            付款渠道
	 * @param tenantCode
	 *            租户
	 * @return PayInfo 合约付款单对象
	 */
	public PayInfo savePay(HttpServletRequest request, Map<String, Object> envmap, String memberBcode,
			String contractBillcode, String fchannelPmodeCode, String tenantCode){
		// Any missing argument is logged and rejected before the contract is read.
		if (null == envmap || StringUtils.isBlank(memberBcode) || StringUtils.isBlank(contractBillcode)
				|| StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".savePay.param", contractBillcode + ":" + fchannelPmodeCode);
			return null;
		}
		/* 查询合约信息 */
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		// The contract is loaded by bill code within the tenant.
		OcContractReDomain ocContractReDomain = ocContractService.getContractOneByCode(map);
		if (null == ocContractReDomain) {
			logger.error(SYS_CODE + ".savePay.contract", contractBillcode + ":" + fchannelPmodeCode);
			return null;
		}
		/* 判断合约的状态标志 */
		if (null == ocContractReDomain.getDataState() || ocContractReDomain.getDataState() != 1) {
			// Only contracts in state 1 can be paid; a null state is rejected too.
			logger.error(SYS_CODE + ".savePay.data", contractBillcode + ":" + fchannelPmodeCode + ":"
					+ ocContractReDomain.getDataState());
			return null;
		} else if (!memberBcode.equals(ocContractReDomain.getMemberBcode())) {
			// A contract placed by another member is rejected, and its state is logged.
			logger.error(SYS_CODE + ".savePay.data", "非当前下单用户" + contractBillcode + ":" + fchannelPmodeCode + ":"
					+ ocContractReDomain.getDataState());
			return null;
		}

		// Returns the contract's still-valid trade number, or creates a new trade and stores its
		// number on the contract.
		String ptradeSeqno = makePte(request,envmap, memberBcode, contractBillcode, fchannelPmodeCode, ocContractReDomain);
		if(StringUtils.isBlank(ptradeSeqno)){
			logger.error(SYS_CODE+".savePay.ptradeSeqno", contractBillcode + ":" + fchannelPmodeCode);
			return null;
		}
		
		/* 正常生成了支付流水 */
		PayInfo payInfo = new PayInfo();
		payInfo.setContractBlance(ocContractReDomain.getContractBlance());
		payInfo.setPtradeSeqno(ptradeSeqno);
		payInfo.setContractBillcode(contractBillcode);
		payInfo.setContractBbillcode(ocContractReDomain.getContractBbillcode());
		payInfo.setFchannelPmodeCode(fchannelPmodeCode);
		payInfo.setMemberBcode(memberBcode);
		
		// The data amount and pre-payment are set to zero on the contract when null before they
		// are copied; contract money, logistics money and package pay money are copied as they are
		// and may be null.
		if(null ==ocContractReDomain.getDataBmoney()){
			ocContractReDomain.setDataBmoney(BigDecimal.ZERO);
		}
		if(null ==ocContractReDomain.getPricesetRefrice()){
			ocContractReDomain.setPricesetRefrice(BigDecimal.ZERO);
		}
		payInfo.setOrderMoney(ocContractReDomain.getDataBmoney());
		payInfo.setContMoney(ocContractReDomain.getContractMoney());
		payInfo.setLogMoney(ocContractReDomain.getGoodsLogmoney());
		payInfo.setPacgeMoney(ocContractReDomain.getContractPaymoney());
		payInfo.setPreMoney(ocContractReDomain.getPricesetRefrice());
		payInfo.setContractPaydate(ocContractReDomain.getContractPaydate());
		return payInfo;
	}

	/**
	 * 描述：判断合约是否存在过支付流水.
	 * 
	 * 
	 * @param ocContractReDomain
	 *            合约领域对象
	 * @param memberBcode
	 *            付款人
	 * @param fchannelPmodeCode
	 *            支付渠道
	 * @return String 支付流水号
	 */
	private String getPay(OcContractReDomain ocContractReDomain, String memberBcode, String fchannelPmodeCode) {
		// Works like getSubPay but for contracts: null for a missing contract, another member, or
		// a state other than 1.
		if (null == ocContractReDomain) {
			return null;
		}
		/* 校验该合约的会员是否当前会员 */
		if (null != ocContractReDomain && ocContractReDomain.getMemberBcode().equals(memberBcode)) {
			/* 判断合约单据的状态标志 */
			if (ocContractReDomain.getDataState().intValue() != 1) {
				// A contract outside state 1 yields null, which makePte treats as a request to
				// create a new trade.
				logger.error(SYS_CODE + ".savePay.contract.dataState","订单已处理，不能重复支付。状态="+ocContractReDomain.getDataState());
				return null;
			}
			/* 判断当前的合约是否存在支付中的流水 */
			String tenantCode = ocContractReDomain.getTenantCode();
			// The number checked here is the one saveToPay or saveBatchPay stored on the contract.
			String ptradeSeqno = ocContractReDomain.getPtradeSeqno();
			if (StringUtils.isNotBlank(ptradeSeqno)) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("contractBillcode", ocContractReDomain.getContractBillcode());
				map.put("tenantCode", tenantCode);
				map.put("ptradeSeqno", ptradeSeqno);
				// Looked up by contract bill code, tenant and number; if no trade is found, the
				// number is emptied.
				PtePtradeReDomain ptePtradeReDomain = ptePtradeService.getPtradeByCode(map);
				if (null == ptePtradeReDomain) {
					/* 该支付流水号，当前系统不存在 */
					ptradeSeqno = "";
				} else {
					/* 判断支付渠道、状态及金额是否一致 */
					if (PteConstants.DATA_STATE_0 == ptePtradeReDomain.getDataState()
							|| PteConstants.DATA_STATE_1 == ptePtradeReDomain.getDataState()
							|| PteConstants.DATA_STATE_2 == ptePtradeReDomain.getDataState()) {
						// For a trade in state 0, 1 or 2, the number is emptied when the channel
						// differs or when the data amount differs from the trade amount. A trade
						// in any other state keeps its number untouched.
						if (!fchannelPmodeCode.equals(ptePtradeReDomain.getFchannelPmodeCode())) {
							ptradeSeqno = "";
						}
						if(PteConstants.DATA_STATE_FAIL.equals(ptePtradeReDomain.getDataState())){
							ptradeSeqno = "";
						}
						/* 判断金额是否一致。 */
						if (ocContractReDomain.getDataBmoney().subtract(ptePtradeReDomain.getOrderAmount())
								.signum() != 0) {
							// Example: a data amount of 200.00 against a trade amount of 180 gives
							// signum 1, so the number is cleared and a trade for 200.00 will be
							// created.
							ptradeSeqno = "";
						}
					}
				}
			}
			// A non-blank value means the existing trade is reused; blank or null means a new one
			// is needed.
			return ptradeSeqno;
		} else {
			logger.error(SYS_CODE + ".savePay.null", memberBcode);
			return null;
		}
	}

	/**
	 * 描述：创建支付流水。无则生成
	 * 
	 * @param request
	 *            请求对象
	 * @param envmap
	 *            上下文
	 * @param memberBcode
	 *            会员用户
	 * @param contractBillcode
	 *            合约单据号
	 * @param fchannelPmodeCode
	 *            支付渠道
	 * @param ocContractReDomain
	 *            合约对象
	 * @return String 支付流水号
	 */
	private String makePte(HttpServletRequest request, Map<String, Object> envmap, String memberBcode, String contractBillcode,
			String fchannelPmodeCode, OcContractReDomain ocContractReDomain) {
		// A null contract is passed on to getPay and saveToPay, and both return null for it.
		if ( StringUtils.isBlank(memberBcode) || StringUtils.isBlank(contractBillcode)
				|| StringUtils.isBlank(fchannelPmodeCode)) {
			return null;
		}
		/* 判断当前的合约是否存在支付中的流水 */
		String ptradeSeqno = getPay(ocContractReDomain, memberBcode, fchannelPmodeCode);
		if (StringUtils.isBlank(ptradeSeqno)) {
			// saveToPay also writes the new number onto the contract, so a repeat call with the
			// same channel and amount finds and reuses it.
			ptradeSeqno = saveToPay(request,envmap, contractBillcode, fchannelPmodeCode, ocContractReDomain);
		}
		return ptradeSeqno;
	}

	
	/**
	 *  
	 * 描述: 创建订单支付流水，保存到系统中去
	 *
	 * @param envmap
	 * @param fchannelPmodeCode
	 * @param ocContractSubReDomain
	 * @return
	 */
	private String saveSubToPay(Map<String, Object> envmap,String fchannelPmodeCode,
			OcContractSubReDomain ocContractSubReDomain){
		// Needs the request context, the sub-order and a channel; if any is missing it returns
		// null and nothing is saved.
		if (null == envmap || null == ocContractSubReDomain || StringUtils.isBlank(fchannelPmodeCode)) {
			return null;
		}
		/* 定义插入支付流水信息 */
		PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
		// Both amounts are the sub-order money as stored on the sub-order.
		ptePtradeDomain.setOrderOamount(ocContractSubReDomain.getContractSubGmoney());
		ptePtradeDomain.setOrderAmount(ocContractSubReDomain.getContractSubGmoney());
		ptePtradeDomain.setPtradeType("03");
		ptePtradeDomain.setBusinessType("P01");
		// The sub-order code serves as both acquire number and business order number, while the
		// parent contract code goes into business order and memo.
		ptePtradeDomain.setAcquireSeqno(ocContractSubReDomain.getContractSubCode());
		ptePtradeDomain.setPartnerCode(ocContractSubReDomain.getMemberCode());
		
		ptePtradeDomain.setBusinessOrderno(ocContractSubReDomain.getContractSubCode());
		ptePtradeDomain.setBusinessOrder(ocContractSubReDomain.getContractBillcode());
		ptePtradeDomain.setPaymentMemo(ocContractSubReDomain.getContractBillcode());
		// 操作人
		ptePtradeDomain.setOpuserCode(ocContractSubReDomain.getMemberBcode());
		ptePtradeDomain.setOpuserName(ocContractSubReDomain.getMemberBname());
		
		ptePtradeDomain.setPtradpdeCode("PAYMENT");
		ptePtradeDomain.setTenantCode(ocContractSubReDomain.getTenantCode());
		ptePtradeDomain.setMerchantCode(ocContractSubReDomain.getMemberCode());
		// 支付渠道默认值
		ptePtradeDomain.setFchannelPmodeCode(fchannelPmodeCode);
		
		ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(envmap));
		// Payment results for this trade go to the sub-order notification target.
		ptePtradeDomain.setPaymentNotifyurl("oc.contractEngine.sendContracSubPay");
		String ptradeSeqno = ptePtradeService.sendSavePtrade(ptePtradeDomain);
		// Writing the number back onto the sub-order lets getSubPay check and reuse it later; this
		// runs only after the trade service has returned a number.
		ocContractSubService.updateContracSubPate(ocContractSubReDomain.getTenantCode(), ocContractSubReDomain.getContractSubCode(), ptradeSeqno);
		return ptradeSeqno;
	}
	
	
	/**
	 * 创建支付流水，保存到系统中去
	 * 
	 * @param request
	 * @param envmap
	 * @param contractBillcode
	 * @param fchannelPmodeCode
	 * @param ocContractReDomain
	 * @return
	 */
	private String saveToPay(HttpServletRequest request,Map<String, Object> envmap, String contractBillcode, String fchannelPmodeCode,
			OcContractReDomain ocContractReDomain) {
		// Needs the context, the contract, its bill code and a channel; if any is missing it
		// returns null and nothing is saved.
		if (null == envmap || null == ocContractReDomain || StringUtils.isBlank(contractBillcode)
				|| StringUtils.isBlank(fchannelPmodeCode)) {
			return null;
		}
		/* 定义插入支付流水信息 */
		PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
		// The trade amount is the contract's data amount, the same value getPay compares against
		// when deciding on reuse.
		ptePtradeDomain.setOrderOamount(ocContractReDomain.getDataBmoney());
		ptePtradeDomain.setOrderAmount(ocContractReDomain.getDataBmoney());
		ptePtradeDomain.setPtradeType("03");
		ptePtradeDomain.setBusinessType("P01");
		ptePtradeDomain.setAcquireSeqno(contractBillcode);
		ptePtradeDomain.setPartnerCode(ocContractReDomain.getMemberCode());
		ptePtradeDomain.setBusinessOrderno(contractBillcode);
		ptePtradeDomain.setBusinessOrder(ocContractReDomain.getContractBbillcode());
		// Fills the payment memo from the contract type label, or from the bill code when the
		// tenant has no checkType flag.
		checkContractType(ocContractReDomain,ptePtradeDomain,contractBillcode);
		// 操作人
		ptePtradeDomain.setOpuserCode(ocContractReDomain.getMemberBcode());
		ptePtradeDomain.setOpuserName(ocContractReDomain.getMemberBname());
		ptePtradeDomain.setPtradpdeCode("PAYMENT");
		ptePtradeDomain.setTenantCode(ocContractReDomain.getTenantCode());
		ptePtradeDomain.setMerchantCode(ocContractReDomain.getMemberCode());
		// 支付渠道默认值
		ptePtradeDomain.setFchannelPmodeCode(fchannelPmodeCode);
		ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(envmap));


		ptePtradeDomain.setPaymentNotifyurl("oc.contractEngine.saveContracPay");
		ptePtradeDomain.setGoodsClass(ocContractReDomain.getGoodsClass());
		ptePtradeDomain.setChannelName(ocContractReDomain.getChannelName());
		
		// The channel code and member code come from the HTTP request through BaseInterUtil, not
		// from the contract.
		ptePtradeDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
		ptePtradeDomain.setMemberCode(BaseInterUtil.getMemberCcode(request));
		
		ptePtradeDomain.setMemberName(ocContractReDomain.getMemberName());
		// Contract type "80" gives the trade a deposit memo and logs an info line; other types
		// leave the memo as checkContractType set it.
		if(null!=ocContractReDomain.getContractType()){
			if("80".equals(ocContractReDomain.getContractType())){
				ptePtradeDomain.setMemo("定金");
				logger.info("web.pay.PayService.saveToPay", "预售订单支付定金");
			}
		}
		String ptradeSeqno = ptePtradeService.sendSavePtrade(ptePtradeDomain);
		// The contract row is updated with the new number so that later getPay calls can check it.
		Map<String, String> contractTradeMap = new HashMap<String, String>();
		contractTradeMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
		contractTradeMap.put("ptradeSeqno", ptradeSeqno);
		contractTradeMap.put("tenantCode", ocContractReDomain.getTenantCode());
		ocContractService.updateContractPtradeSeqno(contractTradeMap);
		return ptradeSeqno;
	}
	
	/**
	 * Writes the trade's payment memo. When the tenant's checkType flag is non-blank, the contract
	 * type is mapped to a label: "00" and "86" share one label, and blank or unmatched types get
	 * the unknown-type label. When the flag is blank, the memo is the bill code passed in, which
	 * is the package code on the batch path.
	 */
	public void checkContractType(OcContractReDomain ocContractReDomain,
			PtePtradeDomain ptePtradeDomain,String contractBillcode){
		String contractTypeName = null;
		// The flag is read from the shared setting cache; only whether it is blank matters, not
		// its value.
		String checkType = getCheck(ocContractReDomain.getTenantCode(), "checkType", "checkType");		// 校验是否需要对订单类型展示
		if(StringUtils.isNotBlank(checkType)){
			if (StringUtils.isNotBlank(ocContractReDomain.getContractType()) && ocContractReDomain.getContractType().equals("00")) {
				contractTypeName = "正式订单";
			}else if(StringUtils.isNotBlank(ocContractReDomain.getContractType()) && ocContractReDomain.getContractType().equals("zy00")){
				contractTypeName = "直营订单";
			} else if(StringUtils.isNotBlank(ocContractReDomain.getContractType()) && ocContractReDomain.getContractType().equals("80")){
				contractTypeName = "预售订单";
			} else if(StringUtils.isNotBlank(ocContractReDomain.getContractType()) && ocContractReDomain.getContractType().equals("85")){
				contractTypeName = "预售转正式";
			} else if(StringUtils.isNotBlank(ocContractReDomain.getContractType()) && ocContractReDomain.getContractType().equals("50")){
				contractTypeName = "运费订单";
			} else if(StringUtils.isNotBlank(ocContractReDomain.getContractType()) && ocContractReDomain.getContractType().equals("86")){
				contractTypeName = "正式订单";
			} else if(StringUtils.isNotBlank(ocContractReDomain.getContractType()) && ocContractReDomain.getContractType().equals("66")){
				contractTypeName = "分货订单";
			} else if(StringUtils.isNotBlank(ocContractReDomain.getContractType()) && ocContractReDomain.getContractType().equals("65")){
				contractTypeName = "新店订单";
			} else if(StringUtils.isNotBlank(ocContractReDomain.getContractType()) && ocContractReDomain.getContractType().equals("67")){
				contractTypeName = "预售分货订单";
			} else if(StringUtils.isNotBlank(ocContractReDomain.getContractType()) && ocContractReDomain.getContractType().equals("89")){
				contractTypeName = "保证金订单";
			} else {
				contractTypeName = "未知类型订单";
			}
			ptePtradeDomain.setPaymentMemo(contractTypeName);
		}else{
			ptePtradeDomain.setPaymentMemo(contractBillcode);
		}
		
	}
	
	/**
	 * Builds the cache field as tenant, type and code joined by dashes (tenant T1 gives
	 * "T1-checkType-checkType") and reads it from the DdFalgSetting-key map; a blank argument
	 * returns null without reading the cache.
	 */
	public static String getCheck(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key",field);
	}
	
	/**
	 * 渠道获取map
	 * 
	 * @param fchannelPmodeCode
	 * @param tenantCode
	 * @param fchannelDr
	 * @param userSession
	 * @param tginfoCode
	 * @param channelCode
	 * @param proappCode
	 * @return
	 */
		public Map<String, PtePtfchannelReDomain> queryChannel(String fchannelPmodeCode, String tenantCode,
				String fchannelDr, UserSession userSession, String tginfoCode,
				String channelCode, String proappCode){

			// queryChannel uses the channel-specific lookup, not getPtfchannel.
			List<PtePtfchannelReDomain> list = getPtfchannelByChannel(userSession,fchannelPmodeCode,tenantCode,
					fchannelDr,tginfoCode, channelCode, proappCode);
			
			
			// No channels gives null, not an empty map.
			if (ListUtil.isEmpty(list)) {
				return null;
			}
			
			Map<String, PtePtfchannelReDomain> channelmap = new HashMap<String, PtePtfchannelReDomain>();
			
			
			for (PtePtfchannelReDomain ptePtfchannelReDomain : list) {
				
				// Keyed by channel code; if two entries share a code, the later one in the list
				// replaces the earlier one.
				channelmap.put(ptePtfchannelReDomain.getFchannelCode(), ptePtfchannelReDomain);
				
			}
			
			return channelmap;
		}
	/**
	 * 获取渠道列表. 先按支付方式、租户和交易种类查询，查不到再按会员的层级关系从缓存中获取。
	 * 
	 * @param fchannelPmodeCode
	 *            支付方式
	 * @param tenantCode
	 *            租户
	 * @param fchannelDr
	 *            交易种类
	 * @param userSession
	 *            当前用户
	 * @return
	 */

	public List<PtePtfchannelReDomain> getPtfchannel(UserSession userSession, String fchannelPmodeCode,
			String tenantCode, String fchannelDr, String tginfoCode,
			String channelCode, String proappCode) {
		// Returns null for a missing session or for a blank pay mode, tenant or trade kind.
		if (null == userSession || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode)
				|| StringUtils.isBlank(fchannelDr)) {
			return null;
		}
		// The user's own code is the first level of the cache fallback.
		String memberCode = userSession.getUserPcode();
		List<PtePtfchannelReDomain> qlist = null;
		
		// qlist is still null here, so the database query by pay mode, tenant, trade kind and
		// state 1 always runs first; a non-empty result is returned at once and none of the cache
		// keys below are read.
		if (ListUtil.isEmpty(qlist)) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fchannelPmodeCode", fchannelPmodeCode);
			map.put("tenantCode", tenantCode);
			map.put("fchannelDr", fchannelDr);
			map.put("dataState", 1);
			logger.error(SYS_CODE + ".getPayChannel.qlist.map",map);
			qlist = ptePtfchannelService.queryPtfchannelReList(map);
			if (ListUtil.isNotEmpty(qlist)) {
				return qlist;
			}
			
		}
		
		// When a channel code is given and its DisChannel entry exists, "-" plus that channel's
		// member code goes before the trade kind in every key, and each lookup retries without it
		// on a miss. Example: mode P, member M, tenant T, channel member C and kind PAY try
		// "P-M-T-C-PAY", then "P-M-T-PAY".
		String mpmemberCode = "";// 会员合约时候多渠道不同的补充信息
		if (StringUtils.isNotBlank(channelCode)) {
			DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-"
					+ tenantCode, DisChannel.class);
			if (null != disChannel) {
				mpmemberCode = "-" + disChannel.getMemberCode();
			}
		}

		if (StringUtils.isNotBlank(memberCode)) {
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
					fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr,
					PtePtfchannelReDomain.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
						fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + "-" + fchannelDr,
						PtePtfchannelReDomain.class);
			}
		}
		
		// Each further level runs only while nothing has been found: tginfoCode, then channel
		// code, then app code, all with the same key shape.
		if ( ListUtil.isEmpty(qlist) &&StringUtils.isNotBlank(tginfoCode)) {
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
					fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr,
					PtePtfchannelReDomain.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
						fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + "-" + fchannelDr,
						PtePtfchannelReDomain.class);
			}
		}

		if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(channelCode)) {
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
					fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr,
					PtePtfchannelReDomain.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
						fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + "-" + fchannelDr,
						PtePtfchannelReDomain.class);
			}
		}

		if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(proappCode)) {
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
					fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr,
					PtePtfchannelReDomain.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
						fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + "-" + fchannelDr,
						PtePtfchannelReDomain.class);
			}
		}
		
		// 在项目中取不到匹配的值
		if (ListUtil.isEmpty(qlist)) {
			// 通过当前用户的标签信息获取
			
			// 等级
			String sort = userSession.getUserinfoSort();
			// Tag-based keys put a literal prefix before the tag value; for example, sort S1 gives
			// "P-sort-S1-T-PAY" when no channel member part applies.
			if (StringUtils.isNotBlank(sort) && ListUtil.isEmpty(qlist)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
						fchannelPmodeCode + "-" + "sort-" + sort + "-" + tenantCode + mpmemberCode + "-" + fchannelDr,
						PtePtfchannelReDomain.class);
				if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
					qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
							fchannelPmodeCode + "-" + "sort-" + sort + "-" + tenantCode + "-" + fchannelDr,
							PtePtfchannelReDomain.class);
				}
			}
			// 性质
			String quality = userSession.getUserinfoQuality();
			if (StringUtils.isNotBlank(quality) && ListUtil.isEmpty(qlist)) {
				// Quality may hold several comma-separated values. Each one is looked up and every
				// hit is appended, so the result can combine channels from several qualities, with
				// repeats if two qualities map to the same channel.
				String[] quaS = quality.split(",");
				List<PtePtfchannelReDomain> qqlist = new ArrayList<PtePtfchannelReDomain>();
				for (String qua : quaS) {
					qqlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
							fchannelPmodeCode + "-" + "quality-" + qua + "-" + tenantCode + mpmemberCode + "-"
									+ fchannelDr,
							PtePtfchannelReDomain.class);
					if (ListUtil.isEmpty(qqlist) && StringUtils.isNotBlank(mpmemberCode)) {
						qqlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
								fchannelPmodeCode + "-" + "quality-" + qua + "-" + tenantCode + "-" + fchannelDr,
								PtePtfchannelReDomain.class);
					}
					if (ListUtil.isNotEmpty(qqlist)) {
						if (null == qlist) {
							qlist = new ArrayList<PtePtfchannelReDomain>();
						}
						qlist.addAll(qqlist);
					}
				}
			}
			// 类型
			String type = userSession.getUserinfoType();
			// Type, distribution channel code and qtype follow the same pattern, each tried only
			// if every earlier level came back empty.
			if (StringUtils.isNotBlank(type) && ListUtil.isEmpty(qlist)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
						fchannelPmodeCode + "-" + "type-" + type + "-" + tenantCode + mpmemberCode + "-" + fchannelDr,
						PtePtfchannelReDomain.class);
				if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
					qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
							fchannelPmodeCode + "-" + "type-" + type + "-" + tenantCode + "-" + fchannelDr,
							PtePtfchannelReDomain.class);
				}
			}

			String dis = userSession.getUserinfoDischannelcode();
			if (StringUtils.isNotBlank(dis) && ListUtil.isEmpty(qlist)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
						fchannelPmodeCode + "-" + "dis-" + dis + "-" + tenantCode + mpmemberCode + "-" + fchannelDr,
						PtePtfchannelReDomain.class);
				if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
					qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
							fchannelPmodeCode + "-" + "dis-" + dis + "-" + tenantCode + "-" + fchannelDr,
							PtePtfchannelReDomain.class);
				}
			}
			// 会员的质量
			String qtype = userSession.getQualityQtypeCode();
			if (StringUtils.isNotBlank(qtype) && ListUtil.isEmpty(qlist)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
						fchannelPmodeCode + "-" + "qtype-" + qtype + "-" + tenantCode + mpmemberCode + "-" + fchannelDr,
						PtePtfchannelReDomain.class);
				if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
					qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
							fchannelPmodeCode + "-" + "qtype-" + qtype + "-" + tenantCode + "-" + fchannelDr,
							PtePtfchannelReDomain.class);
				}
			}
		}

		// 最后取租户的
		if (ListUtil.isEmpty(qlist)) {
			// The last cache level is a tenant-wide key with no user part, such as "P-T-PAY"; the
			// list returned may still be null or empty.
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
					fchannelPmodeCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr,
					PtePtfchannelReDomain.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",
						fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr,
						PtePtfchannelReDomain.class);
			}
		}

		return qlist;
	}
	/**
	 * 获取渠道列表. 根据渠道来匹配交易参数
	 * 
	 * @param userSession
	 * @param fchannelPmodeCode
	 * @param tenantCode
	 * @param fchannelDr
	 * @param tginfoCode
	 * @param channelCode
	 * @param proappCode
	 * @return
	 */

	public List<PtePtfchannelReDomain> getPtfchannelByChannel(UserSession userSession, String fchannelPmodeCode,
			String tenantCode, String fchannelDr, String tginfoCode,
			String channelCode, String proappCode) {
		// Same argument rule as getPtfchannel: a missing session or a blank pay mode, tenant or
		// trade kind gives null.
		if (null == userSession || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode)
				|| StringUtils.isBlank(fchannelDr)) {
			return null;
		}

		// Unlike getPtfchannel, the first level uses the user's parent code rather than the user's
		// own code.
		String memberCode = userSession.getUserinfoParentCode();

		// The full parameter set is logged at error level on every call.
		logger.error(SYS_CODE + ".getPtfchannelByChannel.param:" + memberCode + "-" + fchannelPmodeCode + "-"
				+ tenantCode + "-" + fchannelDr + "-" + tginfoCode + "-" + channelCode + "-" + proappCode);
		List<PtePtfchannelReDomain> qlist = null;
		// 这个memberCode只是为了获取父级的
		
		String mpmemberCode = "";// 会员合约时候多渠道不同的补充信息
		if (StringUtils.isNotBlank(channelCode)) {
			DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-"
					+ tenantCode, DisChannel.class);
			if (null != disChannel) {
				mpmemberCode = "-" + disChannel.getMemberCode();
			}
		}

		/* 从上级开始获取 */
		if (StringUtils.isNotBlank(memberCode)) {
			// Keys here sit in a separate cache map and are prefixed with the channel code.
			// Example: channel CH, mode P, parent M, tenant T and kind PAY try "CH-P-M-T-PAY". A
			// null channel code is joined into the key as the text null.
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
					channelCode + "-" + fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + mpmemberCode + "-"
							+ fchannelDr,
					PtePtfchannelReDomain.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
						channelCode + "-" + fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + "-"
								+ fchannelDr,
						PtePtfchannelReDomain.class);
			}
		}

		if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(tginfoCode)) {
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
					channelCode + "-" + fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + mpmemberCode + "-"
							+ fchannelDr,
					PtePtfchannelReDomain.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
						channelCode + "-" + fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + "-"
								+ fchannelDr,
						PtePtfchannelReDomain.class);
			}
		}

		// At the channel level the channel code appears twice, as in "CH-P-CH-T-PAY".
		if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(channelCode)) {
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
					channelCode + "-" + fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + mpmemberCode + "-"
							+ fchannelDr,
					PtePtfchannelReDomain.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
						channelCode + "-" + fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + "-"
								+ fchannelDr,
						PtePtfchannelReDomain.class);
			}
		}

		if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(proappCode)) {
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
					channelCode + "-" + fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + mpmemberCode + "-"
							+ fchannelDr,
					PtePtfchannelReDomain.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
						channelCode + "-" + fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + "-"
								+ fchannelDr,
						PtePtfchannelReDomain.class);
			}
		}
		// 在项目中取不到匹配的值
		if (ListUtil.isEmpty(qlist)) {
			// 通过当前用户的标签信息获取
			
			// 等级
			String sort = userSession.getUserinfoSort();
			// Sort, quality, type, distribution channel and qtype levels repeat getPtfchannel's
			// order, each key led by the channel code.
			if (StringUtils.isNotBlank(sort) && ListUtil.isEmpty(qlist)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
						channelCode + "-" + fchannelPmodeCode + "-" + "sort-" + sort + "-" + tenantCode + mpmemberCode
								+ "-" + fchannelDr,
						PtePtfchannelReDomain.class);
				if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
					qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
							channelCode + "-" + fchannelPmodeCode + "-" + "sort-" + sort + "-" + tenantCode + "-"
									+ fchannelDr,
							PtePtfchannelReDomain.class);
				}
			}
			// 性质
			String quality = userSession.getUserinfoQuality();
			if (StringUtils.isNotBlank(quality) && ListUtil.isEmpty(qlist)) {
				// As in getPtfchannel, every comma-separated quality is looked up and all hits are
				// appended to one list.
				String[] quaS = quality.split(",");
				List<PtePtfchannelReDomain> qqlist = new ArrayList<PtePtfchannelReDomain>();
				for (String qua : quaS) {
					qqlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
							channelCode + "-" + fchannelPmodeCode + "-" + "quality-" + qua + "-" + tenantCode
									+ mpmemberCode + "-" + fchannelDr,
							PtePtfchannelReDomain.class);
					if (ListUtil.isEmpty(qqlist) && StringUtils.isNotBlank(mpmemberCode)) {
						qqlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
								channelCode + "-" + fchannelPmodeCode + "-" + "quality-" + qua + "-" + tenantCode + "-"
										+ fchannelDr,
								PtePtfchannelReDomain.class);
					}
					if (ListUtil.isNotEmpty(qqlist)) {
						if (null == qlist) {
							qlist = new ArrayList<PtePtfchannelReDomain>();
						}
						qlist.addAll(qqlist);
					}
				}
			}
			// 类型
			String type = userSession.getUserinfoType();
			if (StringUtils.isNotBlank(type) && ListUtil.isEmpty(qlist)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-"
						+ fchannelPmodeCode + "-" + "type-" + type + "-" + tenantCode + mpmemberCode + "-" + fchannelDr,
						PtePtfchannelReDomain.class);
				if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
					qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
							channelCode + "-" + fchannelPmodeCode + "-" + "type-" + type + "-" + tenantCode + "-"
									+ fchannelDr,
							PtePtfchannelReDomain.class);
				}
			}

			String dis = userSession.getUserinfoDischannelcode();
			if (StringUtils.isNotBlank(dis) && ListUtil.isEmpty(qlist)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
						channelCode + "-" + fchannelPmodeCode + "-" + "dis-" + dis + "-" + tenantCode + mpmemberCode
								+ "-" + fchannelDr,
						PtePtfchannelReDomain.class);
				if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
					qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
							channelCode + "-" + fchannelPmodeCode + "-" + "dis-" + dis + "-" + tenantCode + "-"
									+ fchannelDr,
							PtePtfchannelReDomain.class);
				}
			}
			// 会员的质量
			String qtype = userSession.getQualityQtypeCode();
			if (StringUtils.isNotBlank(qtype) && ListUtil.isEmpty(qlist)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
						channelCode + "-" + fchannelPmodeCode + "-" + "qtype-" + qtype + "-" + tenantCode
								+ mpmemberCode + "-" + fchannelDr,
						PtePtfchannelReDomain.class);
				if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
					qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
							channelCode + "-" + fchannelPmodeCode + "-" + "qtype-" + qtype + "-" + tenantCode + "-"
									+ fchannelDr,
							PtePtfchannelReDomain.class);
				}
			}
		}
		// 最后取租户的 用户不在自己使用的映射关系中。获取租户的。
		if (ListUtil.isEmpty(qlist)) {
			// Tenant-wide fallback within this channel, for example "CH-P-T-PAY".
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
					channelCode + "-" + fchannelPmodeCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr,
					PtePtfchannelReDomain.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",
						channelCode + "-" + fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr,
						PtePtfchannelReDomain.class);
			}
		}

		// 缓存中取不到时直接查询渠道配置

		if (ListUtil.isEmpty(qlist)) {
			// Only when every cache key misses is the channel configuration queried from the
			// database, filtered by channel and state "1"; an empty query result ends in null.
			logger.error(SYS_CODE + ".getPtfchannelByChannel.qlist.null");
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fchannelPmodeCode", fchannelPmodeCode);
			map.put("tenantCode", tenantCode);
			map.put("channelCode", channelCode);
			map.put("fchannelDr", fchannelDr);
			map.put("dataState", "1");
			qlist = ptePtfchannelService.queryPtfchannelReList(map);
			if (null == qlist || qlist.isEmpty()) {
				logger.error(SYS_CODE + ".getPayChannel.null", map.toString());
				return null;
			}
		}

		// Non-null and non-empty when returned, because every empty path above ends in the
		// database query or in null.
		return qlist;
	}
 
	/**
	 * 获取渠道列表，包含【余额，支付方式，积分，优惠券，是否在线支付】 userOcode 会员的原始自助标识
	 * 
	 * @param fchannelPmodeCode
	 *            支付方式
	 * @param tenantCode
	 *            租户
	 * @param fchannelDr
	 *            交易种类
	 * @param userSession
	 *            当前用户
	 * @param channelCode
	 *            渠道编号
	 * @return List<PayChannel> 支付渠道列表
	 */

	public List<PayChannel> getPayChannel(UserSession userSession, String fchannelPmodeCode,
			String tenantCode, String fchannelDr, String tginfoCode,
			String channelCode, String proappCode, String userOcode) {
		if (null == userSession || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode)
				|| StringUtils.isBlank(fchannelDr)) {
			return null;
		}

		// The first character of the user's code picks the account family: "2" uses account type
		// 201, anything else 101. The code must not be empty, or substring fails.
		String memberCode = userSession.getUserPcode();
		String type = memberCode.substring(0, 1);
		
		String faccountType ="101";
		if("2".equals(type)){
			faccountType ="201";
		}
		
		// 获取交换单中的渠道信息
		List<PtePtfchannelReDomain> qlist = getPtfchannelByChannel(userSession, fchannelPmodeCode, tenantCode, fchannelDr,
				tginfoCode, channelCode, proappCode);
		
		// No channels gives null, not an empty list.
		if (ListUtil.isEmpty(qlist)) {
			logger.error(SYS_CODE + ".getPayChannel.qlist", memberCode + "-" + fchannelPmodeCode + "-" + tenantCode
					+ "-" + fchannelDr + "-" + tginfoCode + "-" + channelCode + "-" + proappCode);
			return null;
		}
		
		// Accounts of the default type, keyed by account type; channels of other types can add to
		// this map below.
		Map<String, VdFaccountInfo> account = getVd(memberCode, tenantCode, faccountType);
		List<PayChannel> channelList = new ArrayList<PayChannel>();
		// Channels are handled in the order returned, and the output keeps that order without the
		// dropped ones.
		for (PtePtfchannelReDomain ptePtfchannelReDomain : qlist) {
			// Channels whose actor code is BANK are listed without the account-type filter; if the
			// channel asks for a balance, it is queried with the userOcode argument.
			if("BANK".equals(ptePtfchannelReDomain.getDicActorCode())){  
				//代表线上渠道
				PayChannel payChannel = new PayChannel();
				try {
					BeanUtils.copyAllPropertys(payChannel, ptePtfchannelReDomain);
					// A channel flagged "1" has its available balance fetched from the API named
					// on the channel; the first account returned overwrites matching properties on
					// the PayChannel.
					if ("1".equals(ptePtfchannelReDomain.getPtfchannelAmt())) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("tenantCode", tenantCode);
						map.put("memberCode", memberCode);
						map.put("fchannelType", ptePtfchannelReDomain.getFchannelType());
						List<VdFaccountInfo> vdList = queryAmt(map,ptePtfchannelReDomain.getPtfchannelAmtapi(),userOcode);
						if (ListUtil.isNotEmpty(vdList)) {
							BeanUtils.copyAllPropertys(payChannel, vdList.get(0));
						}
					}
				} catch (Exception e) {
					// A copy or query failure is logged, and the channel is still listed with
					// whatever had been copied.
					logger.error(SYS_CODE+".getPayChannel.e", e);
				}
				channelList.add(payChannel);  
				continue; 
			}
			
			// fundType 为空时按 01 处理；不为 01 且渠道账户类型与用户账户类型不同时，另取该类型的账户

			String fundType = ptePtfchannelReDomain.getFundType();
			// A blank fund type counts as "01" and a blank channel type as empty, so the checks
			// below never meet null.
			if (StringUtils.isBlank(fundType)) {
				fundType = "01";
			}
			String channelType = ptePtfchannelReDomain.getFchannelType();
			if (StringUtils.isBlank(channelType)) {
				channelType = "";
			}
			// Example for a user code starting with "2": a channel of type 203 with fund type 02
			// loads the 203 accounts and merges them in. Type 201, or fund type 01, skips that
			// extra load. Type 101 or an empty type does not start with "2", so the channel is
			// dropped, and an extra load that finds no accounts drops it too.
			if ( !faccountType.equals(channelType) && !fundType.equals("01") && channelType.startsWith(type)) {
				Map<String, VdFaccountInfo> naccount = getVd(memberCode, tenantCode,
						ptePtfchannelReDomain.getFchannelType());
				if (null == naccount || naccount.isEmpty()) {
					logger.error(SYS_CODE + ".getPayChannel.naccount",
							memberCode + ":" + tenantCode + ":" + ptePtfchannelReDomain.getFchannelType());
					continue;
				}
				// Merged accounts stay in the map for later channels in the same call.
				account.putAll(naccount);
			} else if (!channelType.startsWith(type)) {
				logger.error(SYS_CODE + ".getPayChannel.type",
						memberCode + ":" + tenantCode + ":" + ptePtfchannelReDomain.getFchannelType());
				continue;
			}
			PayChannel payChannel = new PayChannel();
			try {

				BeanUtils.copyAllPropertys(payChannel, ptePtfchannelReDomain);
				// Channel properties are copied first, then the account of the channel's type
				// overwrites any property names they share.
				VdFaccountInfo v = account.get(ptePtfchannelReDomain.getFchannelType());
				if (null != v) {
					BeanUtils.copyAllPropertys(payChannel, v);
				}
				
				// 设置平台的渠道的可用余额
				if ("1".equals(ptePtfchannelReDomain.getPtfchannelAmt())) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("tenantCode", tenantCode);
					map.put("memberCode", memberCode);
					map.put("fchannelType", ptePtfchannelReDomain.getFchannelType());
					// Here the member code, not userOcode, is passed as the user account for the
					// balance query.
					List<VdFaccountInfo> vdList = queryAmt(map,ptePtfchannelReDomain.getPtfchannelAmtapi(),memberCode);
					if (ListUtil.isNotEmpty(vdList)) {
						BeanUtils.copyAllPropertys(payChannel, vdList.get(0));

					}
				}
			} catch (Exception e) {
				logger.error(SYS_CODE+".getPayChannel.e1", e);
			}
			// Non-BANK channels that pass the type checks are added even when no account or
			// balance was found for them.
			channelList.add(payChannel);
		}
		return channelList;
	}
	

	/**
	 * 
	 * 描述: 账户信息的查询接口定义
	 *
	 * @param map
	 *            查询条件：tenantCode、memberCode、fchannelType
	 * @param apiCode
	 *            查询接口
	 * @param userOcode
	 *            用户账号
	 * @return
	 */
	public List<VdFaccountInfo> queryAmt(Map<String, Object> map,String apiCode,String userOcode) {
		// The API code names the remote call; the user account goes as a plain parameter and the
		// query map as JSON, and each returned item is read as a VdFaccountInfo.
		PostParamMap<String,Object> pmap=new PostParamMap<String,Object>(apiCode);
		pmap.putParam("userAccount", userOcode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, VdFaccountInfo.class);
	}
	
	
	/**
	 * 获取账户信息
	 * 
	 * @param memberCode
	 *            付款用户
	 * @param tenantCode
	 *            租户
	 * @param faccountType
	 *            账户类型
	 * @return Map 按账户类型分组的账户信息
	 */
	private Map<String, VdFaccountInfo> getVd(String memberCode, String tenantCode,
			String faccountType) {
		// External accounts of one type for the member in the tenant, keyed by their own account
		// type. A later entry of the same type replaces an earlier one, and no accounts gives an
		// empty map rather than null.
		List<VdFaccountInfo> vdList = vdFaccountService.queryOuterFaccount(memberCode, faccountType, tenantCode);
		Map<String, VdFaccountInfo> account = new HashMap<String, VdFaccountInfo>();
		if (null != vdList && !vdList.isEmpty()) {
			for (VdFaccountInfo v : vdList) {
				account.put(v.getFaccountType(), v);
			}
		}
		return account;
	}

	/**
	 * 批量保存合约分期结算信息
	 */
	public HtmlJsonReBean saveContractSettlBatch(List<OcContractSettlDomain> ocContractSettlDomainList){
		// Passes the list straight to the contract service and returns its reply.
		return ocContractService.saveContractSettlBatch(ocContractSettlDomainList);
	}
	
	public Map<String, OcContractSettlDomain> queryContractSettl(String contractBillcode,String tenantCode){
		// Settlement rows for the contract are keyed by contractSettlBlance; a repeated key keeps
		// the last row, and no rows gives null rather than an empty map.
		List<OcContractSettlDomain> list = ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
		if(ListUtil.isEmpty(list)){
			return null;
		}
		Map<String, OcContractSettlDomain> map = new HashMap<String, OcContractSettlDomain>();
		for(OcContractSettlDomain ocContractSettlDomain:list){
			map.put(ocContractSettlDomain.getContractSettlBlance(), ocContractSettlDomain);
		}
		return map;
	}
	
	/**
	 * 批量保存子单的项目信息
	 */
	public HtmlJsonReBean saveContractSublistBatch(List<OcContractSublistDomain> ocContractSublistDomainList){
		// Passes the list straight to the sub-order service and returns its reply.
		return ocContractSubService.saveContractSublistBatch(ocContractSublistDomainList);
	}
	
	public OcContractSubReDomain getContractSub(String tenantCode,String contractSubCode){
		// The same lookup saveSubPay uses, offered here without its member or state checks.
		return ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
	}
	
}
