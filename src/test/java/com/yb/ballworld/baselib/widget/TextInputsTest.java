/*
 * Exercises CommonEditText and two password subclasses: the right compound icon as a clear button
 * or a password eye, the red error color, and star masking. Each input is laid out at a fixed 400
 * by 100 so tapRightIcon can hit the right icon by coordinate. The tests then read back compound
 * drawables, text, text color and the transformation method.
 */
package com.yb.ballworld.baselib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yb.ballworld.BackendTest;
import com.yb.ballworld.baselib.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TextInputsTest extends BackendTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Sets a fresh root as the activity content and measures and lays out the edit at exactly 400
     * by 100. tapRightIcon depends on getWidth being non-zero. The generic return hands subclasses
     * back with their own type.
     */
    private <T extends CommonEditText> T show(T edit) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(edit, 400, 100);
        activity.setContentView(root);
        edit.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        edit.layout(0, 0, 400, 100);
        return edit;
    }

    private static void tapRightIcon(CommonEditText edit) {
        // x is the last pixel left of the right padding, e.g. 400 - paddingRight - 1. This is the
        // area where the right compound drawable is drawn.
        float x = edit.getWidth() - edit.getPaddingRight() - 1;
        // Only an ACTION_UP is sent, at y 50, the vertical middle of the 100-pixel view; the test
        // expects that alone to count as a tap on the icon.
        edit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));
    }

    /**
     * Sets ce_right_isPasswordVisible, which the tests below expect to turn the right icon into a
     * password eye instead of a clear button.
     */
    private AttributeSet passwordAttrs() {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.ce_right_isPasswordVisible, "true").build();
    }

    @Test
    public void clearIconShowsWithFocusAndTextAndClearsOnTap() {
        CommonEditText edit = show(new CommonEditText(activity));
        // Index 2 of getCompoundDrawables is the right drawable; it is absent while the field has
        // neither focus nor text.
        assertNull(edit.getCompoundDrawables()[2]);
        // Here focus comes before the text; the icon appears once both hold.
        edit.requestFocus();
        edit.setText("13812345678");
        assertNotNull(edit.getCompoundDrawables()[2]);
        tapRightIcon(edit);
        // Tapping the clear icon empties the text, and with no text the icon goes away again.
        assertEquals("", edit.getText().toString());
        assertNull(edit.getCompoundDrawables()[2]);
    }

    @Test
    public void eyeIconTogglesPasswordVisibilityWithoutClearing() {
        CommonEditText edit = show(new CommonEditText(activity, passwordAttrs()));
        // Text is set before focus, the reverse of the clear test's order.
        edit.setText("secret");
        edit.requestFocus();
        tapRightIcon(edit);
        // Tapping the eye must not clear the text; afterwards the field uses a
        // PasswordTransformationMethod.
        assertEquals("secret", edit.getText().toString());
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void errorTurnsTextRedUntilTheNextEdit() {
        CommonEditText edit = show(new CommonEditText(activity));
        int normal = edit.getCurrentTextColor();
        edit.requestFocus();
        // showError turns the text red. The next text change puts back the color read before the
        // error.
        edit.showError();
        assertEquals(Color.RED, edit.getCurrentTextColor());
        edit.setText("1");
        assertEquals(normal, edit.getCurrentTextColor());
    }

    @Test
    public void passwordFieldsMaskHiddenTextWithStars() {
        PasswordEditText password = show(new PasswordEditText(activity, passwordAttrs()));
        LoginPasswordEditTextWithoutLightLine login = show(new LoginPasswordEditTextWithoutLightLine(activity, passwordAttrs()));
        // Both classes go through the same checks. Here the icon shows from text alone, without
        // requestFocus.
        for (CommonEditText edit : new CommonEditText[]{password, login}) {
            edit.setText("abc");
            assertNotNull(edit.getCompoundDrawables()[2]);
            tapRightIcon(edit);
            // Hidden text maps one star per character, so "abc" becomes "***", while the stored
            // text stays "abc".
            assertEquals("***", edit.getTransformationMethod().getTransformation("abc", edit).toString());
            assertEquals("abc", edit.getText().toString());
        }
    }
}
