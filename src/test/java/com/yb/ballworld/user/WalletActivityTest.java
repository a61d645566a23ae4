/*
 * Exercises the wallet screen's recharge and exchange tabs against the backend, signing in and
 * opening WalletActivity with a mount extra of 125000.0 before each test and logging out after it.
 * The recharge tab (fragment tag f0) lists three payment channels; tests pick one with
 * chooseChannel, submit, and then check the next screen started and the last order in the server's
 * rechargeRecords. The exchange tab (f1) turns balance into diamonds, and its results are read
 * from the header count, the tab's tip text and the user's balance on the server.
 */
package com.yb.ballworld.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.UserManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.R;
import com.yb.ballworld.user.ui.account.activity.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WalletActivityTest extends BackendTest {

    private WalletActivity activity;

    @Before
    public void openWallet() {
        signIn("13800000001", "pass1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("mount", 125000.0);
        activity = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        // Setup waits until tab 0 has a view and its channel list holds its 3 channels, so tests
        // can tap a channel at once.
        waitFor(() -> tab(0) != null && channels().getAdapter().getItemCount() == 3);
    }

    @After
    public void signOut() {
        UserManager.logout();
    }

    /** The view of wallet tab 0 (recharge) or 1 (exchange). */
    private View tab(int index) {
        // Returns null until a fragment with that tag is added and has a view, which is why setup
        // polls it.
        androidx.fragment.app.Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + index);
        return f == null ? null : f.getView();
    }

    private RecyclerView channels() {
        return tab(0).findViewById(R.id.rv_wallet_list);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JsonObject user() {
        return server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * The newest order is the last one appended; with no records, get(-1) throws.
     */
    private static JsonObject lastRecharge() {
        JsonArray records = server.state.getAsJsonArray("rechargeRecords");
        return records.get(records.size() - 1).getAsJsonObject();
    }

    private void chooseChannel(int index) {
        RecyclerView list = channels();
        // findViewHolderForAdapterPosition finds only rows that have been laid out, so the list is
        // laid out at 1000 wide and at most 2000 tall first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    private String submitAndWaitForScreen() {
        activity.findViewById(R.id.btSubmit).performClick();
        // The order is created asynchronously, so this peeks without consuming until a start is
        // recorded, then consumes it to read the screen's class name.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void exchangeLowersTheBalanceOnTheStandInAndTheWalletShowsIt() {
        View exchange = tab(1);
        // The header starts at 1250, which matches the server balance of 1250.00.
        assertEquals("1250", text(activity.getWindow().getDecorView(), R.id.ticket_count));
        activity.findViewById(R.id.tvTabTextTwo).performClick();
        assertEquals("立即兑换", ((TextView) activity.findViewById(R.id.btSubmit)).getText().toString());
        waitFor(() -> text(exchange, R.id.tvExchangeTip).contains("1250/1250"));
        // The amount field defaults to 100, and the exchange-all button fills it with the whole
        // 1250.
        assertEquals("100", text(exchange, R.id.cetInputMoney));
        exchange.findViewById(R.id.tvAllInput).performClick();
        assertEquals("1250", text(exchange, R.id.cetInputMoney));
        ((EditText) exchange.findViewById(R.id.cetInputMoney)).setText("500");
        activity.findViewById(R.id.btSubmit).performClick();
        // 1250 - 500 = 750, shown in the header and stored on the server as 750.00.
        waitFor(() -> text(activity.getWindow().getDecorView(), R.id.ticket_count).equals("750"));
        assertEquals("750.00", user().get("balance").getAsString());
        assertEquals("Exchanged 500 diamonds", ShadowToast.getTextOfLatestToast());
        waitFor(() -> text(exchange, R.id.tvExchangeTip).contains("750/750"));
        // today's limit of 1000 diamonds less the 500 exchanged, 600 at most per exchange
        assertTrue(text(exchange, R.id.tvExchangeTip).contains("500/600"));
    }

    @Test
    public void exchangeOverTheBalanceIsRefusedAndLeavesItAsItWas() {
        // 1300 is more than the 1250 balance; the server's refusal text is shown as a toast and
        // the balance stays at 1250.00.
        activity.findViewById(R.id.tvTabTextTwo).performClick();
        ((EditText) tab(1).findViewById(R.id.cetInputMoney)).setText("1300");
        activity.findViewById(R.id.btSubmit).performClick();
        waitFor(() -> "balance too low".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1250.00", user().get("balance").getAsString());
    }

    @Test
    public void rechargeOnAWebChannelCreatesAnUnpaidOrderAndOpensItsPayPage() {
        assertEquals("立即支付", ((TextView) activity.findViewById(R.id.btSubmit)).getText().toString());
        // Channel 2 creates an unpaid order (status 0) with payType KJ_H5 for the default 100 and
        // opens WalletWebActivity.
        chooseChannel(2);
        String screen = submitAndWaitForScreen();
        assertEquals("com.yb.ballworld.user.ui.account.activity.WalletWebActivity", screen);
        JsonObject order = lastRecharge();
        assertEquals("KJ_H5", order.get("payType").getAsString());
        assertEquals("100", order.get("amount").getAsString());
        assertEquals("0", order.get("status").getAsString());
    }

    @Test
    public void customAmountOverTheMaximumIsCutAndAlipayLeavesTheOrderUnpaid() {
        chooseChannel(1);
        EditText input = tab(0).findViewById(R.id.cetInputMoney);
        assertEquals(View.VISIBLE, input.getVisibility());
        // Channel 1 shows the custom amount field; a touch on it comes before typing, and the
        // typed 50001 is cut to the 5000 maximum.
        input.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        input.setText("50001");
        assertEquals("5000", input.getText().toString());
        activity.findViewById(R.id.btSubmit).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The ticket buy screen opens with success false, and the order stays unpaid at 5000.
        assertEquals("com.yb.ballworld.user.ui.ticket.BallTicketBuyActivity", next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("success", true));
        assertEquals("5000", lastRecharge().get("amount").getAsString());
        assertEquals("0", lastRecharge().get("status").getAsString());
    }

    @Test
    public void customAmountStaysWhenTheInputIsTouchedAgainBeforePaying() {
        chooseChannel(1);
        EditText input = tab(0).findViewById(R.id.cetInputMoney);
        input.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        input.setText("300");
        // the user taps the field again to move the cursor
        input.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("com.yb.ballworld.user.ui.ticket.BallTicketBuyActivity", submitAndWaitForScreen());
        assertEquals("300", lastRecharge().get("amount").getAsString());
    }

    @Test
    public void weChatIsNotInstalledHereSoNoPaymentStarts() {
        // With no channel chosen the order is WX_APP; the WeChat app isn't installed under
        // Robolectric, so a toast is shown, yet the order has already been created unpaid.
        activity.findViewById(R.id.btSubmit).performClick();
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("WX_APP", lastRecharge().get("payType").getAsString());
        assertEquals("0", lastRecharge().get("status").getAsString());
    }
}
