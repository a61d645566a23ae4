/*
 * An EditText whose right compound drawable acts as a button: in delete mode a tap clears the
 * text, in password mode it toggles between plain and masked text, and any tap then notifies an
 * optional listener. Constructors read the styled attributes first, then init picks the right
 * drawable and registers the view as its own focus and text listener. The shared flags isDelete,
 * isPasswordVisible and isVisible decide what a tap does and which drawable setPasswordState
 * installs, while setClearIconVisible shows or hides the stored drawable as focus and text change.
 * showError saves the text color, shakes the field and turns it red; the next focused edit
 * restores the saved color.
 */
package com.yb.ballworld.baselib.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import com.belnevio.sports.ColorResolver
import com.github.zalsabex.supportappcompat.widget.SkinCompatEditText
import com.yb.ballworld.baselib.R

/**
 * Implements its own focus and text listeners so init can register the view on itself; subclasses
 * override init, initAttributeSet, setPasswordState and onFocusChange.
 */
open class CommonEditText : SkinCompatEditText, View.OnFocusChangeListener, TextWatcher {

    /** 文字颜色 */
    protected var color = 0

    /** 右边图标 */
    protected var mRightIconDrawable: Drawable? = null

    /** 是否按手机号码格式分组 */
    protected var needDividePhone = false

    /** 是否是删除状态，默认是删除 */
    protected var isDelete = true

    /** 是否是密码框展示方式(默认是false) */
    protected var isPasswordVisible = false

    /** 是否显示密码（默认可见） */
    protected var isVisible = true

    /** 标识焦点 */
    protected var hasFocus = false

    /** 默认分隔符 */
    protected val defaultDivideSymbol = "-"

    /** 分隔符 */
    protected var mDivide = defaultDivideSymbol

    /** 需要分隔的坐标 */
    protected val groupCoords: ArrayList<Int> = ArrayList()

    /**
     * 右边图标的点击事件
     */
    private var onRightIconClick: OnRightIconClickListener? = null

    constructor(context: Context) : super(context) {
        // Without attributes the flags keep their defaults: delete mode on, password mode off.
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes must be read before init, because init branches on needDividePhone,
        // isPasswordVisible and isDelete.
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
     * 文本框的抖动动画设置
     *
     * @param counts 1秒钟内抖动多少下
     */
    private fun shakeAnimation(counts: Int): Animation {
        // Moves only along x; CycleInterpolator gives a sine-shaped value, so the field swings
        // between about -10 and +10 px, counts times over the 1000 ms duration, e.g. showError's 5
        // gives five swings in one second.
        val translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f)
        val interpolator = CycleInterpolator(counts.toFloat())
        translateAnimation.interpolator = interpolator
        translateAnimation.duration = 1000
        return translateAnimation
    }

    open fun setRightIcon(@DrawableRes left: Int) {
        try {
            mRightIconDrawable = resources.getDrawable(left)
            // Bounds must be set by hand because setClearIconVisible uses setCompoundDrawables,
            // which draws with the drawable's own bounds.
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.getIntrinsicWidth(),
                mRightIconDrawable!!.getIntrinsicHeight()
            )
            // In delete mode the icon starts hidden until focus and text show it; otherwise it is
            // shown at once.
            if (isDelete) {
                setClearIconVisible(false)
            } else {
                setClearIconVisible(true)
            }
            addTextChangedListener(this)
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化样式
     * @param attrs
     */
    protected open fun initAttributeSet(attrs: AttributeSet?) {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonEditText)
        mRightIconDrawable = array.getDrawable(R.styleable.CommonEditText_ce_right_icon)
        isDelete = array.getBoolean(R.styleable.CommonEditText_ce_right_isDelete, true)
        isPasswordVisible =
            array.getBoolean(R.styleable.CommonEditText_ce_right_isPasswordVisible, false)
        needDividePhone =
            array.getBoolean(R.styleable.CommonEditText_ce_right_needDividePhone, false)
        //点小眼睛的时候需要删除状态无效，改成用右边设置的图标
        if (isPasswordVisible) {
            // Password mode always turns delete mode off, so a tap on the icon toggles visibility
            // instead of clearing the text.
            isDelete = !isPasswordVisible
        }
        // The TypedArray is recycled only after every attribute has been read.
        array.recycle()
    }

    /**
     * 初始化数据
     */
    protected open fun init() {
        // The layout preview skips all setup and keeps the plain EditText look.
        if (isInEditMode) {
            return
        }

        if (needDividePhone) {
            initPhoneGroupCoord()
        }
        // In password mode this installs the icon and transformation for the current isVisible
        // state, so mRightIconDrawable is already set before the null checks below.
        setPasswordState()
        if (null == mRightIconDrawable && isPasswordVisible) {
            mRightIconDrawable = ColorResolver.getDrawable(context, R.mipmap.af_bb)
        }

        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        if (null == mRightIconDrawable) {
            // Index 2 of compoundDrawables is the right slot (order left, top, right, bottom), so
            // a right drawable set in XML is reused.
            mRightIconDrawable = compoundDrawables[2]
        }
        //点小眼睛的时候需要删除状态无效，改成用右边设置的图标
        if (mRightIconDrawable == null && isDelete) {
            // Only a field in delete mode with no other icon gets this default; without delete
            // mode and with no icon, mRightIconDrawable stays null and no icon ever appears.
            mRightIconDrawable = ColorResolver.getDrawable(context, R.mipmap.ad_bb)
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.getIntrinsicWidth(),
                mRightIconDrawable!!.getIntrinsicHeight()
            )
        }
        // The icon starts hidden, even in password mode; onFocusChange and onTextChanged show it
        // once the field is focused and not empty.
        setClearIconVisible(false)
        setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    protected open fun initPhoneGroupCoord() {
        groupCoords.add(3)
        groupCoords.add(8)
    }

    /**
     * 监听输入框的焦点情况
     */
    @CallSuper
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Stored so onTextChanged only toggles the icon while the field is focused.
        this.hasFocus = hasFocus

        if (this.hasFocus) {
            setClearIconVisible(text != null && text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * 监听输入框的文字变化情况,控制删除按钮的显示和隐藏
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Edits made without focus, such as setText from code, leave the icon and the color
        // untouched.
        if (hasFocus) {
            // color stays 0 until showError saves the text color; restoring it here undoes the red
            // error color on the next edit.
            if (color != 0) {
                setTextColor(color)
            }
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }

    /**
     * 处理点击删除事件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Taps only count while a right drawable is shown, so the area of a hidden icon
            // behaves like normal text.
            if (compoundDrawables[2] != null) {
                val eventX = event.x
                val width = width
                // The icon column runs from width minus totalPaddingRight to width minus
                // paddingRight; e.g. width 300, totalPaddingRight 60, paddingRight 12 gives 240 <
                // x < 288, and any y in that column counts.
                val left = width - totalPaddingRight
                val right = width - paddingRight
                val isInnerWidth: Boolean = eventX > left && eventX < right
                if (isInnerWidth) {
                    rightIconClick()
                }
            }
        }

        // The event still reaches EditText, so cursor and focus handling continue after an icon
        // tap.
        return super.onTouchEvent(event)
    }

    /**
     * 右边图标点击事件
     */
    protected fun rightIconClick() {
        if (isDelete) {
            setText("")
        }
        if (isPasswordVisible) {
            // Flipping isVisible and reapplying setPasswordState swaps both the icon and the
            // transformation method.
            isVisible = !isVisible
            setPasswordState()
        }
        // The listener runs after the built-in action on every tap inside the icon area, whatever
        // the mode.
        onRightIconClick?.onIconClick()
    }

    /**
     * 设置右边图标的显示或隐藏
     */
    protected fun setClearIconVisible(visible: Boolean) {
        // Only the right slot changes; the other three drawables are passed back as they are.
        val right = if (visible) mRightIconDrawable else null
        setCompoundDrawables(
            compoundDrawables[0], compoundDrawables[1],
            right, compoundDrawables[3]
        )
    }

    /**
     * 设置密码显示或者隐藏
     * @param isPasswordVisible
     */
    open fun setIsPasswordVisible(isPasswordVisible: Boolean) {
        this.isPasswordVisible = isPasswordVisible
        // Turning password mode off only updates the flag; the current icon and transformation
        // stay as they are.
        if (isPasswordVisible) {
            setTxtVisible(isVisible)
        }
    }

    /**
     * 设置密码可见状态
     */
    open fun setPasswordState() {
        // Does nothing outside password mode.
        if (isPasswordVisible) {
            if (isVisible) {
                // isVisible true shows plain text through HideReturnsTransformationMethod, false
                // masks it with PasswordTransformationMethod, each state with its own icon.
                mRightIconDrawable = ColorResolver.getDrawable(context, R.mipmap.af_bb)
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable =
                    ColorResolver.getDrawable(context, R.mipmap.ae_bb)
                transformationMethod = PasswordTransformationMethod.getInstance()
            }
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.getIntrinsicWidth(),
                mRightIconDrawable!!.getIntrinsicHeight()
            )
            // In password mode the icon is shown regardless of focus or text.
            setClearIconVisible(true)
        }
    }


    /**
     * 密码可见状态
     * @see setIsPasswordVisible(Boolean)
     * @param isVisible
     */
    open fun setTxtVisible(isVisible: Boolean) {
        this.isVisible = isVisible
        setPasswordState()
    }

    fun setOnRightIconClickListener(onRightIconClick: OnRightIconClickListener) {
        this.onRightIconClick = onRightIconClick
    }

    fun showError() {
        // The current color is saved before turning red so onTextChanged can restore it.
        color = currentTextColor
        startAnimation(shakeAnimation(5))
        setTextColor(Color.RED)
    }

    interface OnRightIconClickListener {
        fun onIconClick()
    }
}
