/*
 * Holds one period's pair of scores. They are set through the constructor or the setters and read
 * back through the getters.
 */
package com.yb.ballworld.baselib.data.match;

/** One period's score: team1 the host, team2 the guest. */
public class MatchScheduleTodayPeriodItemScoreBean {
    /**
     * Though the fields are boxed, they are only ever assigned from int parameters, so neither
     * getter returns null.
     */
    private Integer team1;
    private Integer team2;

    public MatchScheduleTodayPeriodItemScoreBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public Integer getTeam1() {
        return team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }
}
