package com.belnevio.sports;

/** A row of a list. */
public interface ListItem {
}
