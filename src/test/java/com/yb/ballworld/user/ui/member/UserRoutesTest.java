package com.yb.ballworld.user.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$USER;
import com.belnevio.sports.UserManager;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.ui.login.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The USER route table as registered at start, its plain screens, and the sign-in screen. */
public class UserRoutesTest extends MemberBackendTest {

    @Test
    public void everyUserRouteReachesItsScreenOrProvider() {
        // loadInto fills the map with each path and its route metadata for this group.
        Map<String, RouteMeta> table = new HashMap<>();
        new ARouter$$Group$$USER().loadInto(table);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (Map.Entry<String, RouteMeta> route : table.entrySet()) {
            Object answer = ARouter.getInstance().build(route.getKey()).navigation(host);
            // A provider route returns an instance from navigation, and its class must match the
            // destination. An activity route only records an intent on the host, which is read
            // back through Robolectric. The route key is the assertion message, so a failure names
            // its route.
            if (route.getValue().getType() == RouteType.PROVIDER) {
                assertEquals(route.getKey(), route.getValue().getDestination(), answer.getClass());
            } else {
                assertEquals(route.getKey(), route.getValue().getDestination().getName(),
                        shadowOf(host).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // The group must hold exactly 17 routes, so adding or removing one fails here.
        assertEquals(17, table.size());
    }

    @Test
    public void aPlainScreenShowsItsTitleAndWhatItWasOpenedWith() {
        Bundle extras = new Bundle();
        extras.putInt("type", 2);
        Activity screen = open("/USER/UserCollectionList", extras);
        // The plain screen's content is a LinearLayout whose first text is the title and whose
        // second echoes the type extra.
        LinearLayout content = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Collections", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals("type: 2", ((TextView) content.getChildAt(1)).getText().toString());
    }

    @Test
    public void loginScreenSignsInAgainstTheStandIn() {
        UserLoginActivity login = open("/USER/LoginRegisterActivity", null);
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("wrong mobile number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLogin());

        ((EditText) login.findViewById(R.id.et_password)).setText("pass5678");
        // With the right password, the screen finishes itself and UserManager holds member 10002.
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertTrue(UserManager.isLogin());
        assertEquals(10002L, UserManager.getUserId());
    }

    @Test
    public void loginPasswordEyeShowsAndHidesThePassword() {
        UserLoginActivity login = open("/USER/LoginRegisterActivity", null);
        EditText password = login.findViewById(R.id.et_password);
        password.setText("abc");
        // The password starts out shown in plain text: the transformation returns "abc" unchanged.
        assertEquals("abc", password.getTransformationMethod().getTransformation("abc", password).toString());
        // A touch released one pixel inside the right padding lands on the eye icon and switches
        // the field to masked text.
        float x = password.getWidth() - password.getPaddingRight() - 1;
        password.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, password.getHeight() / 2f, 0));
        assertEquals("***", password.getTransformationMethod().getTransformation("abc", password).toString());
    }
}
