/*
 * Loads the user's withdrawal accounts of a given type and unbinds a chosen account. Each call's
 * result goes into its own LiveDataWrap, as data on success or as code and message on failure, for
 * the screen to observe. The handle each HTTP call returns is passed to onScopeStart.
 */
package com.yb.ballworld.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.AccountItem;
import com.belnevio.sports.ResultCallback;
import com.belnevio.sports.UnbindRequest;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.user.data.UserHttpApi;

import java.util.List;

/**
 * The user's withdrawal accounts of one type, and unbinding one of them.
 */
public class AliPayAccountListVM extends BaseViewModel {

    /**
     * Holds the list from the latest getWithdrawalAccountList call; a later call with another type
     * replaces it.
     */
    public final LiveDataWrap<List<AccountItem>> withdrawalAccountData = new LiveDataWrap<>();
    /**
     * Holds the backend's reply string to the latest unbind request, or its error.
     */
    public final LiveDataWrap<String> withdrawalAccountUnBindData = new LiveDataWrap<>();
    private final UserHttpApi userHttpApi = new UserHttpApi();

    public AliPayAccountListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The type is passed unchanged to the API and picks which kind of account is listed.
     */
    public void getWithdrawalAccountList(int type) {
        onScopeStart(userHttpApi.getWithdrawalAccountList(type, new ResultCallback<List<AccountItem>>() {
            @Override
            public void onSuccess(List<AccountItem> data) {
                withdrawalAccountData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                withdrawalAccountData.setError(code, msg);
            }
        }));
    }

    /**
     * The request is sent as given; to refresh the list afterwards, call getWithdrawalAccountList
     * again.
     */
    public void unBindAccount(UnbindRequest request) {
        onScopeStart(userHttpApi.unBindAccount(request, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                withdrawalAccountUnBindData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                withdrawalAccountUnBindData.setError(code, msg);
            }
        }));
    }
}
