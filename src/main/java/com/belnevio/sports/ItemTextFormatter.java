package com.belnevio.sports;

/** The text a spinner row shows for its item. */
public interface ItemTextFormatter {
    CharSequence format(Object item);
}
