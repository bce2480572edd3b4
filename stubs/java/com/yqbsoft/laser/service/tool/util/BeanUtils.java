/*
 * Stand-in for the maker's library (com.yqbsoft.laser tool), which no registry serves:
 * only the members this project calls, handed on to Spring's BeanUtils.
 */
package com.yqbsoft.laser.service.tool.util;

public class BeanUtils {

    /** Copies the properties that both beans have from orig into dest. */
    public static void copyAllPropertys(Object dest, Object orig) throws Exception {
        org.springframework.beans.BeanUtils.copyProperties(orig, dest);
    }
}
