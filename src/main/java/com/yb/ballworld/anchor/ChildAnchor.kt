package com.yb.ballworld.anchor

/** A child row of a team in the team list, with the team's anchors. */
class ChildAnchor(val isFirst: Boolean, val anchorList: List<Anchor>?)
