/*
 * Checks the live room's two message lists, the chat list and the ticker, by pushing JSON messages
 * into a room with say and reading the rendered rows back. shown removes each
 * ideographic-space-plus-space pair and trims the row, so comparisons ignore that padding. The
 * chat test also inspects a row's spans: image badges, a coloured clickable nickname, a tap
 * reported to the listener, and a long press that fills the input. The ticker tests cover system
 * lines, gifts, mounts, wealth level-ups, links, and a row reused for a system line.
 */
package com.yb.ballworld.score.ui.detail.adapter.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.R;
import com.yb.ballworld.baselib.data.live.ChatMsgBody;
import com.yb.ballworld.main.ui.activity.LiveRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.yb.ballworld.main.LiveRoomActivityTest.openRoom;
import static com.yb.ballworld.main.LiveRoomActivityTest.say;
import static com.yb.ballworld.main.LiveRoomActivityTest.texts;

public class LiveChatListsTest extends BackendTest {

    private static List<String> shown(LiveRoomActivity room, int list, int text) {
        List<String> shown = new ArrayList<>();
        for (String t : texts(room, list, text)) {
            shown.add(t.replace("\u3000 ", "").trim());
        }
        return shown;
    }

    @Test
    public void chatListShowsGiftsReturnGiftsMentionsAndBadgesAndReportsTapsAndLongPresses() {
        signIn("13800000001", "pass1234");
        LiveRoomActivity room = openRoom("30001");
        // Four messages follow: a type 8 with content and count, a type 14 with multiple and
        // qzNum, a plain one naming a linked user, and one from user 30001, the same id as the
        // room.
        say("10002", "30001", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"msgType\":8,\"content\":\"Rose\",\"count\":\"5\",\"identity\":\"1\"}");
        say("10002", "30001", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"msgType\":14,\"multiple\":\"3\",\"qzNum\":\"100\"}");
        say("10002", "30001", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"content\":\"@Alice hi\",\"linkUserId\":\"10003\",\"linkNickName\":\"Alice\"}");
        say("30001", "30001", "{\"userId\":\"30001\",\"nickName\":\"Anchor\",\"content\":\"welcome\",\"fontColor\":\"#000000\"}");
        // The rows are read only once all four messages have been rendered.
        waitFor(() -> texts(room, R.id.live_chat_list, R.id.tvContent).size() == 4);
        assertEquals("[Bob:  送给主播 Rose x5, Bob:  通过赠送返奖礼物，获得3倍返奖100球钻, Bob:  @Alice  hi, Anchor:  welcome]",
                shown(room, R.id.live_chat_list, R.id.tvContent).toString());

        RecyclerView list = room.findViewById(R.id.live_chat_list);
        // Child 3 is the last of the four, the row sent by user 30001.
        TextView anchorRow = list.getChildAt(3).findViewById(R.id.tvContent);
        Spanned text = (Spanned) anchorRow.getText();
        assertEquals("level and anchor badges", 2, text.getSpans(0, text.length(), ImageSpan.class).length);
        // The clickable span over the first character of "Anchor" is the nickname. updateDrawState
        // writes its colour into a fresh paint, so the colour can be read without drawing
        // anything.
        ClickableSpan nick = text.getSpans(text.toString().indexOf("Anchor"), text.toString().indexOf("Anchor") + 1, ClickableSpan.class)[0];
        TextPaint paint = new TextPaint();
        nick.updateDrawState(paint);
        assertEquals(0xFF4171E3, paint.getColor());

        List<String> taps = new ArrayList<>();
        ((LiveChatHolder) list.getAdapter()).setOnILiveChatClickListener((item, type, position) -> taps.add(type + " " + item.getNickName()));
        list.getAdapter().notifyDataSetChanged();
        texts(room, R.id.live_chat_list, R.id.tvContent);
        Spanned bob = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText();
        // Clicking Bob's nickname span reports type 0 together with his message item.
        bob.getSpans(bob.toString().indexOf("Bob"), bob.toString().indexOf("Bob") + 1, ClickableSpan.class)[0].onClick(list);
        assertEquals("[0 Bob]", taps.toString());
        // A long press on the content puts "@Bob " into the chat input.
        list.getChildAt(0).findViewById(R.id.tvContent).performLongClick();
        assertEquals("@Bob ", ((EditText) room.findViewById(R.id.live_chat_input)).getText().toString());
    }

    /** A ticker row that showed a message and is bound to a system line: a long press reports no message. */
    @Test
    public void aTickerRowReusedForASystemLineReportsNoLongPress() {
        // The ticker adapter is built directly on a plain RecyclerView, outside a room, so that
        // one row can be watched while it is bound twice.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView ticker = new RecyclerView(activity);
        ticker.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(ticker);
        LiveChatAdapterFormarquee adapter = new LiveChatAdapterFormarquee(activity, "30001", null);
        List<String> pressed = new ArrayList<>();
        adapter.setLongClickListener((item, type, position) -> pressed.add(item.getContent()));
        ticker.setAdapter(adapter);
        ChatMsgBody message = new ChatMsgBody();
        message.setUserId("10002");
        message.setNickName("Bob");
        message.setContent("hi");
        // Wrapping the list in an ArrayList gives the adapter a modifiable list, because
        // singletonList alone is immutable.
        adapter.setNewData(new ArrayList<>(Collections.singletonList(message)));
        waitFor(() -> ticker.getChildCount() == 1);
        View row = ticker.getChildAt(0);
        ChatMsgBody line = new ChatMsgBody();
        // Type -1 is used here for a system line that carries no user id or nickname.
        line.setMsgType(-1);
        line.setContent("Joined the chat room");
        adapter.setNewData(new ArrayList<>(Collections.singletonList(line)));
        waitFor(() -> ticker.getChildCount() == 1
                && ((TextView) ticker.getChildAt(0).findViewById(R.id.userMsgContent)).getText().toString().equals("Joined the chat room"));
        // assertSame proves the holder was reused. The long press below therefore runs on a view
        // that was first bound to Bob's message.
        assertSame(row, ticker.getChildAt(0));
        ticker.getChildAt(0).findViewById(R.id.userMsgContent).performLongClick();
        // Nothing is reported: the reused row no longer carries a message for the long press.
        assertEquals("[]", pressed.toString());
    }

    @Test
    public void tickerShowsSystemLinesGiftsMountsWealthLevelUpsAndLinks() {
        signIn("13800000001", "pass1234");
        // Room 30002 opens with a "Joined the chat room" line, so four messages give five rows.
        LiveRoomActivity room = openRoom("30002");
        say("10002", "30002", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"msgType\":9,\"content\":\"Rose\",\"count\":\"5\"}");
        say("10002", "30002", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"msgType\":10,\"mountName\":\"Horse\",\"content\":\"\"}");
        say("10002", "30002", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"msgType\":13,\"wealthLevel\":\"5\",\"content\":\"\"}");
        // The link message carries its text already split around the URL, in preLink, link and
        // sufLink.
        say("10002", "30002", "{\"userId\":\"10002\",\"nickName\":\"Bob\",\"isLink\":\"1\",\"content\":\"see http://x now\",\"preLink\":\"see \",\"link\":\"http://x\",\"sufLink\":\" now\"}");
        waitFor(() -> texts(room, R.id.live_chat_ticker, R.id.userMsgContent).size() == 5);
        assertEquals("[Joined the chat room, Bob:  送给主播 Rose x5, Bob:  骑着 Horse 驾临, 恭喜Bob财富等级晋升到5级, Bob:  see http://x now]",
                shown(room, R.id.live_chat_ticker, R.id.userMsgContent).toString());
        // Child 4 is the row with the link.
        Spanned link = (Spanned) ((TextView) ((RecyclerView) room.findViewById(R.id.live_chat_ticker)).getChildAt(4).findViewById(R.id.userMsgContent)).getText();
        TextPaint paint = new TextPaint();
        // The span starting at "http" is the link, and its underline is read through
        // updateDrawState.
        link.getSpans(link.toString().indexOf("http"), link.toString().indexOf("http") + 1, ClickableSpan.class)[0].updateDrawState(paint);
        assertTrue(paint.isUnderlineText());
    }
}
