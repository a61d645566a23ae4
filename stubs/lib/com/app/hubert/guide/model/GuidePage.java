// Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide.model), not served on Maven Central:
// one page of a guide, the view it points at and the layout shown beside it (the app's GuideLayout).
package com.app.hubert.guide.model;

import android.view.View;

import com.belnevio.sports.GuideLayout;

public class GuidePage {

    private View highLight;
    private GuideLayout guide;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, GuideLayout guide) {
        this.highLight = view;
        this.guide = guide;
        return this;
    }

    public View getHighLight() {
        return highLight;
    }

    public GuideLayout getGuide() {
        return guide;
    }
}
