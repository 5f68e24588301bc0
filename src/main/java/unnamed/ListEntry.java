package unnamed;

/**
 * One entry of the list that ItemsListener receives.
 */
public interface ListEntry {
}
