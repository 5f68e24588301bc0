/*
 * Sits between an upstream source and a downstream observer, presenting itself downstream as both
 * the disposable and an empty fusion queue. Terminal events mark the upstream link disposed before
 * they are forwarded.
 */
package unnamed;

public final class DownstreamObserver<T> extends EmptyQueueSubscription<T> 
implements DisposableObserver {

    final Observer<? super T> downstream;

    Disposable upstream;

    public DownstreamObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
        this.upstream = DisposableHelper.DISPOSED;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate accepts only the first upstream. A second onSubscribe is refused, and
        // downstream is not notified again.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        this.upstream = DisposableHelper.DISPOSED;
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        this.upstream = DisposableHelper.DISPOSED;
        this.downstream.onError(e);
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
