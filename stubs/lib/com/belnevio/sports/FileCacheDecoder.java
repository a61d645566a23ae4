/* Stand-in for Glide 3 load-provider internals as renamed into com.belnevio.sports (Glide 3 is not served): gives a cached file back as the resource, when it exists. */
package com.belnevio.sports;

import java.io.File;

public class FileCacheDecoder implements ResourceDecoder<File, File> {
    @Override
    public DecodeResult<File> decode(File source, int width, int height) {
        return source.exists() ? new DecodeResult<>(source) : null;
    }

    @Override
    public String getId() {
        return "";
    }
}
