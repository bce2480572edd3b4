/*
 * Posts a form to the router URL set by bff.router-url and turns the text reply into the caller's
 * chosen shape. sendMesReJson builds and sends the form, and the other public methods call it and
 * then parse with one shared ObjectMapper that skips unknown JSON fields. sendMesReBean turns
 * parse errors into an error bean, while the typed readers go through read and throw
 * IllegalStateException.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 经路由调用平台后台接口：表单提交 apiCode 与各参数，返回接口结果的 JSON
 */
@Service
public class HtmlIBaseService {
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final RestTemplate restTemplate = new RestTemplate();

    @Value("${bff.router-url}")
    private String routerUrl;

    /**
     * 调用接口，返回结果的 JSON
     */
    public String sendMesReJson(PostParamMap<String, Object> pmap) {
        // apiCode is added first, so a map entry also keyed apiCode adds a second value under that
        // key.
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("apiCode", pmap.getApiCode());
        for (Map.Entry<String, Object> entry : pmap.entrySet()) {
            Object value = entry.getValue();
            // Strings are sent as they are, and other values, such as maps or lists, are sent as
            // JSON text.
            form.add(entry.getKey(), value instanceof String ? (String) value : JsonUtil.buildNormalBinder().toJson(value));
        }
        return restTemplate.postForObject(routerUrl, form, String.class);
    }

    public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
        String json = sendMesReJson(pmap);
        // Only the parsing is guarded, so a failed POST in sendMesReJson escapes this method
        // uncaught.
        try {
            JsonNode node = mapper.readTree(json);
            // A reply with sysRecode maps onto the bean itself, and any other reply, e.g. [1,2],
            // becomes the data of a new success bean.
            if (node.has("sysRecode")) {
                return mapper.treeToValue(node, HtmlJsonReBean.class);
            }
            return new HtmlJsonReBean(mapper.treeToValue(node, Object.class));
        } catch (Exception e) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
        }
    }

    public <T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        return read(sendMesReJson(pmap), mapper.constructType(clazz));
    }

    public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        return read(sendMesReJson(pmap), mapper.getTypeFactory().constructParametricType(SupQueryResult.class, clazz));
    }

    public <T> List<T> getForList(PostParamMap<String, Object> pmap, Class<T> clazz) {
        // E.g. String.class with the reply ["a","b"] yields a list of two strings.
        return read(sendMesReJson(pmap), mapper.getTypeFactory().constructCollectionType(List.class, clazz));
    }

    private <T> T read(String json, JavaType type) {
        try {
            // A null body yields null, and a body that does not fit type throws, wrapped with the
            // raw text.
            return null == json ? null : mapper.readValue(json, type);
        } catch (Exception e) {
            throw new IllegalStateException("unreadable answer: " + json, e);
        }
    }
}
