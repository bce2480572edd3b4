package cn.com.qj.bff;

import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;

import redis.clients.jedis.Jedis;

/**
 * The program's own context against the router stand-in and Redis that stubs/start runs.
 * The stand-in keeps its records between runs, so every test names its own codes.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class BffTestBase {
    /**
     * The start is the current epoch seconds modulo 100000, times 1000, so each run begins in its
     * own block of numbers. If the seconds end in 12345, the first seq() is 12345001. The largest
     * start, 99999000, still fits in an int.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 100000) * 1000);

    @Autowired
    protected HtmlIBaseService htmlIBaseService;

    @Value("${bff.tenant-code}")
    protected String tenantCode;

    /** A number no other test or run uses. */
    protected static int seq() {
        return SEQ.incrementAndGet();
    }

    protected static String uid(String prefix) {
        return prefix + seq();
    }

    /** Map of alternating keys and values. */
    protected static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Arguments must come in key/value pairs with String keys. An odd count throws
        // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** Seeds the stand-in through a save API. */
    protected HtmlJsonReBean save(String apiCode, Object record) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
        // Every seeding call sends its record as JSON under the one name "record", whatever the
        // API code.
        pmap.putParamToJson("record", record);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** Calls an API with plain params. */
    protected HtmlJsonReBean invoke(String apiCode, Object... params) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
        // Parameters go as plain values, not JSON, unlike save and records.
        pmap.putAll(map(params));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** What the stand-in holds for a page API. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected List<Map> records(String apiCode, Object... filter) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
        pmap.putParamToJson("map", map(filter));
        // Only the page's list is answered; the total is dropped.
        return htmlIBaseService.sendReSupObject(pmap, Map.class).getList();
    }

    protected static void cache(String key, String field, Object value) {
        // Each call opens and closes its own connection to the local Redis on the default port.
        try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
            // Strings are stored as they are and anything else as JSON. A session map therefore
            // lands as a JSON object, while a flag such as "1" stays a bare string.
            jedis.hset(key, field, value instanceof String ? (String) value : JsonUtil.buildNormalBinder().toJson(value));
        }
    }

    protected static void uncache(String key, String field) {
        try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
            jedis.hdel(key, field);
        }
    }

    /** Signs a member in as the sign-in service does and answers the login token. */
    protected static String login(Object... session) {
        // The token is unique per call, so sessions from different tests never share a field of
        // the UserSession hash.
        String token = uid("token");
        cache("UserSession", token, map(session));
        return token;
    }

    protected static MockHttpServletRequest request(String token) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("token", token);
        return request;
    }
}
