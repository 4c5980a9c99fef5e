/*
 * Wraps one shared Gson instance that reads and writes Date fields in the pattern "yyyy-MM-dd
 * HH:mm:ss". It offers parsing by Class or by reflective Type, and serialising any object to a
 * string.
 */
package com.beldelin.sms.api.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.HashMap;

public class JsonUtil {

    private static Gson gsonDate = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();

    public static <T> T fromJson(String json, Class<T > classOfT){
        return gsonDate.fromJson(json, classOfT);
    }

    /**
     * A Type can carry generic arguments that a Class cannot, so parameterised targets keep their
     * element types.
     */
    public static <T> T fromJson(String json,Type type)
    {
        return gsonDate.fromJson(json, type);

    }

    public static String getJsonStr(Object o) {
        return gsonDate.toJson(o);
    }

    /**
     * Demo: giving HashMap's class makes Gson parse the object into a map, so get("qg") prints 33.
     */
    public static void main(String[] args) {
        String json = "{\"qg\":\"33\",\"key1\":\"value1\"}";
        HashMap<String, String> map = (HashMap<String, String>) JsonUtil.fromJson(json, new HashMap<String, String>().getClass());
        System.out.println(map.get("qg"));
    }
}
