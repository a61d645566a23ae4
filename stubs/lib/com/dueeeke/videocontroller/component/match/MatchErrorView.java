// Stand-in for DKPlayer's "playback failed" control component (com.dueeeke.videocontroller), not
// served on Maven Central: an empty view.
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.widget.FrameLayout;

public class MatchErrorView extends FrameLayout {

    public MatchErrorView(Context context) {
        super(context);
    }
}
