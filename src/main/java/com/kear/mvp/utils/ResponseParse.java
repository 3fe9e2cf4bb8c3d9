package com.kear.mvp.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the JSON text of a reply's result into ExtendMaps (fastjson). Nested objects and arrays
 * stay inside as values; ExtendMap.getString gives them back as JSON text.
 */
public class ResponseParse {

    /**
     * A JSON object as a map; null, empty or "null" text gives an empty map.
     */
    public static ExtendMap<String, Object> parseMapData(String json) {
        ExtendMap<String, Object> map = new ExtendMap<>();
        if (json == null || json.trim().length() == 0) {
            return map;
        }
        JSONObject object = JSON.parseObject(json);
        if (object != null) {
            map.putAll(object);
        }
        return map;
    }

    /**
     * A JSON array of objects as a list of maps; null, empty or "null" text gives an empty list.
     * Elements that are not objects are left out.
     */
    public static List<ExtendMap<String, Object>> parseMapListData(String jsonArray) {
        List<ExtendMap<String, Object>> list = new ArrayList<>();
        if (jsonArray == null || jsonArray.trim().length() == 0) {
            return list;
        }
        JSONArray array = JSON.parseArray(jsonArray);
        if (array == null) {
            return list;
        }
        for (Object item : array) {
            if (item instanceof Map) {
                ExtendMap<String, Object> map = new ExtendMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) item).entrySet()) {
                    map.put(String.valueOf(entry.getKey()), entry.getValue());
                }
                list.add(map);
            }
        }
        return list;
    }
}
