/*
 * Ordering options: no defined order, or alphabetical order.
 */
package unnamed;

public enum SortMode {
    UNDEFINED,
    ALPHABETICAL
}
