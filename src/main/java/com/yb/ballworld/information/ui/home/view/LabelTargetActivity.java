package com.yb.ballworld.information.ui.home.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.R;

/** The page a label of the tag cloud leads to (plain form): its title and what it was opened with. */
public class LabelTargetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.datalib_label_target);
    }
}
