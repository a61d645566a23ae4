/*
 * Renders a team's info list as several row types chosen by titleType: info rows, an honor section
 * header, honor rows, a transfer section header and transfer rows. The transfer header stores
 * which tab is selected in a field, and the transfer rows below it read that field to choose
 * between incoming and outgoing data. This works only if the header binds before its rows. Taps on
 * "view more" and on the two transfer tabs go to the adapter's child click listener.
 */
package com.yb.ballworld.match.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.belnevio.sports.ImageLoader;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.match.R;
import com.yb.ballworld.match.model.CompetetionTeamInfoBean;
import com.yb.ballworld.skin.SkinManager;

public class CompetetionTeamInfoAdapter extends BaseMultiItemQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {
    /**
     * Written only when a type 3 header binds. Type 4 rows read it, so 0 means incoming records
     * are shown and any other value means outgoing.
     */
    private int transferTab;

    public CompetetionTeamInfoAdapter() {
        super(null);
        addChildClickViewIds(R.id.tv_inspect_more, R.id.tv_transfer_in, R.id.tv_transfer_out);
        // Types 0 and 2 share one content layout, 1 and 3 share the title layout, and 4 uses the
        // transfer record layout.
        addItemType(0, R.layout.item_competetionteam_info_content_1);
        addItemType(2, R.layout.item_competetionteam_info_content_1);
        addItemType(1, R.layout.item_competetionteam_info_titile);
        addItemType(3, R.layout.item_competetionteam_info_titile);
        addItemType(4, R.layout.item_competetionteam_info_content_2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompetetionTeamInfoBean item) {
        int type = item.titleType;

        switch (type) {
            case 0:
                helper.setImageResource(R.id.iv_head_pic, item.leftDrawable);
                helper.setText(R.id.tv_left, item.leftText);
                helper.setText(R.id.tv_middle, "");
                helper.setText(R.id.tv_right_text, item.rightText);
                // Left text containing "奖金" (prize money) gets gold text in both skins. Other rows
                // get near-white text in dark mode and dark gray otherwise.
                String textColor = SkinManager.getInstance().isDarkMode() ? (item.leftText.contains("奖金") ? "#FFB60C" : "#E5FFFFFF") : (item.leftText.contains("奖金") ? "#FFB60C" : "#222222");
                helper.setTextColor(R.id.tv_right_text, Color.parseColor(textColor));
                // The same prize check also picks a warm gradient background in place of the plain
                // rounded one.
                helper.setBackgroundResource(R.id.view_bg, item.leftText.contains("奖金") ? R.drawable.common_gradient_fff0cc_fff6e4 : R.drawable.common_corner_16_f6f7f9);
                break;
            case 1:
                helper.setText(R.id.tv_title, "赛事荣誉");
                // setGone(false) shows the view, so the honor header shows "view more" and hides
                // the transfer filter. The transfer header does the reverse.
                helper.setGone(R.id.tv_inspect_more, false);
                helper.setGone(R.id.ll_filter, true);
                break;
            case 2:
                String rankingStr = item.ranking;
                // Same ranking parse as the honor adapter: letters and parentheses are stripped
                // and the part before a dash is used, so ranks 1 to 3 get medals. If the text is
                // empty the three ranking views are not set.
                String rankText = rankingStr.replaceAll("[a-zA-Z]*(（|）|\\(|\\))*", "");
                int ranking = -1;
                if (!TextUtils.isEmpty(rankText)) {
                    if (rankText.contains("-")) {
                        rankText = rankText.split("-")[0];
                    }
                    ranking = NumberUtils.toInt(rankText);

                    if (ranking >= 4 || ranking == -1) {
                        helper.setText(R.id.tv_left, item.ranking);
                        helper.setBackgroundResource(R.id.view_bg, R.drawable.common_corner_16_f6f7f9);
                        helper.setImageResource(R.id.iv_head_pic, R.drawable.icon_common_ranking);
                    } else {
                        helper.setText(R.id.tv_left, item.ranking);
                        switch (ranking) {
                            case 1:
                                helper.setBackgroundResource(R.id.view_bg, R.drawable.common_gradient_fff3d6_f6f7f9);
                                helper.setImageResource(R.id.iv_head_pic, R.drawable.icon_champion);
                                break;
                            case 2:
                                helper.setBackgroundResource(R.id.view_bg, R.drawable.common_gradient_f6f7f9_eff5ff);
                                helper.setImageResource(R.id.iv_head_pic, R.drawable.icon_runer_up);
                                break;
                            case 3:
                                helper.setBackgroundResource(R.id.view_bg, R.drawable.common_gradient_f6f7f9_ffefe5);
                                helper.setImageResource(R.id.iv_head_pic, R.drawable.icon_2nd_runner_up);
                                break;
                            default:
                                break;
                        }
                    }
                }
                helper.setText(R.id.tv_middle, item.middleText);
                // The honor time is shortened by getHonorTime and drawn in fixed gray, so a
                // recycled prize-colored view does not keep its color.
                helper.setText(R.id.tv_right_text, getHonorTime(item.honorTime));
                helper.setTextColor(R.id.tv_right_text,Color.parseColor("#999999"));

                break;
            case 3:
                helper.setText(R.id.tv_title, "转会记录");
                helper.setGone(R.id.tv_inspect_more, true);
                helper.setGone(R.id.ll_filter, false);
                // Transfer 0 selects the incoming tab and 1 the outgoing tab. The value is also
                // stored for the record rows that follow.
                boolean selectType = item.transfer == 0 ? true : false;
                this.transferTab = item.transfer;
                helper.getView(R.id.tv_transfer_in).setSelected(selectType);
                helper.getView(R.id.tv_transfer_out).setSelected(item.transfer == 1);
                break;
            case 4:
                // Incoming records show the source team and join time; outgoing records show the
                // destination team and leave time.
                boolean in = this.transferTab == 0;
                helper.setText(R.id.tv_name, item.leftText);
                helper.setText(R.id.tv_pos, item.postion);
                ImageLoader.loadImage(getContext(), item.playerLogo,
                        (ImageView) helper.getView(R.id.iv_head_pic));
                helper.setText(R.id.tv_right_text, in ? item.fromTeamName : item.toTeamName);
                helper.setText(R.id.tv_time, getRecordTime(in ? item.joinTime : item.leaveTime));
                break;
            default:
                break;
        }
    }

    /**
     * 解析赛事荣誉时间
     */
    private String getHonorTime(String time){
        // Empty input and the literal text "null" in any case give "". If there is a space, the
        // part before it is kept, then everything up to and including the first dash is dropped,
        // so "A-B-C hh:mm" becomes "B-C". A value without a space is returned unchanged.
        if (TextUtils.isEmpty(time) || time.equalsIgnoreCase("null")){
            return "";
        }else{
            if (time.contains(" ")) {
                time = time.split(" ")[0];
                if (time.contains("-")) {
                    time = time.substring(time.indexOf("-")+1,time.length());
                }
            }
        }

        return time;
    }

    /**
     * 解析转会记录人物离开或加入时间
     */
    private String getRecordTime(String time) {
        // Same empty and "null" handling, but only the part before the first space is kept, so
        // "A-B-C hh:mm" becomes "A-B-C".
        if (TextUtils.isEmpty(time) || time.equalsIgnoreCase("null")) {
            return "";
        } else {
            if (time.contains(" ")) {
                time = time.split(" ")[0];
            }
        }
        return time;
    }
}
