package com.yb.ballworld.baselib.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji the chat offers (the Unicode emoticons block), in pages.
 */
public class EmojiDataProvider {

    /** Two rows of 13 a page, for the landscape panel. */
    public static List<EmojiData> providerLandscapeEmojiData() {
        List<EmojiData> pages = new ArrayList<>();
        List<String> page = new ArrayList<>();
        for (int code = 0x1F600; code <= 0x1F64F; code++) {
            if (page.size() == 26) {
                pages.add(new EmojiData(page));
                page = new ArrayList<>();
            }
            page.add(new String(Character.toChars(code)));
        }
        pages.add(new EmojiData(page));
        return pages;
    }
}
