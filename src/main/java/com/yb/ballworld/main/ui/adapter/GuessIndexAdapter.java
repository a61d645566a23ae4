/*
 * Binds a match's odds rows into a multi-type list, each row holding an opening row and a live row
 * of home, away and, where present, draw cells. convert reads the shared matchInfo set through
 * setMatchInfo, fills the cells through handleJiUi and handleChuUi, and then tags each cell with
 * bet data through addItemClickListener. An odds change briefly recolours a cell; a
 * ResetOddsRunnable kept in the cell's R.id.tag_first tag undoes it after 3000 ms. A tap posts a
 * BettingRequest on the LiveEventBus key "KEY_GUESS_BET", or opens the login page when no user is
 * stored.
 */
package com.yb.ballworld.main.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.FontUtils;
import com.belnevio.sports.UserManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.baselib.data.live.data.entity.DetailsIndexItem;
import com.yb.ballworld.main.R;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.widget.DefaultImageLoader;
import com.yb.ballworld.widget.PowerTextView;
import com.yb.ballworld.widget.TwoTextView;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * Row types 0 and 1 use the two-column layout and type 2 the three-column one. The draw cells are
 * null-checked throughout, so a layout without them still binds.
 */
public class GuessIndexAdapter extends BaseMultiItemQuickAdapter<DetailsIndexItem, BaseViewHolder> {

    /**
     * Match shared by every row. While it is null, rows show no team names and both odds rows hide
     * their second text.
     */
    private MatchItemBean matchInfo;

    public void setMatchInfo(MatchItemBean matchInfo) {
        this.matchInfo = matchInfo;
    }


    /**
     * Each call builds a new DefaultImageLoader with the league placeholder. convert hands this
     * factory to both team views of every row before their logos are set.
     */
    private PowerTextView.ImageLoaderFactory imageLoaderFactory = new PowerTextView.ImageLoaderFactory() {
        @Override
        public PowerTextView.ImageLoader createImageLoader() {
            DefaultImageLoader imageLoader = new DefaultImageLoader();
            imageLoader.setPlaceholderRes(com.yb.ballworld.baselib.R.drawable.common_placeholder_league);
            return imageLoader;
        }
    };

    /**
     * Starts with an empty list; rows arrive later through the base adapter's data methods.
     */
    public GuessIndexAdapter() {
        super(Collections.emptyList());
        addItemType(0, R.layout.layout_guess_index_two_col);
        addItemType(1, R.layout.layout_guess_index_two_col);
        addItemType(2, R.layout.layout_guess_index_three_col);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailsIndexItem item, int position) {
        ImageView ivDoOpenOrClose = holder.getView(R.id.ivDoOpenOrClose);
        PowerTextView tvHomeTeam = holder.getView(R.id.tvHomeTeam);
        PowerTextView tvAwayTeam = holder.getView(R.id.tvAwayTeam);
        TextView tvIndexValue = holder.getView(R.id.tvIndexValue);
        //初盘
        TextView tvChu = holder.getView(R.id.tvChu);
        TwoTextView odvHomeChu = holder.getView(R.id.odvHomeChu);
        TwoTextView odvAwayChu = holder.getView(R.id.odvAwayChu);
        TwoTextView odvDrawChu = holder.getView(R.id.odvDrawChu);
        //即时
        TextView tvJi = holder.getView(R.id.tvJi);
        TwoTextView odvHomeJi = holder.getView(R.id.odvHomeJi);
        TwoTextView odvAwayJi = holder.getView(R.id.odvAwayJi);
        TwoTextView odvDrawJi = holder.getView(R.id.odvDrawJi);
        View divider = holder.getView(R.id.divider);

        tvAwayTeam.setImageLoaderFactory(imageLoaderFactory);
        tvHomeTeam.setImageLoaderFactory(imageLoaderFactory);

        // For sport "1" the draw cells copy the home team's visibility, so they follow the row's
        // collapsed state. For sport "2" they are hidden. Any other sport leaves them as the
        // previous binding left them.
        if (null != matchInfo) {
            if (String.valueOf(matchInfo.sportId).equals("1")) {
                //足球 独赢
                if (null != odvDrawChu) odvDrawChu.setVisibility(tvHomeTeam.getVisibility());
                if (null != odvDrawJi) odvDrawJi.setVisibility(tvHomeTeam.getVisibility());
            } else if (String.valueOf(matchInfo.sportId).equals("2")) {
                //篮球
                if (null != odvDrawChu) odvDrawChu.setVisibility(View.GONE);
                if (null != odvDrawJi) odvDrawJi.setVisibility(View.GONE);
            }
        }


        //设置字体
        tvIndexValue.setTypeface(FontUtils.getTypeface());

        holder.setText(R.id.tvPlayType, item.playName);

        // Both handlers set the cells' texts and odds colours. The switch below only stores bet
        // tags and listeners, so the two steps are independent of each other.
        handleJiUi(odvHomeJi, odvAwayJi, odvDrawJi, item);
        handleChuUi(odvHomeChu, odvAwayChu, odvDrawChu, item);

        // With no data, the index value and the click listeners keep whatever this holder showed
        // before.
        if (null != item.data) {
            if (!TextUtils.isEmpty(item.data.ovalue)) {
                // Every minus sign is removed for display, e.g. "-0.5" shows as "0.5", while the
                // click tags below still get the signed ovalue.
                tvIndexValue.setText(item.data.ovalue.replace("-", ""));
            } else {
                tvIndexValue.setText("-");
            }
            // getTypeId must not be null here, because a switch on a null String throws
            // NullPointerException.
            String playTypeId = item.data.getTypeId();
            // Each case accepts both ids of a pair. The opening cells are always tagged with the
            // first id (1, 2, 3) and the live cells with the second (121, 128, 122). For example,
            // an item with type "121" tags its opening cells "1" and its live cells "121".
            switch (playTypeId) {
                case "1":
                case "121":
                    //让球
                    addItemClickListener(odvHomeChu, "主队", "让球", "1", item.data.getOvalue());
                    addItemClickListener(odvAwayChu, "客队", "让球", "1", item.data.getOvalue());
                    // A null bet item removes the listener, so the draw cell is not clickable for
                    // a handicap bet.
                    addItemClickListener(odvDrawChu, null, null, null, null);

                    addItemClickListener(odvHomeJi, "主队", "让球", "121", item.data.getOvalue());
                    addItemClickListener(odvAwayJi, "客队", "让球", "121", item.data.getOvalue());
                    addItemClickListener(odvDrawJi, null, null, null, null);
                    break;
                case "2":
                case "128":
                    //独赢
                    addItemClickListener(odvHomeChu, "胜", "独赢", "2", item.data.getOvalue());
                    addItemClickListener(odvAwayChu, "负", "独赢", "2", item.data.getOvalue());
                    addItemClickListener(odvDrawChu, "平", "独赢", "2", item.data.getOvalue());

                    addItemClickListener(odvHomeJi, "胜", "独赢", "128", item.data.getOvalue());
                    addItemClickListener(odvAwayJi, "负", "独赢", "128", item.data.getOvalue());
                    addItemClickListener(odvDrawJi, "平", "独赢", "128", item.data.getOvalue());
                    break;
                case "3":
                case "122":
                    //大小球
                    addItemClickListener(odvHomeChu, "大", "大小球", "3", item.data.getOvalue());
                    addItemClickListener(odvAwayChu, "小", "大小球", "3", item.data.getOvalue());
                    addItemClickListener(odvDrawChu, null, null, null, null);

                    addItemClickListener(odvHomeJi, "大", "大小球", "122", item.data.getOvalue());
                    addItemClickListener(odvAwayJi, "小", "大小球", "122", item.data.getOvalue());
                    addItemClickListener(odvDrawJi, null, null, null, null);
                    break;
                // Unknown types clear all six listeners, so a recycled cell never keeps a bet from
                // an earlier row.
                default:
                    addItemClickListener(odvHomeChu, null, null, null, null);
                    addItemClickListener(odvAwayChu, null, null, null, null);
                    addItemClickListener(odvDrawChu, null, null, null, null);

                    addItemClickListener(odvHomeJi, null, null, null, null);
                    addItemClickListener(odvAwayJi, null, null, null, null);
                    addItemClickListener(odvDrawJi, null, null, null, null);
                    break;
            }
        }


        // The home logo sits to the right of the name and the away logo to the left; both load
        // through imageLoaderFactory.
        if (null != matchInfo) {
            tvHomeTeam.setDrawableRight(matchInfo.hostTeamLogo);
            tvHomeTeam.setText(matchInfo.getHostTeamFullName());

            tvAwayTeam.setDrawableLeft(matchInfo.guestTeamLogo);
            tvAwayTeam.setText(matchInfo.getGuestTeamFullName());
        }

        // The collapsed state lives only in the views' visibility, keyed on tvHomeTeam. A recycled
        // holder therefore carries its collapsed or expanded state to the next item it binds.
        ivDoOpenOrClose.setOnClickListener(v -> {
            if (tvHomeTeam.getVisibility() == View.VISIBLE) {
                //隐藏
                ivDoOpenOrClose.setImageDrawable(ColorResolver.getDrawable(ivDoOpenOrClose.getContext(),R.drawable.guess_close));
                tvHomeTeam.setVisibility(View.GONE);
                tvAwayTeam.setVisibility(View.GONE);
                tvIndexValue.setVisibility(View.GONE);
                tvChu.setVisibility(View.GONE);
                odvHomeChu.setVisibility(View.GONE);
                odvAwayChu.setVisibility(View.GONE);
                if (null != odvDrawChu) {
                    odvDrawChu.setVisibility(View.GONE);
                }
                tvJi.setVisibility(View.GONE);
                odvHomeJi.setVisibility(View.GONE);
                odvAwayJi.setVisibility(View.GONE);
                if (null != odvDrawJi) {
                    odvDrawJi.setVisibility(View.GONE);
                }
                divider.setVisibility(View.GONE);

            } else {
                //显示
                ivDoOpenOrClose.setImageDrawable(ColorResolver.getDrawable(ivDoOpenOrClose.getContext(),R.drawable.guess_open));
                tvHomeTeam.setVisibility(View.VISIBLE);
                tvAwayTeam.setVisibility(View.VISIBLE);
                tvIndexValue.setVisibility(View.VISIBLE);
                tvChu.setVisibility(View.VISIBLE);
                odvHomeChu.setVisibility(View.VISIBLE);
                odvAwayChu.setVisibility(View.VISIBLE);
                // Basketball has no draw, so its draw cells stay hidden.
                int draw = null != matchInfo && String.valueOf(matchInfo.sportId).equals("2") ? View.GONE : View.VISIBLE;
                if (null != odvDrawChu) {
                    odvDrawChu.setVisibility(draw);
                }
                tvJi.setVisibility(View.VISIBLE);
                odvHomeJi.setVisibility(View.VISIBLE);
                odvAwayJi.setVisibility(View.VISIBLE);
                if (null != odvDrawJi) {
                    odvDrawJi.setVisibility(draw);
                }
                divider.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * 初盘
     */
    private void handleChuUi(TwoTextView homeCell, TwoTextView awayCell, TwoTextView drawCell, DetailsIndexItem item) {
        // With no data only the second texts are hidden; each cell's first text keeps its previous
        // value.
        if (null == item.data) {
            homeCell.hideText2();
            awayCell.hideText2();
            if (null != drawCell) drawCell.hideText2();
            return;
        }
        // Like the live row, the opening row takes either id of a pair, 3/122 and 2/128.
        if ("3".equals(item.data.getTypeId()) || "122".equals(item.data.getTypeId())) {// 大小球
            homeCell.setText1("大");
            awayCell.setText1("小");
        } else if (!TextUtils.isEmpty(item.data.getValue2())) {// 让球
            String homeHandicap = item.data.getOvalue();
            String awayHandicap = item.data.getValue2();
            // A plus sign is added unless the value is negative or "0": "0.5" becomes "+0.5",
            // while "-0.5" and "0" stay as they are, and a missing value shows nothing.
            if (homeHandicap == null || homeHandicap.contains("-") || homeHandicap.equals("0")) {
                homeCell.setText1(homeHandicap);
            } else {
                homeCell.setText1("+" + homeHandicap);
            }
            if (awayHandicap.contains("-") || awayHandicap.equals("0")) {
                awayCell.setText1(awayHandicap);
            } else {
                awayCell.setText1("+" + awayHandicap);
            }
        } else if ("2".equals(item.data.getTypeId()) || "128".equals(item.data.getTypeId())) {// 独赢
            homeCell.setText1("主胜");
            awayCell.setText1("客胜");
            if (null != drawCell) drawCell.setText1("平");
        } else {
            // For other types the draw cell's first text is left unchanged.
            homeCell.setText1(null);
            awayCell.setText1(null);
        }


        // Opening odds appear only when matchStatus is 1, while handleJiUi requires 2, so for a
        // given status at most one of the two rows shows odds. The field is tested for null, but
        // the getter supplies the shown text.
        if (null != matchInfo && 1 == matchInfo.matchStatus && item.data.valueForType1 != null) {
            homeCell.showText2();
            homeCell.setText2(item.data.getValueForType1());
            doOddsUi(homeCell, item.data.getHomeOddsChange());
        } else {
            homeCell.hideText2();
        }

        if (null != matchInfo && 1 == matchInfo.matchStatus && item.data.valueForType2 != null) {
            awayCell.showText2();
            awayCell.setText2(item.data.getValueForType2());
            doOddsUi(awayCell, item.data.getAwayOddsChange());
        } else {
            awayCell.hideText2();
        }

        if (null != drawCell) {
            if (null != matchInfo && 1 == matchInfo.matchStatus && item.data.valueForTypeX != null) {
                drawCell.showText2();
                drawCell.setText2(item.data.getValueForTypeX());
                doOddsUi(drawCell, item.data.getDrawOddsChange());
            } else {
                drawCell.hideText2();
            }
        }
    }

    /**
     * 1 marks a rise and -1 a fall. Any other value changes nothing and cancels nothing, so a
     * running highlight lasts until its own reset fires.
     */
    private void doOddsUi(TwoTextView textView, int status) {
        switch (status) {
            case 1://涨
                doOddsUpUI(textView);
                break;
            case -1://跌
                doOddsDownUI(textView);
                break;
            default://持平
                break;
        }
    }


    /**
     * Cancelling the reset stored in tag_first makes a new change restart the full 3000 ms. Rises
     * and falls share this tag, so a fall also cancels a pending rise reset.
     */
    private void doOddsDownUI(TwoTextView textView) {
        int id = R.id.tag_first;
        Object pendingReset = textView.getTag(id);
        if (pendingReset instanceof ResetOddsRunnable) {
            textView.removeCallbacks((Runnable) pendingReset);
        }
        textView.setValueTextColor(R.color.odds_down, false);
        textView.setValueIcon(R.drawable.odds_down, false);
        textView.setBackgroundResource(R.drawable.bg_corners5_d2ebda);
        ResetOddsRunnable resetOddsRunnable = new ResetOddsRunnable(textView);
        // The reset is posted before it is stored in the tag; the next change finds it there and
        // removes it.
        textView.postDelayed(resetOddsRunnable, 3000);
        textView.setTag(id, resetOddsRunnable);
    }

    /**
     * Mirrors doOddsDownUI with the rise colour, icon and background, and shares the same tag and
     * 3000 ms reset.
     */
    private void doOddsUpUI(TwoTextView textView) {
        int id = R.id.tag_first;
        Object pendingReset = textView.getTag(id);
        if (pendingReset instanceof ResetOddsRunnable) {
            textView.removeCallbacks((Runnable) pendingReset);
        }
        textView.setValueTextColor(R.color.odds_up, false);
        textView.setValueIcon(R.drawable.odds_up, false);
        textView.setBackgroundResource(R.drawable.bg_corners5_fad6d6);
        ResetOddsRunnable resetOddsRunnable = new ResetOddsRunnable(textView);
        textView.postDelayed(resetOddsRunnable, 3000);//3秒后恢复
        textView.setTag(id, resetOddsRunnable);
    }

    /**
     * Applies the default styling: normal value colour, no icon and the plain background. These
     * are the same three steps ResetOddsRunnable.run performs.
     */
    private void doOddsNormalUI(TwoTextView textView) {
        textView.setValueTextColor(R.color.skin_74829B_99ffffff, false);
        textView.setValueIcon(0, false);
        textView.setBackgroundResource(R.drawable.bg_corners_b6bfd1);
    }

    /**
     * 即时
     * 通过指定条件 获取大小球独赢让球数据
     */
    private void handleJiUi(TwoTextView homeCell, TwoTextView awayCell, TwoTextView drawCell, DetailsIndexItem item) {
        // Same text rules as handleChuUi; only the matchStatus needed to show odds differs.
        if (null == item.data) {
            homeCell.hideText2();
            awayCell.hideText2();
            if (null != drawCell) drawCell.hideText2();
            return;
        }

        // The live row takes either id of a pair, 3/122 for over/under and 2/128 for win, as the
        // click wiring in convert does; the handicap check is the same as in handleChuUi.
        if ("122".equals(item.data.getTypeId()) || "3".equals(item.data.getTypeId())) {// 大小球
            homeCell.setText1("大");
            awayCell.setText1("小");
        } else if (!TextUtils.isEmpty(item.data.getValue2())) {// 让球
            String homeHandicap = item.data.getOvalue();
            String awayHandicap = item.data.getValue2();
            if (homeHandicap == null || homeHandicap.contains("-") || homeHandicap.equals("0")) {
                homeCell.setText1(homeHandicap);
            } else {
                homeCell.setText1("+" + homeHandicap);
            }
            if (awayHandicap.contains("-") || awayHandicap.equals("0")) {
                awayCell.setText1(awayHandicap);
            } else {
                awayCell.setText1("+" + awayHandicap);
            }
        } else if ("128".equals(item.data.getTypeId()) || "2".equals(item.data.getTypeId())) {// 独赢
            homeCell.setText1("主胜");
            awayCell.setText1("客胜");
            if (null != drawCell) drawCell.setText1("平");
        } else {
            homeCell.setText1(null);
            awayCell.setText1(null);
        }


        // Live odds appear only when matchStatus is 2.
        if (null != matchInfo && 2 == matchInfo.matchStatus && item.data.valueForType1 != null) {
            homeCell.showText2();
            homeCell.setText2(item.data.getValueForType1());
            doOddsUi(homeCell, item.data.getHomeOddsChange());
        } else {
            homeCell.hideText2();
        }

        if (null != matchInfo && 2 == matchInfo.matchStatus && item.data.valueForType2 != null) {
            awayCell.showText2();
            awayCell.setText2(item.data.getValueForType2());
            doOddsUi(awayCell, item.data.getAwayOddsChange());
        } else {
            awayCell.hideText2();
        }

        if (null != drawCell) {
            if (null != matchInfo && 2 == matchInfo.matchStatus && item.data.valueForTypeX != null) {
                drawCell.showText2();
                drawCell.setText2(item.data.getValueForTypeX());
                doOddsUi(drawCell, item.data.getDrawOddsChange());
            } else {
                drawCell.hideText2();
            }

        }
    }

    /**
     * Restores a cell's default odds styling once a highlight expires. It holds the view weakly,
     * so a posted reset does not keep a discarded cell in memory.
     */
    private static class ResetOddsRunnable implements Runnable {
        private WeakReference<TwoTextView> viewRef;

        public ResetOddsRunnable(TwoTextView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            // Returns quietly if the view was collected. Any failure is logged and not rethrown,
            // so it does not escape the posted callback.
            try {
                if (viewRef == null
                        || viewRef.get() == null)
                    return;
                TwoTextView textView = viewRef.get();
                textView.setValueTextColor(R.color.skin_74829B_99ffffff, false);
                textView.setValueIcon(0, false);
                textView.setBackgroundResource(R.drawable.bg_corners_b6bfd1);
            } catch (Exception e) {
                Log.e("ResetOddsUiAction", "run() error ", e);
            }
        }
    }


    /**
     * 点击item事件
     */
    private void addItemClickListener(TwoTextView textView, String bettingItem, String playType, String typeId, String oddsIndex) {
        // A null cell, such as a draw cell missing from the layout, is skipped.
        if(null==textView){
            return;
        }
        View.OnClickListener listener;
        if (null == bettingItem) {
            listener = null;
        } else {
            // Tags are written only when a bet exists. A cleared cell keeps its old tags, but with
            // no listener they are never read.
            textView.setTag(R.id.tag_second, bettingItem);
            textView.setTag(R.id.tag_third, playType);
            textView.setTag(R.id.tag_fourth, typeId);
            textView.setTag(R.id.tag_fifth, oddsIndex);
            listener = this::onClickItem;
        }
        textView.setOnClickListener(listener);
    }

    /**
     * A tap with no stored user opens login and builds no request. Otherwise the request is built
     * from the cell's tags.
     */
    private void onClickItem(View v) {
        if (!isLogin()) {
            toLogin(v);
            return;
        }

        if (v instanceof TwoTextView) {
            TwoTextView view = (TwoTextView) v;
            BettingRequest bettingRequest = new BettingRequest();
            bettingRequest.setBettingItem((String) view.getTag(R.id.tag_second));
            bettingRequest.setOddsIndex((String) view.getTag(R.id.tag_fifth));
            // The odds come from the cell's current second text, so they reflect the latest bound
            // value at tap time.
            bettingRequest.setOdds(view.getText2());
            bettingRequest.setPlayType((String) view.getTag(R.id.tag_third));
            bettingRequest.setTypeId((String) view.getTag(R.id.tag_fourth));
            // Without matchInfo the request carries no sport or match id.
            if (null != matchInfo) {
                bettingRequest.setSportId(matchInfo.getSportId());
                bettingRequest.setMatchId(matchInfo.getMatchId());
            }
            LiveEventBus.get("KEY_GUESS_BET", BettingRequest.class).post(bettingRequest);
        }
    }


    private boolean isLogin() {
        // A user counts as logged in whenever UserManager returns user info.
        return UserManager.getUserInfo() != null;
    }

    private void toLogin(View v) {
        // The view's context must be an Activity, or the cast throws ClassCastException. 3000 is
        // passed to navigation as the request code.
        ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation((Activity) v.getContext(), 3000);
    }
}
