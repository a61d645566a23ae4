/*
 * Draws a centred match-statistics panel with two rows. Each row has a centred label, a split bar
 * coloured blue for the left share and red for the right, and a count beside each bar end. The
 * first row also shows yellow-card, red-card and corner-kick icons on both sides, and the second
 * row shows counts in the same columns beneath them. All layout is computed in onDraw relative to
 * a translated origin near the view's centre. Paints and bitmaps are created once in init.
 */
package com.yb.ballworld.score.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.belnevio.sports.DeviceUtils;
import com.yb.ballworld.score.R;

/**
 * 比赛统计
 */
public class FootballMatchLineView extends View {

    /**
     * The text paint's colour and alignment are changed during onDraw, so each draw sets them
     * again before use.
     */
    private Paint mLinePaint, mTextPaint, bitmapPaint;
    /**
     * Decoded once in init and drawn at native pixel size on every frame.
     */
    private Bitmap bitmapJq, bitmapHuangpai, bitmapHongpai;
    private int shootTargetLeft = 0;
    private int shootTargetRight = 0;
    private int shootAsideLeft = 0;
    private int shootAsideRight = 0;
    private int foulYellowLeft = 0;
    private int foulYellowRight = 0;
    private int foulRedLeft = 0;
    private int foulRedRight = 0;
    private int cornerKickLeft = 0;
    private int cornerKickRight = 0;

    public FootballMatchLineView(Context context) {
        this(context, null);
    }

    public FootballMatchLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Keeps the 0.5f bias in the float result, so positions come out half a pixel larger than
     * exact.
     */
    private float dp2px(float dpValue) {
        float scale = this.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    /**
     * Scales by scaledDensity so text size tracks the user's font-size setting.
     */
    private float sp2px(float spValue) {
        float scale = this.getResources().getDisplayMetrics().scaledDensity;
        return spValue * scale;
    }

    /**
     * Called from the three-argument constructor, which the other two chain to, so every paint and
     * bitmap exists before the first draw.
     */
    private void init() {
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        // Stroke width 4dp gives bar thickness. The cap is left at the default, so bar ends are
        // square here.
        mLinePaint.setStrokeWidth(dp2px(4));

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.parseColor("#1e1e1e"));
        mTextPaint.setTextSize(sp2px(11));
        mTextPaint.setAntiAlias(true);
        bitmapPaint = new Paint();

        bitmapJq = BitmapFactory.decodeResource(this.getResources(), R.mipmap.jq);
        bitmapHongpai = BitmapFactory.decodeResource(this.getResources(), R.mipmap.hongpai);
        bitmapHuangpai = BitmapFactory.decodeResource(this.getResources(), R.mipmap.huangpai);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // the counts below turn the paint grey; the labels start dark on every draw
        mTextPaint.setColor(Color.parseColor("#1e1e1e"));
        // 中心点为原点，所有的位置计算基于此进行
        canvas.translate(getWidth() / 2, getHeight() / 2 - dp2px(10));
        // 射门中心点
        {
            shootTargetLeft = 76;
            shootTargetRight = 24;
            Rect numberRect1 = null;
            String shootTargetLeft = String.valueOf(76);
            Paint paint1 = new Paint();
            numberRect1 = new Rect();
            // Measures with a freshly created default Paint, so the height comes from that paint's
            // text size and not from mTextPaint's 11sp.
            paint1.getTextBounds(shootTargetLeft, 0, shootTargetLeft.length(), numberRect1);
            final int leftHeight = numberRect1.height();

            Rect numberRect2 = null;
            String shootTargetRight = String.valueOf(this.shootTargetRight);
            Paint paint2 = new Paint();
            numberRect2 = new Rect();
            paint2.getTextBounds(shootTargetRight, 0, shootTargetRight.length(), numberRect2);
            final int rightHeight = numberRect2.height();

            // 射中
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // Label baseline sits 10dp above the first bar, which lies on y = 0.
            canvas.drawText(DeviceUtils.getString(R.string.score_fight_ball_door), 0, -dp2px(10), mTextPaint);
            float startX = -dp2px(50);
            // The split is the left share of a 100dp bar starting at -50dp. With 76 and 24, stopX
            // = -50 + 100 × 0.76 = 26dp.
            float stopX = startX + dp2px(100) * 1f * this.shootTargetLeft / (this.shootTargetLeft + this.shootTargetRight);
            // The colours are fixed by side: left is always blue and right is always red,
            // whichever side leads.
            mLinePaint.setColor(Color.parseColor("#3683ff"));
            canvas.drawLine(startX, 0, stopX, 0, mLinePaint);
            mLinePaint.setColor(Color.parseColor("#e15756"));
            canvas.drawLine(stopX, 0, dp2px(50), 0, mLinePaint);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            // Counts sit 8dp outside the bar ends (±50dp). A baseline of 1dp plus half the text
            // height roughly centres the digits on the bar line.
            canvas.drawText(shootTargetLeft, -dp2px(50 + 8), dp2px(1) + leftHeight / 2, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(shootTargetRight, dp2px(50 + 8), dp2px(1) + rightHeight / 2, mTextPaint);

            // Icons are centred on the first bar's line at 95, 120 and 145dp from centre (yellow,
            // red, corner) and mirror on both sides.
            canvas.drawBitmap(bitmapHuangpai, -dp2px(45 + 50) - bitmapHuangpai.getWidth() / 2, -bitmapHuangpai.getHeight() / 2, bitmapPaint);
            canvas.drawBitmap(bitmapHongpai, -dp2px(70 + 50) - bitmapHongpai.getWidth() / 2, -bitmapHongpai.getHeight() / 2, bitmapPaint);
            canvas.drawBitmap(bitmapJq, -dp2px(95 + 50) - bitmapJq.getWidth() / 2, -bitmapJq.getHeight() / 2, bitmapPaint);
            canvas.drawBitmap(bitmapHuangpai, dp2px(45 + 50) - bitmapHuangpai.getWidth() / 2, -bitmapHuangpai.getHeight() / 2, bitmapPaint);
            canvas.drawBitmap(bitmapHongpai, dp2px(70 + 50) - bitmapHongpai.getWidth() / 2, -bitmapHongpai.getHeight() / 2, bitmapPaint);
            canvas.drawBitmap(bitmapJq, dp2px(95 + 50) - bitmapJq.getWidth() / 2, -bitmapJq.getHeight() / 2, bitmapPaint);
        }


        // 射偏，黄牌，红牌，角球
        {
            shootAsideLeft = 48;
            shootAsideRight = 11;
            Rect numberRect1 = null;
            String shootAsideLeft = String.valueOf(48);
            Paint paint1 = new Paint();
            numberRect1 = new Rect();
            paint1.getTextBounds(shootAsideLeft, 0, shootAsideLeft.length(), numberRect1);
            final int leftHeight = numberRect1.height();

            Rect numberRect2 = null;
            String shootAsideRight = String.valueOf(this.shootAsideRight);
            Paint paint2 = new Paint();
            numberRect2 = new Rect();
            paint2.getTextBounds(shootAsideRight, 0, shootAsideRight.length(), numberRect2);
            final int rightHeight = numberRect2.height();

            // 射偏
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // The second row's label is at 30dp and its bar at 40dp, which is 40dp below the first
            // bar.
            canvas.drawText(DeviceUtils.getString(R.string.score_fight_pian_ball_door), 0, dp2px(30), mTextPaint);
            float startX = -dp2px(50);
            float stopX = startX + dp2px(100) * 1f * this.shootAsideLeft / (this.shootAsideLeft + this.shootAsideRight);
            mLinePaint.setColor(Color.parseColor("#3683ff"));
            canvas.drawLine(startX, dp2px(40), stopX, dp2px(40), mLinePaint);
            mLinePaint.setColor(Color.parseColor("#e15756"));
            canvas.drawLine(stopX, dp2px(40), dp2px(50), dp2px(40), mLinePaint);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            // Same placement rule as the first row, shifted down by the 40dp row offset.
            canvas.drawText(shootAsideLeft, -dp2px(50 + 8), dp2px(40) + dp2px(1) + leftHeight / 2, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(shootAsideRight, dp2px(50 + 8), dp2px(40) + dp2px(1) + rightHeight / 2, mTextPaint);

            // The switch to grey covers only the icon-column counts, and it lasts into the next
            // frame until onDraw resets the colour.
            mTextPaint.setColor(Color.parseColor("#7e7e7e"));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // X positions 95, 120 and 145dp line up with the icon columns above. For example, 95 +
            // 25 × 2 = 145dp matches the corner icon at 95 + 50.
            canvas.drawText("2", dp2px(95), dp2px(40) + dp2px(1) + rightHeight / 2, mTextPaint);
            canvas.drawText("2", dp2px(95 + 25), dp2px(40) + dp2px(1) + rightHeight / 2, mTextPaint);
            canvas.drawText("2", dp2px(95 + 25 * 2), dp2px(40) + dp2px(1) + rightHeight / 2, mTextPaint);
            canvas.drawText("2", -dp2px(95), dp2px(40) + dp2px(1) + leftHeight / 2, mTextPaint);
            canvas.drawText("2", -dp2px(95 + 25), dp2px(40) + dp2px(1) + leftHeight / 2, mTextPaint);
            canvas.drawText("2", -dp2px(95 + 25 * 2), dp2px(40) + dp2px(1) + leftHeight / 2, mTextPaint);
        }
    }
}
