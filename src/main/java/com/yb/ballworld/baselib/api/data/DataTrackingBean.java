package com.yb.ballworld.baselib.api.data;

import java.util.ArrayList;
import java.util.List;

/** One streak filter group (wins, losses, …): its title, type, switch and ranges. */
public class DataTrackingBean {
    public boolean isOpen;
    public String filterTitle;
    public int filterType;
    public List<DataTrackingFilterBean> filterList;

    public void addItem(DataTrackingFilterBean item) {
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        filterList.add(item);
    }
}
