package com.belnevio.sports;

import com.yb.ballworld.anchor.AnchorHotInfo;
import com.yb.ballworld.anchor.AnchorInfo;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorGroup;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The live module's backend: the anchor groups of the Home tab, the live anchors (of a
 * tournament) and the hot teams' matches with their anchors.
 */
public class LiveApiClient extends HttpApi {

    /** The Home tab's anchor groups, one tab each. */
    public ImageRequestTag getAnchorGroups(ResultCallback<List<AnchorGroup>> callback) {
        return get("/live/anchor/groups", Collections.emptyMap(), new ListParser<AnchorGroup>(AnchorGroup.class), callback);
    }

    /** A page (pageNum, pageSize) of the live anchors, of one tournament if tournamentId is given. */
    public ImageRequestTag getAnchorResponse(Map<String, String> params, ResultCallback<List<AnchorInfo>> callback) {
        return get("/live/anchor/list", params, new ListParser<AnchorInfo>(AnchorInfo.class), callback);
    }

    /** The hot teams' matches of a tournament with their live anchors; followed ones marked for the signed-in user. */
    public ImageRequestTag getMatchLives(String tournamentId, ResultCallback<AnchorHotInfo> callback) {
        return get("/live/anchor/hot-teams", Collections.singletonMap("tournamentId", tournamentId), AnchorHotInfo.class, callback);
    }
}
