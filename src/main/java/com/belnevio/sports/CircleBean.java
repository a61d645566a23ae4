package com.belnevio.sports;

/** A circle (community group): its header and the icon shown when posting in it. */
public class CircleBean {
    public long id;
    public String name;
    public String description;
    public String backgroundUrl;
    public String icon;
}
