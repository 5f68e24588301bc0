/*
 * Base for an operator that sits between an upstream source and a downstream subscriber.
 * onSubscribe stores a validated upstream and keeps it as a queue if it supports that. It then
 * hands itself downstream and calls onStart, but only if checkReady agrees. The done flag lets
 * only one terminal event through to downstream; events after that go to ErrorHooks or are
 * dropped. Requests and cancels go upstream, and isEmpty and clear use the captured queue.
 */
package unnamed;

/**
 * Subscriber basic implementation.
 *
 * @param <T> input value type
 * @param <R> output value type
 */
public abstract class BasicFuseableSubscriber<T, R> implements ItemFilter2<T>, QueueSubscription<R> {

    protected final ItemFilter2<? super R> downstream;
    protected UpstreamSubscription upstream;
    protected QueueSubscription<T> queue;
    protected boolean done;
    protected int sourceMode;

    /**
     * Constructor.
     *
     * @param downstream downstream subscriber.
     */
    public BasicFuseableSubscriber(ItemFilter2<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(UpstreamSubscription s) {
        // Nothing is stored or forwarded unless validation accepts the new subscription.
        if (SubscriptionValidator.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof QueueSubscription) {
                this.queue = (QueueSubscription<T>) s;
            }

            // A subclass can return false here to stop both the downstream subscription and
            // onStart.
            if (checkReady()) {
                this.downstream.onSubscribe(this);
                onStart();
            }
        }
    }

    /**
     * Called after this subscriber has been passed to the downstream.
     */
    protected void onStart() {
        // Default is no-op
    }


    /**
     * Checks for readiness of the operator.
     *
     * @return true if ready, false otherwise.
     */
    protected boolean checkReady() {
        return true;
    }

    protected final void fail(Throwable t) {
        // Fatal errors are rethrown at once. Other errors cancel the upstream and then go through
        // onError, so the done flag is still respected.
        FatalErrors.rethrowIfFatal(t);
        this.upstream.cancel();
        onError(t);
    }

    protected final int requestFusion(int mode) {
        QueueSubscription<T> qs = this.queue;
        // Returns 0 without asking the queue if there is no queue or if bit 4 is set in the mode.
        // For example, mode 3 with a queue that answers 1 sets sourceMode to 1 and returns 1.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.positionOf(mode);
            // A reply of zero leaves any earlier sourceMode unchanged.
            if (m != 0) {
                this.sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public void onComplete() {
        // Repeated completions are ignored after the first terminal event.
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            // An error that arrives after termination goes to the global hook instead of
            // downstream.
            ErrorHooks.reportError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    // =====================================================================
    // Subscription methods
    // =====================================================================

    @Override
    public void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    // =====================================================================
    // Queue methods
    // =====================================================================

    @Override
    public boolean isEmpty() {
        // Needs the queue captured in onSubscribe, so the upstream must have been a
        // QueueSubscription.
        return this.queue.isEmpty();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }
}
