package com.belnevio.sports;

import androidx.annotation.Nullable;

/**
 * 用于实例化相应的动画--动画类型具体内容
 */
public interface ContentFactory {
    /**
     * 通过 lavData 和 lavLayer 实例化相应的动画种类
     */
    @Nullable
    LottieContent createContent(com.airbnb.lottie.LottieDrawable lavData, com.airbnb.lottie.model.layer.BaseLayer lavLayer);
}
