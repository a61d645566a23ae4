/*
 * Plain data holder for one tournament entry, used by the drag grid and the expandable browser.
 * The three id sets named above sit side by side, so a reader must use the set that matches the
 * entry's kind. Fields left unset keep their Java defaults.
 */
package com.yb.ballworld.baselib.widget.drag;

/**
 * A tournament of the data library: a today's-hot entry (id, sportId, currentSeasonId), a followed
 * entry (tournamentId, sportType, seasonId) or a child row of a tournament group.
 */
public class MatchLib {
    private Long id;
    private int sportId;
    private String currentSeasonId;
    /**
     * Boxed, so it can be null; the browser sends this as the selection id and sends 0 when it is
     * null.
     */
    private Long tournamentId;
    /**
     * The drag grid shows cnAlias and falls back to cnName when it is null; the browser's child
     * rows show cnAlias only.
     */
    private String cnAlias;
    private String cnName;
    private String logo;
    private String logoUrl;
    /**
     * Drives the selected state of the browser's follow selector.
     */
    private boolean follow;
    private int sportType;
    private int type;
    /**
     * Kept as a raw int set through setIsEdit and read as a boolean through isEdit().
     */
    private int isEdit;
    private String seasonId;
    private boolean empty;

    public Long getId() {
        return id;
    }

    public int getSportId() {
        return sportId;
    }

    public String getCurrentSeasonId() {
        return currentSeasonId;
    }

    public Long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(Long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Whether the user may move or delete it (a default tournament may not). */
    public boolean isEdit() {
        // Only exactly 1 counts as editable. 0, 2 or -1 all read as not editable, and so does a
        // new object with the default 0.
        return isEdit == 1;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    /** A blank cell padding the today's-hot grid. */
    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
