package com.yb.ballworld.baselib.api;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belnevio.sports.ApiUrl;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ListParser;
import com.belnevio.sports.ObjectParser;
import com.yb.ballworld.baselib.widget.drag.MatchLib;
import com.yb.ballworld.baselib.widget.drag.MatchLibGroup;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * The data library's data: today's hot tournaments, the user's followed tournaments (with the
 * last saved order as baseline for edits), the tournament groups by sport and region or e-sport
 * title, and saving the followed list.
 */
public class MatchLibVM extends BaseViewModel {

    public final LiveDataWrap<List<MatchLib>> myHotMatchData = new LiveDataWrap<>();
    public final MutableLiveData<List<MatchLib>> myNearMatchData = new MutableLiveData<>();
    public final LiveDataWrap<Object> saveLibData = new LiveDataWrap<>();
    public final LiveDataWrap<List<MatchLibGroup>> libGroupData = new LiveDataWrap<>();

    private final List<MatchLib> originFollow = new ArrayList<>();

    public MatchLibVM(@NonNull Application application) {
        super(application);
    }

    /** Today's hot tournaments of the sport ("1" football, "2" basketball). */
    public void getNearMatch(String sportId) {
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/match-lib/hot"))).add("sportId", sportId)
                .enqueue(new ListParser<MatchLib>() {}, new DataCallback<List<MatchLib>>(this) {
                    @Override
                    public void onSuccess(List<MatchLib> data) {
                        myNearMatchData.setValue(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        myNearMatchData.setValue(new ArrayList<>());
                    }
                }));
    }

    /** The followed tournaments; they become the baseline of later edits. */
    public void getMyHotMatch() {
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/match-lib/follow/list")))
                .enqueue(new ListParser<MatchLib>() {}, new DataCallback<List<MatchLib>>(this) {
                    @Override
                    public void onSuccess(List<MatchLib> data) {
                        updateOriginFollow(data);
                        myHotMatchData.setData(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        myHotMatchData.setError(code, msg);
                    }
                }));
    }

    /** The groups of a sport tab (0 football, 1 basketball) and region tab. */
    public void getLibGroup(int typePos, int subPos) {
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/match-lib/groups"))).add("sportId", typePos + 1).add("region", subPos)
                .enqueue(new ListParser<MatchLibGroup>() {}, groupCallback(null)));
    }

    /** The tournaments of an e-sport title, each one group, flagged followed when in the list. */
    public void getTournamentDataList(int esportCode, List<MatchLib> follows) {
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/match-lib/esport/tournaments"))).add("sportType", esportCode)
                .enqueue(new ListParser<MatchLibGroup>() {}, groupCallback(follows)));
    }

    private DataCallback<List<MatchLibGroup>> groupCallback(List<MatchLib> follows) {
        return new DataCallback<List<MatchLibGroup>>(this) {
            @Override
            public void onSuccess(List<MatchLibGroup> data) {
                if (follows != null) {
                    for (MatchLibGroup group : data) {
                        group.isFollow = findById(follows, group.getId()) >= 0 ? 1 : 0;
                    }
                }
                libGroupData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                libGroupData.setError(code, msg);
            }
        };
    }

    /** Saves the followed list in its order. */
    public void saveFollow(List<MatchLib> list) {
        onScopeStart(getRxHttp(HttpRequest.postJson(ApiUrl.of("/match-lib/follow/save"))).setJsonBody(list)
                .enqueue(new ObjectParser<Object>(Object.class), new DataCallback<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        saveLibData.setData(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        saveLibData.setError(code, msg);
                    }
                }));
    }

    /** Shows the last saved list again, dropping unsaved edits. */
    public void getOriginFollow() {
        myHotMatchData.setData(new ArrayList<>(originFollow));
    }

    public void updateOriginFollow(List<MatchLib> list) {
        originFollow.clear();
        originFollow.addAll(list);
    }

    /** The position of the tournament in the list, -1 when absent. */
    public int findById(List<MatchLib> list, long id) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTournamentId() != null && list.get(i).getTournamentId() == id) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** A default tournament of the followed list: one the user may not remove. */
    public boolean isDefaultMatch(String cnAlias) {
        for (MatchLib lib : originFollow) {
            if (!lib.isEdit() && Objects.equals(lib.getCnAlias(), cnAlias)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the follow flags of the groups and their tournaments from the followed entries of the
     * list; true when a flag changed.
     */
    public boolean compareData(List<MatchLibGroup> groups, List<MatchLib> list) {
        Set<Long> followed = new HashSet<>();
        if (list != null) {
            for (MatchLib lib : list) {
                if (lib.isFollow()) {
                    followed.add(lib.getTournamentId());
                }
            }
        }
        boolean changed = false;
        if (groups != null) {
            for (MatchLibGroup group : groups) {
                if (group.isESport()) {
                    int flag = followed.contains(group.getId()) ? 1 : 0;
                    changed |= flag != group.isFollow;
                    group.isFollow = flag;
                } else if (group.getList() != null) {
                    for (MatchLib lib : group.getList()) {
                        boolean flag = followed.contains(lib.getTournamentId());
                        changed |= flag != lib.isFollow();
                        lib.setFollow(flag);
                    }
                }
            }
        }
        return changed;
    }

    /** Whether the list differs from the last saved one (entries or order). */
    public boolean isChanged(List<MatchLib> list) {
        if (list.size() != originFollow.size()) {
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!Objects.equals(list.get(i).getTournamentId(), originFollow.get(i).getTournamentId())) {
                return true;
            }
        }
        return false;
    }
}
