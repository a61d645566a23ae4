package com.belnevio.sports

/** Told by TimerRegistry every second; getRateValue is the seconds a tick counts for. */
interface TimerCallback {
    fun callBack(seconds: Long)

    fun getRateValue(): Int = 1
}
