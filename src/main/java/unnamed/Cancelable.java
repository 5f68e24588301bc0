package unnamed;

/**
 * Two cancel forms; the overload adds the mayInterruptIfRunning flag, and both return a boolean.
 */
public interface Cancelable {
  boolean cancel();
  boolean cancel(boolean mayInterruptIfRunning);
}
