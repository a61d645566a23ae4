package com.belnevio.sports;

/** Gives a banner a new page holder for each page. */
public interface HolderCreator<VH> {

    VH createViewHolder();
}
