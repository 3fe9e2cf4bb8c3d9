/*
 * Stores objects as JSON text in preference storage under a string key, reached through the
 * application instance, and parses them back on read; the user accessors share the key "T_User",
 * so either setter feeds getT_User.
 */
package io.dcloud.H5007F8C6.system;

import com.alibaba.fastjson.JSON;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.PreferenceUtil;
import com.kear.mvp.utils.ResponseParse;

import io.dcloud.H5007F8C6.bean.T_User;

/**
 * 用户数据存储
 */
public class DbUserData {

    /**
     * The string is saved unchanged, so it must already be T_User JSON for getT_User to parse it.
     */
    public static void setT_user(String user_str) {
        seveBeanByFastJson("T_User", user_str);
    }

    public static void setT_user(T_User user) {
        seveBeanByFastJson("T_User", user);
    }

    public static T_User getT_User() {
        return getBeanByFastJson("T_User", T_User.class);
    }


    public static void seveBeanByFastJson(String key, String json_str) {
        String objString = json_str;
        PreferenceUtil.saveRecord(CSGXApplication.getInstance(), key, objString);
    }


    /**
     * Serializes with fastjson before saving, giving the text that getBeanByFastJson or
     * get_ExtendMapFastJson later parse.
     */
    public static void seveBeanByFastJson(String key, Object obj) {
        String objString = JSON.toJSONString(obj);
        PreferenceUtil.saveRecord(CSGXApplication.getInstance(), key, objString);
    }

    public static <T> T getBeanByFastJson(String key, Class<T> clazz) {

        // A missing key reads as an empty string, and that empty text is what gets parsed.
        String objString = PreferenceUtil.readRecord(CSGXApplication.getInstance(), key, "");
        return JSON.parseObject(objString, clazz);
    }


    /**
     * Reads the same stored text but parses it into a map rather than a typed bean.
     */
    public static ExtendMap<String, Object> get_ExtendMapFastJson(String key) {
        String objString = PreferenceUtil.readRecord(CSGXApplication.getInstance(), key, "");
        return ResponseParse.parseMapData(objString);
    }

}
