/*
 * Marker type: a Collection of CollectionItem that adds no members.
 */
package unnamed

interface ItemCollection : Collection<CollectionItem>
