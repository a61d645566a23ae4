/* Stand-in for the IM SDK's renamed internals (com.belnevio.sports): the ids of the requests sent and not yet answered. */
package com.belnevio.sports;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PendingRequests {
    public static final Set<Long> ids = ConcurrentHashMap.newKeySet();
}
