/*
 * Exercises the user-coupon web endpoints through MockMvc, posting form params with an optional
 * token header and checking JSON answers. Sessions come from login, which writes a UserSession
 * into Redis, and coupon records are seeded through a save API with unique ids and promotion
 * codes, so each test's filters match only its own records. The tests cover claiming, whose
 * outcome depends on promotion settings cached in Redis, together with lookup by id, state
 * changes, deletion, list filters, per-state counts, forwarding, and a rule that adds an exchange
 * rate for one quality type.
 */
package cn.com.qj.bff.controller.promotion;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.BffTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

class UserCouponConTest extends BffTestBase {
    /**
     * Save API used to seed coupons directly, bypassing the claim endpoint.
     */
    private static final String SAVE = "pm.userCoupon.saveUserCoupon";

    @Autowired
    private MockMvc mvc;

    /**
     * Params come as name-value pairs, so an odd count makes the loop read past the end of the
     * array.
     */
    private ResultActions call(String endpoint, String token, String... params) throws Exception {
        var request = post("/web/pm/usercoupon/" + endpoint);
        if (null != token) {
            request.header("token", token);
        }
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request);
    }

    /** The stand-in ignores a filter on a field that a record lacks: every coupon has them all. */
    private int coupon(String memberBcode, String promotionCode, String pbCode, int dataState, int promotionOrgin) {
        // seq() gives an id no other test or run uses, so getUsercoupon by this id finds only this
        // coupon.
        int id = seq();
        save(SAVE, map("userCouponId", id, "memberBcode", memberBcode, "tenantCode", tenantCode, "promotionCode", promotionCode,
                "pbCode", pbCode, "dataState", dataState, "promotionOrgin", promotionOrgin));
        return id;
    }

    @Test
    void saveUsercouponClaimsForTheSignedInMemberUnlessSoldOut() throws Exception {
        String promotionCode = uid("P");
        String member = uid("M");
        String token = login("userPcode", member, "userName", "buyer", "merberCompname", "Shop");
        // A missing token and a token with no session in Redis are both answered "请登录".
        call("saveUsercoupon.json", null, "promotionCode", promotionCode).andExpect(jsonPath("$.msg").value("请登录"));
        call("saveUsercoupon.json", "unknown", "promotionCode", promotionCode).andExpect(jsonPath("$.msg").value("请登录"));

        String field = promotionCode + "-" + tenantCode;
        // The promotion settings are cached under the promotion code joined to the tenant code;
        // with couponOnceNumd 2, a promotionFrequency of 0 or 2 is answered "已领完" and 3 succeeds.
        cache("pm-promotion", field, map("promotionFrequency", 0, "couponOnceNums", 1, "couponOnceNumd", 2));
        call("saveUsercoupon.json", token, "promotionCode", promotionCode).andExpect(jsonPath("$.msg").value("已领完"));
        cache("pm-promotion", field, map("promotionFrequency", 2, "couponOnceNums", 9, "couponOnceNumd", 2));
        call("saveUsercoupon.json", token, "promotionCode", promotionCode).andExpect(jsonPath("$.msg").value("已领完"));
        // The sold-out answers must leave no claim record behind.
        assertThat(records("pm.userCoupon.queryUserCouponPage", "promotionCode", promotionCode)).isEmpty();

        cache("pm-promotion", field, map("promotionFrequency", 3, "couponOnceNums", 9, "couponOnceNumd", 2));
        call("saveUsercoupon.json", token, "promotionCode", promotionCode).andExpect(jsonPath("$.success").value(true));
        // The claim is found by promotion code alone, because the saved claim carries no member to
        // filter by.
        Map<?, ?> claim = records("pm.userCoupon.queryUserCouponPage", "promotionCode", promotionCode).get(0);
        assertThat(claim.get("num")).isEqualTo(1);
        Map<?, ?> check = (Map<?, ?>) claim.get("pmCheckBean");
        // The check bean sent with the claim is expected to carry goods class B2B and a user bean
        // built from the session.
        assertThat(check.get("goodsClass")).isEqualTo("B2B");
        Map<?, ?> user = (Map<?, ?>) check.get("userBean");
        assertThat(user.get("memberCode")).isEqualTo(member);
        // memberName is filled from the session's merberCompname, and userName is nested under
        // userMap.
        assertThat(user.get("memberName")).isEqualTo("Shop");
        assertThat(((Map<?, ?>) user.get("userMap")).get("userName")).isEqualTo("buyer");
        // the claim has no member of its own to filter by: it leaves the shared stand-in
        invoke("pm.userCoupon.deleteUserCouponByCode", "promotionCode", promotionCode, "tenantCode", tenantCode);
    }

    @Test
    void getUsercouponAnswersOneCouponByIdOnEveryMapping() throws Exception {
        String promotionCode = uid("P");
        int id = coupon(uid("M"), promotionCode, "0003", 0, 0);
        // All four mappings answer the same coupon when given the id, and an empty body when the
        // id is missing.
        for (String endpoint : List.of("getUsercoupon.json", "getUsercouponDiscount.json", "getUsercouponCasheQuivalent.json", "getUsercouponForSub.json")) {
            call(endpoint, null, "userCouponId", String.valueOf(id)).andExpect(jsonPath("$.promotionCode").value(promotionCode));
            call(endpoint, null).andExpect(content().string(""));
        }
    }

    @Test
    void updateStateAndDeleteChangeTheCoupon() throws Exception {
        int id = coupon(uid("M"), uid("P"), "0003", 0, 0);
        String userCouponId = String.valueOf(id);
        // The stored state is 0, so an oldDataState of 1 is rejected and the state is left
        // unchanged.
        call("updateUsercouponState.json", null, "userCouponId", userCouponId, "dataState", "1", "oldDataState", "1")
                .andExpect(jsonPath("$.success").value(false));
        call("updateUsercouponState.json", null, "userCouponId", userCouponId, "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.success").value(true));
        call("getUsercoupon.json", null, "userCouponId", userCouponId).andExpect(jsonPath("$.dataState").value(1));
        // With no params the answer's msg is the text "null".
        call("updateUsercouponState.json", null).andExpect(jsonPath("$.msg").value("null"));

        // updateUsercoupon binds form params to the coupon, so a dataState of 2 sent alone is
        // stored.
        call("updateUsercoupon.json", null, "userCouponId", userCouponId, "dataState", "2").andExpect(jsonPath("$.success").value(true));
        call("getUsercoupon.json", null, "userCouponId", userCouponId).andExpect(jsonPath("$.dataState").value(2));

        // Delete without an id answers msg "null"; with the id it succeeds, and the coupon can no
        // longer be fetched.
        call("deleteUsercoupon.json", null).andExpect(jsonPath("$.msg").value("null"));
        call("deleteUsercoupon.json", null, "userCouponId", userCouponId).andExpect(jsonPath("$.success").value(true));
        call("getUsercoupon.json", null, "userCouponId", userCouponId).andExpect(content().string(""));
    }

    @Test
    void couponListsFilterByMemberStateAndOrigin() throws Exception {
        String member = uid("M");
        String token = login("userPcode", member);
        String promotionCode = uid("P");
        // The member gets one coupon in state 0 with origin 1 and one in state 1 with origin 0;
        // another member gets a third coupon under the same promotion.
        coupon(member, promotionCode, "0003", 0, 1);
        coupon(member, promotionCode, "0003", 1, 0);
        coupon(uid("M"), promotionCode, "0003", 0, 1);

        call("queryUsercouponPageForC.json", token, "dataState", "0").andExpect(jsonPath("$.total").value(1));
        // A dataState of -1 matches every state, so both of the member's coupons are counted.
        call("queryUsercouponPageForC.json", token, "dataState", "-1").andExpect(jsonPath("$.total").value(2));
        call("queryUsercouponPageForPlat.json", null, "memberBcode", member, "dataState", "1").andExpect(jsonPath("$.total").value(1));
        call("queryUsercouponPageForPlat.json", null, "memberBcode", member, "dataState", "-1").andExpect(jsonPath("$.total").value(2));
        for (String endpoint : List.of("queryUsercouponPage.json", "queryUsercouponPageDiscount.json", "queryUsercouponPageCasheQuivalent.json", "queryUsercouponUser.json")) {
            call(endpoint, null, "promotionCode", promotionCode).andExpect(jsonPath("$.total").value(3));
            call(endpoint, null, "promotionCode", uid("NONE")).andExpect(jsonPath("$.total").value(0)).andExpect(jsonPath("$.list").isEmpty());
        }
        // The memberBcode param names a stranger, but the total of 2 shows that the signed-in
        // member's code is used instead.
        call("queryUsercouponByUser.json", token, "promotionCode", promotionCode, "memberBcode", uid("M")).andExpect(jsonPath("$.total").value(2));
        call("queryUsercouponForUser.json", null, "userinfoCode", member).andExpect(jsonPath("$.total").value(2));
        // Without userinfoCode the endpoint answers an empty body.
        call("queryUsercouponForUser.json", null).andExpect(content().string(""));
        // Only the two origin-1 coupons count, one from each member.
        call("queryUsercouponPageByOrgin.json", null, "promotionCode", promotionCode).andExpect(jsonPath("$.total").value(2));
    }

    @Test
    void nemberCountsUnusedUsedAndExpiredCoupons() throws Exception {
        String member = uid("M");
        String token = login("userPcode", member);
        // pbCode 0021 coupons are counted only by the Red endpoint, and all other pbCodes only by
        // the plain one.
        coupon(member, uid("P"), "0003", 0, 0);
        coupon(member, uid("P"), "0004", 1, 0);
        coupon(member, uid("P"), "0005", 2, 0);
        coupon(member, uid("P"), "0009", -1, 0);
        coupon(member, uid("P"), "0021", 0, 0);
        coupon(member, uid("P"), "0021", 0, 0);
        coupon(member, uid("P"), "0021", 2, 0);

        // Among the first four coupons, state 0 is not used, state 1 is used, and states 2 and -1
        // both count as expired.
        call("queryUsercouponNember.json", token).andExpect(jsonPath("$.dataMap.notused").value(1))
                .andExpect(jsonPath("$.dataMap.alreadyused").value(1)).andExpect(jsonPath("$.dataMap.expired").value(2));
        // The three 0021 coupons give two unused (state 0) and one expired (state 2).
        call("queryUsercouponRedNember.json", token).andExpect(jsonPath("$.dataMap.notused").value(2))
                .andExpect(jsonPath("$.dataMap.alreadyused").value(0)).andExpect(jsonPath("$.dataMap.expired").value(1));
    }

    @Test
    void saveForwardUserCouponForwardsTheCouponWithTheTenant() throws Exception {
        String token = login("userPcode", uid("M"));
        String promotionCode = uid("P");
        String coupon = "{\"promotionCode\":\"" + promotionCode + "\",\"memberBcode\":\"friend\"}";
        // An empty coupon string is answered "参数不能为空" even with a valid token.
        call("saveForwardUserCoupon.json", token, "pmUserCouponDomainStr", "").andExpect(jsonPath("$.msg").value("参数不能为空"));
        call("saveForwardUserCoupon.json", null, "pmUserCouponDomainStr", coupon).andExpect(jsonPath("$.msg").value("请登录"));
        call("saveForwardUserCoupon.json", token, "pmUserCouponDomainStr", coupon).andExpect(jsonPath("$.success").value(true));
        Map<?, ?> forwarded = records("pm.userCoupon.queryUserCouponPage", "promotionCode", promotionCode).get(0);
        assertThat(forwarded.get("memberBcode")).isEqualTo("friend");
        // The forwarded coupon keeps the given memberBcode, and the tenant code is added to it.
        assertThat(forwarded.get("tenantCode")).isEqualTo(tenantCode);
    }

    @Test
    void byUserRuleAddsTheExchangeRateForQualityTypeOne() throws Exception {
        // The exchange rate is read from the flag setting whose code is exchangerate.
        save("dd.falgSetting.saveFalgSetting", map("flagSettingCode", "exchangerate", "flagSettingPro", "6.8"));
        String qualified = uid("M");
        String plain = uid("M");
        save("um.user.saveUserinfo", map("userinfoCode", qualified, "qualityQtypeCode", "1", "tenantCode", tenantCode));
        save("um.user.saveUserinfo", map("userinfoCode", plain, "qualityQtypeCode", "2", "tenantCode", tenantCode));
        coupon(qualified, uid("P"), "0003", 0, 0);
        coupon(plain, uid("P"), "0003", 0, 0);

        // Only the member whose qualityQtypeCode is "1" gets the rate 6.8 in ppdCode on the first
        // listed coupon.
        call("queryUsercouponByUserRule.json", login("userPcode", qualified)).andExpect(jsonPath("$.list[0].ppdCode").value("6.8"));
        call("queryUsercouponByUserRule.json", login("userPcode", plain)).andExpect(jsonPath("$.list[0].ppdCode").doesNotExist());
    }
}
