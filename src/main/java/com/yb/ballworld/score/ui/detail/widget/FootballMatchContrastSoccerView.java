/*
 * Draws a match comparison panel centred on the view: an attack row and a dangerous-attack row,
 * each with a label, both sides' counts and a two-colour split bar, plus yellow-card, red-card and
 * corner-kick icons on each side with counts beneath them. setContrastSoccerBean copies the
 * non-null counts from the bean into the int fields and invalidates. onDraw reads only those
 * fields. applySkin requests a redraw, and every colour is resolved again through ColorResolver on
 * each draw, so a skin change appears on the next frame. A stat or side that is null in a later
 * bean keeps the value from an earlier call.
 */
package com.yb.ballworld.score.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.ContrastSoccerBean;
import com.belnevio.sports.SkinView;
import com.belnevio.sports.DeviceUtils;
import com.yb.ballworld.score.R;

/**
 * 比赛对比视图
 */
public class FootballMatchContrastSoccerView extends View implements SkinView {

    /**
     * Full bar length in dp, centred on x = 0, so each bar runs from -65dp to +65dp after dp2px.
     */
    private static final int lineLength = 130;
    private Paint linePaint, textPaint, bitmapPaint;
    private int mTitleTextColorsResId = 0, mNumberTextColorsResId = 0, mScoreTextColorsResId = 0;
    /**
     * Per-side counts start at 0 and change only in setContrastSoccerBean when the bean supplies a
     * non-null value.
     */
    private int attackLeft = 0, attackRight = 0, dangerAttackLeft = 0, dangerAttackRight = 0;
    private int yellowCardsLeft = 0, yellowCardsRight = 0, redCardsLeft = 0, redCardsRight = 0, cornerKickLeft = 0, cornerKickRight = 0;
    /**
     * Decoded once in init and reused on every draw; drawn at their own pixel size without
     * scaling.
     */
    private Bitmap bitmapYellowCard, bitmapRedCard, bitmapCornerKick;
    /**
     * Shared scratch rect that each getTextBounds call overwrites, so its width or height is read
     * straight after the measuring call.
     */
    private Rect calRect;

    public FootballMatchContrastSoccerView(Context context) {
        this(context, null);
    }

    public FootballMatchContrastSoccerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchContrastSoccerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The 0.5f rounding bias stays in the float result, so every position is half a pixel larger
     * than exact; at density 3, 4dp gives 12.5px.
     */
    private float dp2px(float dpValue) {
        float scale = this.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    /**
     * Uses scaledDensity so text follows the user's font-size setting; no rounding bias is added
     * here.
     */
    private float sp2px(float spValue) {
        float scale = this.getResources().getDisplayMetrics().scaledDensity;
        return spValue * scale;
    }

    /**
     * Runs once from the three-argument constructor, which the other two constructors chain to, so
     * paints, bitmaps and the scratch rect exist before the first onDraw.
     */
    private void init() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dp2px(4));
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        // Only a starting value: onDraw sets the colour, size, boldness and alignment again before
        // each group of text.
        textPaint.setColor(getResources().getColor(R.color.skin_B6BFCE_66FFFFFF));
        textPaint.setTextSize(sp2px(11));
        textPaint.setAntiAlias(true);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        calRect = new Rect();
        bitmapCornerKick = BitmapFactory.decodeResource(this.getResources(), R.mipmap.jq);
        bitmapRedCard = BitmapFactory.decodeResource(this.getResources(), R.mipmap.hongpai);
        bitmapYellowCard = BitmapFactory.decodeResource(this.getResources(), R.mipmap.huangpai);
    }

    @Override
    public void applySkin() {
        // postInvalidate queues the redraw from any thread, and onDraw then picks up the new skin
        // colours.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 中心点为原点，所有的位置计算基于此进行
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // 进攻 attack
        String textAttack = "进攻";
        // The label is measured before the paint is reset. The previous draw ended with non-bold
        // 11sp text, as init also leaves it, so the width is the same on every draw.
        textPaint.getTextBounds(textAttack, 0, textAttack.length(), calRect);
        int wAttack = calRect.width();
        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_B6BFCE_66FFFFFF));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Label centred on x = 0 with its baseline 5dp above the bar, which lies on y = 0.
        canvas.drawText(textAttack, 0, -dp2px(5), textPaint);
        // Counts of zero or below print as "0".
        String attackLeftStr = attackLeft > 0 ? String.valueOf(attackLeft) : "0";
        String attackRightStr = attackRight > 0 ? String.valueOf(attackRight) : "0";
        textPaint.setFakeBoldText(true);
        textPaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_2c2a29_e6ffffff));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // The left count is right-aligned so it ends 18dp left of the label's edge; the right
        // count starts 18dp right of it. Together they frame the label symmetrically.
        canvas.drawText(attackLeftStr, -wAttack / 2 - dp2px(18), -dp2px(5), textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(attackRightStr, wAttack / 2 + dp2px(18), -dp2px(5), textPaint);
        // Skipping the ratio when both counts are 0 avoids dividing by zero; that case draws a
        // neutral bar instead.
        if (attackLeft > 0 || attackRight > 0) {
            float startX = -dp2px(lineLength >> 1);
            // The split point is the left share of the full length. For example, with 30 against
            // 10: startX = -65dp and stopX = -65 + 130 × 0.75 = 32.5dp.
            float stopX = startX + dp2px(lineLength) * 1f * attackLeft / (attackLeft + attackRight);
            // The side with more attacks gets the accent colour, and a tie goes to the left. The
            // grey track is drawn first so that the accent segment's round cap covers the joint at
            // stopX.
            if (attackLeft >= attackRight) {
                linePaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                canvas.drawLine(stopX, 0, dp2px(lineLength >> 1), 0, linePaint);
                linePaint.setColor(getResources().getColor(R.color.color_ff4343));
                canvas.drawLine(startX, 0, stopX, 0, linePaint);
            } else {
                // The right side leads here: grey on the left share, then the blue accent from
                // stopX to the right end.
                linePaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                canvas.drawLine(startX, 0, stopX, 0, linePaint);
                linePaint.setColor(getResources().getColor(R.color.color_647aef));
                canvas.drawLine(stopX, 0, dp2px(lineLength >> 1), 0, linePaint);
            }
        } else {
            // With no data, both halves are drawn in the track colour and meet at x = 0, showing
            // an even, uncoloured bar.
            float startX = -dp2px(lineLength >> 1);
            float stopX = startX + dp2px(lineLength) * 1f * 1 / 2;
            linePaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawLine(startX, 0, stopX, 0, linePaint);
            linePaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawLine(stopX, 0, dp2px(lineLength >> 1), 0, linePaint);
        }

        // 危险进攻
        String textDangerousAttack = DeviceUtils.getString(R.string.score_dangerous_fight);
        // The second row sits 30dp below the first; its label baseline is again 5dp above its bar.
        float lineYPosition2 = dp2px(30);
        float yPosition2 = -dp2px(5) + lineYPosition2;
        textPaint.getTextBounds(textDangerousAttack, 0, textDangerousAttack.length(), calRect);
        int wDanger = calRect.width();
        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_B6BFCE_66FFFFFF));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(textDangerousAttack, 0, yPosition2, textPaint);
        String dangerousAttackLeftStr = dangerAttackLeft > 0 ? String.valueOf(dangerAttackLeft) : "0";
        String dangerousAttackRightStr = dangerAttackRight > 0 ? String.valueOf(dangerAttackRight) : "0";
        textPaint.setFakeBoldText(true);
        textPaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_2c2a29_e6ffffff));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // The gap here is 7dp instead of 18dp, measured from the edges of the longer
        // dangerous-attack label.
        canvas.drawText(dangerousAttackLeftStr, -wDanger / 2 - dp2px(7), yPosition2, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(dangerousAttackRightStr, wDanger / 2 + dp2px(7), yPosition2, textPaint);

        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_802c2a29_e6ffffff));
        if (dangerAttackLeft > 0 || dangerAttackRight > 0) {
            float startX = -dp2px(lineLength >> 1);
            float stopX = startX + dp2px(lineLength) * 1f * dangerAttackLeft / (dangerAttackLeft + dangerAttackRight);
            // The test is written the other way round from the attack row but keeps the same rule:
            // the right side turns blue only when strictly ahead, and otherwise the left side
            // turns red.
            if (dangerAttackLeft < dangerAttackRight) {
                linePaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                canvas.drawLine(startX, lineYPosition2, stopX, lineYPosition2, linePaint);
                linePaint.setColor(getResources().getColor(R.color.color_647aef));
                canvas.drawLine(stopX, lineYPosition2, dp2px(lineLength >> 1), lineYPosition2, linePaint);
            } else {
                linePaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                canvas.drawLine(stopX, lineYPosition2, dp2px(lineLength >> 1), lineYPosition2, linePaint);
                linePaint.setColor(getResources().getColor(R.color.color_ff4343));
                canvas.drawLine(startX, lineYPosition2, stopX, lineYPosition2, linePaint);
            }
        } else {
            float startX = -dp2px(lineLength >> 1);
            float stopX = startX + dp2px(lineLength) * 1f * 1 / 2;
            linePaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawLine(startX, lineYPosition2, stopX, lineYPosition2, linePaint);
            linePaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawLine(stopX, lineYPosition2, dp2px(lineLength >> 1), lineYPosition2, linePaint);
        }

        // Used only to place the count text. The icons themselves are centred on the attack bar's
        // line (y = 0).
        float iconYPosition1 = dp2px(8);
        // Icons sit outside the ±65dp bar at 90, 120 and 150dp from centre (yellow, red, corner)
        // and mirror on both sides. The corner icon is raised 1dp.
        canvas.drawBitmap(bitmapYellowCard, -dp2px(90) - bitmapYellowCard.getWidth() / 2, -bitmapYellowCard.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(bitmapRedCard, -dp2px(120) - bitmapRedCard.getWidth() / 2, -bitmapRedCard.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(bitmapCornerKick, -dp2px(150) - bitmapCornerKick.getWidth() / 2, -bitmapCornerKick.getHeight() / 2 - dp2px(1), bitmapPaint);
        canvas.drawBitmap(bitmapYellowCard, dp2px(90) - bitmapYellowCard.getWidth() / 2, -bitmapYellowCard.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(bitmapRedCard, dp2px(120) - bitmapRedCard.getWidth() / 2, -bitmapRedCard.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(bitmapCornerKick, dp2px(150) - bitmapCornerKick.getWidth() / 2, -bitmapCornerKick.getHeight() / 2 - dp2px(1), bitmapPaint);

        // About 30dp below the origin. Adding half the digit height below puts the counts'
        // vertical centre near the dangerous-attack bar's line.
        float textYPosition1 = dp2px(22) + iconYPosition1;
        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorResolver.getColor(getContext(), R.color.skin_74829B_99FFFFFF));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        String yellowCardsLeftStr = yellowCardsLeft > 0 ? String.valueOf(yellowCardsLeft) : "0";
        String redCardsLeftStr = redCardsLeft > 0 ? String.valueOf(redCardsLeft) : "0";
        String cornerKickLeftStr = cornerKickLeft > 0 ? String.valueOf(cornerKickLeft) : "0";
        String yellowCardsRightStr = yellowCardsRight > 0 ? String.valueOf(yellowCardsRight) : "0";
        String redCardsRightStr = redCardsRight > 0 ? String.valueOf(redCardsRight) : "0";
        String cornerKickRightStr = cornerKickRight > 0 ? String.valueOf(cornerKickRight) : "0";
        // Only the yellow-card strings are measured. Digit strings share one glyph height, so each
        // side's yellow height is used for all three counts on that side.
        textPaint.getTextBounds(yellowCardsLeftStr, 0, yellowCardsLeftStr.length(), calRect);
        int hYellowCardsLeft = calRect.height();
        textPaint.getTextBounds(yellowCardsRightStr, 0, yellowCardsRightStr.length(), calRect);
        int hYellowCardsRight = calRect.height();
        canvas.drawText(yellowCardsLeftStr, -dp2px(90), textYPosition1 + hYellowCardsLeft / 2, textPaint);
        canvas.drawText(redCardsLeftStr, -dp2px(120), textYPosition1 + hYellowCardsLeft / 2, textPaint);
        canvas.drawText(cornerKickLeftStr, -dp2px(150), textYPosition1 + hYellowCardsLeft / 2, textPaint);
        canvas.drawText(yellowCardsRightStr, dp2px(90), textYPosition1 + hYellowCardsRight / 2, textPaint);
        canvas.drawText(redCardsRightStr, dp2px(120), textYPosition1 + hYellowCardsRight / 2, textPaint);
        canvas.drawText(cornerKickRightStr, dp2px(150), textYPosition1 + hYellowCardsRight / 2, textPaint);
    }

    /**
     * soccerBean itself must be non-null, since it is dereferenced at once. Each stat and side is
     * null-checked separately, so a partial bean updates only the fields it carries. invalidate
     * must run on the UI thread.
     */
    public void setContrastSoccerBean(ContrastSoccerBean soccerBean) {
        ContrastSoccerBean.Stat attack = soccerBean.getAttack();
        if (attack != null) {
            if (attack.getLeft() != null) {
                this.attackLeft = attack.getLeft();
            }
            if (attack.getRight() != null) {
                this.attackRight = attack.getRight();
            }
        }
        ContrastSoccerBean.Stat dangerAttack = soccerBean.getDangerAttack();
        if (dangerAttack != null) {
            if (dangerAttack.getLeft() != null) {
                this.dangerAttackLeft = dangerAttack.getLeft();
            }
            if (dangerAttack.getRight() != null) {
                this.dangerAttackRight = dangerAttack.getRight();
            }
        }
        ContrastSoccerBean.Stat yellowCards = soccerBean.getYellowCards();
        if (yellowCards != null) {
            if (yellowCards.getLeft() != null) {
                this.yellowCardsLeft = yellowCards.getLeft();
            }
            if (yellowCards.getRight() != null) {
                this.yellowCardsRight = yellowCards.getRight();
            }
        }
        ContrastSoccerBean.Stat redCards = soccerBean.getRedCards();
        if (redCards != null) {
            if (redCards.getLeft() != null) {
                this.redCardsLeft = redCards.getLeft();
            }
            if (redCards.getRight() != null) {
                this.redCardsRight = redCards.getRight();
            }
        }
        ContrastSoccerBean.Stat cornerKick = soccerBean.getCornerKick();
        if (cornerKick != null) {
            if (cornerKick.getLeft() != null) {
                this.cornerKickLeft = cornerKick.getLeft();
            }
            if (cornerKick.getRight() != null) {
                this.cornerKickRight = cornerKick.getRight();
            }
        }
        // A single redraw after all five stats are copied, so the panel never shows a half-applied
        // update.
        invalidate();
    }
}
