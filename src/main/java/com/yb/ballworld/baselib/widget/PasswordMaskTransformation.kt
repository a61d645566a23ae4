/*
 * A TransformationMethod that displays a field's text as a MaskedCharSequence wrapping the source
 * text; focus changes need no handling, so onFocusChanged is left empty.
 */
package com.yb.ballworld.baselib.widget

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View
import com.belnevio.sports.MaskedCharSequence

/**
 * 密码转换
 *
 */
internal class PasswordMaskTransformation : TransformationMethod {

    override fun getTransformation(source: CharSequence?,
                                   view: View?
    ): CharSequence {
        return MaskedCharSequence(source)
    }

    override fun onFocusChanged(
            view: View?,
            sourceText: CharSequence?,
            focused: Boolean,
            direction: Int,
            previouslyFocusedRect: Rect?) {

    }
}
