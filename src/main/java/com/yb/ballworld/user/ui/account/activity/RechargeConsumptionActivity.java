package com.yb.ballworld.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;

import com.yb.ballworld.user.R;

/**
 * Route /USER/RechargeConsumptionActivity: the recharge and spending records, as a plain screen.
 */
public class RechargeConsumptionActivity extends PlainScreenActivity {

    public static void goActivity(Context context, boolean isRecharge, int index) {
        context.startActivity(new Intent(context, RechargeConsumptionActivity.class)
                .putExtra("isRecharge", isRecharge).putExtra("index", index));
    }

    @Override
    protected int titleRes() {
        return R.string.user_recharge_consumption_title;
    }
}
