package com.yb.ballworld.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;

import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.widget.CommonTitleBar;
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
        CommonTitleBar titleBar = findView(R.id.commonTitleBar);
        titleBar.setCenterTitle(getString(R.string.tools_bind_alipay));
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }
}
