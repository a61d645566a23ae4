package com.yb.ballworld.material;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.material.model.entity.MaterialPublishPrice;
import com.yb.ballworld.material.model.entity.MaterialPublishRule;
import com.yb.ballworld.material.view.widget.MaterialPriceQzSelectorView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MaterialPriceQzSelectorViewTest extends BackendTest {

    private static final String RULES = "appProphecyRuleDTOList:[{platformLabel:0,qzLimit:10,levelLabel:1},{platformLabel:0,qzLimit:20,levelLabel:2},{platformLabel:3,qzLimit:88}]";

    /** The prices the picker shows after the rule, "-" marking those that may not be chosen. */
    private static String prices(MaterialPriceQzSelectorView view, String rule) {
        view.setNewData(new Gson().fromJson(rule, MaterialPublishRule.class));
        return rows(view);
    }

    private static String rows(MaterialPriceQzSelectorView view) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view.getChildAt(i);
            for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                out.append(((MaterialPublishPrice) item).isEnable() ? "" : "-").append(((MaterialPublishPrice) item).getPrice()).append(' ');
            }
        }
        return out.toString();
    }

    @Test
    public void pricesFollowTheUsersPlatformAndLevel() {
        MaterialPriceQzSelectorView view = new MaterialPriceQzSelectorView(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("0 0 0 ", rows(view));
        // a platform user of level 1: level-1 platform prices only; the last row shows the island coin
        assertEquals("0 10 -20 -88 ", prices(view, "{platformLabel:'0',levelLabel:'1'," + RULES + "}"));
        // a label-3 user: every price, the last one at the user's label's limit
        assertEquals("0 10 20 88 ", prices(view, "{platformLabel:'3',levelLabel:'0'," + RULES + "}"));
        // no rules: just the free price
        assertEquals("0 ", prices(view, "{platformLabel:'0',levelLabel:'1',appProphecyRuleDTOList:[]}"));
    }
}
