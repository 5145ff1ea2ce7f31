package com.galdelia.mypc.zhuawawa.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 与 bean 互转（用 Gson，与 Retrofit 的转换一致）。解析失败返回 null。
 */
public class FastJsonTools {

    private static final Gson GSON = new Gson();

    /**
     * 把 JSON 对象解析成 bean；空串或 null 返回 null
     */
    public static <T> T createJsonBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把 JSON 数组解析成 bean 列表
     */
    public static <T> List<T> createJsonToListBean(String jsonArray, Class<T> cls) {
        try {
            return GSON.fromJson(jsonArray, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
