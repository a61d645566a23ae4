package com.yb.ballworld;

import com.belnevio.sports.HttpCall;
import com.belnevio.sports.PassportApi;
import com.belnevio.sports.ResultCallback;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.stub.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/**
 * Base of the app's tests: the app runs in Robolectric against a fresh backend stand-in, started
 * in-process on a free port for each test class, with the base-URL setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new StubServer();
        System.setProperty("base_url", server.start(0));
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty("base_url");
    }

    /** ARouter keeps the Application it was first started with; each test has a new one. */
    @Before
    public void pointARouterAtThisApp() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * Requests still running when a test ends would hand their answers to the main looper during
     * the next test's set-up, before its app exists: they end now, so that the answers land in
     * this test's queue, which is cleared with it.
     */
    @After
    public void letRunningRequestsEnd() throws Exception {
        java.lang.reflect.Field field = HttpCall.class.getDeclaredField("CLIENT");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (client.dispatcher().runningCallsCount() > 0 && System.nanoTime() < end) {
            Thread.sleep(10);
        }
        Thread.sleep(20);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** Signs in a user of the stand-in, the way the login screen does; null when refused. */
    protected static UserInfo signIn(String mobile, String password) {
        List<Object> answer = new ArrayList<>();
        new PassportApi().login("86", mobile, password, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                answer.add(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                answer.add(msg);
            }
        });
        waitFor(() -> !answer.isEmpty());
        return answer.get(0) instanceof UserInfo ? (UserInfo) answer.get(0) : null;
    }
}
