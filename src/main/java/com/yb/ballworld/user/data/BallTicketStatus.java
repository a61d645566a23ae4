/*
 * Maps integer transaction status codes from -1 to 4 onto a display label and a colour int, and
 * getStatus turns a raw code from data back into one of the six constants.
 */
package com.yb.ballworld.user.data;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：球票交易状态
 *
 */
public enum BallTicketStatus {
    /**
     * Each colour string is parsed by Color.parseColor when the enum class initialises, so a
     * malformed value would fail the first use of this type.
     */
    DEFAULT(-1, "支付失败", Color.parseColor("#a5a5a5")),
    START(0, "待付款", Color.parseColor("#e8546d")),
    PROCESS(1, "交易处理中", Color.parseColor("#FFB60C")),
    SUCCESS(2, "交易成功", Color.parseColor("#00cf79")),
    FAILURE(3, "交易失败", Color.parseColor("#a5a5a5")),
    CLOSED(4, "交易关闭", Color.parseColor("#a5a5a5"));

    @SerializedName("status")
    private int status;

    @SerializedName("text")
    private String text;

    @SerializedName("color")
    private int color;

    BallTicketStatus(int status, String text, int color) {
        this.status = status;
        this.text = text;
        this.color = color;
    }

    /**
     * Scans values() in order; a code outside -1..4, say 7, returns DEFAULT, which is also the
     * constant for -1.
     */
    public static BallTicketStatus getStatus(int status) {
        BallTicketStatus[] values = BallTicketStatus.values();
        for (BallTicketStatus item : values) {
            if (item.getStatus() == status) {
                return item;
            }
        }
        return DEFAULT;
    }

    public int getColor() {
        return color;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

}
