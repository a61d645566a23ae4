/*
 * DataProvider that fetches InputStream data with StreamDataFetcher, gets its encoder from
 * EncoderFactory, and reads cached Files with FileCacheDecoder. Decoding a File straight from the
 * source stream is refused: the source decoder throws an Error, so the provider only works where
 * that decode step is skipped or its decoder replaced.
 */
package com.belnevio.sports;

import java.io.File;
import java.io.InputStream;

public class StreamFileDataProvider implements DataProvider<InputStream, File> {
    /**
     * Static and without state, so one instance serves every provider.
     */
    private static final ResourceDecoder<InputStream, File> streamDecoder = new UnsupportedStreamDecoder();
    private final ResourceDecoder<File, File> fileDecoder = new FileCacheDecoder();
    private final DataFetcher<InputStream> streamFetcher;

    public StreamFileDataProvider() {
        streamFetcher = new StreamDataFetcher();
    }

    @Override
    public DataFetcher<InputStream> getStreamFetcher() {
        return streamFetcher;
    }

    @Override
    public ResourceEncoder<File> getEncoder() {
        return EncoderFactory.get();
    }

    @Override
    public ResourceDecoder<InputStream, File> getSourceDecoder() {
        return streamDecoder;
    }

    @Override
    public ResourceDecoder<File, File> getCacheDecoder() {
        return fileDecoder;
    }

    private static class UnsupportedStreamDecoder implements ResourceDecoder<InputStream, File> {

        @Override
        public DecodeResult<File> decode(InputStream source, int width, int height) {
            // Throws Error rather than an Exception, so catch blocks for Exception do not stop it.
            throw new Error("You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder(ResourceDecoder) to replace this Decoder");
        }

        @Override
        public String getId() {
            return "";
        }
    }
}
