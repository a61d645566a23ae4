package com.belnevio.sports;

/** A row of the score list's cached lists. */
public interface MatchCacheItem extends ListItem {
}
