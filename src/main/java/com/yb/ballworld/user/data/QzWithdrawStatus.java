/*
 * Maps integer withdraw status codes 1 to 3 onto a label and a colour resource id, with getStatus
 * resolving a raw code to its constant.
 */
package com.yb.ballworld.user.data;

import com.google.gson.annotations.SerializedName;
import com.yb.ballworld.user.R;

/**
 * 描述：提现状态
 *
 */
public enum QzWithdrawStatus {
    PROCESS(1, "处理中", R.color.color_43d06b),
    SUCCESS(2, "已成功", R.color.color_e82d2d),
    FAILURE(3, "拒绝", R.color.skin_9ba7bd_66ffffff);

    @SerializedName("status")
    private int status;

    @SerializedName("text")
    private String text;

    /**
     * Stores an R.color resource id rather than a colour value, so the result of getColor must be
     * resolved through resources before it is drawn.
     */
    @SerializedName("color")
    private int colorId;

    QzWithdrawStatus(int status, String text, int colorId) {
        this.status = status;
        this.text = text;
        this.colorId = colorId;
    }

    public static QzWithdrawStatus getStatus(int status) {
        QzWithdrawStatus[] values = QzWithdrawStatus.values();
        for (QzWithdrawStatus item : values) {
            if (item.getStatus() == status) {
                return item;
            }
        }
        // Unknown codes, for example 0 or 4, fall back to PROCESS rather than failing.
        return PROCESS;
    }

    public int getColor() {
        return colorId;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

}
