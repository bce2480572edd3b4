/*
 * Stand-in for the maker's library (com.yqbsoft.laser tool), which no registry serves:
 * only the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String getDateString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
