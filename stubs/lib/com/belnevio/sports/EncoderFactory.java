/* Stand-in for Glide 3 load-provider internals as renamed into com.belnevio.sports (Glide 3 is not served): the encoder of File resources: copies the bytes of the file. */
package com.belnevio.sports;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class EncoderFactory {
    private EncoderFactory() {
    }

    public static ResourceEncoder<File> get() {
        return (file, out) -> {
            try {
                Files.copy(file.toPath(), out);
                return true;
            } catch (IOException e) {
                return false;
            }
        };
    }
}
