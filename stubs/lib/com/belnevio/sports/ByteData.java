/* Stand-in for the IM SDK's renamed internals (com.belnevio.sports): bytes of a protocol field (UTF-8 text). */
package com.belnevio.sports;

import java.nio.charset.StandardCharsets;

public final class ByteData {
    private final byte[] bytes;

    private ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteData fromString(String text) {
        return new ByteData(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String toString() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
