package com.belnevio.sports

/**
 * A basketball match's clock ("status_basketball"): runState 1 running, 0 stopped; the seconds
 * left (remainSeconds, from timePlayed) and what was last posted.
 */
class CountdownBean {
    var matchId: Int = 0
    var runState: Int = 0
    var timePlayed: Long = 0
    var remainSeconds: Long = 0
    var lastSentSeconds: Long = -1
    var lastSentStatusCode: Int = -1
    var status: Int = 0
    var statusCode: Int = 0
    var updateTimestamp: Long = 0
    var messageId: String? = null
}
