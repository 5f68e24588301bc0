package unnamed;

import android.annotation.SuppressLint;

/**
 * Tests a single item.
 *
 * @param <T> the type of the items being tested
 */
public interface ItemFilter<T> {

  /**
   * @param model the item to test
   * @return the result of the test for this item
   */
  @SuppressLint("UnknownNullness")
  boolean apply(T model);
}
