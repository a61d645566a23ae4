/*
 * A paged view model for message lists. The request it makes depends on the type and user id
 * stored by setDataParam before loading.
 */
package com.yb.ballworld.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.MessageData;
import com.yb.ballworld.common.presenter.LoadMoreVM;
import com.yb.ballworld.user.data.UserHttpApi;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class MyMessageVM extends LoadMoreVM<MessageData.Item> {
    private int type; // 0 系统， 1， 消息，2.已点赞，-> 已回复
    private String userId;
    private UserHttpApi userHttpApi = new UserHttpApi();
    private boolean isLikeMe = false;

    public MyMessageVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        Disposable requestSign;
        // Types 0 and 1 use getMessageList, with the flag type == 0 (true for 0, false for 1). Any
        // type from 2 up uses getUserMessageList with userId added to the paging map. type
        // defaults to 0 and userId to null, so a load before setDataParam requests the type-0
        // list.
        if (type < 2) {
            requestSign = userHttpApi.getMessageList(getParams(), type == 0, getScopeCallback());
        } else {
            Map<String, String> map = getParams();
            map.put("userId", userId);
            requestSign = userHttpApi.getUserMessageList(map, getScopeCallback());
        }
        onScopeStart(requestSign);
    }

    public void setDataParam(int type, String userId) {
        this.type = type;
        this.userId = userId;
    }
}
