// Stand-in for DKPlayer's "preparing" control component (com.dueeeke.videocontroller), not served
// on Maven Central: an empty view.
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.widget.FrameLayout;

public class MatchPrepareView extends FrameLayout {

    public MatchPrepareView(Context context) {
        super(context);
    }
}
