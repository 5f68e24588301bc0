/*
 * Indexed lookup contract, so items[i] returns the IndexedEntry at i.
 */
package unnamed

interface IndexedItems {
  operator fun get(index: Int): IndexedEntry
}
