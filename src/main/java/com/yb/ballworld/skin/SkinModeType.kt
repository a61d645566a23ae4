/*
 * Maps each skin mode to an integer code and back; fromCode scans every value in declaration
 * order.
 */
package com.yb.ballworld.skin

enum class SkinModeType(val code: Int) {
    DAY(0),
    NIGHT(1),
    SYSTEM(2);

    companion object {

        // 未匹配到时默认日间模式
        fun fromCode(code: Int): SkinModeType {
            for (type in values()) {
                if (type.code == code) {
                    return type
                }
            }
            return DAY
        }
    }
}
