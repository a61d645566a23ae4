/*
 * Opens two screens through their ARouter paths with PanelTest.open and reads them with
 * PanelTest.texts. Each check waits until the backend's answer has been drawn. The horn history is
 * checked for its order. The followed-anchor list is checked for its signed-out placeholder, and
 * for a follow that a tap undoes and a follow change event alone restores.
 */
package com.yb.ballworld.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.sports.UserManager;
import com.google.gson.JsonObject;
import com.yb.ballworld.common.data.bean.FollowState;

import org.junit.Test;

/** The routed screens: the horn history and the followed anchors. */
public class AnchorScreensTest extends PanelTest {

    /**
     * Each row shows a speaker, a message and a time, and the three rows run from the newest time
     * down to the oldest.
     */
    @Test
    public void hornHistoryShowsTheNewestHornsFirst() throws Exception {
        signIn("13800000001", "pass1234");
        Activity horns = open("/LIVE/TheHornActivity");
        View list = horns.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).equals("球迷小王：周末西甲谁赢？\n2026-12-15 21:10|绿茵看客：主播阿强开播了\n2026-12-12 19:30|"
                + "老李看球：今晚英超一起看！\n2026-12-10 20:00|"));
    }

    @Test
    public void followedAnchorsAskToSignInWhenSignedOut() throws Exception {
        UserManager.logout();
        Activity anchors = open("/LIVE/MyAnchorListActivity");
        waitFor(() -> texts(anchors.findViewById(R.id.placeholder)).contains("想知道关注的主播，请先登录"));
    }

    @Test
    public void followedAnchorsUnfollowAndFollowWithTheFollowEvents() throws Exception {
        signIn("13800000001", "pass1234");
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", "10001");
        follow.addProperty("focusUserId", "20001");
        // The follow of 20001 by 10001 is put into the backend before the screen opens, so the
        // first load shows the anchor as followed with 121 fans.
        server.state.getAsJsonArray("follows").add(follow);
        Activity anchors = open("/LIVE/MyAnchorListActivity");
        View list = anchors.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).equals("主播阿强 · 直播中|粉丝 121|已关注|"));
        ((ViewGroup) list).getChildAt(0).findViewById(R.id.layout_follow).performClick();
        waitFor(() -> texts(list).equals("主播阿强 · 直播中|粉丝 120|关注|"));
        // The unfollow tap removes the record from the backend, not only from the row.
        assertFalse(server.state.getAsJsonArray("follows").toString().contains("\"focusUserId\":\"20001\""));
        // The event alone, with no new follow stored in the backend, turns the row back to
        // followed and its fan count back to 121.
        FollowState.postFollowChangeEvent(true, "20001", 1);
        waitFor(() -> texts(list).equals("主播阿强 · 直播中|粉丝 121|已关注|"));
    }
}
