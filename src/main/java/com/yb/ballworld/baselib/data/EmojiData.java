package com.yb.ballworld.baselib.data;

import java.util.List;

/**
 * One page of the emoji panel: its emoji, as text.
 */
public class EmojiData {

    private final List<String> data;

    public EmojiData(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }
}
