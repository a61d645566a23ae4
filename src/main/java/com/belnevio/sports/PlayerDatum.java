package com.belnevio.sports;

/** A player's datum (held by PlayerDatumVM, which loads none). */
public class PlayerDatum {
}
