package unnamed;

/**
 * One item found for a query, as ResultListCallback receives them.
 */
public interface ResultItem {
}
