package com.belnevio.sports;

import com.yb.ballworld.score.R;

/**
 * The badge and name of a noble level; 0 and "" for a level that has none.
 */
public class NobleIconResolver {

    private static final int[] ICONS = {R.drawable.live_noble_1, R.drawable.live_noble_2, R.drawable.live_noble_3,
            R.drawable.live_noble_4, R.drawable.live_noble_5, R.drawable.live_noble_6, R.drawable.live_noble_7};

    public static int getIconRes(int level) {
        return level >= 1 && level <= ICONS.length ? ICONS[level - 1] : 0;
    }

    private static final String[] NAMES = {"骑士", "男爵", "子爵", "伯爵", "侯爵", "公爵", "国王"};

    public static String getName(int level) {
        return level >= 1 && level <= NAMES.length ? NAMES[level - 1] : "";
    }
}
