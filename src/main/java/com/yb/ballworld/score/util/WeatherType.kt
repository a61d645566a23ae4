/*
 * Maps numeric weather codes to enum constants, each carrying a Chinese description.
 */
package com.yb.ballworld.score.util

enum class WeatherType(var type: Int, var desc: String) {
    INVALID(0, "未知"),
    WeatherSunny(1, "晴天"),
    WeatherCloudy(2, "阴天"),
    WeatherPartlyCloudy(3, "多云"),
    WeatherFoggy(4, "有雾"),
    WeatherMist(5, "薄雾"),
    WeatherSnow(6, "雪"),
    WeatherGloomyToRainy(7, "阴转雨"),
    WeatherCloudyToRainy(8, "多云转雨"),
    WeatherCloudyToSnowy(9, "多云转雪"),
    WeatherOvercastThunderstorm(10, "阴转雷暴"),
    WeatherCloudyToThunderstorm(11, "有多云转雷暴");

    companion object {
        /**
         * Scans all constants in declaration order and returns INVALID for any code that is not
         * listed.
         */
        fun typeOfValue(type: Int): WeatherType {
            for (t in values()) {
                if (t.type == type) {
                    return t
                }
            }
            return INVALID
        }
    }
}
