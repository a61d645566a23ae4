package com.yb.ballworld.user.ui.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.user.R;

/**
 * The end of a native payment (plain form): the order and whether the pay channel reported it
 * paid.
 */
public class BallTicketBuyActivity extends AppCompatActivity {

    public static void launch(Activity activity, String orderId, boolean success) {
        activity.startActivity(new Intent(activity, BallTicketBuyActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("success", success));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.account_ticket_buy);
    }
}
