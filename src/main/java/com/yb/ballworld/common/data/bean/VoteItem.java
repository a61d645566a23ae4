package com.yb.ballworld.common.data.bean;

/** An option of a vote: its text, its votes and its share in percent (ratio). */
public class VoteItem {
    private String voteOption;
    private String voteSum;
    private String ratio;

    public String getVoteOption() {
        return voteOption;
    }

    public String getVoteSum() {
        return voteSum;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
