/*
 * Holds one matched string together with its inclusive position range.
 */
package unnamed

data class MatchGroup(val value: String, val range: InclusiveIntRange)
