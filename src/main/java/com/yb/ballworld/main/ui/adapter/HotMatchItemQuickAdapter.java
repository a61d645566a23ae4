/*
 * Builds a mixed feed for the hot-matches screen from HotMatchDataItem entries, each drawn with
 * one of four layouts. Type 1 is a banner carousel, type 2 a jump-link row, type 3 a live-stream
 * card and type 4 a match card. convert dispatches on the holder's view type to a handler, and
 * each handler first checks that the item's untyped data has the class it expects, returning
 * quietly if not. Live and match cards sit in two columns whose side margins come from the item's
 * basePos and adapter position. Banner clicks open either a live room through LiveNavigator or a
 * match detail page through startHotMatchActivity.
 */
package com.yb.ballworld.main.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.BannerItemHolder;
import com.belnevio.sports.DensityUtils;
import com.belnevio.sports.HolderCreator;
import com.belnevio.sports.MatchRouter;
import com.belnevio.sports.ImageLoader;
import com.belnevio.sports.LiveNavigator;
import com.yb.ballworld.baselib.data.live.data.entity.HotMatchEntity;
import com.yb.ballworld.baselib.data.live.data.entity.MatchLiveEntity;
import com.yb.ballworld.baselib.data.live.data.entity.RecommendInfo;
import com.yb.ballworld.baselib.data.live.data.itemdata.HotMatchDataItem;
import com.yb.ballworld.baselib.data.live.data.itemdata.JumpLinkItem;
import com.yb.ballworld.common.widget.banner.MZBannerView;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.main.R;

import java.util.ArrayList;
import java.util.List;

public class HotMatchItemQuickAdapter extends BaseMultiItemQuickAdapter<HotMatchDataItem, BaseViewHolder> {
    /**
     * The constructor's context, read only by startHotMatchActivity through getContext; image
     * loading and the live-room jump use the base adapter's mContext instead.
     */
    private Context context;

    public HotMatchItemQuickAdapter(Context context, List<HotMatchDataItem> data) {
        super(data);
        this.context = context;
        // Each type number maps to one layout; an item type outside 1–4 matches no case in convert
        // and its row is left unbound.
        addItemType(1, R.layout.item_hot_banner);
        addItemType(2, R.layout.item_hot_jumplink);
        addItemType(3, R.layout.item_match_live);
        addItemType(4, R.layout.item_match);

    }

    @Override
    protected void convert(BaseViewHolder helper, HotMatchDataItem item, int pos) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                handlerBanner(helper, item, pos);
                break;
            case 4:
                handlerHotMatchData(helper, item, pos);
                break;
            case 2:
                handlerJumpLink(helper, item);
                break;
            case 3:
                handlerMatchLiveData(helper, item, pos);
                break;
        }
    }

    /**
     * Returns without change unless data is a non-empty List; its elements are then cast to
     * RecommendInfo, so any other element class fails with ClassCastException.
     */
    private void handlerBanner(BaseViewHolder helper, HotMatchDataItem item, int pos) {
        if (item.getData() == null) {
            return;
        }
        if (!(item.getData() instanceof List)) {
            return;
        }
        final List items = (List) item.getData();
        if (items.size() <= 0) {
            return;
        }
        // Only the image URLs go to the banner. The items list is kept for the click handler,
        // which maps a page position back to its RecommendInfo.
        List<String> list = new ArrayList<>();
        for (RecommendInfo recommendInfo : (List<RecommendInfo>) items) {
            list.add(recommendInfo.getAppImage());
        }
        MZBannerView mMzBannerView = helper.getView(R.id.convenientBanner);
        mMzBannerView.setIndicatorRes(R.drawable.indicator_square_normal, R.drawable.indicator_square_selected);
        // A single page does not loop; two or more do.
        if (list.size() == 1) {
            mMzBannerView.setCanLoop(false);
        } else {
            mMzBannerView.setCanLoop(true);
        }
        mMzBannerView.setPages(list, new HolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createViewHolder() {
                return new BannerHolder(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        // The position check keeps a click from reading past the end of the items
                        // list.
                        if (position < items.size()) {
                            RecommendInfo recommendInfo = (RecommendInfo) items.get(position);
                            // Type 1 opens the anchor's live room and type 2 the match detail
                            // page; other types do nothing. The cast of mContext to Activity
                            // requires the list to be hosted in an Activity.
                            if (recommendInfo.getType() == 1) {
                                LiveNavigator.openLive((Activity) mContext, new LiveParams(recommendInfo.getAnchorId()));
                            } else if (recommendInfo.getType() == 2) {
                                startHotMatchActivity(recommendInfo.getMatchId(), recommendInfo.getMatchType());
                            }
                        }
                    }
                });
            }
        });
        mMzBannerView.start();
    }

    /**
     * Places the card in its column, then fills the thumbnail and the "home vs away" text.
     */
    private void handlerHotMatchData(BaseViewHolder helper, HotMatchDataItem item, int pos) {
        RelativeLayout itemLayout = helper.getView(R.id.itemLayout);
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
        // The column comes from parity: the item at basePos gets 12dp left and 6dp right, the next
        // 6dp left and 12dp right, alternating. E.g. basePos 3 at pos 3: pos becomes 4, (4−3)%2 =
        // 1 equals 3%2 = 1, so 12/6; at pos 4: pos becomes 5, (5−3)%2 = 0, so 6/12. The increment
        // for an odd basePos puts the first card on the left for either parity.
        int tempPos = item.getBasePos();
        if (tempPos % 2 != 0) {
            pos++;
        }
        tempPos %= 2;
        if ((pos - item.getBasePos()) % 2 != tempPos) {
            // Margins are changed in place on the item view's existing layout params.
            params.leftMargin = DensityUtils.dp2px(6.0F);
            params.rightMargin = DensityUtils.dp2px(12.0F);
        } else {
            params.leftMargin = DensityUtils.dp2px(12.0F);
            params.rightMargin = DensityUtils.dp2px(6.0F);
        }
        // Margins are set before the data check, so an item with missing data still keeps its
        // column spacing.
        if (item.getData() == null) {
            return;
        }
        if (!(item.getData() instanceof HotMatchEntity)) {
            return;
        }
        final HotMatchEntity hotMatchEntity = (HotMatchEntity) item.getData();
        ImageLoader.loadImage(mContext, hotMatchEntity.getThumbVid(), helper.getView(R.id.iv_match_image), R.mipmap.liebiao_bg);
        helper.setText(R.id.tv_desc, hotMatchEntity.getHostTeamName() + " vs " + hotMatchEntity.getGuestTeamName());

    }


    /**
     * Fills the icon and both texts of a link row and attaches the item's own click listener to
     * the right-hand text.
     */
    private void handlerJumpLink(BaseViewHolder helper, HotMatchDataItem item) {
        if (item.getData() == null) {
            return;
        }
        if (item.getData() == null) {
            return;
        }
        if (!(item.getData() instanceof JumpLinkItem)) {
            return;
        }
        JumpLinkItem jumpLinkItem = (JumpLinkItem) item.getData();

        helper.setImageResource(R.id.leftIcon, jumpLinkItem.getResId());
        helper.setText(R.id.leftText, jumpLinkItem.getLeftText());
        helper.setText(R.id.rightText, jumpLinkItem.getRightText());
        helper.setOnClickListener(R.id.rightText, jumpLinkItem.getOnClickListener());
    }

    /**
     * Same column placement as handlerHotMatchData, followed by cover image, anchor avatar, title,
     * nickname and view count from a MatchLiveEntity.
     */
    private void handlerMatchLiveData(BaseViewHolder helper, HotMatchDataItem item, int pos) {
        RelativeLayout itemLayout = helper.getView(R.id.itemLayout);
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
        int tempPos = item.getBasePos();
        if (tempPos % 2 != 0) {
            pos++;
        }
        tempPos %= 2;
        if ((pos - item.getBasePos()) % 2 != tempPos) {
            params.leftMargin = DensityUtils.dp2px(6.0F);
            params.rightMargin = DensityUtils.dp2px(12.0F);
        } else {
            params.leftMargin = DensityUtils.dp2px(12.0F);
            params.rightMargin = DensityUtils.dp2px(6.0F);
        }

        if (item.getData() == null) {
            return;
        }
        if (!(item.getData() instanceof MatchLiveEntity)) {
            return;
        }
        final MatchLiveEntity matchLiveEntity = (MatchLiveEntity) item.getData();
        ImageLoader.loadImage(mContext, matchLiveEntity.getLiveImage(), helper.getView(R.id.iv_match_image), R.mipmap.liebiao_bg);
        ImageLoader.loadAvatar(mContext, matchLiveEntity.getLiveHeadImage(), helper.getView(R.id.iv_anchor));
        helper.setText(R.id.tv_desc, matchLiveEntity.getLiveTitle());
        helper.setText(R.id.tv_anchor_name, matchLiveEntity.getNickname());
        helper.setText(R.id.tv_scan_count, matchLiveEntity.getScanCount());
    }

    public Context getContext() {
        return context;
    }

    /**
     * Page holder for MZBannerView: createView inflates one page and keeps its image view, and
     * bindView loads the URL into that view with banner_bg as placeholder.
     */
    public static class BannerHolder implements BannerItemHolder<String> {
        private ImageView bannerImage;
        private MZBannerView.BannerPageClickListener listener;

        public BannerHolder(MZBannerView.BannerPageClickListener listener) {
            this.listener = listener;
        }

        @Override
        public View createView(Context context, final int position) {
            //返回自定义视图
            View view = LayoutInflater.from(context).inflate(R.layout.hot_banner_item, null);
            bannerImage = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void bindView(Context context, final int position, String data, View view) {
            //绑定视图
            ImageLoader.loadImage(context, data, bannerImage, R.mipmap.banner_bg);
            // Clicks are passed on with the page position; with a null listener the page ignores
            // taps.
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onPageClick(bannerImage, position);
                }
            });

        }
    }

    /**
     * matchId is narrowed to int for MatchRouter, so an id above Integer.MAX_VALUE would wrap to a
     * different value.
     */
    public void startHotMatchActivity(long matchId, int matchType) {
        MatchRouter.toMatchDetail(getContext(), (int) matchId, matchType);
    }
}
