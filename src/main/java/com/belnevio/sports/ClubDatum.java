package com.belnevio.sports;

/** A club's datum (held by ClubDatumVM, which loads none). */
public class ClubDatum {
}
