/*
 * Extends Matcher3 with a single accepts test on one item.
 */
package unnamed;

public interface ItemFilter2<T> extends Matcher3<T> {
    boolean accepts(T item);
}
