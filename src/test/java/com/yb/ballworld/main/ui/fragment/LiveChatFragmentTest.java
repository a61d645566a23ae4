/*
 * Exercises the chat of LiveRoomActivity with the room helpers of LiveRoomActivityTest: openRoom
 * opens a room, say delivers a line from another user, and texts reads the shown texts of the chat
 * list or the ticker. The tests cover sending and resending a failed message, two different rooms
 * open at once, and two copies of the same room, where closing or opening the upper one must leave
 * the lower one receiving and sending without repeats.
 */
package com.yb.ballworld.main.ui.fragment;

import static com.yb.ballworld.main.LiveRoomActivityTest.openRoom;
import static com.yb.ballworld.main.LiveRoomActivityTest.say;
import static com.yb.ballworld.main.LiveRoomActivityTest.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.yb.ballworld.BackendTest;
import com.yb.ballworld.R;
import com.yb.ballworld.common.im.ry.RyImClient;
import com.yb.ballworld.main.ui.activity.LiveRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LiveChatFragmentTest extends BackendTest {

    /**
     * Returns the row at index in the chat list or ticker; the content id passed to texts is
     * chosen per list, tvContent for the chat list and userMsgContent for the ticker.
     */
    private static View row(LiveRoomActivity room, int list, int index) {
        texts(room, list, list == R.id.live_chat_list ? R.id.tvContent : R.id.userMsgContent);
        return ((RecyclerView) room.findViewById(list)).getChildAt(index);
    }

    @Test
    public void aTextSentShowsInTheListAndAFailedOneIsSentAgainFromItsErrorIcon() {
        signIn("13800000001", "pass1234");
        LiveRoomActivity room = openRoom("40001");
        EditText input = room.findViewById(R.id.live_chat_input);
        input.setText("hello");
        room.findViewById(R.id.live_chat_send).performClick();
        // The wait ends when the row's status area is hidden, which the test takes as the send
        // having completed.
        waitFor(() -> row(room, R.id.live_chat_list, 0).findViewById(R.id.rlStatus).getVisibility() == View.GONE);
        // The replace calls strip the full-width-space padding and the space before the closing
        // bracket so only sender and text are compared.
        assertEquals("[球迷小王:  hello]", texts(room, R.id.live_chat_list, R.id.tvContent).toString().replace("\u3000 ", "").replace(" ]", "]"));

        // Leaving the chat room through the client makes the next send fail, so its row shows
        // ivChatError.
        RyImClient.getInstance().quitChatRoom("40001", null);
        input.setText("again");
        room.findViewById(R.id.live_chat_send).performClick();
        waitFor(() -> row(room, R.id.live_chat_list, 1).findViewById(R.id.ivChatError).getVisibility() == View.VISIBLE);
        // The ticker still shows the failed message, as its third entry.
        assertEquals("球迷小王:  again  \u3000", texts(room, R.id.live_chat_ticker, R.id.userMsgContent).get(2).replace("\u3000 ", ""));

        // After rejoining, tapping the error icon resends that row, and its status hides as for a
        // normal send.
        RyImClient.getInstance().joinChatRoom("40001", null);
        row(room, R.id.live_chat_list, 1).findViewById(R.id.ivChatError).performClick();
        waitFor(() -> row(room, R.id.live_chat_list, 1).findViewById(R.id.rlStatus).getVisibility() == View.GONE);
    }

    @Test
    public void aRoomOpenedOverAnotherShowsOnlyItsOwnChat() {
        signIn("13800000001", "pass1234");
        // Two different rooms are open at once; each gets one line from user 10002 and each list
        // must hold only its own, one entry each.
        LiveRoomActivity below = openRoom("40002");
        LiveRoomActivity above = openRoom("40003");
        say("10002", "40002", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"content\":\"below\"}");
        say("10002", "40003", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"content\":\"above\"}");
        waitFor(() -> texts(above, R.id.live_chat_list, R.id.tvContent).toString().contains("above"));
        waitFor(() -> texts(below, R.id.live_chat_list, R.id.tvContent).toString().contains("below"));
        assertEquals(1, texts(above, R.id.live_chat_list, R.id.tvContent).size());
        assertEquals(1, texts(below, R.id.live_chat_list, R.id.tvContent).size());
    }

    @Test
    public void closingTheSameRoomOpenedOverItLeavesTheRoomBelowJoinedAndReceiving() {
        signIn("13800000001", "pass1234");
        LiveRoomActivity below = openRoom("40004");
        // The upper room is built from the same intent, so both activities are in room 40004;
        // waiting on its ticker lets it finish opening before it is destroyed.
        ActivityController<LiveRoomActivity> above = Robolectric.buildActivity(LiveRoomActivity.class, below.getIntent()).setup();
        waitFor(() -> texts(above.get(), R.id.live_chat_ticker, R.id.userMsgContent).size() > 0);
        // Destroying the upper copy must not take the lower one out of the room: it still receives
        // a line and sends one of its own, which lands as row 1 after the received row 0.
        above.pause().stop().destroy();
        say("10002", "40004", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"content\":\"still here\"}");
        waitFor(() -> texts(below, R.id.live_chat_list, R.id.tvContent).toString().contains("still here"));
        ((EditText) below.findViewById(R.id.live_chat_input)).setText("mine");
        below.findViewById(R.id.live_chat_send).performClick();
        waitFor(() -> row(below, R.id.live_chat_list, 1).findViewById(R.id.rlStatus).getVisibility() == View.GONE);
    }

    @Test
    public void theSameRoomOpenedOverItTakesNoHistorySoTheRoomBelowShowsEachLineOnce() {
        signIn("13800000001", "pass1234");
        LiveRoomActivity below = openRoom("40005");
        say("10002", "40005", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"content\":\"S1\"}");
        say("10002", "40005", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"content\":\"S2\"}");
        waitFor(() -> texts(below, R.id.live_chat_list, R.id.tvContent).size() == 2);
        // The second copy opens after S1 and S2 are shown below; the count below staying at two
        // shows nothing was added twice there.
        LiveRoomActivity above = Robolectric.buildActivity(LiveRoomActivity.class, below.getIntent()).setup().get();
        waitFor(() -> texts(above, R.id.live_chat_ticker, R.id.userMsgContent).size() > 0);
        assertEquals(2, texts(below, R.id.live_chat_list, R.id.tvContent).size());
    }
}
