/*
 * Gives PasswordEditText its hidden-password display: getTransformation wraps the source text in a
 * MaskedCharSequence, changing only what is drawn, while onFocusChanged ignores focus changes.
 */
package com.yb.ballworld.baselib.widget

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View
import com.belnevio.sports.MaskedCharSequence

/**
 * 自定义密码替换显示
 */
class PasswordTransformation : TransformationMethod {
    override fun getTransformation(csq: CharSequence?, view: View?): CharSequence? {
        return MaskedCharSequence(csq)
    }

    override fun onFocusChanged(
        view: View?,
        csq: CharSequence?,
        focus: Boolean,
        direction: Int,
        previous: Rect?
    ) {
    }
}
