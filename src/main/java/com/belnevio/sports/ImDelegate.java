package com.belnevio.sports;

/**
 * What an IM channel hands its work to.
 */
public interface ImDelegate {
}
