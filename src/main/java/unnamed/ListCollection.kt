/*
 * Extends Collection without adding members, so it exposes only Collection's read access.
 */
package unnamed

interface ListCollection<E> : Collection<E> {

}
