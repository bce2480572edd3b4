/*
 * Holds one map of result data; the setter stores the given reference and the getter returns it
 * unchanged.
 */
package cn.com.qj.bff.controller.promotion;

import java.util.Map;

/**
 * 营销返回对象
 */
public class PmBean {
    private Map<String, Object> dataMap;

    public Map<String, Object> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, Object> dataMap) {
        this.dataMap = dataMap;
    }
}
