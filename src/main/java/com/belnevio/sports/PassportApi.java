package com.belnevio.sports;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.UserInfo;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/** Sign-in: the backend checks the mobile number and password and issues a token. */
public class PassportApi extends HttpApi {

    /** The answer of a sign-in. */
    static class LoginData {
        String token;
        UserInfo user;
    }

    /**
     * Signs in; on success the token and profile are kept by {@link UserManager} before the
     * callback gets the profile.
     */
    public Disposable login(String areaNo, String mobile, String password, ResultCallback<UserInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("areaNo", areaNo);
        params.put("mobile", mobile);
        params.put("password", password);
        return postForm("/qiutx-passport/app/login", params, LoginData.class, new ResultCallback<LoginData>() {
            @Override
            public void onSuccess(LoginData data) {
                UserManager.login(data.token, data.user);
                // the screens that wait for a sign-in (Me tab, web pages, live page, data tab) reload
                LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).post(data.user);
                if (callback.isActive()) {
                    callback.onSuccess(data.user);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback.isActive()) {
                    callback.onFailed(code, msg);
                }
            }
        });
    }
}
