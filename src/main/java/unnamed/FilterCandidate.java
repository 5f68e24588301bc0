package unnamed;

/**
 * What Filter2 is asked to accept or reject.
 */
public interface FilterCandidate {
}
