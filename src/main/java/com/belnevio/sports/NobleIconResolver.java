package com.belnevio.sports;

import com.yb.ballworld.score.R;

/**
 * The badge of a noble level; 0 for a level that has none.
 */
public class NobleIconResolver {

    private static final int[] ICONS = {R.drawable.live_noble_1, R.drawable.live_noble_2, R.drawable.live_noble_3,
            R.drawable.live_noble_4, R.drawable.live_noble_5, R.drawable.live_noble_6, R.drawable.live_noble_7};

    public static int getIconRes(int level) {
        return level >= 1 && level <= ICONS.length ? ICONS[level - 1] : 0;
    }
}
