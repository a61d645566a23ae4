package com.belnevio.sports;

/** A player's statistics in one competition (category 1 league, 2 cup). */
public class SubTotal {
    public String category;
    public String tournamentName;
    public int appearances;
    public int goals;
    public int assists;
}
