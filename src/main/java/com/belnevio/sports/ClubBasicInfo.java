package com.belnevio.sports;

/** A club's base information in a team season. */
public class ClubBasicInfo {
    public String name;
    public String founded;
    public String venue;
    public String coach;
}
