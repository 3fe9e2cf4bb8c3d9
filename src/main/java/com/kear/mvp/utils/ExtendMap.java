package com.kear.mvp.utils;

import com.alibaba.fastjson.JSON;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * HashMap with typed getters for values parsed from JSON replies.
 */
public class ExtendMap<K, V> extends HashMap<K, V> {

    public ExtendMap() {
        super();
    }

    /**
     * null when the key is absent or its value is null; nested objects and arrays come back as
     * their JSON text, every other value as its text.
     */
    public String getString(String key) {
        Object value = get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Map || value instanceof Collection || value.getClass().isArray()) {
            return JSON.toJSONString(value);
        }
        return value.toString();
    }

    /**
     * Numbers and numeric text; 0 when the key is absent or the value is no number.
     */
    public int getInt(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        Double number = parseNumber(value);
        return number == null ? 0 : number.intValue();
    }

    public float getFloat(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        Double number = parseNumber(value);
        return number == null ? 0f : number.floatValue();
    }

    public double getDouble(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        Double number = parseNumber(value);
        return number == null ? 0d : number;
    }

    private static Double parseNumber(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return Double.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
