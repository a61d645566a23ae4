/*
 * Started through start with an intent that carries no extras. getLayoutId gives the base class
 * the shared plain layout, and initView then puts the bind-Alipay title into the title bar through
 * PlainScreen.showInTitleBar.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.user.R;

/**
 * Binding an Alipay account for withdrawals; opened from the withdrawal account list.
 */
public class AliPayBindActivity extends SystemBarActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AliPayBindActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tools_activity_plain;
    }

    @Override
    protected void initView() {
        PlainScreen.showInTitleBar(this, R.string.tools_bind_alipay);
    }
}
