/*
 * Turns a single-value source into a completion-only one. Each subscriber gets an adapter that
 * passes the subscription and errors through unchanged and reports success as completion.
 */
package unnamed;

public final class SingleToCompletable<T>
        extends CompletableOperation {

    final SingleProducer<T> source;

    public SingleToCompletable(SingleProducer<T> source){
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletionConsumer observer) {
        // A new adapter is made for each subscription, so subscribers share no adapter state.
        source.subscribe(new SingleToCompletable.ObserverAdapter<T>(observer));
    }

    static final class ObserverAdapter<T> implements SingleConsumer<T> {
        final CompletionConsumer downstream;

        ObserverAdapter(CompletionConsumer observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            // The value is dropped, and only the fact of success reaches downstream.
            downstream.onComplete();
        }
    }
}
