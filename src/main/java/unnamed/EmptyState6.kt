/*
 * Declares one shared InputListener instance with no members of its own.
 */
package unnamed

object EmptyState6 : InputListener()
