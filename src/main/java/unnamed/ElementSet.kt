/*
 * Marks a Set that is also a ListCollection and adds no members.
 */
package unnamed

interface ElementSet<E> : Set<E>, ListCollection<E>
