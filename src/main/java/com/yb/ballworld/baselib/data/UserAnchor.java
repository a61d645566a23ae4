package com.yb.ballworld.baselib.data;

/** The signed-in user's anchor record; present only for users who are anchors. */
public class UserAnchor {
}
