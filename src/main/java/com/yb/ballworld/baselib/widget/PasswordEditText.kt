/*
 * Adds a right-hand icon to a common edit text that toggles password masking, or falls back to
 * another icon. Each attribute-taking constructor reads the attribute set before calling init, so
 * init sees whatever flags it sets. init splits phone numbers into groups when asked, applies the
 * password state, then picks the right icon in a fixed priority, and registers the view as its own
 * focus and text listener. setPasswordState swaps the icon and the transformation method together,
 * based on the isVisible flag.
 */
package com.yb.ballworld.baselib.widget

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import com.yb.ballworld.baselib.R

open class PasswordEditText : CommonEditText {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributeSet(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributeSet(attrs)
        init()
    }

    override fun init() {
        // Skips all setup in the layout editor preview.
        if (isInEditMode) {
            return
        }

        //如果是手机号，分割显示
        if (needDividePhone) {
            initPhoneGroupCoord()
        }
        //密码隐藏/显示
        setPasswordState()

        if (mRightIconDrawable == null && isPasswordVisible) {
            mRightIconDrawable =
                resources.getDrawable(R.mipmap.af_bb)
        }

        // Otherwise keep the end drawable already set; compoundDrawables is ordered left, top,
        // right, bottom.
        if (mRightIconDrawable == null) {
            mRightIconDrawable = compoundDrawables[2]
        }
        //初始化delIcon
        if (mRightIconDrawable == null && isDelete) {
            mRightIconDrawable =
                resources.getDrawable(R.mipmap.ad_bb)
            // Bounds are set to the intrinsic size so the icon has a drawn size; setPasswordState
            // does the same for the password icons.
            mRightIconDrawable!!.setBounds(
                0, 0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
        }
        setClearIconVisible(true)

        // Being its own listener is what routes focus and typing into onFocusChange and
        // onTextChanged below.
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        // Cached so onTextChanged can tell whether the field is focused.
        this.hasFocus = hasFocus
        if (hasFocus) {
            setClearIconVisible(text != null && text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
        setClearIconVisible(true)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Typing while unfocused leaves the icon as it is.
        if (hasFocus) {
            setClearIconVisible(s.length > 0)
            setClearIconVisible(true)
        }
    }

    /**
     * 设置密码可见和不可见的状态
     */
    override fun setPasswordState() {
        if (isPasswordVisible) {
            val method: TransformationMethod
            // When visible, the text shows as typed apart from carriage returns; when hidden, it
            // is wrapped by PasswordTransformation.
            if (isVisible) {
                // 密码可见
                mRightIconDrawable = resources.getDrawable(R.mipmap.af_bb)
                method = HideReturnsTransformationMethod.getInstance()
            } else {
                //密码不可见
                mRightIconDrawable = resources.getDrawable(R.mipmap.ae_bb)
                method = PasswordTransformation()
            }
            // Assigning a new transformation method redraws the text already in the field.
            transformationMethod = method
            mRightIconDrawable!!.setBounds(
                0, 0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            setClearIconVisible(true)
        }
    }
}
