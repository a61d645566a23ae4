/*
 * Screen for writing a new post in a circle. The launcher puts the circle's id, name and icon into
 * the Intent. initData shows the name, then asks CircleSelectVM for the circle list and writes the
 * circle names, one per line, into a second text view, or the error message if the load fails.
 */
package com.yb.ballworld.information.ui.community.view;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belnevio.sports.CircleBean;
import com.yb.ballworld.circle.model.presenter.CircleSelectVM;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.information.R;

/**
 * A new post in a circle: the circle it was opened for, and the circles one may choose to post in
 * (loaded by CircleSelectVM).
 */
public class CommunityNewActivity extends SystemBarActivity {

    /**
     * Of these three extras, this class reads only circle_name.
     */
    public static void start(Context context, long circleId, String name, String icon) {
        context.startActivity(new Intent(context, CommunityNewActivity.class)
                .putExtra("circle_id", circleId).putExtra("circle_name", name).putExtra("circle_icon", icon));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_new_activity;
    }

    @Override
    protected void initData() {
        setTitle(R.string.info_new_post);
        ((TextView) findViewById(R.id.tv_new_post_circle)).setText(getIntent().getStringExtra("circle_name"));
        CircleSelectVM vm = getViewModel(CircleSelectVM.class);
        vm.circleList.observe(this, result -> {
            // Names are joined with newlines, and the trailing one is trimmed: circles A and B
            // give "A\nB".
            StringBuilder names = new StringBuilder();
            if (result.isSuccess()) {
                for (CircleBean circle : result.getData()) {
                    names.append(circle.name).append('\n');
                }
            } else {
                // On failure the list view shows the error text in place of names.
                names.append(result.getErrorMsg());
            }
            ((TextView) findViewById(R.id.tv_new_post_circles)).setText(names.toString().trim());
        });
        // The request is sent after the observer is in place, and its answer arrives through
        // circleList.
        vm.getCircleSelectList();
    }
}
