/*
 * Exercises the order-sending service against a running back end. Two tests walk a sending record
 * and its backup record through save, lookup by id and by code, state change, full update, paged
 * query, batch save and deletion. A third test seeds statement rows and reads them back through
 * the three statement queries. Each record gets its id from seq and its code from uid with a
 * prefix, under the base class's tenantCode, so every lookup by code is scoped to that one tenant.
 */
package cn.com.qj.bff.service.co;

import static org.assertj.core.api.Assertions.assertThat;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.domain.co.CoCordersendBakDomain;
import cn.com.qj.bff.domain.co.CoCordersendDomain;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class CoCordersendServiceTest extends BffTestBase {

    @Autowired
    private CoCordersendService coCordersendService;

    /**
     * Builds an unsaved sending with only id, code and tenant set; the test reads the id and code
     * off it before saving so later lookups can be compared with them.
     */
    private CoCordersendDomain cordersend() {
        CoCordersendDomain cordersend = new CoCordersendDomain();
        cordersend.setCordersendId(seq());
        cordersend.setCordersendCode(uid("CS"));
        cordersend.setTenantCode(tenantCode);
        return cordersend;
    }

    /**
     * Backup counterpart of cordersend, filling the backup's own id and code fields rather than
     * the sending's.
     */
    private CoCordersendBakDomain cordersendBak() {
        CoCordersendBakDomain cordersendBak = new CoCordersendBakDomain();
        cordersendBak.setCordersendBakId(seq());
        cordersendBak.setCordersendBakCode(uid("CB"));
        cordersendBak.setTenantCode(tenantCode);
        return cordersendBak;
    }

    @Test
    void orderSendingsAreSavedChangedAndDeleted() {
        CoCordersendDomain cordersend = cordersend();
        Integer id = cordersend.getCordersendId();
        String code = cordersend.getCordersendCode();
        assertThat(coCordersendService.saveCordersend(cordersend).isSuccess()).isTrue();
        assertThat(coCordersendService.getCordersendByCode(tenantCode, code).getCordersendId()).isEqualTo(id);

        // The expected results show the arguments as new state then old state: a freshly saved
        // record is taken to be in state 0, so claiming old state 1 must fail while claiming 0
        // succeeds, and the code-based call then moves 1 to 2; reordering these three calls would
        // break the chain.
        assertThat(coCordersendService.updateCordersendState(id, 1, 1, null).isSuccess()).isFalse();
        assertThat(coCordersendService.updateCordersendState(id, 1, 0, null).isSuccess()).isTrue();
        assertThat(coCordersendService.updateCordersendStateByCode(tenantCode, code, 2, 1, Map.of()).isSuccess()).isTrue();
        assertThat(coCordersendService.getCordersend(id).getDataState()).isEqualTo(2);
        // updateCordersend writes the whole domain, so setting dataState on the local copy and
        // updating is a second way to change state; the paged query by code must then see 3.
        cordersend.setDataState(3);
        assertThat(coCordersendService.updateCordersend(cordersend).isSuccess()).isTrue();
        assertThat(coCordersendService.queryCordersendPage(map("cordersendCode", code)).getList().get(0).getDataState()).isEqualTo(3);

        // A second record saved through the batch call lets the test delete one by code and the
        // other by id, and check that each lookup then answers null.
        CoCordersendDomain second = cordersend();
        assertThat(coCordersendService.saveCordersendBatch(List.of(second)).isSuccess()).isTrue();
        assertThat(coCordersendService.deleteCordersendByCode(tenantCode, code).isSuccess()).isTrue();
        assertThat(coCordersendService.getCordersendByCode(tenantCode, code)).isNull();
        assertThat(coCordersendService.deleteCordersend(second.getCordersendId()).isSuccess()).isTrue();
        assertThat(coCordersendService.getCordersend(second.getCordersendId())).isNull();
    }

    @Test
    void backupsAreKeptApartFromTheSendings() {
        CoCordersendBakDomain cordersendBak = cordersendBak();
        Integer id = cordersendBak.getCordersendBakId();
        String code = cordersendBak.getCordersendBakCode();
        assertThat(coCordersendService.saveCordersendBak(cordersendBak).isSuccess()).isTrue();
        assertThat(coCordersendService.getCordersendBakByCode(tenantCode, code).getCordersendBakId()).isEqualTo(id);
        // Runs the sendings' page query with the backup's code as its filter and expects no rows,
        // showing that saving a backup adds nothing that query sees.
        assertThat(records("co.cordersend.queryCordersendPage", "cordersendBakCode", code)).isEmpty();

        // Same state chain as for sendings, 0 to 1 to 2, here with null as the extra argument in
        // both calls; the full update then sets 3.
        assertThat(coCordersendService.updateCordersendBakState(id, 1, 0, null).isSuccess()).isTrue();
        assertThat(coCordersendService.updateCordersendBakStateByCode(tenantCode, code, 2, 1, null).isSuccess()).isTrue();
        cordersendBak.setDataState(3);
        assertThat(coCordersendService.updateCordersendBak(cordersendBak).isSuccess()).isTrue();
        assertThat(coCordersendService.getCordersendBak(id).getDataState()).isEqualTo(3);
        // A total of 1 confirms the code filter matches this backup alone.
        assertThat(coCordersendService.queryCordersendBakPage(map("cordersendBakCode", code)).getTotal()).isEqualTo(1);

        CoCordersendBakDomain second = cordersendBak();
        assertThat(coCordersendService.saveCordersendBakBatch(List.of(second)).isSuccess()).isTrue();
        assertThat(coCordersendService.deleteCordersendBakByCode(tenantCode, code).isSuccess()).isTrue();
        assertThat(coCordersendService.getCordersendBakByCode(tenantCode, code)).isNull();
        assertThat(coCordersendService.deleteCordersendBak(second.getCordersendBakId()).isSuccess()).isTrue();
        assertThat(coCordersendService.getCordersendBak(second.getCordersendBakId())).isNull();
    }

    @Test
    void statementQueriesAnswerTheBackEndsRecords() {
        // A fresh user code keys both seeded rows, so the counts below see only this test's data.
        String user = uid("U");
        // Seeds one statement and one detail row for the same user and month through the back
        // end's save routes.
        save("exterp.contract.saveStatement", map("userinfoCode", user, "transDate", "2026-12"));
        save("exterp.user.saveStatementDetails", map("userinfoCode", user, "transDate", "2026-12", "amount", 7));
        // queryStatement puts its rows in getDataObj as a list; the single seeded statement gives
        // one row.
        assertThat((List<?>) coCordersendService.queryStatement(map("userinfoCode", user)).getDataObj()).hasSize(1);
        // queryStatementDetails answers a map whose total key counts the detail rows for the given
        // user and month.
        Map<?, ?> page = (Map<?, ?>) coCordersendService.queryStatementDetails(tenantCode, user, "2026-12", "1", "ORG").getDataObj();
        assertThat(page.get("total")).isEqualTo(1);
        // A month with no seeded rows gives an empty confirmation list.
        assertThat((List<?>) coCordersendService.queryStatementConfirmation(tenantCode, user, "2026-11").getDataObj()).isEmpty();
    }
}
