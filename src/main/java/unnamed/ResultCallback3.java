package unnamed;

/**
 * Reports an outcome either as a value of type V or as a Throwable.
 */
public interface ResultCallback3<V> {
  void onSuccess(V result);
  void onError(Throwable error);
}
