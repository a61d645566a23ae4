/*
 * Tests the in-app web pages: WalletWebActivity loading a pay URL and showing the page title,
 * WebActivity choosing a JavaScript bridge by its js-type extra, the menu's copy action, URL
 * interception and the file chooser. openWeb builds a fully set up WebActivity from URL, title and
 * js-type extras. page() fetches the WebNavFragment in a given container, and its WebView is
 * inspected through Robolectric's ShadowWebView, which records loaded URLs and bridges instead of
 * running pages.
 */
package com.yb.ballworld.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.yb.ballworld.BackendTest;
import com.yb.ballworld.R;
import com.yb.ballworld.baselib.web.BaseWebFragment;
import com.yb.ballworld.baselib.web.WebActivity;
import com.yb.ballworld.baselib.web.WebNavFragment;
import com.yb.ballworld.user.ui.account.activity.WalletWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebPayPageTest extends BackendTest {

    private static WebActivity openWeb(String url, int jsType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(BaseWebFragment.KEY_WEB_URL, url)
                .putExtra(BaseWebFragment.KEY_WEB_TITLE, "Page")
                .putExtra(BaseWebFragment.KEY_WEB_JS_TYPE, jsType);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebNavFragment page(androidx.fragment.app.FragmentActivity activity, int container) {
        // The cast makes any other fragment in that container fail the test with a
        // ClassCastException.
        return (WebNavFragment) activity.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void walletPayPageLoadsItsUrlAndTakesThePageTitle() {
        String url = server.baseUrl() + "/qiutx-pay/h5/pay?orderId=R1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletWebActivity.class).putExtra("wallUrl", url);
        WalletWebActivity activity = Robolectric.buildActivity(WalletWebActivity.class, intent).setup().get();
        WebNavFragment fragment = page(activity, R.id.flContainer);
        // The activity hands its wallUrl extra to the fragment, which loads it exactly as given.
        ShadowWebView web = shadowOf(fragment.getWebView());
        assertEquals(url, web.getLastLoadedUrl());
        // A title set on the fragment shows in the activity's own tv_title.
        fragment.setPageTitle("Pay 100");
        assertEquals("Pay 100", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void bridgeIsChosenByType() {
        String url = server.baseUrl() + "/qiutx-support/h5/service";
        // Types 205, 204 and 207 each register a bridge under its own name, and -1 registers the
        // one named page.
        assertNotNull(shadowOf(page(openWeb(url, 205), R.id.web_container).getWebView()).getJavascriptInterface("app"));
        assertNotNull(shadowOf(page(openWeb(url, 204), R.id.web_container).getWebView()).getJavascriptInterface("anchorApply"));
        assertNotNull(shadowOf(page(openWeb(url, 207), R.id.web_container).getWebView()).getJavascriptInterface("registerActivities"));
        assertNotNull(shadowOf(page(openWeb(url, -1), R.id.web_container).getWebView()).getJavascriptInterface("page"));
    }

    @Test
    public void menuCopiesTheLinkAndPayAndApkLinksGoToAnIntent() {
        String url = server.baseUrl() + "/qiutx-support/h5/service";
        WebActivity activity = openWeb(url, 205);
        WebNavFragment fragment = page(activity, R.id.web_container);
        assertEquals(url, shadowOf(fragment.getWebView()).getLastLoadedUrl());
        // The menu handler is called directly with web_copy, which puts the loaded URL on the
        // clipboard.
        fragment.onMenuItemSelected(R.id.web_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // true means the WebView does not load the link itself; the weixin scheme goes to the
        // system as an ACTION_VIEW intent, and so does an .apk link.
        assertTrue(fragment.shouldOverrideUrlLoading(fragment.getWebView(), "weixin://wap/pay?prepayid=1"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", pay.getDataString());
        assertTrue(fragment.shouldOverrideUrlLoading(fragment.getWebView(), "http://127.0.0.1/app.apk"));
        assertEquals("http://127.0.0.1/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());
        // An ordinary link is also taken over, but the fragment then loads it in its own WebView
        // instead of starting an intent.
        assertTrue(fragment.shouldOverrideUrlLoading(fragment.getWebView(), url + "?next=1"));
        assertEquals(url + "?next=1", shadowOf(fragment.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void aCancelledFileChooserIsAnsweredSoTheNextInputWorks() {
        WebActivity activity = openWeb(server.baseUrl() + "/qiutx-support/h5/service", -1);
        WebNavFragment fragment = page(activity, R.id.web_container);
        // The answer starts non-null so that a null written by the callback can be told apart; the
        // arrays let the lambda write to them.
        Uri[][] answer = {new Uri[]{Uri.EMPTY}};
        boolean[] answered = {false};
        ValueCallback<Uri[]> callback = value -> {
            answered[0] = true;
            answer[0] = value;
        };
        // Opening the chooser starts an ACTION_CHOOSER intent; answering it as cancelled with
        // request code 1001 must still call the callback, with null, since the test expects the
        // next file input to work only after an answer.
        shadowOf(fragment.getWebView()).getWebChromeClient().onShowFileChooser(fragment.getWebView(), callback, null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        fragment.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertTrue(answered[0]);
        assertNull(answer[0]);
    }
}
