package unnamed;

import java.io.Serializable;

/**
 * Mutable holder of a single element.
 *
 * @param <T> the type of the held element
 */
public final class ValueHolder2<T> implements Serializable {

  /** Held element with public access. */
  public T element = null;

  /**
   * Returns {@code String.valueOf(element)}.
   *
   * @return {@code "null"} if {@code element} is {@code null}, otherwise {@code element.toString()}
   */
  @Override
  public String toString() {
    return String.valueOf(element);
  }
}
