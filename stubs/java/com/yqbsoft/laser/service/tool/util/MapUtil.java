/*
 * Stand-in for the maker's library (com.yqbsoft.laser tool), which no registry serves:
 * only the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Map;

public class MapUtil {

    public static boolean isNotEmpty(Map<?, ?> map) {
        return null != map && !map.isEmpty();
    }
}
