package com.yb.ballworld.baselib.widget.drag;

import java.util.List;

/**
 * A group of the tournament browser: a region's or country's tournaments (list), or one e-sport
 * tournament, which is followed as a whole (isFollow 1/0).
 */
public class MatchLibGroup {
    private Long id;
    private String cnAlias;
    private String cnName;
    private String logoUrl;
    private int sportId;
    private int type;
    private boolean eSport;
    private List<MatchLib> list;
    public int isFollow;

    public Long getId() {
        return id;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getSportId() {
        return sportId;
    }

    public int getType() {
        return type;
    }

    public boolean isESport() {
        return eSport;
    }

    public List<MatchLib> getList() {
        return list;
    }

    public boolean isFollow() {
        return isFollow == 1;
    }
}
