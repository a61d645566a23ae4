package com.belnevio.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yb.ballworld.BackendTest;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


/** The HTTP layer against the backend stand-in: sign-in, the envelope, the user cache. */
public class HttpLayerTest extends BackendTest {

    /** A view model in the form of the app's own (MemberVM): a request parsed into a LiveDataWrap. */
    public static class ProfileVM extends BaseViewModel {
        /**
         * Holds either the parsed user or an error code and message; its value stays null until
         * the request answers, which is what the tests wait on.
         */
        public final LiveDataWrap<UserInfo> info = new LiveDataWrap<>();

        public ProfileVM(Application application) {
            super(application);
        }

        public void load() {
            // The braces make an anonymous subclass, so UserInfo stays visible at run time as the
            // parser's type argument. The request runs on the io scheduler, and its result lands
            // on the main thread, which waitFor pumps.
            onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/qiutx-usercenter/app/user/info"))).asParser(new ObjectParser<UserInfo>(){})
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onInfo, this::onInfoError));
        }

        private void onInfo(UserInfo data) throws Exception {
            info.setData(data);
        }

        /**
         * Envelope errors arrive here as ApiException with the server's code and message, for
         * example 401 and "not signed in" in the second test.
         */
        private void onInfoError(ApiException exp) throws Exception {
            info.setError(exp.getCode(), exp.getMessage());
        }
    }

    @Before
    public void signOut() {
        UserManager.logout();
    }

    @Test
    public void signInKeepsTheTokenAndTheNextRequestCarriesIt() {
        UserInfo user = signIn("13800000001", "pass1234");
        assertEquals(10001L, (long) user.getUid());
        assertTrue(UserManager.isLogin());
        assertEquals(server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("token").getAsString(), UserManager.getToken());

        ProfileVM vm = new ProfileVM(RuntimeEnvironment.getApplication());
        vm.load();
        waitFor(() -> vm.info.getValue() != null);
        assertTrue(vm.info.getValue().isSuccess());
        assertEquals("球迷小王", vm.info.getData().getNickName());
        assertEquals(3000, vm.info.getData().getIntegralAmount());
    }

    @Test
    public void errorEnvelopeReachesOnErrorAsApiException() {
        ProfileVM vm = new ProfileVM(RuntimeEnvironment.getApplication());
        vm.load();
        waitFor(() -> vm.info.getValue() != null);
        assertFalse(vm.info.getValue().isSuccess());
        assertEquals(401, vm.info.getValue().getCode());
        assertEquals("not signed in", vm.info.getValue().getErrorMsg());
    }

    @Test
    public void refreshReloadsTheCachedProfile() {
        signIn("13800000002", "pass5678");
        server.state.getAsJsonArray("users").get(1).getAsJsonObject().addProperty("integralAmount", 95);
        UserCacheManager.getInstance().refresh();
        waitFor(() -> UserManager.getUserInfo().getIntegralAmount() == 95);
        assertTrue(UserManager.isVip());
    }
}
