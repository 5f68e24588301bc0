/*
 * Extends IndexedSource with a mapping from a row position to another int position.
 */
package unnamed;

public interface PositionLookup<T> extends IndexedSource<T> {
    public abstract int positionOf(int rowPosition);
}
