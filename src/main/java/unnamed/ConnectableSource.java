package unnamed;

import io.reactivex.rxjava3.internal.operators.observable.c0;

/**
 * A {@link vx5} whose connection to the upstream is controlled through {@link #connect} and
 * {@link #disconnect}.
 */
public abstract class ConnectableSource<T> extends vx5<T> {

  /**
   * @param connection receives the disposable of the connection
   */
  public abstract void connect(mt1<? super an2> connection);

  public abstract void disconnect();

  /**
   * Returns this source wrapped in a {@link c0} operator.
   */
  public vx5<T> asObservable() {
    // Each call creates a new c0 around this source and passes it through cx7.p.
    return cx7.p(
        new c0<T>(this));
  }
}
