/*
 * Shows MyAttentionRcvFragment under a title bar. The layout comes from getLayoutId, and initView
 * sets the title and puts the fragment into R.id.panel_detail.
 */
package com.yb.ballworld.main.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.ui.fragment.MyAttentionRcvFragment;

/**
 * The anchors the user follows (MyAttentionRcvFragment) under a title bar.
 */
@Route(path = "/LIVE/MyAnchorListActivity")
public class MyAnchorListActivity extends SystemBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.panels_activity_my_anchors;
    }

    @Override
    protected void initView() {
        CommonTitleBar titleBar = findView(R.id.commonTitleBar);
        titleBar.setCenterTitle(getString(R.string.panels_my_anchors));
        // commitNow runs the transaction before initView returns, so the list is in place as soon
        // as the view is set up.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.panel_detail, MyAttentionRcvFragment.newInstance()).commitNow();
    }
}
