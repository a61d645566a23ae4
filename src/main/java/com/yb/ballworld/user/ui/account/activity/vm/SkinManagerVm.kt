/*
 * Loads the skin list through SkinManager and publishes it as an ApiResult on mSkinLd for the
 * activity to observe. On failure it posts an error result and uses a localized connection-failure
 * text when the error message is empty. On success it puts a locally built default skin first,
 * appends the parsed server list, sets a selected entry, and posts the list.
 */
package com.yb.ballworld.user.ui.account.activity.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.belnevio.sports.ApiResult
import com.belnevio.sports.DeviceUtils
import com.belnevio.sports.JsonParser
import com.belnevio.sports.SkinBean
import com.yb.ballworld.common.base.BaseViewModel
import com.yb.ballworld.common.callback.ApiCallback
import com.yb.ballworld.skin.SkinManager
import com.yb.ballworld.user.R

class SkinManagerVm(application: Application) : BaseViewModel(application) {
    val mSkinLd = MutableLiveData<ApiResult<List<SkinBean>>>()
    /**
     * Because defaultSkin is set on this entry, the activity calls resetDefaultSkin for it instead
     * of changeSkin.
     */
    private fun createDefaultBean(): SkinBean {
        val skin = SkinBean()
        skin.displayName = ("高贵-典雅蓝")
        skin.name = ("高贵-典雅蓝")
        skin.defaultSkin = true
        skin.id = 9999
        return skin
    }

    fun httpSkinListInfo() {
        SkinManager.getInstance()
            .requestSkinList(object : ApiCallback<String>(this.owner) {
                override fun onFailed(code: Int, errorMessage: String) {
                    val apiResult = ApiResult<List<SkinBean>>()
                    apiResult.setError(
                        code,
                        if (TextUtils.isEmpty(errorMessage)) DeviceUtils.getString(R.string.user_net_error_connect_fail) else errorMessage
                    )
                    // postValue can be called from any thread, so it works on whatever thread the
                    // callback runs on.
                    mSkinLd.postValue(apiResult)
                }

                override fun onSuccess(result: String?) {
                    val currentSkin = SkinManager.getInstance().getCurrentSkin()
                    val beans = mutableListOf<SkinBean>()
                    beans.add(0, createDefaultBean())
                    // A null result posts nothing, so the activity keeps its loading state.
                    result?.let {
                        JsonParser.parseList(it, SkinBean::class.java).apply {
                            beans.addAll(this)
                        }
                        if (currentSkin != null && currentSkin.enabled) {
                            beans.forEach {
                                // An entry is marked only when the current skin is both selected
                                // and enabled and shares the entry's id. For example, a current
                                // skin with id 12 marks the list entry with id 12.
                                if (currentSkin.id == it.id && currentSkin.selected && currentSkin.enabled) {
                                    it.selected = true
                                }
                            }
                            // 没有选中项时默认选中第一项
                            beans.find { bean -> bean.selected } ?: run {
                                beans[0].selected = true
                            }
                        } else {
                            // When there is no current skin, or it is disabled, the default entry
                            // at index 0 is selected.
                            beans[0].selected = true
                        }
                        val apiResult = ApiResult<List<SkinBean>>()
                        apiResult.setData(beans)
                        mSkinLd.postValue(apiResult)
                    }

                }
            })
    }

}
