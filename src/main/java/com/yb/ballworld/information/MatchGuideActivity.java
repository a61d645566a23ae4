/*
 * Opens a guide screen laid out by PlainScreen with the datalib_guide text, carrying the caller's
 * bundle as extras, and closes it when the area around its title is tapped.
 */
package com.yb.ballworld.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.R;

/** A one-time guide of the data library (type 1 page, 2 follows, 3 editing); a tap closes it. */
public class MatchGuideActivity extends AppCompatActivity {

    public static void start(Bundle bundle, Context context) {
        context.startActivity(new Intent(context, MatchGuideActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run first, because the next line looks up plain_title among the views it shows
        // and puts the close tap on that title's parent.
        PlainScreen.show(this, R.string.datalib_guide);
        ((android.view.View) findViewById(R.id.plain_title).getParent()).setOnClickListener(v -> finish());
    }
}
