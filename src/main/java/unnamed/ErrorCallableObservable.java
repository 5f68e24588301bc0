package unnamed;

import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;

public final class ErrorCallableObservable extends Completable {
  final a19<? extends Throwable> supplier;

  public ErrorCallableObservable(a19<? extends Throwable> supplier) {
    this.supplier = supplier;
  }

  /**
   * A null supplier result throws inside the try, so it takes the same path as a thrown error.
   */
  @Override
  protected void J(bn1 observer) {
    Throwable error;

    try {
      error = Objects.requireNonNull(supplier.get(), "The error returned is null");
    } catch (Throwable t) {
      error = t;
      n23.b(error);
    }

    yx2.u(error, observer);
  }
}
