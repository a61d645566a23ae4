package com.yb.ballworld.match.base;

import android.app.Activity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.common.base.BaseRefreshFragment;

/**
 * The base of the e-sport pages: a pull-to-refresh page whose events are bound in setListener,
 * bindVM and observeEvent (after initView), and whose refresh layout is getRefreshLayout().
 */
public abstract class BaseRefreshESportsFragment extends BaseRefreshFragment {

    protected abstract SmartRefreshLayout getRefreshLayout();

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return getRefreshLayout();
    }

    @Override
    protected void bindEvent() {
        setListener();
        bindVM();
        observeEvent();
    }

    protected void setListener() {
    }

    protected void bindVM() {
    }

    protected void observeEvent() {
    }

    protected void initRefreshLayout() {
        initRefreshView();
    }

    protected void stopRefresh() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }

    public Activity getBaseActivity() {
        return getActivity();
    }
}
