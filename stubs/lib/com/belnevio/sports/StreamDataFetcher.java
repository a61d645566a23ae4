/* Stand-in for Glide 3 load-provider internals as renamed into com.belnevio.sports (Glide 3 is not served): opens the stream of a URL. */
package com.belnevio.sports;

import java.io.InputStream;
import java.net.URL;

public class StreamDataFetcher implements DataFetcher<InputStream> {
    @Override
    public InputStream loadData(String url) throws Exception {
        return new URL(url).openStream();
    }
}
