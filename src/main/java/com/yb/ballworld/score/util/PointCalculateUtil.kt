/*
 * Computes Bezier control points for drawing a smooth curve through a sequence of points. It gives
 * one control point at each end and two at every interior point, and returns null for fewer than
 * two points.
 */
package com.yb.ballworld.score.util

import android.graphics.PointF

object PointCalculateUtil {

    private const val RELA = 0.6f

    /**
     * 计算贝塞尔曲线控制点
     */
    fun calculateControlPoint(pointList: List<PointF>): MutableList<PointF>? {
        val result = ArrayList<PointF>().also {
            it.clear()
        }
        if (pointList.size <= 1) return null
        var i = 0
        pointList.forEach {
            if (i == 0) {
                val first = pointList[i + 1]
                it.y.apply {
                    result.add(PointF(it.x + (first.x - it.x) * RELA, this))
                }
            } else if (i == pointList.size - 1) {
                val last = pointList[i - 1]
                it.y.apply {
                    result.add(PointF(it.x - (it.x - last.x) * RELA, this))
                }
            } else {
                val last = pointList[i - 1]
                val next = pointList[i + 1]
                // 此处计算很难懂，出问题时帮手注意
                val angle = (next.y - last.y) / (next.x - last.x)
                val intercept = it.y - angle * it.x
                // it.x - last.x  就是  x坐标的间距
                result.add(PointF(it.x - (it.x - last.x) * RELA, angle * (it.x - (it.x - last.x) * RELA) + intercept))
                // next.x - it.x  就是  x坐标的间距
                result.add(PointF(it.x + (next.x - it.x) * RELA, angle * (it.x + (next.x - it.x) * RELA) + intercept))
            }
            i += 1
        }
        return result
    }

    fun <T> getListLastBean(list: List<T>): T? {
        return list.lastOrNull()
    }

}
