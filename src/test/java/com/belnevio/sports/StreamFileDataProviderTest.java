package com.belnevio.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

public class StreamFileDataProviderTest {

    /** A file goes into the cache and comes back from it; a stream is never decoded to a file. */
    @Test
    public void fileComesThroughTheCacheOnly() throws Exception {
        StreamFileDataProvider provider = new StreamFileDataProvider();
        File file = File.createTempFile("image", ".bin");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ByteArrayOutputStream cache = new ByteArrayOutputStream();
        provider.getEncoder().encode(file, cache);
        assertEquals(3, cache.size());
        assertEquals(file, provider.getCacheDecoder().decode(file, 0, 0).get());
        assertThrows(Error.class, () -> provider.getSourceDecoder().decode(new ByteArrayInputStream(new byte[1]), 0, 0));
    }
}
