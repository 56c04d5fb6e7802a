/*
 * Static JSON conversion through one shared Gson instance.
 */
package com.xu.xbase.tools;

import com.google.gson.Gson;

public class JsonUtils {
    /**
     * Gson keeps no per-call state, so the one instance is reused by every call.
     */
    private static final Gson sGson = new Gson();

    /**
     * The bean of a JSON text; null when the text is null or does not parse.
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        try {
            return sGson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A null object gives the text "null".
     */
    public static String GsonString(Object object) {
        return sGson.toJson(object);
    }
}
