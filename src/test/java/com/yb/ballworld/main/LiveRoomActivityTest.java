/*
 * Holds helpers that other tests reuse to open a live room, read its lists and let another chat
 * user speak, and checks the room's first state. A room is opened the way the app does it:
 * MainActivity hands LiveParams to LiveNavigator, and the intent that call queues builds
 * LiveRoomActivity. The room counts as ready once its chat list shows its first row. say uses a
 * separate RongIMClient, so its messages arrive as if from another user.
 */
package com.yb.ballworld.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.LiveNavigator;
import com.google.android.material.tabs.TabLayout;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.R;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.main.ui.activity.LiveRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class LiveRoomActivityTest extends BackendTest {

    /** Opens the room the way the app does and waits until its chat page has joined the chat. */
    public static LiveRoomActivity openRoom(String anchorId) {
        // The main activity serves only as the starting context; the intent it queues carries the
        // params that the room reads.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveNavigator.openLive(main, new LiveParams(anchorId));
        Intent next = shadowOf(main).getNextStartedActivity();
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, next).setup().get();
        // The chat ticker's first row appears once the room has joined, so openRoom returns a room
        // whose chat is live.
        waitFor(() -> texts(room, R.id.live_chat_ticker, R.id.userMsgContent).size() > 0);
        return room;
    }

    /** The texts the rows of a list in the room show, in order. */
    public static List<String> texts(Activity room, int list, int text) {
        List<String> texts = new ArrayList<>();
        RecyclerView view = room.findViewById(list);
        // A missing list gives an empty result rather than a failure.
        if (view != null) {
            // Lays the list out on a 1000 by 5000 pixel area so the RecyclerView creates its row
            // views; getChildCount counts only created rows, so rows beyond that height are left
            // out.
            view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1000, 5000);
            for (int i = 0; i < view.getChildCount(); i++) {
                texts.add(((TextView) view.getChildAt(i).findViewById(text)).getText().toString());
            }
        }
        return texts;
    }

    /** Another user's client says something in the room. */
    public static void say(String userId, String room, String json) {
        // A client for the given user, separate from the room's own client.
        RongIMClient other = new RongIMClient(userId);
        // The message is sent only once the join succeeds.
        other.joinChatRoom(room, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Both error callbacks are empty, so a failed join or send shows up only as the
                // message never appearing in the room.
                other.sendMessage(Conversation.ConversationType.CHATROOM, room, TextMessage.obtain(json), null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Test
    public void theRoomOpensWithItsChatFirst() {
        signIn("13800000001", "pass1234");
        LiveRoomActivity room = openRoom("20001");
        assertEquals("Live room of anchor 20001", ((TextView) room.findViewById(R.id.live_room_title)).getText().toString());
        assertEquals("Chat", ((TabLayout) room.findViewById(R.id.live_room_tabs)).getTabAt(0).getText().toString());
        // Right after opening, the joined notice is the only chat row.
        assertEquals("[Joined the chat room]", texts(room, R.id.live_chat_ticker, R.id.userMsgContent).toString());
    }
}
