/*
 * Tests the RyImClient singleton against the test backend. It covers which chat messages reach the
 * live room's chat list, how joining and quitting a chat room are reported, that connect keeps the
 * token out of the log, and that each connect call gets an answer. LiveRoomActivityTest helpers
 * open rooms and send messages. Callbacks append to a list that waitFor polls.
 */
package com.yb.ballworld.common.im.ry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belnevio.sports.ChatRoomCallback;
import com.belnevio.sports.ChatRoomStatusListener;
import com.belnevio.sports.LoginCallback;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.R;
import com.yb.ballworld.main.LiveRoomActivityTest;
import com.yb.ballworld.main.ui.activity.LiveRoomActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class RyImClientTest extends BackendTest {

    @Test
    public void othersMessagesInTheRoomReachTheChatButNotTheUsersOwn() {
        signIn("13800000001", "pass1234");
        LiveRoomActivity room = LiveRoomActivityTest.openRoom("20002");
        // Of the three messages, only the last one comes from another user in the open room. The
        // test expects the user's own message and the one sent to another room to be dropped.
        LiveRoomActivityTest.say("10001", "20002", "{\"userId\":\"10001\",\"nickName\":\"Me elsewhere\",\"content\":\"mine\"}");
        LiveRoomActivityTest.say("10002", "20003", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"content\":\"other room\"}");
        LiveRoomActivityTest.say("10002", "20002", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"content\":\"hello\"}");
        waitFor(() -> LiveRoomActivityTest.texts(room, R.id.live_chat_list, R.id.tvContent).size() > 0);
        assertEquals("[Bob:  hello ]", LiveRoomActivityTest.texts(room, R.id.live_chat_list, R.id.tvContent).toString()
                .replace("\u3000 ", ""));
    }

    @Test
    public void joinAndQuitAreReportedAsStatusesAndFailuresAsCodes() {
        signIn("13800000001", "pass1234");
        LiveRoomActivityTest.openRoom("20004");
        List<Object> reports = new ArrayList<>();
        RyImClient im = RyImClient.getInstance();
        // The status listener for room 20005 is registered before joining, so it sees every status
        // from the join onward.
        im.observeChatRoomStatus("20005", new ChatRoomStatusListener() {
            @Override
            public void onStatusChanged(int status) {
                reports.add(status);
            }

            @Override
            public void onError(int code) {
                reports.add("error " + code);
            }
        });
        ChatRoomCallback callback = new ChatRoomCallback() {
            @Override
            public void onSuccess() {
                reports.add("ok");
            }

            @Override
            public void onFail(int code) {
                reports.add("fail " + code);
            }
        };
        im.joinChatRoom("20005", callback);
        im.quitChatRoom("20005", callback);
        // The room is quit a second time after already leaving it.
        im.quitChatRoom("20005", callback);
        waitFor(() -> reports.size() == 6);
        // Join yields statuses 0 and 1, then ok. The first quit yields status 2, then ok. The
        // second quit fails with code 23406, making six reports.
        assertEquals("[0, 1, ok, 2, ok, fail 23406]", reports.toString());
    }

    /**
     * Turns LoginCallback answers into list entries "ok <userId>" or "fail <code>".
     */
    private static LoginCallback recorder(List<Object> reports) {
        return new LoginCallback() {
            @Override
            public void onSuccess(String userId, String token) {
                reports.add("ok " + userId);
            }

            @Override
            public void onFail(int code) {
                reports.add("fail " + code);
            }
        };
    }

    @Test
    public void connectingKeepsTheTokenOutOfTheLog() {
        List<Object> reports = new ArrayList<>();
        // The user id and token are both "10003", so any RyImClient log line containing "10003"
        // counts as a leak.
        RyImClient.getInstance().connect("10003", "10003", recorder(reports));
        waitFor(() -> reports.size() == 1);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RyImClient")) {
            assertFalse(item.msg, item.msg.contains("10003"));
        }
    }

    @Test
    public void everyConnectAnswersTheCaller() {
        List<Object> reports = new ArrayList<>();
        RyImClient im = RyImClient.getInstance();
        // Empty credentials are expected to fail with code 4, and a real user to succeed.
        im.connect("", "", recorder(reports));
        im.connect("10004", "10004", recorder(reports));
        // Waiting for the first two answers makes the third connect run while already connected;
        // that call still has to answer the caller.
        waitFor(() -> reports.size() == 2);
        im.connect("10004", "10004", recorder(reports));
        waitFor(() -> reports.size() == 3);
        assertEquals("[fail 4, ok 10004, ok 10004]", reports.toString());
    }
}
