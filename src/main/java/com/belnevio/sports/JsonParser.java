package com.belnevio.sports;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers over Gson.
 */
public class JsonParser {

    private static final Gson GSON = new Gson();

    /** A JSON array as a list of the class; empty when the text is not such an array. */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        try {
            List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
