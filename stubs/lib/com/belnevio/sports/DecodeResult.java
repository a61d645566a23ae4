/* Stand-in for Glide 3 load-provider internals as renamed into com.belnevio.sports (Glide 3 is not served): a decoded resource. */
package com.belnevio.sports;

public class DecodeResult<Z> {
    private final Z resource;

    public DecodeResult(Z resource) {
        this.resource = resource;
    }

    public Z get() {
        return resource;
    }
}
