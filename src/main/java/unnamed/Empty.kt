/*
 * A stateless singleton marker with no members, visible only within its module.
 */
package unnamed

internal object Empty
