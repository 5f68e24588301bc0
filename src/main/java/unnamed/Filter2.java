/*
 * Predicate that decides whether a single FilterCandidate is accepted.
 */
package unnamed;

public interface Filter2 {
  boolean accepts(FilterCandidate bender);
}
