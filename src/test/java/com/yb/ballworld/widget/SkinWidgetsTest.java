package com.yb.ballworld.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.belnevio.sports.SkinBean;
import com.github.zalsabex.flycotablayout.widget.SkinCommonTitleBar;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.skin.SkinManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SkinWidgetsTest extends BackendTest {

    /**
     * Used both as the text's left drawable and as the title bar's left image, so their drawables
     * can be compared after the skin change.
     */
    private static final String BACK = "@drawable/base_ic_back";

    /**
     * Shape, state and sized drawables from XML, a URL drawable's placeholder, and a skin change
     * that swaps each widget's drawable for the skin's own.
     */
    @Test
    public void widgetsDrawFromXmlAndFollowTheSkin() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PowerTextView text = new PowerTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bgShapeType, "ring").addAttribute(R.attr.bg_thickness, "8px")
                .addAttribute(R.attr.bg_solid, "#FF0000").addAttribute(R.attr.bg_pressed, "#00FF00")
                .addAttribute(android.R.attr.drawableLeft, BACK).addAttribute(R.attr.drawableLeft_width, "20px")
                .addAttribute(R.attr.drawableLeft_height, "20px").addAttribute(R.attr.drawableRight_width, "12px")
                .addAttribute(R.attr.drawableRight_height, "12px").build());
        SkinCommonTitleBar bar = new SkinCommonTitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleBarColor, "@color/base_title_text")
                .addAttribute(R.attr.statusBarColor, "@color/base_hint_text")
                .addAttribute(R.attr.leftImageResource, BACK).build());
        GifSkinImageView gif = new GifSkinImageView(activity);
        gif.setImageResource(R.drawable.base_ic_back);
        LinearLayout root = new LinearLayout(activity);
        root.addView(text);
        root.addView(bar);
        root.addView(gif);
        activity.setContentView(root);

        // The solid and pressed colours give a state list background. createBg returns its ring
        // shape with the 8px thickness, and the left drawable is bounded to the 20px width set for
        // it.
        assertTrue(text.getBackground() instanceof StateListDrawable);
        GradientDrawable ring = (GradientDrawable) text.createBg();
        assertEquals(GradientDrawable.RING, ring.getShape());
        assertEquals(8, ring.getThickness());
        assertEquals(20, text.getCompoundDrawables()[0].getBounds().width());
        // titleBarColor becomes the bar's plain colour background.
        assertEquals(ContextCompat.getColor(activity, R.color.base_title_text), ((ColorDrawable) bar.getBackground()).getColor());

        DefaultImageLoader loader = new DefaultImageLoader();
        loader.setPlaceholderRes(R.drawable.base_ic_back);
        text.setImageLoaderFactory(() -> loader);
        text.setDrawableRight(server.baseUrl() + "/no-such-image.png");
        waitFor(() -> text.getCompoundDrawables()[2] != null);
        assertEquals(12, text.getCompoundDrawables()[2].getBounds().width());

        int plain = gif.getDrawable().getIntrinsicWidth();
        SkinBean night = new SkinBean();
        night.name = "night_black";
        SkinManager.getInstance().changeSkin(night);
        // A changed intrinsic width shows the gif view received the skin's drawable. The bar's
        // back button must then show a drawable of the same width, and the text's left drawable
        // keeps its 20px bounds.
        waitFor(() -> gif.getDrawable().getIntrinsicWidth() != plain);
        int skinned = gif.getDrawable().getIntrinsicWidth();
        assertEquals(skinned, bar.getLeftImageButton().getDrawable().getIntrinsicWidth());
        assertEquals(20, text.getCompoundDrawables()[0].getBounds().width());
    }
}
