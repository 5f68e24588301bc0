/*
 * Callback with a success path that receives a typed result and an error path that receives a
 * Throwable.
 */
package unnamed;

public interface ResultCallback6<T> {

    void onSuccess(T result);

    void onError(Throwable exception);
}
