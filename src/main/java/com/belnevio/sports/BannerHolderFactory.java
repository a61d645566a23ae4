package com.belnevio.sports;

/**
 * Makes the holder that lays out and binds one banner page.
 */
public interface BannerHolderFactory<T, H extends BannerPageHolder<T>> {
    H createHolder();
}
