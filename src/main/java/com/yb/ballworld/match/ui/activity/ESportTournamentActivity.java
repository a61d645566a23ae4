/*
 * Hosts MatchIntegralFragment in a FrameLayout made in code. The fragment gets the intent's sport
 * id, the tournament id turned into a string, and the flag true.
 */
package com.yb.ballworld.match.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.yb.ballworld.R;
import com.yb.ballworld.match.ui.fragment.MatchIntegralFragment;

/** An e-sport tournament's page: its standings and bracket (MatchIntegralFragment). */
public class ESportTournamentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.datalib_esport_tournament);
        FrameLayout content = new FrameLayout(this);
        // A fragment transaction needs a container id, and a view made in code has none until one
        // is generated.
        content.setId(View.generateViewId());
        setContentView(content);
        // The fragment is added only on first creation, so a recreated activity does not add a
        // second copy.
        if (savedInstanceState == null) {
            // A missing "tournamentId" becomes the string "0", and a missing "sportId" becomes 0.
            // commitNow adds the fragment at once rather than later.
            getSupportFragmentManager().beginTransaction().add(content.getId(), MatchIntegralFragment.newInstance(
                    getIntent().getIntExtra("sportId", 0), String.valueOf(getIntent().getLongExtra("tournamentId", 0)), true)).commitNow();
        }
    }
}
