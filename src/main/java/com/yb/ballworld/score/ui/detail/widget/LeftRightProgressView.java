/*
 * Draws a two-sided comparison: a name, a left value, a right value, and one coloured bar whose
 * width reflects the share of the larger side. Each initViews call removes all children and
 * inflates a fresh copy of the layout, so a later call replaces the earlier content. The attribute
 * constructors build an initial copy that holds only the view's tag as the name. The
 * single-argument constructor inflates nothing until a caller calls initViews.
 */
package com.yb.ballworld.score.ui.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belnevio.sports.DimenUtils;
import com.yb.ballworld.score.R;

public class LeftRightProgressView extends LinearLayout {
    public LeftRightProgressView(Context context) {
        super(context);
    }
    public LeftRightProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    public LeftRightProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The name is the view's tag (none: empty); width 0 means no bar is sized.
        initViews(0,getTag() == null ? "" : getTag().toString(),0,0);
    }
    /**
     * Forwards with no override strings, so the integer values themselves are shown as text.
     */
    public void initViews(int allWindth, String name, int left, int right) {
        initViews(allWindth, name, left, right, null, null);
    }
    public void initViews(int divWidth, String name, double num1, double num2) {

    }
    /**
     * When both values are zero, only the name is set. The rate labels and the bar keep their
     * layout defaults.
     */
    public void initViews(int divWidth, String name, int num1, int num2, String num1Str, String num2Str) {
        removeAllViews();
        View mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_left_right_progress,this,false);
        ((TextView)mHeaderView.findViewById(R.id.tv_name)).setText(name);
        if (num1 == 0 && num2 == 0) {

        } else {
            // Custom labels replace the displayed numbers only when both strings are non-null. The
            // bar width still comes from num1 and num2.
            if (num1Str != null && num2Str != null) {
                ((TextView)mHeaderView.findViewById(R.id.tv_left_rate)).setText(""+num1Str);
                ((TextView)mHeaderView.findViewById(R.id.tv_right_rate)).setText(""+num2Str);
            } else {
                ((TextView)mHeaderView.findViewById(R.id.tv_left_rate)).setText(""+num1);
                ((TextView)mHeaderView.findViewById(R.id.tv_right_rate)).setText(""+num2);
            }
            //用于从左向右进度条
            RelativeLayout tvAceBarBgTop = mHeaderView.findViewById(R.id.tv_aceBarBgTop);
            //模拟进度条，按左右数值所占比例计算进度条宽度
            if (divWidth != 0) {
                // Widths use integer division and truncate. For example, a divWidth of 300 with
                // values 2 and 1 gives 200 and 100. Only the larger side's width is used.
                int sum = num1 + num2;
                int value1 = num1 * divWidth / sum;//第一个数值所占宽度
                int value2 = divWidth * num2 / sum;//第二个数值所占宽度
                // A tie counts as a left win. The left case draws a red bar aligned to the start.
                // The right case draws a blue bar pinned to the parent's right edge with
                // ALIGN_PARENT_RIGHT.
                if (num1 >= num2) {
                    tvAceBarBgTop.setLayoutParams(new RelativeLayout.LayoutParams(value1, DimenUtils.dp2px(4.0F)));
                    tvAceBarBgTop.setBackgroundColor(Color.parseColor("#ff4343"));
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(value2, DimenUtils.dp2px(4.0F));
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    tvAceBarBgTop.setLayoutParams(params);
                    tvAceBarBgTop.setBackgroundColor(Color.parseColor("#647aef"));
                }
            }
        }
        addView(mHeaderView);
    }
}
