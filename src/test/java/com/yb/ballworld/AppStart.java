package com.yb.ballworld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnevio.sports.PassportApi;
import com.belnevio.sports.ResultCallback;
import com.belnevio.sports.UserManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): starts the backend stand-in at the base-URL setting, signs in
 * -Dlogin=mobile:password (the stand-in's first user by default; -Dlogin= stays signed out),
 * launches MainActivity on the tab -Dtab=home|score|data|me, opens -Droute=… the way the app
 * navigates (or -Dstart=…, see start()), lets the looper run and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        server.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        try {
            signIn(System.getProperty("login", "13800000001:pass1234"));
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            String tab = System.getProperty("tab", "");
            if (!tab.isEmpty()) {
                ((BottomNavigationView) activity.findViewById(R.id.main_tabs))
                        .setSelectedItemId(activity.getResources().getIdentifier("tab_" + tab, "id", activity.getPackageName()));
            }
            idle(); // the tab's first answers arrive before a screen is opened over it
            String route = System.getProperty("route", "");
            if (!route.isEmpty()) {
                // a query gives the route's extras, as ARouter takes them from a link
                ARouter.getInstance().build(Uri.parse(route)).navigation(activity);
            }
            String start = System.getProperty("start", "");
            if (!start.isEmpty()) {
                start(activity, start);
            }
            // a tab alone shows that tab, though its page may start a screen of its own (a guide)
            for (Intent next; (!route.isEmpty() || !start.isEmpty()) && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(target, next).setup().get();
            }
            selectPage(activity.getWindow().getDecorView(), System.getProperty("page", ""));
            idle();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static void signIn(String user) throws InterruptedException {
        if (!user.contains(":")) {
            return;
        }
        boolean[] done = {false};
        new PassportApi().login("", user.substring(0, user.indexOf(':')), user.substring(user.indexOf(':') + 1), new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                done[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                done[0] = true;
                System.out.println("sign-in refused: " + msg);
            }
        });
        for (int i = 0; i < 500 && !done[0]; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * -Dstart=…: a screen no route reaches, opened the way the code opens it: its static starter
     * (Class.method, then ":"-separated int, long, boolean or text arguments after the context;
     * a UserInfo argument is the signed-in user, a LiveParams one the anchor id) or, for a bare class name, an explicit Intent.
     */
    private static void start(Activity from, String spec) throws Exception {
        String[] parts = spec.split(":");
        String name = parts[0].substring(parts[0].lastIndexOf('.') + 1);
        if (Character.isUpperCase(name.charAt(0))) {
            from.startActivity(new Intent(from, Class.forName(parts[0])));
            return;
        }
        Class<?> type = Class.forName(parts[0].substring(0, parts[0].lastIndexOf('.')));
        Object owner = null;
        try {
            owner = type.getField("Companion").get(null);
            type = owner.getClass();
        } catch (NoSuchFieldException e) {
            // a Java class: the starter is static
        }
        for (Method method : type.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (method.getName().equals(name) && params.length == parts.length && params[0].isInstance(from)) {
                Object[] args = new Object[params.length];
                args[0] = from;
                for (int i = 1; i < params.length; i++) {
                    args[i] = params[i] == int.class ? Integer.valueOf(parts[i]) : params[i] == long.class ? Long.valueOf(parts[i])
                            : params[i] == boolean.class ? Boolean.valueOf(parts[i])
                            : params[i] == UserInfo.class ? UserManager.getUserInfo()
                            : params[i] == LiveParams.class ? new LiveParams(parts[i]) : parts[i];
                }
                method.invoke(owner, args);
                return;
            }
        }
        throw new IllegalArgumentException("no starter " + spec);
    }

    /** -Dpage=…: selects the screen's tab of that title (e.g. a live room's "竞猜"). */
    private static void selectPage(View view, String title) {
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (!title.isEmpty() && title.contentEquals(tabs.getTabAt(i).getText())) {
                    tabs.getTabAt(i).select();
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                selectPage(((ViewGroup) view).getChildAt(i), title);
            }
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
