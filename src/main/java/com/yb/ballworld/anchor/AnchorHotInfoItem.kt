package com.yb.ballworld.anchor

/**
 * A hot team's match: the teams, the league, whether it is live, whether the signed-in user
 * follows it (userIsAppointment), and its live anchors. countIndex and currentAnchor are the
 * banner's turn through the anchors.
 */
data class AnchorHotInfoItem(
    var homeId: Long = 0,
    var homeLogo: String? = null,
    var hostTeamName: String? = null,
    var leagueId: Int = 0,
    var awayLogo: String? = null,
    var guestTeamName: String? = null,
    var awayId: Long = 0,
    var matchId: Long = 0,
    var leagueLogo: String? = null,
    var leagueName: String? = null,
    var isLive: Boolean = false
) {
    var anchorList: List<Anchor>? = null
    var childAnchors: List<ChildAnchor> = ArrayList()
    var userIsAppointment: Boolean? = null
    var countIndex: Long = 0
    var currentAnchor: Anchor? = null
}
