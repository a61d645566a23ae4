package com.belnevio.sports;

import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {

    /** The item at the index, or null for a null list or an index outside it. */
    public static <T> T getItem(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static boolean isEmpty(java.util.Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
