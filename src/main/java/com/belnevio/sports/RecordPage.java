package com.belnevio.sports;

import java.util.ArrayList;
import java.util.List;

/** One page of records and the number of pages. */
public class RecordPage<T> {

    private List<T> list;
    private int totalPage;

    public List<T> getList() {
        return list == null ? list = new ArrayList<>() : list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
