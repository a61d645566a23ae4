/*
 * Hosts a WalletWebFragment inside a screen with a back icon and a title bar. getIntentData turns
 * the launch intent's wallet URL into fragment arguments. initView then attaches the fragment to
 * the container with those arguments, so getIntentData must run first. showTitle lets other code
 * change the header text later.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.ui.account.fragment.WalletWebFragment;

public class WalletWebActivity extends SystemBarActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    /**
     * Built in getIntentData and handed to the fragment in initView.
     */
    private Bundle bundle;
    private WalletWebFragment webFragment;

    /**
     * Puts the three strings under fixed keys; getIntentData reads back only "wallUrl".
     */
    public static void goWalletActivity(Activity context, String wallUrl, String amount, String recharge) {
        Intent intent = new Intent(context, WalletWebActivity.class);
        intent.putExtra("wallUrl", wallUrl);
        intent.putExtra("amount", amount);
        intent.putExtra("recharge", recharge);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> finish());
        }
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        // Without an intent there is no URL, so the screen closes and the bundle is never built.
        if (intent == null) {
            finish();
            return;
        }
        String wallUrl = intent.getStringExtra("wallUrl");
        bundle = new Bundle();
        //充值钱包的地址
        bundle.putString("KEY_WEB_URL", wallUrl);
        //h5的页面的标题
        bundle.putString("KEY_WEB_TITLE", "");
        //Js攔截表示
        bundle.putInt("KEY_WEB_JS_TYPE", 206);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_wallet_web_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ivBack = findView(R.id.ivBack);
        tvTitle = findView(R.id.tv_title);
        try {
            // Adding the fragment programmatically means the arguments must be set before the
            // transaction commits; any exception is only printed and leaves the container empty.
            webFragment = new WalletWebFragment();
            webFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.flContainer, webFragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * The null check lets callers use this before initView has found the title view.
     */
    public void showTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
