/*
 * Shows one football player from a MatchLineupItemBean: an avatar, a shirt number inside a
 * coloured circle, the name, and event icons in a top row and a bottom row. initView inflates the
 * layout once, during construction, and empties both icon rows. setData fills every part. It turns
 * the bean's '^'-separated event counts into ImageViews, collects them in two lists, and then
 * attaches at most four icons from each list to its row. setData can be called again, because each
 * call clears the lists and rows before it rebuilds them.
 */
package com.yb.ballworld.score.ui.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.belnevio.sports.DimenUtils;
import com.belnevio.sports.ImageLoader;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.api.data.MatchLineupItemBean;
import com.yb.ballworld.score.R;

import java.util.ArrayList;
import java.util.List;

public class FootballPlayerView extends LinearLayout {
    private View vNumBg;
    private TextView tvNum;
    private LinearLayout llTopEvents;
    private LinearLayout llBottomEvents;
    private TextView tvName;
    private AppCompatImageView ivAvatar;
    private final static String TAG="FootballPlayerView";

    public FootballPlayerView(Context context) {
        this(context,null);
    }

    public FootballPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FootballPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    /**
     * LinearLayout.LayoutParams instance with wrap-content width and height, held as a field.
     */
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Maps an event field index to an icon drawable. Any index outside 0..10 falls back to
     * R.mipmap.icon_jinqiu_2. setData never reads field 0, so case 0 is not reached from there.
     */
    private int imgResId(int event) {
        int eventResId = R.mipmap.icon_jinqiu_2;
        switch (event) {
            case 0:
                eventResId = R.drawable.ic_football_jiaoq;//角球
                break;
            case 1:
                eventResId = R.drawable.ic_football_jinq_1;//进球
                break;
            case 2:
                eventResId = R.drawable.ic_football_wul;//乌龙球
                break;
            case 3:
                eventResId = R.drawable.ic_football_dq;//点球
                break;
            case 4:
                eventResId = R.drawable.ic_football_faq;//罚球
                break;
            case 5:
                eventResId = R.drawable.ic_football_zhug;//助攻
                break;
            case 6:
                eventResId = R.drawable.ic_football_hongp;//红牌
                break;
            case 7:
                eventResId = R.drawable.ic_football_huangp;//黄牌
                break;
            case 8:
                eventResId = R.drawable.ic_football_huans;//换上
                break;
            case 9:
                eventResId = R.drawable.ic_football_huanx;//换下
                break;
            case 10:
                eventResId = R.drawable.ic_football_hongh;
                break;
        }
        return eventResId;
    }

    /**
     * Runs from the three-argument constructor, which the other two delegate to, so every child
     * reference is set before setData can run.
     */
    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_football_player,this);
        ivAvatar = findViewById(R.id.ivAvatar);
        vNumBg = findViewById(R.id.vNumBg);
        tvNum = findViewById(R.id.tvNum);
        llTopEvents = findViewById(R.id.llTopEvents);
        llBottomEvents = findViewById(R.id.llBottomEvents);
        tvName = findViewById(R.id.tvName);
        // Empties the icon rows that came from the layout, so the rows start blank until setData
        // adds icons.
        llTopEvents.removeAllViews();
        llBottomEvents.removeAllViews();
    }
    /**
     * Holds the icons built by the latest setData for event indices 6 and above. Only the first
     * four are attached to llTopEvents.
     */
    List<ImageView> topImageViews = new ArrayList<>();//上方的事件图标
    /**
     * Holds the icons for event indices 1 to 5. Only the first four are attached to
     * llBottomEvents.
     */
    List<ImageView> bottomImageViews = new ArrayList<>();//底部的事件图标

    /**
     * blackNumber picks a black circle with white number, otherwise a white circle with black number.
     * Events are '^'-separated counts where field i is the count for event i; "x^2^0^1" adds two
     * icons for event 1 and one for event 3.
     */
    public void setData(MatchLineupItemBean bean, boolean blackNumber) {
        // The bean must be non-null, because it is dereferenced here with no check.
        ImageLoader.loadImage(getContext(), bean.getPicUrl(), ivAvatar);
        // a later call replaces the icons of the earlier one
        topImageViews.clear();
        bottomImageViews.clear();
        llTopEvents.removeAllViews();
        llBottomEvents.removeAllViews();
        // The circle background and the number colour are always chosen as a contrasting pair.
        if (blackNumber) {
            vNumBg.setBackgroundResource(R.drawable.bg_circle_black);
            tvNum.setTextColor(Color.parseColor("#ffffff"));
        } else {
            vNumBg.setBackgroundResource(R.drawable.bg_circle_white);
            tvNum.setTextColor(Color.parseColor("#000000"));
        }
        tvNum.setText(bean.getShirtNumber());
        tvName.setText(bean.getPlayerName());
        String events = bean.getEvents();//各事件数量以^分隔
        // An empty string, or one with no '^' (such as "3"), produces no icons. Both rows then
        // stay empty.
        if (!TextUtils.isEmpty(events) && events.contains("^")) {
            String[] strArr = events.split("\\^");
            Logan.i(TAG, "setGiftsData: ----》》 " + strArr.length);
            for (int i = 0; i < strArr.length; i++) {
                // Field 0 is skipped, so the counts start at the second field.
                if (i != 0) {
                    Logan.i(TAG, "setGiftsData: " + strArr[i]);
                    int num = 0;
                    // A field that is not a valid integer is logged and counted as zero. A zero or
                    // negative count adds no icons.
                    try {
                        num = Integer.parseInt(strArr[i]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for (int j = 0; j < num; j++) {
                        ImageView imageView = new ImageView(getContext());
                        imageView.setImageResource(imgResId(i));
                        // Indices 1 to 5 go to the bottom list and 6 or higher go to the top list.
                        // For example, a 3 in field 7 adds three top icons.
                        if (i <= 5) {
                            bottomImageViews.add(imageView);
                        } else {
                            topImageViews.add(imageView);
                        }
                    }
                }
            }
        }
        //添加到父组件，最多可以显示四个 数量不够，有几个显示几个
        int min;
        // At most four icons are attached to each row. Icons are queued by event index and then by
        // repeat, so lower indices win. For example, "x^3^2" builds five bottom icons but shows
        // three for event 1 and one for event 2. The fifth is never attached.
        if (bottomImageViews.size() < 4) {
            min = bottomImageViews.size();
        } else {
            min = 4;
        }
        for (int i = 0; i < min; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first icon in a row has no margin. Each later icon gets a 2dp left gap, which
            // separates the icons without offsetting the row.
            if (i == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(DimenUtils.dp2px(2.0F), 0, 0, 0);
            }
            ImageView imageView = bottomImageViews.get(i);
            imageView.setLayoutParams(params);
            llBottomEvents.addView(imageView);
        }
        // The top row uses the same cap of four and the same spacing as the bottom row.
        if (topImageViews.size() < 4) {
            min = topImageViews.size();
        } else {
            min = 4;
        }
        for (int i = 0; i < min; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(DimenUtils.dp2px(2.0F), 0, 0, 0);
            }
            ImageView imageView = topImageViews.get(i);
            imageView.setLayoutParams(params);
            llTopEvents.addView(imageView);
        }
    }
}
