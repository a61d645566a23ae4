/*
 * Groups streak teams first by kind, in six fields, and then by range, in three lists each. Every
 * list starts out empty, so readers can iterate without null checks before the data is filled.
 */
package com.yb.ballworld.baselib.api.data;

import java.util.ArrayList;
import java.util.List;

/** Teams on streaks, per kind (win, loss, big, small, win bet, lose bet) and range (3-4, 5-6, 7+). */
public class TeamDataTracking {
    public TeamDataTrackingV2 win = new TeamDataTrackingV2();
    public TeamDataTrackingV2 loss = new TeamDataTrackingV2();
    public TeamDataTrackingV2 big = new TeamDataTrackingV2();
    public TeamDataTrackingV2 small = new TeamDataTrackingV2();
    public TeamDataTrackingV2 winBet = new TeamDataTrackingV2();
    public TeamDataTrackingV2 loseBet = new TeamDataTrackingV2();

    public static class TeamDataTrackingV2 {
        /**
         * teams1, teams2 and teams3 follow the ranges 3-4, 5-6 and 7+, in that order.
         */
        public List<TeamDataTrackingV3> teams1 = new ArrayList<>();
        public List<TeamDataTrackingV3> teams2 = new ArrayList<>();
        public List<TeamDataTrackingV3> teams3 = new ArrayList<>();
    }

    public static class TeamDataTrackingV3 {
        public String teamName;
        public int count;
    }
}
