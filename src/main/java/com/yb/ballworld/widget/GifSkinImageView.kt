/*
 * A GIF image view that takes part in skin switching. At construction it builds a background
 * helper and an image helper from the XML attributes, and applySkin asks both helpers to reapply
 * their resources. Background changes go through super and are then recorded, so a later skin
 * change can refresh them.
 */
package com.yb.ballworld.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.belnevio.sports.BackgroundSkinHelper
import com.belnevio.sports.ImageSkinHelper
import com.belnevio.sports.SkinView
import pl.droidsonroids.gif.GifImageView

/**
 * 描述：换肤 Gif View
 */
class GifSkinImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GifImageView(context, attrs, defStyleAttr), SkinView {
    /**
     * Both helpers stay null until init runs, which is after the superclass constructor, so the
     * safe calls skip any setter invoked before then.
     */
    private var backgroundSkin: BackgroundSkinHelper? = null
    private var imageSkin: ImageSkinHelper? = null

    init {
        initSkin(context, attrs, defStyleAttr)
    }

    //刷新皮肤
    override fun applySkin() {
        backgroundSkin?.applySkin()
        imageSkin?.applySkin()
    }

    fun initSkin(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        backgroundSkin = BackgroundSkinHelper(this).apply { loadFromAttributes(attrs, defStyleAttr) }
        imageSkin = ImageSkinHelper(this).apply { loadFromAttributes(attrs, defStyleAttr) }
    }

    //记录背景资源以便换肤
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundSkin?.onSetBackgroundResource(resId)
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        // Unlike setBackgroundResource, this override does not call super; only the image helper
        // receives the resource id.
        imageSkin?.onSetImageResource(resId)
    }
}
