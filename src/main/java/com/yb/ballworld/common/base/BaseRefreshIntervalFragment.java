package com.yb.ballworld.common.base;

/**
 * The refresh fragment base used by the member-centre pages; it adds nothing to
 * {@link BaseRefreshFragment}.
 */
public abstract class BaseRefreshIntervalFragment extends BaseRefreshFragment {
}
