package com.belnevio.sports;

/**
 * The RongCloud channel's delegate.
 */
public class RyImDelegate implements ImDelegate {
}
