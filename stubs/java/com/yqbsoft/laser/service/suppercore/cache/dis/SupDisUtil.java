/*
 * Stand-in for the maker's library (com.yqbsoft.laser suppercore), which no registry serves:
 * only the members this project calls. The distributed cache, handed on to Redis through Jedis
 * (host and port from the system properties redis.host and redis.port, else 127.0.0.1:6379).
 * A cache entry is a field of a Redis hash.
 */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.List;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class SupDisUtil {

    private static final JedisPool POOL = new JedisPool(System.getProperty("redis.host", "127.0.0.1"),
            Integer.getInteger("redis.port", 6379));

    public static String getMap(String key, String field) {
        try (Jedis jedis = POOL.getResource()) {
            return jedis.hget(key, field);
        }
    }

    public static <T> T getMapJson(String key, String field, Class<T> clazz) {
        String json = getMap(key, field);
        return null == json ? null : JsonUtil.buildNormalBinder().getJsonToObject(json, clazz);
    }

    public static <T> List<T> getMapListJson(String key, String field, Class<T> clazz) {
        String json = getMap(key, field);
        return null == json ? null : JsonUtil.buildNormalBinder().getJsonToList(json, clazz);
    }
}
