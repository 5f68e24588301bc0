package unnamed;

import io.reactivex.rxjava3.internal.operators.observable.c0;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A {@link Observable} whose connection to the upstream is controlled through {@link #connect} and
 * {@link #disconnect}.
 */
public abstract class ConnectableSource<T> extends Observable<T> {

  /**
   * @param connection receives the disposable of the connection
   */
  public abstract void connect(Consumer<? super Disposable> connection);

  public abstract void disconnect();

  /**
   * Returns this source wrapped in a {@link c0} operator.
   */
  public Observable<T> asObservable() {
    // Each call creates a new c0 around this source and passes it through cx7.p.
    return cx7.p(
        new c0<T>(this));
  }
}
