/*
 * Checks that the goods list page comes back as a plain map holding total and list, after seeding
 * one goods row under a fresh goodsNo.
 */
package cn.com.qj.bff.service.rs;

import static org.assertj.core.api.Assertions.assertThat;

import cn.com.qj.bff.BffTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RsGoodsServiceTest extends BffTestBase {

    @Autowired
    private RsGoodsService rsGoodsService;

    @Test
    void goodsListPageAnswersTheRouterAsAMap() {
        String goods = uid("G");
        save("skshu.exRsGoods.saveGoods", map("goodsNo", goods));
        // Filtering on the seeded goodsNo must give exactly one row.
        Map<?, ?> page = rsGoodsService.getGoodsListPage(map("goodsNo", goods));
        assertThat(page.get("total")).isEqualTo(1);
        assertThat((List<?>) page.get("list")).hasSize(1);
    }
}
