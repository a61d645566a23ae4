package com.belnevio.sports;

/**
 * A skin of the skin list; defaultSkin marks the built-in one.
 */
public class SkinBean {

    public int id;
    public String name;
    public String displayName;
    public boolean enabled;
    public boolean selected;
    public boolean defaultSkin;
}
