/*
 * A password variant of CommonEditText that uses the ic_see and ic_hide icons from resources and
 * shows hidden text through PasswordMaskTransformation instead of the platform password
 * transformation. Its init, onFocusChange and onTextChanged follow the base class but always end
 * by showing the right icon, so the icon stays visible regardless of focus or text. A tap on the
 * icon still goes through the base onTouchEvent and rightIconClick, which flip isVisible and call
 * this class's setPasswordState.
 */
package com.yb.ballworld.baselib.widget

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.util.AttributeSet
import android.view.View
import com.yb.ballworld.baselib.R

/**
 * 密码输入框自定义控件
 *
 */
open class LoginPasswordEditTextWithoutLightLine : CommonEditText {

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

    /**
     * 初始化数据
     */
    override fun init() {
        if (isInEditMode) {
            return
        }

        if (needDividePhone) {
            initPhoneGroupCoord()
        }
        // This class's setPasswordState runs here, so a password field gets ic_see or ic_hide and
        // the matching transformation.
        setPasswordState()
        if (null == mRightIconDrawable && isPasswordVisible) {
            mRightIconDrawable = resources.getDrawable(R.mipmap.ic_see)
        }

        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        if (null == mRightIconDrawable) {
            mRightIconDrawable = compoundDrawables[2]
        }
        //点小眼睛的时候需要删除状态无效，改成用右边设置的图标
        if (mRightIconDrawable == null && isDelete) {
            mRightIconDrawable = resources.getDrawable(R.mipmap.ad_bb)
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.getIntrinsicWidth(),
                mRightIconDrawable!!.getIntrinsicHeight()
            )
        }
        // Unlike the base init, the icon starts shown.
        setClearIconVisible(true)
        setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    /**
     * 监听输入框的焦点情况
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        this.hasFocus = hasFocus

        if (this.hasFocus) {
            setClearIconVisible(text != null && text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
        // Whatever the focus or text, this last call leaves the icon shown.
        setClearIconVisible(true)
    }

    /**
     * 监听输入框的文字变化情况,控制删除按钮的显示和隐藏
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            // The base onTextChanged is not called, so the color saved by showError is not
            // restored here.
            setClearIconVisible(s.isNotEmpty())
            setClearIconVisible(true)
        }
    }

    /**
     * 设置密码可见状态
     */
    override fun setPasswordState() {
        if (isPasswordVisible) {
            if (isVisible) {
                mRightIconDrawable = resources.getDrawable(R.mipmap.ic_see)
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable = resources.getDrawable(R.mipmap.ic_hide)
                // Hidden text is displayed through PasswordMaskTransformation rather than
                // PasswordTransformationMethod.
                transformationMethod = PasswordMaskTransformation()
            }

            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.getIntrinsicWidth(),
                mRightIconDrawable!!.getIntrinsicHeight()
            )
            setClearIconVisible(true)
        }
    }
}
