package com.yb.ballworld.anchor

/** An anchor live on a team's match: avatar, name and id. */
data class Anchor(
    var headImageUrl: String? = null,
    var nickname: String? = null,
    var anchorId: String? = null
)
