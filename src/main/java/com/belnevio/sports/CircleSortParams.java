/*
 * Holds one circle id and its two filter codes as a mutable, serializable value. Both codes are
 * kept as strings and stored as given, so a value other than the listed ones passes through
 * unchecked.
 */
package com.belnevio.sports;

import java.io.Serializable;

/** Which posts of a circle a list shows: all ("0") or featured ("1"), newest post ("1") or newest reply ("0") first. */
public class CircleSortParams implements Serializable {

    private long circleId;
    private String recommendStatus;
    private String sort;

    /**
     * Takes the id, then the recommend status, then the sort; neither code is checked for null.
     */
    public CircleSortParams(long circleId, String recommendStatus, String sort) {
        this.circleId = circleId;
        this.recommendStatus = recommendStatus;
        this.sort = sort;
    }

    public long getCircleId() {
        return circleId;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public String getRecommendStatus() {
        return recommendStatus;
    }

    public void setRecommendStatus(String recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
