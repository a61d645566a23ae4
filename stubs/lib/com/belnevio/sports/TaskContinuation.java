/* Stand-in for the IM SDK's renamed internals (com.belnevio.sports): what runs when a BackgroundTask ends. */
package com.belnevio.sports;

public interface TaskContinuation {
    Object then(BackgroundTask task) throws Exception;
}
