package com.yb.ballworld.user.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.ui.member.activity.MemberChangeQiuzhuanActivity;
import com.yb.ballworld.user.ui.member.activity.PrizeHistoryActivity;
import com.yb.ballworld.user.ui.member.weight.gally.MemAmountView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The ticket exchange and its history, as member 10001 (level 4: 105 tickets a unit, 2 a day). */
public class ExchangeTest extends MemberBackendTest {

    private static JsonObject user() {
        return server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Returns the array held in the server state, so removals and additions made through it change
     * what later history requests receive.
     */
    private static JsonArray exchanges() {
        return server.state.getAsJsonObject("member").getAsJsonObject("members").getAsJsonObject("10001").getAsJsonArray("exchanges");
    }

    /**
     * The ticket count goes in as the string extra qiupiao_count, and the balance rows show this
     * value; a non-empty tv_rate means the exchange terms have arrived.
     */
    private static MemberChangeQiuzhuanActivity openExchange(String tickets) {
        signIn("13800000001", "pass1234");
        Bundle extras = new Bundle();
        extras.putString("qiupiao_count", tickets);
        MemberChangeQiuzhuanActivity screen = open("/USER/MemberChangeQiuzhuanActivity", extras);
        TextView rate = screen.findViewById(R.id.tv_rate);
        waitFor(() -> rate.getText().length() > 0);
        return screen;
    }

    private static String amount(MemberChangeQiuzhuanActivity screen, int id) {
        MemAmountView view = screen.findViewById(id);
        // Joins the number and its unit suffix, giving for example "3000张".
        return view.root().tvAmount.getText() + view.root().tvRight.getText().toString();
    }

    @Test
    public void exchangeShowsTheTermsPreviewsAndSubmitsOnceOnTheStandIn() {
        int history = exchanges().size();
        MemberChangeQiuzhuanActivity screen = openExchange("3000");
        assertEquals("3000张", amount(screen, R.id.tv_blance));
        // 3000 tickets at 105 per unit is 28.571..., shown to two decimal places.
        assertEquals("28.57个", amount(screen, R.id.tv_blance1));
        assertEquals("105:1", ((TextView) screen.findViewById(R.id.tv_rate)).getText().toString());
        assertEquals("有效球票流水达到5000以上时，才允许兑换", ((TextView) screen.findViewById(R.id.tv_limit_flow)).getText().toString());
        assertEquals("0/2", ((TextView) screen.findViewById(R.id.tv_coute2)).getText().toString());

        EditText input = screen.findViewById(R.id.et_input);
        input.setText("250");
        // The preview divides by the rate as the user types: 250 / 105 = 2.38.
        assertEquals("2.38", ((TextView) screen.findViewById(R.id.tvTip)).getText().toString());
        // 210 is a multiple of 10 and exactly 2 units; the double click must still produce only
        // one exchange.
        input.setText("210");
        screen.findViewById(R.id.btn_change).performClick();
        screen.findViewById(R.id.btn_change).performClick();
        waitFor(() -> amount(screen, R.id.tv_blance).equals("2790张"));
        assertEquals(2790, user().get("integralAmount").getAsInt());
        assertEquals(history + 1, exchanges().size());
        assertEquals("26.57个", amount(screen, R.id.tv_blance1));
        assertEquals("", input.getText().toString());

        ((CommonTitleBar) screen.findViewById(R.id.commonTitleBar)).getRightTextView().performClick();
        // The title bar's right text opens the exchange history.
        assertEquals(PrizeHistoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amountsNotInTensAndAmountsTheStandInRefusesChangeNothing() {
        int history = exchanges().size();
        // A balance of 100000 is shown abbreviated with the 万 unit.
        MemberChangeQiuzhuanActivity screen = openExchange("100000");
        assertEquals("10万张", amount(screen, R.id.tv_blance));
        EditText input = screen.findViewById(R.id.et_input);
        // An input that starts with 0 is rejected with a toast and cleared at once. 25 passes that
        // check, but the exchange button refuses it because it is not a multiple of 10.
        input.setText("05");
        assertEquals("数字不能以0开头，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        input.setText("25");
        screen.findViewById(R.id.btn_change).performClick();
        assertEquals("兑换数量必须是10的倍数", ShadowToast.getTextOfLatestToast());

        MemberChangeQiuzhuanActivity again = openExchange("100000");
        ((EditText) again.findViewById(R.id.et_input)).setText("5000");
        again.findViewById(R.id.btn_change).performClick();
        waitFor(() -> "球票不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10万张", amount(again, R.id.tv_blance));
        assertEquals(history, exchanges().size());
    }

    @Test
    public void historyPagesByTwentyRefreshesAndLoadsMore() {
        signIn("13800000001", "pass1234");
        int total = exchanges().size();
        PrizeHistoryActivity screen = open("/USER/PrizeHistoryActivity", null);
        RecyclerView list = screen.findViewById(R.id.rcv_integral);
        // The first page holds 20 rows. The newest exchange, which is the last entry in the array,
        // is the top row, formatted as date|amount|rate|received amount.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        JsonObject newest = exchanges().get(total - 1).getAsJsonObject();
        assertEquals(newest.get("createdDate").getAsString() + "|" + newest.get("exchangeAmount").getAsInt() + "|105:1|"
                + newest.get("receiveAmount").getAsFloat(), rows(list).get(0));

        SmartRefreshLayout refresh = screen.findViewById(R.id.smartRefreshLayout);
        // Loading more fills the list up to every seeded entry and then marks no more data; a
        // refresh drops it back to the first 20.
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == total);
        assertTrue(refresh.isNoMoreData());
        refresh.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        List<String> rows = rows(list);
        assertEquals(20, rows.size());
    }

    @Test
    public void anEmptyLaterPageKeepsTheRowsShownAndARefreshLoadsMoreAgain() {
        signIn("13800000001", "pass1234");
        int total = exchanges().size();
        PrizeHistoryActivity screen = open("/USER/PrizeHistoryActivity", null);
        RecyclerView list = screen.findViewById(R.id.rcv_integral);
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        // the oldest rows are gone on the stand-in, so page 2 comes back empty
        List<JsonElement> newest = new ArrayList<>();
        // Trims the array back to its first 20 entries and keeps the removed ones, in their
        // original order, so they can be added back later.
        while (exchanges().size() > 20) {
            newest.add(0, exchanges().remove(exchanges().size() - 1));
        }
        SmartRefreshLayout refresh = screen.findViewById(R.id.smartRefreshLayout);
        // Finds the load-more footer among the refresh layout's children; it is copied to the
        // effectively final loading so the lambda can use it.
        View footer = null;
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RefreshFooter) {
                footer = refresh.getChildAt(i);
            }
        }
        View loading = footer;
        assertTrue(refresh.autoLoadMore());
        // A load more has finished once its footer is hidden; the empty page must neither show the
        // placeholder nor clear the 20 rows.
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.placeholderView).getVisibility());
        assertEquals(20, list.getAdapter().getItemCount());

        // With the entries restored, a refresh must make loading more possible again, so the next
        // load more reaches the full count.
        newest.forEach(exchanges()::add);
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == total);
    }
}
