package com.belnevio.sports;

import com.yb.ballworld.main.R;

/** The icon and name of a nobility level (1 to 7); other levels have none. */
public class NobleIconResolver {

    private static final int[] ICONS = {R.drawable.ic_noble_1, R.drawable.ic_noble_2, R.drawable.ic_noble_3,
            R.drawable.ic_noble_4, R.drawable.ic_noble_5, R.drawable.ic_noble_6, R.drawable.ic_noble_7};
    private static final String[] NAMES = {"骑士", "男爵", "子爵", "伯爵", "侯爵", "公爵", "国王"};

    /** The icon of the level, -1 if none. */
    public static int getIconRes(int level) {
        return level >= 1 && level <= ICONS.length ? ICONS[level - 1] : -1;
    }

    public static String getName(int level) {
        return level >= 1 && level <= NAMES.length ? NAMES[level - 1] : "";
    }
}
