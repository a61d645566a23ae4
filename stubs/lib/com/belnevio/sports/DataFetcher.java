/* Stand-in for Glide 3 load-provider internals as renamed into com.belnevio.sports (Glide 3 is not served): opens the data of a source. */
package com.belnevio.sports;

public interface DataFetcher<T> {
    T loadData(String url) throws Exception;
}
