/*
 * Shows one tournament's standings and its promotion bracket for one game, with two toggle buttons
 * that switch between two frames. A refresh asks the view model for the standings list and the
 * stage list. The stage result builds a row of stage tabs and selects the first, and selecting a
 * tab requests that stage's bracket. The bracket result groups nodes by sequence type and places
 * them with setXY inside AddView, which writes x, y and source points into the shared node
 * objects. It then sizes container_jjt and has drawLine paint connectors into a bitmap of that
 * size, so positioning must finish before sizing, and sizing before drawing.
 */
package com.yb.ballworld.match.ui.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.DimenUtils;
import com.belnevio.sports.ErrorMessages;
import com.belnevio.sports.EventTracker;
import com.belnevio.sports.ImageLoader;
import com.belnevio.sports.MatchRouter;
import com.belnevio.sports.ScreenUtils;
import com.belnevio.sports.TimeFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.data.MatchEnum;
import com.yb.ballworld.baselib.widget.ZoomLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.match.R;
import com.yb.ballworld.match.base.BaseRefreshESportsFragment;
import com.yb.ballworld.match.model.MatchIntegral;
import com.yb.ballworld.match.model.MatchIntegralData;
import com.yb.ballworld.match.model.MatchIntegralPromotion;
import com.yb.ballworld.match.model.MatchIntegralStage;
import com.yb.ballworld.match.ui.adapter.MatchIntegralAdapter;
import com.yb.ballworld.match.vm.MatchIntegralVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in the view fields below. The promotion nodes themselves are never stored:
 * each bracket result is laid out from scratch into container_jjt.
 */
public class MatchIntegralFragment extends BaseRefreshESportsFragment {
    private RecyclerView recyclerView;
    private MatchIntegralAdapter adapter;
    private MatchIntegralVM matchIntegralVM;
    /**
     * placeholderView covers the whole page, while pv_placeholder_sub covers only the stage tabs
     * and bracket area, so a bracket with no data does not hide the standings.
     */
    private PlaceholderView placeholderView, pv_placeholder_sub;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout btn1, btn2;
    private TextView tv_integral, tv_rank;
    /**
     * Holds the inflated match cards and round titles as children, with the connector lines
     * painted into its background bitmap.
     */
    private FrameLayout container_jjt;
    /**
     * Filled from the fragment arguments in getIntentData; gameId comes from the "typeName"
     * argument that newInstance writes.
     */
    String tournamentId;
    int gameId;

    /**
     * isB1 true highlights btn1 and shows frame1; false highlights btn2 and shows frame2. Only the
     * visibility of the two frames changes, so both keep their content while hidden.
     */
    private void changeBtn(boolean isB1) {
        if (isB1) {
            btn1.setBackground(ColorResolver.getDrawable(mContext, R.drawable.common_indicator_gradient_4));
            btn2.setBackground(ColorResolver.getDrawable(mContext, R.drawable.common_indicator_gradient_4_un));
            tv_integral.setTextColor(getResources().getColor(R.color.white));
            tv_rank.setTextColor(ColorResolver.getColor(mContext, R.color.skin_9BA7BD_99FFFFFF));
        } else {
            btn2.setBackground(ColorResolver.getDrawable(mContext, R.drawable.common_indicator_gradient_4));
            btn1.setBackground(ColorResolver.getDrawable(mContext, R.drawable.common_indicator_gradient_4_un));
            tv_rank.setTextColor(getResources().getColor(R.color.white));
            tv_integral.setTextColor(getResources().getColor(R.color.skin_9BA7BD_99FFFFFF));
        }
        findView(R.id.frame1).setVisibility(isB1 ? View.VISIBLE : View.GONE);
        findView(R.id.frame2).setVisibility(isB1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Defaults to true when the argument key is absent but a bundle exists, and stays false if
     * there are no arguments at all; it decides whether a standings failure shows the error page.
     */
    boolean isDetailActivity;

    private void initRecyclerView() {
        // The adapter gets a flag that is true only for the CS game code, the same check setXY
        // uses for its extra fallback.
        adapter = new MatchIntegralAdapter(getContext(), gameId == MatchEnum.CS.code);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Image loading through Glide is paused for any non-idle scroll state (dragging or
                // settling) and resumed only when the list comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getBaseActivity()).resumeRequests();
                } else {
                    Glide.with(getBaseActivity()).pauseRequests();
                }
            }
        });
    }

    /**
     * typeName is stored under "typeName" and read back as gameId, so callers pass the game code
     * here.
     */
    public static MatchIntegralFragment newInstance(int typeName, String tournamentId, boolean isDetailActivity) {
        Bundle args = new Bundle();
        args.putInt("typeName", typeName);
        args.putString("tournamentId", tournamentId);
        args.putBoolean("isDetailActivity", isDetailActivity);
        MatchIntegralFragment fragment = new MatchIntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.match_fragment_integral;
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tournamentId = bundle.getString("tournamentId");
            gameId = bundle.getInt("typeName");
            // The default of true applies only when the bundle lacks this key.
            isDetailActivity = bundle.getBoolean("isDetailActivity", true);
        }
    }

    @Override
    protected void initData() {
        // The loading page is shown before the first request, and the observers in bindVM hide it
        // when either the success or the failure callback runs.
        showPageLoading();
        onRefreshData();
        enableLoadMore(false);
        // Starts with the second frame and btn2 selected, so that is the first view the user sees.
        changeBtn(false);
    }

    @Override
    protected void initVM() {
        matchIntegralVM = getViewModel(MatchIntegralVM.class);
    }


    @Override
    protected void observeEvent() {

    }

    @Override
    protected void onRefreshData() {
        refreshData();
    }

    /**
     * Only the standings and stage lists are requested here; the bracket request follows later,
     * from setTitleSub, once the stage tabs exist.
     */
    private void refreshData() {
        matchIntegralVM.getMatchList(gameId, tournamentId);
        matchIntegralVM.getStage(gameId, tournamentId);
    }

    @Override
    protected void initView() {
        refreshLayout = findView(R.id.srl_refresh);
        recyclerView = findView(R.id.rcv_recycler);
        placeholderView = findView(R.id.pv_placeholder);
        pv_placeholder_sub = findView(R.id.pv_placeholder_sub);
        btn1 = findView(R.id.btn1);
        btn2 = findView(R.id.btn2);
        tv_integral = findView(R.id.tv_integral);
        tv_rank = findView(R.id.tv_rank);
        container_jjt = findView(R.id.container_jjt);
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void setListener() {
        // Retry repeats the same two requests that initData makes, under a fresh loading page.
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            onRefreshData();
        });
        // Both zoom buttons act on the same ZoomLayout, looked up again on every click.
        findView(R.id.scaleBig).setOnClickListener(v -> ((ZoomLayout) findView(R.id.scallZoom)).zoomIn());
        findView(R.id.scaleSmall).setOnClickListener(v -> ((ZoomLayout) findView(R.id.scallZoom)).zoomOut());
        findView(R.id.btn1).setOnClickListener(v -> {
            EventTracker.INSTANCE.trackClick();
            changeBtn(true);
        });
        findView(R.id.btn2).setOnClickListener(v -> {
            EventTracker.INSTANCE.trackClick();
            changeBtn(false);
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void loadOnResume() {
        // Every resume repeats both requests, which in turn rebuilds the stage tabs and asks for
        // the selected stage's bracket again.
        onRefreshData();
    }

    @Override
    protected void bindVM() {
        ////数据
        matchIntegralVM.getMatchListResult.observe(this, new LiveDataObserver<List<MatchIntegral>>() {
            @Override
            public void onSuccess(List<MatchIntegral> data) {
                stopRefresh();
                hidePageLoading();
                //请求成功
                if (data == null || data.isEmpty()) {
                    showPageEmpty();
                } else {
                    adapter.getData().clear();
                    adapter.addData(data);
                }
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                stopRefresh();
                hidePageLoading();
                // The error page is shown only outside the detail activity. Otherwise failures just
                // stop the loading indicators.
                if (!isDetailActivity) {
                    showPageError(ErrorMessages.getMessage(errorMsg));
                }
            }
        });


        ///***********阶段列表*****************
        matchIntegralVM.getMatchListStageResult.observe(this, result -> {
            stopRefresh();
            pv_placeholder_sub.hideLoading();
            if (result != null) {
                // Tabs are rebuilt from scratch on every stage result, so stale tabs from an
                // earlier refresh never remain.
                LinearLayout titleSub = findView(R.id.titleSub);
                HorizontalScrollView hs_title_sub = findView(R.id.hs_title_sub);
                titleSub.removeAllViews();
                List<MatchIntegralStage> data = result.getData();
                if (data != null && !data.isEmpty()) {
                    // With one stage the scroll row is hidden, but its tab is still built and
                    // selected so its bracket still loads.
                    if (data.size() <= 1) {
                        hs_title_sub.setVisibility(View.GONE);
                    } else {
                        hs_title_sub.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < data.size(); i++) {
                        TextView textView = new TextView(getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DeviceUtils.getDimenPx(R.dimen.dp_24));
                        layoutParams.setMarginStart(DeviceUtils.getDimenPx(R.dimen.dp_8));
                        textView.setLayoutParams(layoutParams);
                        textView.setPadding(DeviceUtils.getDimenPx(R.dimen.dp_8), DeviceUtils.getDimenPx(R.dimen.dp_2), DeviceUtils.getDimenPx(R.dimen.dp_8), DeviceUtils.getDimenPx(R.dimen.dp_2));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.getDimenPx(R.dimen.sp_12));
                        MatchIntegralStage matchIntegralStage = result.getData().get(i);
                        // The label prefers the Zh name and falls back to the En name; a non-empty
                        // part is joined with a hyphen, e.g. stage "Final" and part "B" give
                        // "Final-B", and an empty part gives just "Final".
                        String stage = TextUtils.isEmpty(matchIntegralStage.getNameZh()) ? matchIntegralStage.getNameEn() : matchIntegralStage.getNameZh();
                        String part = TextUtils.isEmpty(matchIntegralStage.getPartNameZh()) ? matchIntegralStage.getPartNameEn() : matchIntegralStage.getPartNameZh();
                        part = TextUtils.isEmpty(part) ? "" : "-" + part;
                        textView.setText(stage + part);
                        textView.setSingleLine(true);
                        // The stage is kept as the tab's tag because setTitleSub reads it back to
                        // build the bracket request.
                        textView.setTag(result.getData().get(i));
                        textView.setGravity(Gravity.CENTER);
                        titleSub.addView(textView);
                        int finalI = i;
                        textView.setOnClickListener(v -> {
                            setTitleSub(finalI);
                        });
                    }
                    if (result.getData().size() > 0) {
                        // Selecting the first tab also fires the bracket request for it.
                        setTitleSub(0);
                    }
                    return;
                }
            }
            // Reached when the result is null or its stage list is null or empty.
            pv_placeholder_sub.showEmpty("暂无数据");
        });


        ///****************晋级图******************
        matchIntegralVM.getMatchListPromotionResult.observe(this, result -> {
            stopRefresh();
            pv_placeholder_sub.hideLoading();
            if (result == null) {
                pv_placeholder_sub.showEmpty("暂无数据");
                return;
            }
            // The old tree and its lines are removed before the null check, so an answer with no
            // data leaves no cards or lines behind.
            container_jjt.removeAllViews();
            container_jjt.setBackground(null);
            MatchIntegralData promotionData = result.getData();
            if (promotionData == null) {
                return;
            }
            // Nodes are grouped by sequence type; only keys 1, 2 and 0 are laid out and drawn
            // below.
            Map<Integer, List<MatchIntegralPromotion>> promotionHashMap = new HashMap<>();
            List<MatchIntegralPromotion> matchIntegralPromotionList = promotionData.getPvpList();
            List<List<Object>> matchIntegralLineList = promotionData.getPvpLineList();
            if (matchIntegralPromotionList != null && !matchIntegralPromotionList.isEmpty()) {
                for (int i = 0; i < matchIntegralPromotionList.size(); i++) {
                    MatchIntegralPromotion bean = matchIntegralPromotionList.get(i);
                    if (!promotionHashMap.containsKey(bean.getSequenceType())) {
                        List<MatchIntegralPromotion> list = new ArrayList<>();
                        list.add(bean);
                        promotionHashMap.put(bean.getSequenceType(), list);
                    } else {
                        promotionHashMap.get(bean.getSequenceType()).add(bean);
                    }
                }
                for (Integer key : promotionHashMap.keySet()) {
                    // Each group is ordered by column, then by row, so setXY positions left
                    // columns first and later nodes can average sources whose coordinates are
                    // already set.
                    Collections.sort(promotionHashMap.get(key), new Comparator<MatchIntegralPromotion>() {
                        @Override
                        public int compare(MatchIntegralPromotion o1, MatchIntegralPromotion o2) {
                            if (o1.getColumnNum() < o2.getColumnNum()) {
                                return -1;
                            } else if (o1.getColumnNum() > o2.getColumnNum()) {
                                return 1;
                            } else if (o1.getRowNum() < o2.getRowNum()) {
                                return -1;
                            } else if (o1.getRowNum() > o2.getRowNum()) {
                                return 1;
                            } else return 0;
                        }
                    });

                }

                // Group 1 starts 8 dp down and group 2 starts 28 dp below group 1's lowest card
                // bottom, which AddView returns. Group 0 is laid out from 8 dp on its own and its
                // height is added to the total. Example: group 1 returns 500 and group 2, given
                // 500 plus 28 dp, returns 900; group 0 returns 200, so top ends at 1100.
                int top = DimenUtils.dpToPx(8);
                if (promotionHashMap.get(1) != null && promotionHashMap.get(1).size() > 0) {
                    top = AddView(promotionHashMap.get(1), matchIntegralPromotionList, matchIntegralLineList, top);
                }
                if (promotionHashMap.get(2) != null && promotionHashMap.get(2).size() > 0) {
                    top = AddView(promotionHashMap.get(2), matchIntegralPromotionList, matchIntegralLineList, top + DimenUtils.dpToPx(28));
                }
                if (promotionHashMap.get(0) != null && promotionHashMap.get(0).size() > 0) {
                    top += AddView(promotionHashMap.get(0), matchIntegralPromotionList, matchIntegralLineList, DimenUtils.dpToPx(8));
                }

                int maxW = 0;
                // This reads the x values setXY has just written, because the grouped lists hold
                // the same node objects as pvpList.
                for (int i = 0; i < promotionData.getPvpList().size(); i++) {
                    if (maxW < promotionData.getPvpList().get(i).getX()) {
                        maxW = promotionData.getPvpList().get(i).getX();
                    }
                }
                // Adds room for a card past the rightmost x and never goes narrower than the
                // screen. Example: a largest x of 1500 on a density 3, 1080 px screen gives 1500 +
                // 360 = 1860, and the container is then 1860 + 300 px wide.
                maxW = maxW + DimenUtils.dpToPx(120);
                if (maxW < ScreenUtils.getScreenWidth(getContext())) {
                    maxW = ScreenUtils.getScreenWidth(getContext());
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(maxW + DeviceUtils.getDimenPx(R.dimen.dp_100), top + DeviceUtils.getDimenPx(R.dimen.dp_200));
                // drawLine sizes its bitmap from these layout params, so they must be set before
                // it runs.
                container_jjt.setLayoutParams(layoutParams);
                // The same 1, 2, 0 group order is used for drawing as for layout.
                List<MatchIntegralPromotion> beans = new ArrayList<>();
                if (promotionHashMap.get(1) != null && promotionHashMap.get(1).size() > 0) {
                    beans.addAll(promotionHashMap.get(1));
                }
                if (promotionHashMap.get(2) != null && promotionHashMap.get(2).size() > 0) {
                    beans.addAll(promotionHashMap.get(2));
                }
                if (promotionHashMap.get(0) != null && promotionHashMap.get(0).size() > 0) {
                    beans.addAll(promotionHashMap.get(0));
                }
                drawLine(beans);
            }

        });

    }

    /**
     * Tabs without a stage tag are skipped. Each call, even on the already selected tab, sends a
     * new bracket request with the stage id, tournament and part id.
     */
    void setTitleSub(int selected) {
        LinearLayout titleSub = findView(R.id.titleSub);
        for (int i = 0; i < titleSub.getChildCount(); i++) {
            TextView textView = (TextView) titleSub.getChildAt(i);
            MatchIntegralStage matchIntegralStage = (MatchIntegralStage) textView.getTag();
            if (matchIntegralStage == null) {
                continue;
            }
            if (i == selected) {
                textView.setTextColor(ColorResolver.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));
                textView.setBackgroundResource(R.drawable.common_corner4_fff3e8);
                matchIntegralVM.getPromote(gameId, matchIntegralStage.getId(), tournamentId, matchIntegralStage.getPartId());
            } else {
                textView.setTextColor(ColorResolver.getColor(getContext(), R.color.skin_9BA7BD_99FFFFFF));
                textView.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.skin_ffffff_0affffff));
            }
        }
    }

    /**
     * For each node, its inbound links in line give its source nodes. The node's position is the
     * integer average of the placed sources' positions, shifted right by columnGap times a third
     * of the screen width. Example: sources at (10,100) and (10,300) with columnGap 1 and itemW
     * 360 give x 370 and y 200. Source points go into form for drawLine.
     */
    void setXY(List<MatchIntegralPromotion> group, List<MatchIntegralPromotion> all, List<List<Object>> line, int top) {
        int itemW = ScreenUtils.getScreenWidth(getBaseActivity()) / 3;
        for (int n = 0; n < group.size(); n++) {
            MatchIntegralPromotion bean = group.get(n);
            int nowNum = bean.getNum();
            List<int[]> list = new ArrayList<>();
            int columnGap = 0;
            int sumY = 0;
            int sumX = 0;
            for (int i = 0; i < line.size(); i++) {
                List<Object> lines = line.get(i);
                // Each link holds the source num as a Double at index 0 and a list whose first
                // Double is the target num; other element types throw ClassCastException here.
                int from = ((Double) lines.get(0)).intValue();
                int to = ((Double) ((ArrayList) lines.get(1)).get(0)).intValue();
                if (to == nowNum) {
                    MatchIntegralPromotion source = null;
                    for (int j = 0; j < all.size(); j++) {
                        if (all.get(j).getNum() == from) {
                            source = all.get(j);
                            break;
                        }
                    }
                    if (source != null) {
                        // A source whose x or y is still 0 counts as unplaced and is ignored;
                        // columnGap comes from the last accepted source.
                        if (source.getX() != 0 && source.getY() != 0) {
                            list.add(new int[]{source.getX(), source.getY()});
                            sumX = sumX + source.getX();
                            sumY = sumY + source.getY();
                            columnGap = bean.getColumnNum() - source.getColumnNum();
                        }
                    }
                }
            }

            //判断 请求的数据是否异常,若有异常进行补位
            if (list.size() <= 0) {
                List<MatchIntegralPromotion> candidates = new ArrayList<>();
                int stepsBack = 1;
                int tempColum = bean.getColumnNum();
                // tempColum never changes, so the loop ends only when a column to the left yields
                // candidates or the search passes column 1; a node in column 1 gets no candidates.
                while (tempColum != 1) {
                    int column = tempColum - stepsBack;
                    if (column < 1) {
                        break;
                    }
                    for (MatchIntegralPromotion node : all) {
                        // A candidate must share the node's sequence type, unless the node's type
                        // is 0, in which case any sequence type is accepted.
                        if (node.getColumnNum() == column && (node.getSequenceType() == bean.getSequenceType() || bean.getSequenceType() == 0)) {
                            candidates.add(node);
                        }
                    }
                    if (candidates.size() > 0) {
                        break;
                    }
                    stepsBack = stepsBack + 1;
                }
                int finalNowSequenceType = bean.getSequenceType();
                for (MatchIntegralPromotion candidate : candidates) {
                    if (candidate.getSequenceType() != finalNowSequenceType && bean.getSequenceType() != 0) {
                        continue;
                    }
                    String winnerName = "";
                    // A tie counts the away team as the winner.
                    if (candidate.getHomeTeamScore() > candidate.getAwayTeamScore()) {
                        winnerName = candidate.getHomeTeamName();
                    } else {
                        winnerName = candidate.getAwayTeamName();
                    }
                    // A candidate is linked when its winner plays in this node, or unconditionally
                    // for type 0 nodes; unlike linked sources, candidates are not checked for zero
                    // coordinates.
                    if (!TextUtils.isEmpty(winnerName) && (winnerName.equals(bean.getHomeTeamName()) || winnerName.equals(bean.getAwayTeamName())) || bean.getSequenceType() == 0) {
                        columnGap = bean.getColumnNum() - candidate.getColumnNum();
                        list.add(new int[]{candidate.getX(), candidate.getY()});
                        sumX = sumX + candidate.getX();
                        sumY = sumY + candidate.getY();
                    }
                }

                // For the CS game only, a node that still has no source and is missing a team name
                // takes every node in its own group one column to the left as a source.
                if (MatchEnum.CS.code == gameId) {
                    if (list.size() == 0) {
                        if (TextUtils.isEmpty(bean.getHomeTeamName()) || TextUtils.isEmpty(bean.getAwayTeamName())) {
                            int columnNum = bean.getColumnNum();
                            List<MatchIntegralPromotion> leftColumn = new ArrayList<>();
                            for (int j = 0; j < group.size(); j++) {
                                if (group.get(j).getColumnNum() + 1 == columnNum) {
                                    leftColumn.add(group.get(j));
                                }
                            }

                            for (int j = 0; j < leftColumn.size(); j++) {
                                columnGap = bean.getColumnNum() - leftColumn.get(j).getColumnNum();
                                list.add(new int[]{leftColumn.get(j).getX(), leftColumn.get(j).getY()});
                                sumX = sumX + leftColumn.get(j).getX();
                                sumY = sumY + leftColumn.get(j).getY();
                            }
                        }
                    }

                }
                // Same averaging as for linked sources, applied to whichever fallback sources were
                // found.
                if (list.size() > 0) {
                    bean.setX(sumX / list.size() + columnGap * itemW);
                    bean.setY(sumY / list.size());
                    bean.setForm(list);
                } else {
                    // Nodes with no source fall back to a grid. Columns are itemW apart and rows
                    // 96 dp apart, counted from the row of group.get(0). After sorting, that is the
                    // lowest row of the leftmost column.
                    bean.setX(DeviceUtils.getDimenPx(R.dimen.dp_10) + (bean.getColumnNum() - 1) * itemW);
                    bean.setY(top + DeviceUtils.getDimenPx(R.dimen.dp_40) + (bean.getRowNum() - group.get(0).getRowNum()) * DeviceUtils.getDimenPx(R.dimen.dp_96));
                }
            } else {
                bean.setX(sumX / list.size() + columnGap * itemW);
                bean.setY(sumY / list.size());
                bean.setForm(list);
            }
        }
    }

    /**
     * Positions the group with setXY, then inflates one card per node, placed by margins at its x
     * and y. It returns the lowest card bottom, y plus 56 dp, which the caller uses to stack the
     * next group.
     */
    int AddView(List<MatchIntegralPromotion> group, List<MatchIntegralPromotion> all, List<List<Object>> line, int top) {
        //赋值坐标
        setXY(group, all, line, top);
        int itemW = ScreenUtils.getScreenWidth(getBaseActivity()) / 3;
        int maxH = 0;
        for (int i = 0; i < group.size(); i++) {
            MatchIntegralPromotion data = group.get(i);
            RelativeLayout item = (RelativeLayout) View.inflate(getContext(), R.layout.match_fragment_integral_sub_team, null);
            RelativeLayout rl_content = ((RelativeLayout) item.findViewById(R.id.rl_content));
            TextView homeTeamName = item.findViewById(R.id.homeTeamName);
            TextView awayTeamName = item.findViewById(R.id.awayTeamName);
            TextView homeTeamScore = item.findViewById(R.id.homeTeamScore);
            TextView awayTeamScore = item.findViewById(R.id.awayTeamScore);
            TextView tv_top_promotion = item.findViewById(R.id.tv_top_promotion);
            TextView tv_bottom_promotion = item.findViewById(R.id.tv_bottom_promotion);

            ImageLoader.loadImage(getBaseActivity(), data.getHomeTeamLogo(), (ImageView) item.findViewById(R.id.homeTeamLogo));
            ImageLoader.loadImage(getBaseActivity(), data.getAwayTeamLogo(), (ImageView) item.findViewById(R.id.awayTeamLogo));

            homeTeamName.setText(data.getHomeTeamName());
            awayTeamName.setText(data.getAwayTeamName());
            homeTeamScore.setText(String.valueOf(data.getHomeTeamScore()));
            awayTeamScore.setText(String.valueOf(data.getAwayTeamScore()));
            // The higher score is coloured, and the promotion label goes above the card for a home
            // win and below it for an away win. The background of the opposite side is marked
            // selected.
            if (data.getHomeTeamScore() > data.getAwayTeamScore()) {
                if (!TextUtils.isEmpty(data.getPromotionName())) {
                    tv_top_promotion.setVisibility(View.VISIBLE);
                    tv_top_promotion.setText(data.getPromotionName());
                }
                awayTeamScore.setTextColor(ColorResolver.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));
                homeTeamScore.setTextColor(DeviceUtils.getColor(R.color.color_f26161));
                item.findViewById(R.id.homebg).setSelected(false);
                item.findViewById(R.id.awaybg).setSelected(true);
            } else if (data.getHomeTeamScore() < data.getAwayTeamScore()) {
                tv_bottom_promotion.setVisibility(TextUtils.isEmpty(data.getPromotionName()) ? View.GONE : View.VISIBLE);
                tv_bottom_promotion.setText(data.getPromotionName());
                homeTeamScore.setTextColor(ColorResolver.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));
                awayTeamScore.setTextColor(DeviceUtils.getColor(R.color.color_f26161));
                item.findViewById(R.id.homebg).setSelected(true);
                item.findViewById(R.id.awaybg).setSelected(false);
            } else {
                // Equal scores leave both sides plain, and the top promotion label appears only
                // when the tie is at zero.
                if (data.getHomeTeamScore() == 0) {
                    // 输出悬念出晋级状态
                    if (!TextUtils.isEmpty(data.getPromotionName())) {
                        tv_top_promotion.setVisibility(View.VISIBLE);
                        tv_top_promotion.setText(data.getPromotionName());
                    }
                }
                awayTeamScore.setTextColor(ColorResolver.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));
                homeTeamScore.setTextColor(ColorResolver.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));
                item.findViewById(R.id.homebg).setSelected(false);
                item.findViewById(R.id.awaybg).setSelected(false);
            }
            if (!TextUtils.isEmpty(data.getMatchTime())) {
                ((TextView) item.findViewById(R.id.time)).setText(TimeFormatter.format(data.getMatchTime()));
            } else {
                ((TextView) item.findViewById(R.id.time)).setText("");
            }

            // Nodes with match id 0 are not clickable through to a match detail.
            item.setOnClickListener(v -> {
                if (data.getMatchId() == 0) {
                    return;
                }
                MatchRouter.toMatchDetail(getBaseActivity(), data.getMatchId(), gameId);
            });
            // Cards are a third of the screen wide less 20 dp, matching the column spacing setXY
            // uses.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemW - DimenUtils.dpToPx(20), RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(data.getX(), data.getY(), DimenUtils.dpToPx(10), DimenUtils.dpToPx(10));
            item.setLayoutParams(layoutParams);
            container_jjt.addView(item);

            // Round titles share the card's x but sit at the group's top, so every titled node in
            // one column puts its title on the same row.
            if (!TextUtils.isEmpty(data.getRoundNameZh())) {
                LinearLayout titleLayer = (LinearLayout) View.inflate(getContext(), R.layout.match_fragment_integral_sub_title, null);
                TextView textView = titleLayer.findViewById(R.id.subtitle);
                textView.setText(data.getRoundNameZh());
                LinearLayout.LayoutParams layoutTitleParams = new LinearLayout.LayoutParams(itemW - DimenUtils.dpToPx(20), DimenUtils.dpToPx(24));
                layoutTitleParams.setMargins(data.getX(), top, DimenUtils.dpToPx(10), DimenUtils.dpToPx(10));
                titleLayer.setLayoutParams(layoutTitleParams);
                container_jjt.addView(titleLayer);
            }

            if (maxH < data.getY() + DimenUtils.dpToPx(56)) {
                maxH = data.getY() + DimenUtils.dpToPx(56);
            }
        }
        return maxH;
    }


    /**
     * Draws one connector per source point in each node's form, from the source card's right side
     * (x + 100 dp) to just left of the target card, both at 36 dp below the card's top edge. Nodes
     * with no team ids and hasLine false are skipped, as are nodes without sources.
     */
    void drawLine(List<MatchIntegralPromotion> list) {
        container_jjt.setDrawingCacheEnabled(true);
        // The bitmap takes the container's layout size, so the bracket observer must set those
        // params before calling this.
        Bitmap bitmap = Bitmap.createBitmap(container_jjt.getLayoutParams().width, container_jjt.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(ColorResolver.getColor(getContext(), R.color.skin_b3b3b3_3d4158));
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(1);
        for (MatchIntegralPromotion item : list) {
            if (item.getAwayTeamId() == 0 && item.getHomeTeamId() == 0 && !item.isHasLine()) {
                continue;
            }
            if (item.getForm() == null || item.getForm().size() <= 0) {
                continue;
            }
            for (int i = 0; i < item.getForm().size(); i++) {
                int startX = DimenUtils.dpToPx(100) + item.getForm().get(i)[0];
                int startY = DimenUtils.dpToPx(28) + item.getForm().get(i)[1] + DeviceUtils.getDimenPx(R.dimen.dp_8);
                int endX = DimenUtils.dpToPx(-5) + item.getX() + 10;
                int endY = DimenUtils.dpToPx(28) + item.getY() + DeviceUtils.getDimenPx(R.dimen.dp_8);

                if (startY == endY) {
                    canvas.drawLine(startX, startY, endX, endY, paint);
                } else {
                    // Unequal heights get an elbow at the horizontal midpoint. Example: start
                    // (400,200) and end (700,500) give x = 550, drawn as (400,200)-(550,200),
                    // (550,200)-(550,500) and (550,500)-(700,500).
                    int x = startX + (endX - startX) / 2;
                    canvas.drawLine(startX, startY, x, startY, paint);
                    canvas.drawLine(x, startY, x, endY, paint);
                    canvas.drawLine(x, endY, endX, endY, paint);
                }
            }
        }

        BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        // The bitmap replaces the container background; the bracket observer clears it before
        // laying out the next result.
        container_jjt.setBackground(drawable);
    }
}
