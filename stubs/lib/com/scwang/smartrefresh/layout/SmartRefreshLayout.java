// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is
// not served on Maven Central. A working ViewGroup around one content child: a header line above it
// while refreshing, a footer line below it while loading more or when there is no more data. A pull
// past the content's top (or bottom) starts a refresh (or load-more) without animation; a RecyclerView
// content scrolled to its end loads more by itself (auto load-more). autoRefresh()/autoLoadMore()
// call the listeners directly.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yb.ballworld.baselib.R;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    /** Set once load-more was switched on or off by hand; a later listener then leaves it alone. */
    private boolean manualLoadMore = false;

    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private final int touchSlop;
    private final int pullThreshold;
    private float downY;
    private int pulling; // 0 none, 1 down (refresh), -1 up (load more)

    private final RecyclerView.OnScrollListener autoLoadMoreWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && enableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshLayout);
            enableRefresh = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableRefresh, enableRefresh);
            if (ta.hasValue(R.styleable.SmartRefreshLayout_srlEnableLoadMore)) {
                enableLoadMore = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableLoadMore, false);
                manualLoadMore = true;
            }
            enableAutoLoadMore = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableAutoLoadMore, enableAutoLoadMore);
            ta.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                setRefreshHeader((RefreshHeader) child);
            } else if (child instanceof RefreshFooter) {
                setRefreshFooter((RefreshFooter) child);
            } else if (content == null) {
                setContent(child);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)
                && (header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
            setContent(child);
        }
    }

    private void setContent(View child) {
        content = child;
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(autoLoadMoreWatcher);
        }
    }

    // ---- layout: header, content, footer stacked vertically ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Header and footer heights are taken out of the content's, so the content shrinks while
        // either is shown; SmartRefreshLayout gives the content the whole height and moves it
        // aside to reveal the header or footer.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int used = 0;
        View h = header == null ? null : header.getView();
        View f = footer == null ? null : footer.getView();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (h != null && h.getVisibility() != GONE) {
            h.measure(childWidthSpec, wrap);
            used += h.getMeasuredHeight();
        }
        if (f != null && f.getVisibility() != GONE) {
            f.measure(childWidthSpec, wrap);
            used += f.getMeasuredHeight();
        }
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int spec = mode == MeasureSpec.UNSPECIFIED ? wrap
                    : MeasureSpec.makeMeasureSpec(Math.max(0, height - used), MeasureSpec.EXACTLY);
            content.measure(childWidthSpec, spec);
            contentHeight = content.getMeasuredHeight();
        }
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? used + contentHeight : height;
        setMeasuredDimension(width, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        int width = r - l;
        View h = header == null ? null : header.getView();
        View f = footer == null ? null : footer.getView();
        if (h != null && h.getVisibility() != GONE) {
            h.layout(0, 0, width, h.getMeasuredHeight());
            top = h.getMeasuredHeight();
        }
        if (content != null && content.getVisibility() != GONE) {
            content.layout(0, top, width, top + content.getMeasuredHeight());
            top += content.getMeasuredHeight();
        }
        if (f != null && f.getVisibility() != GONE) {
            f.layout(0, top, width, top + f.getMeasuredHeight());
        }
    }

    // ---- pull gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !refreshing && !canContentScroll(-1)) {
                    pulling = 1;
                    return true;
                }
                if (dy < -touchSlop && enableLoadMore && !loading && !noMoreData && !canContentScroll(1)) {
                    pulling = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == 0) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        // Nothing moves while the finger drags, and the pull distance counts only on release; the
        // library drags the content along with the finger and shows the header or footer during
        // the pull.
        if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (pulling == 1 && dy >= pullThreshold) {
                autoRefresh();
            } else if (pulling == -1 && -dy >= pullThreshold) {
                autoLoadMore();
            }
            pulling = 0;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pulling = 0;
        }
        return true;
    }

    private boolean canContentScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null && this.header.getView().getParent() == this) {
            removeView(this.header.getView());
        }
        this.header = header;
        if (header != null) {
            View v = header.getView();
            if (v.getParent() == null) {
                addView(v, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            v.setVisibility(refreshing ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null && this.footer.getView().getParent() == this) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        if (footer != null) {
            View v = footer.getView();
            if (v.getParent() == null) {
                addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            footer.setNoMoreData(noMoreData);
            v.setVisibility(loading || noMoreData ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return header;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return footer;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // As in the library: a load-more listener switches load-more on unless it was set by hand.
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) {
            return false;
        }
        refreshing = true;
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        header.getView().setVisibility(VISIBLE);
        header.onRefreshing(true);
        // A refresh starts over, so an earlier "no more data" no longer holds.
        if (noMoreData) {
            resetNoMoreData();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || loading || refreshing || noMoreData) {
            return false;
        }
        loading = true;
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        footer.getView().setVisibility(VISIBLE);
        footer.onLoading(true);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The header is hidden at once, where the library's finishRefresh() closes it with an
        // animation after a short delay.
        refreshing = false;
        if (header != null) {
            header.onRefreshing(false);
            header.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // As in finishRefresh(), the footer changes at once rather than after the library's
        // delayed, animated close.
        loading = false;
        if (footer != null) {
            footer.onLoading(false);
            footer.getView().setVisibility(noMoreData ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer == null && noMoreData) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
            footer.getView().setVisibility(noMoreData || loading ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }
}
