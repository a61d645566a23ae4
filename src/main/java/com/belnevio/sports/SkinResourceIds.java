package com.belnevio.sports;

/** Resource ids as the skin helpers keep them: the app's own ids; a framework id (0x01…) or none is 0. */
public final class SkinResourceIds {

    private SkinResourceIds() {
    }

    public static int normalize(int resId) {
        return (resId >>> 24) == 0x01 ? 0 : resId;
    }
}
