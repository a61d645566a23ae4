/* Stand-in for Glide 3 load-provider internals as renamed into com.belnevio.sports (Glide 3 is not served): turns data into a resource. */
package com.belnevio.sports;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    DecodeResult<Z> decode(T source, int width, int height) throws IOException;

    String getId();
}
