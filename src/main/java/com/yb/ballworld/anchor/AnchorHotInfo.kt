package com.yb.ballworld.anchor

/** The hot teams' matches with their live anchors. */
class AnchorHotInfo : ArrayList<AnchorHotInfoItem>()
