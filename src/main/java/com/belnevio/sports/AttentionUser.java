package com.belnevio.sports;

/**
 * A row of a follow or fan list: the other user and whether the signed-in user follows them.
 */
public class AttentionUser {
    private String userId;
    private String nickname;
    private String headImgUrl;
    private boolean isAttention;
}
