package com.yb.ballworld.main.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.main.R;

/**
 * The bet slip's place on a screen that shows the guess tab (live room, match detail): a tap on
 * odds ("KEY_GUESS_BET") shows {@link GuessBetFragment} in the activity's R.id.layout_live_bet,
 * where the slip also opens its exchange page; "KEY_GUESS_BET_CLOSE" takes it away.
 */
public final class GuessBetHost {

    private GuessBetHost() {
    }

    public static void attach(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // the bus also delivers to stopped screens: only the screen the user is on takes the slip
        LiveEventBus.get("KEY_GUESS_BET", BettingRequest.class).observe(activity, request -> {
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                manager.beginTransaction().replace(R.id.layout_live_bet, GuessBetFragment.getInstance(request)).commitAllowingStateLoss();
            }
        });
        LiveEventBus.get("KEY_GUESS_BET_CLOSE", Boolean.class).observe(activity, close -> {
            Fragment slip = manager.findFragmentById(R.id.layout_live_bet);
            if (slip != null) {
                manager.beginTransaction().remove(slip).commitAllowingStateLoss();
            }
        });
    }
}
