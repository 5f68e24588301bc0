/*
 * Matcher contract whose default getResult wraps the matcher itself in a MatchHolder.
 */
package unnamed

interface Matcher2 {
    fun getResult(): MatchHolder = MatchHolder(this)
    fun getGroups(): List<String>
    fun getPattern(): InclusiveIntRange
    fun next(): Matcher2?

    class MatchHolder(val match: Matcher2)
}
