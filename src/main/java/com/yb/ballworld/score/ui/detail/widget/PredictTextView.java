/*
 * Shows one prediction row: home and away result logos, a title, left and right value texts, and a
 * middle label. The constructors inflate the layout and cache the child views. setDataForView then
 * sets them all from two integers and four strings. The logos are chosen by comparing the two
 * integers. An empty middle text falls back to a styled "VS".
 */
package com.yb.ballworld.score.ui.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnevio.sports.ColorResolver;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.yb.ballworld.score.R;

/**
 * 竞猜-》数据显示，平局，胜，负，显示logo
 */
public class PredictTextView extends SkinCompatFrameLayout {
    private TextView tvLeftV,tvRightV;
    private ImageView ivHomeLogo;
    private TextView tvTopTitle;
    private TextView tvMinM;
    private ImageView ivAwayLogo;
    public PredictTextView(@NonNull Context context) {
        this(context,null);
    }

    public PredictTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PredictTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }
    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_predict_text_item,this);
        ivHomeLogo = findViewById(R.id.ivHomeLogo);
        ivAwayLogo = findViewById(R.id.ivAwayLogo);
        tvLeftV = findViewById(R.id.tvLeftV);
        tvRightV = findViewById(R.id.tvRightV);
        tvTopTitle = findViewById(R.id.tvTopTitle);
        tvMinM = findViewById(R.id.tvMinM);
    }

    public void setDataForView(int left,int right,String title,String leftS,String rightS,String middle){
        // Passing -1 for both values leaves the logos untouched, keeping whatever the layout or a
        // previous call set.
        if(left==-1&&right==-1){

        }else{
            if (left>right){
                ivHomeLogo.setImageResource(R.drawable.ic_predict_win);
                ivAwayLogo.setImageResource(R.drawable.ic_predict_fail);
            }else if(left>=right){
                ivAwayLogo.setImageResource(R.drawable.ic_predict_tied);
                ivHomeLogo.setImageResource(R.drawable.ic_predict_tied);
            }else{
                ivAwayLogo.setImageResource(R.drawable.ic_predict_win);
                ivHomeLogo.setImageResource(R.drawable.ic_predict_fail);
            }
        }
        // An empty or null title keeps the title text that was already shown.
        if (!TextUtils.isEmpty(title))
        tvTopTitle.setText(title);
        tvLeftV.setText(leftS);
        tvRightV.setText(rightS);
        // The skin text style is applied only in the "VS" case. A later non-empty middle keeps
        // that style instead of resetting it.
        if(!TextUtils.isEmpty(middle)){
            tvMinM.setText(middle);
        }else{
            tvMinM.setText("VS");
            ColorResolver.applyTextStyle(tvMinM,R.style.skin_text_9BA7BD_66ffffff,R.color.skin_9BA7BD_66ffffff);
        }
    }


}
