package com.yb.ballworld.baselib.data;

/**
 * The signed-in user's anchor record; a user without one is no anchor. Only its presence is read.
 */
public class UserAnchor {
}
