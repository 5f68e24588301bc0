package unnamed;

import io.reactivex.rxjava3.internal.util.NotificationLite;

/**
 * An Observer that makes sure the signals are emitted in a serialized fashion
 * and synchronizes on itself.
 *
 * @param <T> the value type
 */
public final class SerializedObserver<T> implements Observer<T>, Disposable {
    final Observer<? super T> downstream;

    final boolean delayError;

    Disposable upstream;

    boolean emitting;

    NotificationQueue<Object> queue;

    volatile boolean terminated;
    
    /**
     * Construct a SerializedObserver by wrapping the given actual Observer.
     *
     * @param actual the actual Observer to wrap, not null (not validated)
     */
    public SerializedObserver(Observer<? super T> actual) {
        this(actual, false);
    }

    /**
     * Construct a SerializedObserver by wrapping the given actual Observer and optionally
     * delaying the errors till all regular values have been emitted
     * from the internal buffer.
     *
     * @param actual   the actual Observer to wrap, not null (not validated)
     * @param delayError if true, errors are emitted after regular values have been emitted
     */
    public SerializedObserver(Observer<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableChecks.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (terminated) {
            return;
        }
        if (t == null) {
            upstream.dispose();
            onError(ErrorFactory.createNullPointerException("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                NotificationQueue<Object> q = queue;
                if (q == null) {
                    q = new NotificationQueue<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);
        drainQueue();
    }

    void drainQueue() {
        NotificationQueue<Object> q;
        for (;;) {
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                NotificationQueue<Object> q = queue;
                if (q == null) {
                    q = new NotificationQueue<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            terminated = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        boolean report;
        if (terminated) {
            ErrorHooks.onError(t);
            return;
        }
        synchronized (this) {
            if (terminated) {
                report = true;
            } else
            if (emitting) {
                terminated = true;
                NotificationQueue<Object> q = queue;
                if (q == null) {
                    q = new NotificationQueue<>(4);
                    queue = q;
                }
                Object err = NotificationLite.error(t);
                if (delayError) {
                    q.add(err);
                } else {
                    q.setFirst(err);
                }
                return;
            } else {
                terminated = true;
                emitting = true;
                report = false;
            }
        }
        if (report) {
            ErrorHooks.onError(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void dispose() {
        terminated = true;
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
