/*
 * Fills a price picker with prophecy ("QZ") price options built from a publish rule, using
 * mMaterialAdapter from MaterialPriceBaseSelectorView. createDefaultPrices supplies three enabled
 * zero-price options. setNewData replaces the adapter data with a free option followed by one
 * option per rule entry, and shows at most six. Whether an option is enabled depends on the user's
 * platform and level labels carried on the rule.
 */
package com.yb.ballworld.material.view.widget

import android.content.Context
import android.util.AttributeSet

import com.yb.ballworld.material.model.entity.MaterialPublishPrice
import com.yb.ballworld.material.model.entity.MaterialPublishRule

class MaterialPriceQzSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialPriceBaseSelectorView(context, attrs, defStyleAttr) {

    /**
     * Gives three identical enabled options priced "0", each typed "QZ".
     */
    override fun createDefaultPrices(): MutableList<MaterialPublishPrice> {
        val prices: MutableList<MaterialPublishPrice> = ArrayList()
        val firstPrice = MaterialPublishPrice()
        firstPrice.price = "0"
        firstPrice.isEnable = true
        firstPrice.type = "QZ"
        val secondPrice = MaterialPublishPrice()
        secondPrice.price = "0"
        secondPrice.isEnable = true
        secondPrice.type = "QZ"
        val thirdPrice = MaterialPublishPrice()
        thirdPrice.price = "0"
        thirdPrice.isEnable = true
        thirdPrice.type = "QZ"
        prices.add(firstPrice)
        prices.add(secondPrice)
        prices.add(thirdPrice)
        return prices
    }

    /**
     * Example: the user has platformLabel "0" and levelLabel "1", and the entries are (platform 0,
     * level 1, limit 10), (0, 2, 20) and (3, -, 50). These give "0" on, "10" on, "20" off and "50"
     * off. islandCoin becomes 50, so the disabled last option shows "50". When the entry list is
     * null, the adapter is left unchanged.
     */
    fun setNewData(rule: MaterialPublishRule) {
        val prices: MutableList<MaterialPublishPrice> = java.util.ArrayList()
        val price = MaterialPublishPrice()
        price.price = "0"
        price.isEnable = true
        price.type = "QZ"
        // Keys are the entries' platformLabel as text, so the lookup by the user's platformLabel
        // string can match; a later duplicate label replaces an earlier entry.
        val map = LinkedHashMap<String, MaterialPublishRule.QzEntity>()
        for (item: MaterialPublishRule.QzEntity in rule.appProphecyRuleDTOList.orEmpty()) {
            map.put(item.platformLabel.toString(), item)
        }

        // The free option always comes first, so the list is never empty when the last item is
        // read below.
        prices.add(price)
        var islandCoin = 0
        if (rule.appProphecyRuleDTOList != null) {
            for (i in 0 until rule.appProphecyRuleDTOList.size) {
                val qzRule = rule.appProphecyRuleDTOList[i]
                val rulePrice = MaterialPublishPrice()
                rulePrice.price = "" + qzRule.qzLimit
                rulePrice.type = "QZ"
                rulePrice.entity = qzRule
                rulePrice.isEnable = qzRule.platformLabel <= rule.platformLabel.toInt()
                if (0 == rule.platformLabel.toInt()) {
                    //用户是平台用户，只有平台等级的发文物料全部显示，平台以外都不显示
                    if (qzRule.platformLabel != 0) {
                        rulePrice.isEnable = false
                    } else {
                        //用户只有平台发文物料开放
                        //这里显示普通和高级，比较用户等级与当前等级。
                        rulePrice.isEnable = qzRule.levelLabel <= rule.levelLabel.toInt()
                    }
                } else {
                    rulePrice.isEnable = true
                }
                // If several entries carry platform 3, the last one's limit wins.
                if(qzRule.platformLabel == 3){
                    islandCoin = qzRule.qzLimit
                }
                prices.add(rulePrice)
            }
            // Only the free option and the first five entries are shown.
            if (prices.size >= 6) {
                mMaterialAdapter.setNewData(prices.subList(0, 6))
            } else {
                mMaterialAdapter.setNewData(prices)
            }
            //赛事预言师 最后一个 默认是岛币
            var lastPrice = mMaterialAdapter.getData().get(mMaterialAdapter.getData().size -1)
            // A disabled last option shows the platform-3 limit, or 0 if there is none. An enabled
            // option tied to a non-zero platform takes the user's own platform limit when the map
            // has it.
            if (!lastPrice.isEnable) {
                lastPrice.price = islandCoin.toString()
            } else if ((lastPrice.entity?.platformLabel ?: 0) != 0) {
                //按用户平台等级取对应价格
                var item = map.get(rule.platformLabel)
                lastPrice.price = item?.qzLimit?.toString() ?: lastPrice.price
            }
            mMaterialAdapter.notifyDataSetChanged()
        }
    }
}
