/* Stand-in for Glide 3 load-provider internals as renamed into com.belnevio.sports (Glide 3 is not served): writes a resource into the disk cache. */
package com.belnevio.sports;

import java.io.OutputStream;

public interface ResourceEncoder<Z> {
    boolean encode(Z resource, OutputStream out);
}
