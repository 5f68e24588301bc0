/*
 * Base for subscriptions that carry no items: the queue is always empty, poll returns null, offer
 * throws and request is ignored.
 */
package unnamed;

public abstract class EmptyQueueSubscription<T> implements QueueSubscription<T>, QueueFuseable<T> {
    
    @Override
    public final void request(long n) {}

    @Override
    public void cancel() {}

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {}

    @Override
    public final int requestFusion(int mode) {
        // Grants only bit 2 of the requested mode: 3 yields 2, and 1 yields 0.
        return mode & 2;
    }

    @Override
    public final T poll() throws Throwable {
        return null;
    }
}
