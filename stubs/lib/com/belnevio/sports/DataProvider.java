/* Stand-in for Glide 3 load-provider internals as renamed into com.belnevio.sports (Glide 3 is not served): what loads a resource: the source fetcher, the cache encoder, and the source and cache decoders. */
package com.belnevio.sports;

import java.io.File;

public interface DataProvider<T, Z> {
    DataFetcher<T> getStreamFetcher();

    ResourceEncoder<Z> getEncoder();

    ResourceDecoder<T, Z> getSourceDecoder();

    ResourceDecoder<File, Z> getCacheDecoder();
}
