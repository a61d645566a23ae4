/*
 * Drives the landscape emoji panel in a live room. The emoji button shows the panel, and its page
 * is a 13-column grid of 26 cells. Tapping cells inserts emoji at the cursor, and the delete key
 * removes one. The panel and the page are measured and laid out by hand at 1300 by 400 so the grid
 * creates child views to click.
 */
package com.yb.ballworld.baselib.widget.chat;

import static com.yb.ballworld.main.LiveRoomActivityTest.openRoom;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yb.ballworld.BackendTest;
import com.yb.ballworld.R;
import com.yb.ballworld.main.ui.activity.LiveRoomActivity;

import org.junit.Test;

public class LandscapeEmojiLayoutTest extends BackendTest {

    @Test
    public void theEmojiButtonOpensPagesOf13ARowWhoseEmojiGoIntoTheInputAndDeleteTakesOneOut() {
        signIn("13800000001", "pass1234");
        LiveRoomActivity room = openRoom("50001");
        room.findViewById(R.id.live_chat_emoji).performClick();
        LandscapeEmojiLayout panel = room.findViewById(R.id.live_chat_emoji_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Without an explicit measure and layout the RecyclerView may have no children, and
        // getChildAt would have nothing to click.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1300, 400);
        RecyclerView page = panel.findViewById(R.id.recyclerView);
        assertEquals(13, ((GridLayoutManager) page.getLayoutManager()).getSpanCount());
        // 26 items at 13 per row fill two rows.
        assertEquals(26, page.getAdapter().getItemCount());
        page.measure(View.MeasureSpec.makeMeasureSpec(1300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1300, 400);

        EditText input = room.findViewById(R.id.live_chat_input);
        input.setText("hi");
        // The cursor is placed after "hi" so inserted emoji land at the end.
        input.setSelection(2);
        page.getChildAt(0).performClick();
        page.getChildAt(1).performClick();
        // Each emoji is a surrogate pair of two UTF-16 chars, so two cell taps grow "hi" from 2 to
        // 6 chars.
        assertEquals("hi\uD83D\uDE00\uD83D\uDE01", input.getText().toString());
        panel.findViewById(R.id.emoji_delete).performClick();
        // Delete removes the whole last pair, 6 chars back to 4, rather than a single char that
        // would leave half a pair.
        assertEquals("hi\uD83D\uDE00", input.getText().toString());
    }
}
