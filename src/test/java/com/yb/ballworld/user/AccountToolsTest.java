/*
 * Drives the account screens end to end under Robolectric against a local backend whose JSON state
 * the tests seed and read back: changing the phone number, withdrawal accounts, skins, recharge,
 * withdraw and ticket records, messages and follows. Each test starts a screen from the
 * MainActivity host, and started() builds that screen from the intent the host recorded. list()
 * lays out a RecyclerView so its rows exist as children, and texts() flattens visible text into a
 * pipe-joined string for contains checks. me() reads user 10001 back from the server state so a
 * test can check what a screen changed there.
 */
package com.yb.ballworld.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.ApiResult;
import com.belnevio.sports.UserManager;
import com.belnevio.sports.WithdrawRecordPage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.skin.SkinManager;
import com.yb.ballworld.user.ui.account.activity.AccountSetPhoneActivityNew;
import com.yb.ballworld.user.ui.account.activity.BindBankCardActivity;
import com.yb.ballworld.user.ui.account.activity.RechargeConsumptionActivity;
import com.yb.ballworld.user.ui.account.activity.SkinManagerActivity;
import com.yb.ballworld.user.ui.account.activity.UserAttentionActivity;
import com.yb.ballworld.user.ui.account.activity.UserMyMessageActivity;
import com.yb.ballworld.user.ui.account.activity.WithdrawalAccountListActivity;
import com.yb.ballworld.user.ui.account.activity.WithdrawalConsumerPurseActivity;
import com.yb.ballworld.user.ui.presenter.RechargeVM;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The change-phone, withdrawal-account, skin, record, message and follow screens, signed in as 10001. */
public class AccountToolsTest extends BackendTest {

    /**
     * The MainActivity built after sign-in; screens are started from it so that started() can read
     * back the intent it recorded.
     */
    private Activity host;

    /** Each test gets a fresh stand-in, as the tests change its users and records. */
    @Before
    public void signIn() throws Exception {
        // The order matters: the sign-in must reach the restarted backend, and the host is built
        // last so it opens already signed in.
        server.stop();
        startBackend();
        signIn("13800000001", "pass1234");
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen the host was last told to start, created and shown. */
    private <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so each call pairs with exactly one
        // start; the same intent is replayed into the built screen so its extras reach it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Robolectric does no real layout pass, and a RecyclerView only creates row views while laying
     * out, so the list is measured and laid out at a fixed 1080 by 4000 size; callers call this
     * again after data changes so new rows get bound.
     */
    private static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Depth-first walk that appends each visible TextView's text followed by '|', e.g. a bank row
     * gives "ICBC|*****n|6222 **** **** 1234|"; only the view's own visibility is checked, so a
     * visible child of a hidden parent is still included, and EditTexts and Buttons count as
     * TextViews.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Throws AssertionError rather than returning null when uid 10001 is missing, so a test
     * reading its fields fails at this point.
     */
    private JsonObject me() {
        for (JsonElement user : server.state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("uid").getAsLong() == 10001) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError();
    }

    /**
     * The typed number is shown grouped 3-4-4, the code button turns into a disabled countdown
     * ending in "s", and the code the server stored is typed back before submitting.
     */
    @Test
    public void changePhoneSendsTheCodeAfterTheCaptchaAndBindsTheNewNumber() {
        List<Object> events = new ArrayList<>();
        // Records every post on KEY_UpdateUserInfo; exactly one must arrive once the new number is
        // bound.
        LiveEventBus.get("KEY_UpdateUserInfo", Object.class).observeForever(events::add);
        AccountSetPhoneActivityNew.startActivity(host, UserManager.getUserInfo());
        AccountSetPhoneActivityNew screen = started(AccountSetPhoneActivityNew.class);
        // The current number 13800000001 is shown with its +86 area code and the middle four
        // digits masked.
        assertTrue(texts(screen.findViewById(R.id.stvPhone)).contains("+86 138****0001"));
        EditText phone = screen.findViewById(R.id.cetPhoneNumber);
        phone.setText("13912345678");
        assertEquals("139 1234 5678", phone.getText().toString());
        TextView getCode = screen.findViewById(R.id.getAuthCode);
        getCode.performClick();
        // The code request is asynchronous, so the wait ends only once the server state has a
        // codes object; the code is then read under the area code joined to the number, 86 +
        // 13912345678.
        waitFor(() -> server.state.has("codes"));
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("s"));
        ((EditText) screen.findViewById(R.id.cetAuthCode)).setText(server.state.getAsJsonObject("codes").get("8613912345678").getAsString());
        screen.findViewById(R.id.btSend).performClick();
        // A successful bind finishes the screen; after that both the server record and the cached
        // user info must hold the new number.
        waitFor(screen::isFinishing);
        assertEquals("13912345678", me().get("mobile").getAsString());
        assertEquals("13912345678", UserManager.getUserInfo().getMobile());
        assertEquals(1, events.size());
    }

    @Test
    public void changePhoneRefusesEmptySameOrWrongInputAndAWrongCode() {
        // Each bad input gives its own toast: an empty field gives the length message, the current
        // number the same-number message, and seven digits the format message.
        AccountSetPhoneActivityNew.startActivity(host, UserManager.getUserInfo());
        AccountSetPhoneActivityNew screen = started(AccountSetPhoneActivityNew.class);
        EditText phone = screen.findViewById(R.id.cetPhoneNumber);
        EditText code = screen.findViewById(R.id.cetAuthCode);
        View getCode = screen.findViewById(R.id.getAuthCode);
        getCode.performClick();
        assertEquals(screen.getString(R.string.user_phone_num_length_6_20), ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        getCode.performClick();
        assertEquals(screen.getString(R.string.user_phone_new_num_same_origin), ShadowToast.getTextOfLatestToast());
        phone.setText("1234567");
        getCode.performClick();
        assertEquals(screen.getString(R.string.user_phone_number_error), ShadowToast.getTextOfLatestToast());
        // an invalid number turns red when the field loses focus
        phone.requestFocus();
        // Moving focus to the code field is what makes the phone field lose focus.
        code.requestFocus();
        assertEquals(screen.getColor(R.color.color_ff5d5d), phone.getCurrentTextColor());
        phone.setText("13912345678");
        code.setText("12");
        screen.findViewById(R.id.btSend).performClick();
        // The wrong-code message is checked through the texts of the toast's view.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(screen.getString(R.string.user_error_code)));
        assertFalse(screen.isFinishing());
        // With a two-digit code nothing is bound: the screen stays open and the server keeps the
        // old number.
        assertEquals("13800000001", me().get("mobile").getAsString());
    }

    @Test
    public void changePhoneTakesTheAreaCodeTheAreaScreenAnswersWith() {
        AccountSetPhoneActivityNew.startActivity(host, UserManager.getUserInfo());
        AccountSetPhoneActivityNew screen = started(AccountSetPhoneActivityNew.class);
        Intent areaScreen = new Intent("area");
        // Starting for a result with request code 1001 and answering it through the shadow lets
        // the test hand the screen the area screen's reply without opening that screen; the reply
        // holds the code as an integer list under AREA_CODE and the country under AREA_COUNTRY.
        screen.startActivityForResult(areaScreen, 1001);
        ArrayList<Integer> codes = new ArrayList<>();
        codes.add(852);
        shadowOf(screen).receiveResult(areaScreen, Activity.RESULT_OK, new Intent()
                .putIntegerArrayListExtra(AccountSetPhoneActivityNew.AREA_CODE, codes)
                .putExtra(AccountSetPhoneActivityNew.AREA_COUNTRY, "Hong Kong"));
        assertEquals("+852", ((TextView) screen.findViewById(R.id.tvAreaCode)).getText().toString());
        assertEquals("Hong Kong", ((TextView) screen.findViewById(R.id.tvCountry)).getText().toString());
        ((EditText) screen.findViewById(R.id.cetPhoneNumber)).setText("91234567");
        screen.findViewById(R.id.getAuthCode).performClick();
        waitFor(() -> server.state.has("codes"));
        // The server keys the code by the new area code joined to the number: 852 + 91234567 gives
        // 85291234567.
        assertTrue(server.state.getAsJsonObject("codes").has("85291234567"));
    }

    @Test
    public void withdrawalAccountsListOpenAddUnbindAndRefetchOnBind() {
        WithdrawalAccountListActivity.start(host, WithdrawalAccountListActivity.BANK_TYPE_BANK);
        WithdrawalAccountListActivity screen = started(WithdrawalAccountListActivity.class);
        // The row exists only after the account request returns and the list is laid out again, so
        // the test waits for one child.
        waitFor(() -> list(screen, R.id.recyclerView).getChildCount() == 1);
        RecyclerView rows = list(screen, R.id.recyclerView);
        assertTrue(texts(rows).contains("ICBC|*****n|6222 **** **** 1234|"));
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(WithdrawalConsumerPurseActivity.class.getName(), open.getComponent().getClassName());
        // Tapping a row opens the purse screen with that account's id, 2 in the seeded data.
        assertEquals(2, open.getLongExtra("id", 0));
        screen.findViewById(R.id.btn_bind).performClick();
        assertEquals(BindBankCardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Unbinding asks for confirmation in a dialog; after confirming, the row leaves the
        // adapter and the server's withdrawalAccounts array drops to one entry.
        rows.getChildAt(0).findViewById(R.id.tv_un_band).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_sure).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(screen.getString(R.string.user_unbind_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state.getAsJsonArray("withdrawalAccounts").size());

        // A card added straight to the server does not appear until the bind-success event is
        // posted, after which the list refetches and shows the new bank.
        JsonObject card = new JsonObject();
        card.addProperty("id", 3);
        card.addProperty("userId", "10001");
        card.addProperty("type", "2");
        card.addProperty("account", "6217000011112222");
        card.addProperty("name", "Li Fan");
        card.addProperty("bank", "CCB");
        server.state.getAsJsonArray("withdrawalAccounts").add(card);
        LiveEventBus.get("KEY_WITHDRAW_ACCOUNT_BANK_BIND_SUCCESS").post(new Intent());
        waitFor(() -> list(screen, R.id.recyclerView).getChildCount() == 1);
        assertTrue(texts(rows).contains("CCB|"));
    }

    @Test
    public void skinManagerListsTheDefaultSkinFirstAndAppliesOrResetsTheTappedOne() {
        SkinManagerActivity.Companion.start(host);
        SkinManagerActivity screen = started(SkinManagerActivity.class);
        // Three skins load; the default is first and starts selected.
        waitFor(() -> screen.getAdapter().getData().size() == 3);
        assertTrue(screen.getAdapter().getData().get(0).defaultSkin);
        assertTrue(screen.getAdapter().getData().get(0).selected);
        RecyclerView rows = list(screen, R.id.rvSkinManager);
        // Tapping the third row applies the skin named vivid_red and clears the default row's
        // selection; tapping the default row again leaves no current skin.
        rows.getChildAt(2).performClick();
        assertEquals("vivid_red", SkinManager.getInstance().getCurrentSkin().name);
        assertFalse(screen.getAdapter().getData().get(0).selected);
        list(screen, R.id.rvSkinManager).getChildAt(0).performClick();
        assertNull(SkinManager.getInstance().getCurrentSkin());
    }

    @Test
    public void recordsPageByFifteenShowStatusesFilterByMonthAndCopyTheOrderNumber() {
        // 19 recharge records one minute apart with status i % 5 - 1, so statuses cycle from -1 to
        // 3; R118 (i = 18) has status 2.
        for (int i = 0; i < 19; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("orderNo", "R" + (100 + i));
            r.addProperty("userId", "10001");
            r.addProperty("title", "WeChat");
            r.addProperty("payType", "WX_APP");
            r.addProperty("amount", "10");
            r.addProperty("status", String.valueOf(i % 5 - 1));
            r.addProperty("createTime", System.currentTimeMillis() - i * 60_000L);
            server.state.getAsJsonArray("rechargeRecords").add(r);
        }
        RechargeConsumptionActivity.goActivity(host, false, RechargeConsumptionActivity.TAB_RECHARGE);
        RechargeConsumptionActivity screen = started(RechargeConsumptionActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Pages hold 15 rows; a load more brings 5 more, so the user has 20 records in all, and
        // the next load more ends the list.
        waitFor(() -> rows.getAdapter().getItemCount() == 15);
        assertTrue(texts(list(screen, R.id.recyclerView)).contains("R118|Copy|交易成功|"));
        // Row 0 is R118, and its copy button puts that order number on the clipboard.
        rows.getChildAt(0).findViewById(R.id.tv_copy).performClick();
        assertEquals("R118", ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        refresh.autoLoadMore();
        waitFor(refresh::isNoMoreData);

        // the next list pages on though the last one reached its end
        for (int i = 0; i < 16; i++) {
            // These 16 records plus the refused one below make 17 withdraw records for this user.
            JsonObject w = new JsonObject();
            w.addProperty("orderNo", "W" + (100 + i));
            w.addProperty("userId", "10001");
            w.addProperty("amount", "1");
            w.addProperty("status", "1");
            w.addProperty("time", System.currentTimeMillis() - 60_000L);
            w.addProperty("createTime", "2026-12-01 09:00:00");
            server.state.getAsJsonArray("withdrawRecords").add(w);
        }
        JsonObject refused = new JsonObject();
        refused.addProperty("orderNo", "W1");
        refused.addProperty("userId", "10001");
        refused.addProperty("amount", "5");
        refused.addProperty("status", "3");
        refused.addProperty("remark", "limit reached");
        refused.addProperty("time", System.currentTimeMillis());
        refused.addProperty("createTime", "2026-12-01 10:00:00");
        server.state.getAsJsonArray("withdrawRecords").add(refused);
        screen.findViewById(R.id.tv_tab_exchange).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 15);
        // The refused record's amount of 5 is shown as 500 diamonds, followed by its order number,
        // status label, creation time and remark.
        assertTrue(texts(list(screen, R.id.recyclerView)).contains("500 diamonds|W1|Copy|拒绝|2026-12-01 10:00:00|limit reached|"));
        // autoLoadMore returns true here, so switching tabs cleared the no-more-data state of the
        // recharge list; the second page brings the count from 15 to 17.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rows.getAdapter().getItemCount() == 17);
        ((Spinner) screen.findViewById(R.id.sp_month)).setSelection(12);
        // Choosing spinner position 12 refetches for that month; none of the 17 records fall in
        // it, so the list empties.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);

        // The ticket tab lists four entries already held by the server, the first a won guess with
        // a signed amount of +180.
        screen.findViewById(R.id.tv_tab_ticket).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertTrue(texts(list(screen, R.id.recyclerView)).startsWith("Guess won|2026-12-04 22:41|+180|交易成功|"));
    }

    @Test
    public void withdrawRecordsOfThisMonthInAnEarlierYearRunToTheMonthEnd() {
        // Calendar.MONTH counts from zero, hence the + 1; the year is last year, so the whole
        // month lies in the past.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR) - 1;
        int month = now.get(Calendar.MONTH) + 1;
        // Last day of the month: the 1st, plus one month, minus one day, e.g. April gives the 30th
        // and February the 28th or 29th.
        LocalDate monthEnd = LocalDate.of(year, month, 1).plusMonths(1).minusDays(1);
        JsonObject w = new JsonObject();
        w.addProperty("orderNo", "W2");
        w.addProperty("userId", "10001");
        w.addProperty("amount", "1");
        w.addProperty("status", "1");
        // The record is timed at noon on that last day in Shanghai time, so it is only returned if
        // the requested range reaches the month's end.
        w.addProperty("time", monthEnd.atTime(12, 0).atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli());
        w.addProperty("createTime", monthEnd + " 12:00:00");
        server.state.getAsJsonArray("withdrawRecords").add(w);
        // The view model is driven directly, with no screen; observeForever needs no lifecycle
        // owner, so every page result it posts is collected.
        RechargeVM records = new RechargeVM(RuntimeEnvironment.getApplication());
        List<ApiResult<List<WithdrawRecordPage.Record>>> pages = new ArrayList<>();
        records.qzWithdrawLd.observeForever(pages::add);
        records.getWithdrawList(true, year, month);
        waitFor(() -> !pages.isEmpty());
        assertTrue(pages.get(0).isSuccess());
        assertEquals("W2", pages.get(0).getData().get(0).getOrderNo());
    }

    @Test
    public void messagesArePagedListsByType() {
        // The system tab shows the single Welcome message first, and a load more ends that list.
        host.startActivity(new Intent(host, UserMyMessageActivity.class));
        UserMyMessageActivity screen = started(UserMyMessageActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(list(screen, R.id.recyclerView)).startsWith("Welcome|"));
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        waitFor(refresh::isNoMoreData);
        // the replies tab pages on though the system list reached its end
        JsonObject like = server.state.getAsJsonArray("messages").get(2).getAsJsonObject();
        // 21 copies of the third seeded message, a Like, are added; after switching to the replies
        // tab and loading more, the list holds 22 rows, the original and its copies.
        for (int i = 0; i < 21; i++) {
            server.state.getAsJsonArray("messages").add(like.deepCopy());
        }
        screen.findViewById(R.id.tv_tab_user_message).performClick();
        waitFor(() -> texts(list(screen, R.id.recyclerView)).startsWith("Like|"));
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rows.getAdapter().getItemCount() == 22);
    }

    @Test
    public void followListTogglesFollowOnTheStandIn() {
        // The fans list of user 10001 shows one user marked Following; tapping the action
        // unfollows, the label turns to Follow and the server's follows array keeps one entry.
        UserAttentionActivity.goActivity(host, UserAttentionActivity.TYPE_FANS, 0, "10001");
        UserAttentionActivity screen = started(UserAttentionActivity.class);
        waitFor(() -> list(screen, R.id.recyclerView).getChildCount() == 1);
        RecyclerView rows = list(screen, R.id.recyclerView);
        assertEquals("老李看球|Following|", texts(rows));
        rows.getChildAt(0).findViewById(R.id.tv_attention_action).performClick();
        waitFor(() -> texts(list(screen, R.id.recyclerView)).equals("老李看球|Follow|"));
        assertEquals(1, server.state.getAsJsonArray("follows").size());
    }
}
