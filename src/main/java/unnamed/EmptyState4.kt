/*
 * Singleton InputListener that adds no members of its own.
 */
package unnamed

object EmptyState4 : InputListener()
