/*
 * Two atomic counters, incremented independently by recordSuccess and recordFailure;
 * resetSuccessCount zeroes only successes, leaving the failure tally untouched.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class PairedCounter {

    private final AtomicInteger failureCount = new AtomicInteger();
    private final AtomicInteger successCount = new AtomicInteger();

    public void recordSuccess() {
        successCount.getAndIncrement();
    }

    public void recordFailure() {
        failureCount.getAndIncrement();
    }

    public void resetSuccessCount() {
        successCount.set(0);
    }

}
