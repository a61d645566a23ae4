package com.belnevio.sports;

import com.yb.ballworld.baselib.data.UserInfo;

/** Reloads the signed-in user's profile (balances, tickets…) from the backend into UserManager. */
public final class UserCacheManager {

    private static final UserCacheManager INSTANCE = new UserCacheManager();

    private final HttpApi api = new HttpApi();

    private UserCacheManager() {
    }

    public static UserCacheManager getInstance() {
        return INSTANCE;
    }

    /** Fetches the profile of the signed-in user and keeps it; nothing when signed out. */
    public void refresh() {
        if (!UserManager.isLogin()) {
            return;
        }
        long uid = UserManager.getUserId();
        api.getApi(HttpRequest.get("/qiutx-usercenter/v1/user/info/" + uid))
                .enqueue(new ObjectParser<UserInfo>(UserInfo.class), new ResultCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        // a sign-out or another sign-in while the request ran keeps its own state
                        if (info != null && UserManager.isLogin() && UserManager.getUserId() == uid) {
                            UserManager.setUserInfo(info);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }
}
