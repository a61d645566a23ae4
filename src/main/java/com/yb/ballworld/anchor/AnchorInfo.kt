package com.yb.ballworld.anchor

/**
 * A live anchor of the live list: the room's title, the anchor's name and avatar, the heat
 * (numeric text), the stream address, whether it is a robot stream (1), its league and the
 * animation shown instead of a blocked league's stream.
 */
data class AnchorInfo(
    var anchorId: String? = null,
    var title: String? = null,
    var nickName: String? = null,
    var headImageUrl: String? = null,
    var anchorHot: String? = null,
    var playAddr: String? = null,
    var isRobot: Int = 0,
    var leagueId: String? = null,
    var animUrl: String? = null
)
