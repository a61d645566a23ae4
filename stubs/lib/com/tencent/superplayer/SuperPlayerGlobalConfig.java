// Stand-in for Tencent SuperPlayer's global settings (com.tencent.superplayer), not served on Maven
// Central: the render mode every player is created with.
package com.tencent.superplayer;

public class SuperPlayerGlobalConfig {

    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public int renderMode = 1;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
