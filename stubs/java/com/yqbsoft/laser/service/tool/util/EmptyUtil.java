/*
 * Stand-in for the maker's library (com.yqbsoft.laser tool), which no registry serves:
 * only the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Collection;
import java.util.Map;

public class EmptyUtil {

    public static boolean isEmpty(Object value) {
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return StringUtils.isBlank(value);
    }
}
