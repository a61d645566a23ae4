/*
 * Drives the guess bet slip and its ticket-to-diamond exchange page against the test backend,
 * reading results both from the views and from server.state. Each test signs in through openSlip,
 * which posts a BettingRequest on the event bus the way an odds tap does and waits for
 * GuessBetFragment to appear in the host's slip container; stake then types an amount and taps the
 * bet button. Checks made on the page show up as toasts at once, while backend results are awaited
 * with waitFor and then compared with the user's validBalance, integralAmount and the stored bets.
 */
package com.yb.ballworld.main.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belnevio.sports.UserManager;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.main.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/** The bet slip and the exchange page for user 10001 (1000 hundreds of diamonds, 3000 tickets). */
@Config(qualifiers = "h2000dp")
public class GuessBetTest extends BackendTest {

    /**
     * Logs out after each test so the next one starts signed out and signs in afresh.
     */
    @After
    public void signOut() {
        UserManager.logout();
    }

    /**
     * Returns the first user record in the backend's JSON state, the signed-in user, so asserts
     * read balances after the backend has changed them.
     */
    private static JsonObject user() {
        return server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * The bet slip and the exchange page both sit in the R.id.layout_live_bet container, so this
     * returns whichever is shown, or null once the slip has closed.
     */
    private static Fragment slip(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_live_bet);
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) slip(activity).requireView().findViewById(id)).getText().toString();
    }

    /** The slip for a bet on the home side of match 3002's opening handicap, as a tap on its odds posts it. */
    private static AppCompatActivity openSlip() {
        signIn("13800000001", "pass1234");
        AppCompatActivity activity = GuessHost.show(new Fragment());
        BettingRequest request = new BettingRequest();
        request.setBettingItem("主队");
        request.setPlayType("让球");
        request.setTypeId("1");
        request.setOddsIndex("-0.25");
        request.setOdds("1.93");
        request.setSportId(1);
        request.setMatchId(3002);
        // The wait ends only when the slip is shown and has filled in the home team's name, so
        // callers can read its fields at once.
        LiveEventBus.get("KEY_GUESS_BET", BettingRequest.class).post(request);
        waitFor(() -> slip(activity) instanceof GuessBetFragment && text(activity, R.id.tvBetTeam).equals("City Giants"));
        return activity;
    }

    /**
     * Types the amount into the slip's etAmount and taps tvDoBet; the exchange page has its own
     * button and is driven directly in the tests.
     */
    private static void stake(AppCompatActivity activity, String amount) {
        ((EditText) slip(activity).requireView().findViewById(R.id.etAmount)).setText(amount);
        slip(activity).requireView().findViewById(R.id.tvDoBet).performClick();
    }

    @Test
    public void theSlipChecksTheStakeAndPlacesTheBetOnTheStandIn() {
        AppCompatActivity activity = openSlip();
        assertEquals("[初]", text(activity, R.id.tvChuOrJi));
        assertEquals("全场让球", text(activity, R.id.tvPlayType));
        // This field fills in after the slip loads, so it is waited for rather than read once.
        waitFor(() -> text(activity, R.id.tvNumber).equals("10.00"));
        int bets = server.state.getAsJsonArray("bets").size();
        // Five is below the minimum of ten, so the slip refuses it with a toast.
        stake(activity, "5");
        assertEquals("投注额必须10以上", ShadowToast.getTextOfLatestToast());
        BigDecimal balance = user().get("validBalance").getAsBigDecimal();
        // A second passes on the main looper between the two taps on the bet button.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        stake(activity, "50");
        waitFor(() -> server.state.getAsJsonArray("bets").size() == bets + 1);
        // validBalance counts hundreds of diamonds, so a 50-diamond stake lowers it by 0.5, e.g.
        // 1000 to 999.5; compareTo is used because BigDecimal.equals would also compare scale.
        assertEquals(0, balance.subtract(new BigDecimal("0.5")).compareTo(user().get("validBalance").getAsBigDecimal()));
        // After a placed bet the slip removes itself from the container.
        waitFor(() -> slip(activity) == null);
    }

    @Test
    public void ticketsGoInHundredsAndTheExchangePageChangesTicketsIntoDiamonds() {
        AppCompatActivity activity = openSlip();
        // Switched to tickets, the stake counts in tickets, which go in multiples of 100, so 150
        // is refused.
        slip(activity).requireView().findViewById(R.id.vQiuTicket).performClick();
        stake(activity, "150");
        assertEquals("球票只能按照100的整数倍投注", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        stake(activity, "5000");
        // 5000 passes the multiple-of-100 rule but exceeds the 3000 tickets held; this toast comes
        // later than the first, hence the wait.
        waitFor(() -> "球票余额不足".equals(ShadowToast.getTextOfLatestToast()));

        slip(activity).requireView().findViewById(R.id.vQiuDiamond).performClick();
        // llChange replaces the slip with the exchange page in the same container.
        slip(activity).requireView().findViewById(R.id.llChange).performClick();
        waitFor(() -> slip(activity) instanceof ExchangeFragment && text(activity, R.id.tvRate).equals("10:1"));
        assertEquals("3/3", text(activity, R.id.tvTimes));
        assertEquals("1000/1300", text(activity, R.id.tvFlow));
        EditText input = slip(activity).requireView().findViewById(R.id.etAmount);
        // 25 is refused with a toast because it is not a multiple of 10.
        input.setText("25");
        slip(activity).requireView().findViewById(R.id.tvDoChange).performClick();
        assertEquals("请输入10的倍数", ShadowToast.getTextOfLatestToast());
        BigDecimal balance = user().get("validBalance").getAsBigDecimal();
        // At 10:1, 100 tickets become 10 diamonds: tickets go from 3000 to 2900 and validBalance,
        // counted in hundreds, rises by 0.1; the page then gives way to the slip, whose ticket
        // cell shows the new count.
        input.setText("100");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        slip(activity).requireView().findViewById(R.id.tvDoChange).performClick();
        waitFor(() -> slip(activity) instanceof GuessBetFragment
                && ((TextView) slip(activity).requireView().findViewById(R.id.vQiuTicket).findViewById(R.id.tvNumber)).getText().toString().equals("2900"));
        assertEquals(2900, user().get("integralAmount").getAsInt());
        assertEquals(0, balance.add(new BigDecimal("0.1")).compareTo(user().get("validBalance").getAsBigDecimal()));

        // a rate changed on the stand-in: the exchange is refused with the new rate, which the page then shows
        slip(activity).requireView().findViewById(R.id.llChange).performClick();
        waitFor(() -> slip(activity) instanceof ExchangeFragment && text(activity, R.id.tvRate).equals("10:1"));
        // Changing the backend's rate after the page showed 10:1 leaves the page's rate stale; the
        // refused exchange must keep tickets at 2900.
        server.state.getAsJsonObject("guessExchange").addProperty("rate", 20);
        ((EditText) slip(activity).requireView().findViewById(R.id.etAmount)).setText("100");
        slip(activity).requireView().findViewById(R.id.tvDoChange).performClick();
        waitFor(() -> text(activity, R.id.tvRate).equals("20:1"));
        assertEquals(2900, user().get("integralAmount").getAsInt());
    }

    @Test
    public void aLargeDiamondStakeIsSentToTheCent() {
        // The balance is saved as a string so the finally block puts it back exactly for later
        // tests that read the same state.
        String before = user().get("validBalance").getAsString();
        // 2000 hundreds is 200000 diamonds, enough to cover the stake.
        user().addProperty("validBalance", "2000");
        try {
            AppCompatActivity activity = openSlip();
            int bets = server.state.getAsJsonArray("bets").size();
            stake(activity, "167772.17");
            waitFor(() -> server.state.getAsJsonArray("bets").size() == bets + 1);
            // The stored bettingAmount must match the typed text digit for digit, cents included.
            assertEquals("167772.17", server.state.getAsJsonArray("bets").get(bets).getAsJsonObject().get("bettingAmount").getAsString());
            waitFor(() -> slip(activity) == null);
        } finally {
            user().addProperty("validBalance", before);
        }
    }

    @Test
    public void theExchangePageShowsTheRateWhileTheUsersInfoIsNotThere() {
        signIn("13800000001", "pass1234");
        // Clearing the user info checks that the exchange page fills in its rate without it.
        UserManager.setUserInfo(null);
        AppCompatActivity activity = GuessHost.show(ExchangeFragment.getInstance());
        waitFor(() -> ((TextView) activity.findViewById(R.id.tvRate)).length() > 0);
    }
}
