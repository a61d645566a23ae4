package com.yb.ballworld.common.data.bean;

import java.util.List;

/**
 * A vote of a post: title, options, total votes, whether it ended, the server's current time and
 * the end time (ms), whether the user voted and the user id it was read for.
 */
public class Vote {
    private String voteTitle;
    private List<VoteItem> optionList;
    private String voteSum;
    private boolean expire;
    private String currentTime;
    private String endDate;
    private boolean vote;
    private String userId;

    public String getVoteTitle() {
        return voteTitle;
    }

    public List<VoteItem> getOptionList() {
        return optionList;
    }

    public String getVoteSum() {
        return voteSum;
    }

    public boolean isExpire() {
        return expire;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isVote() {
        return vote;
    }

    public void setVote(boolean vote) {
        this.vote = vote;
    }

    public String getUserId() {
        return userId;
    }
}
