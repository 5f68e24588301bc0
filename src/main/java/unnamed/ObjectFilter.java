package unnamed;

/**
 * Filter over arbitrary objects.
 */
public interface ObjectFilter {

	/**
	 * Checks if an object is accepted by the filter.
	 */
	boolean accept(Object object);
}
