package unnamed;

/**
 * A source of items of type T; PositionLookup adds a position mapping on top of it.
 */
public interface IndexedSource<T> {
}
