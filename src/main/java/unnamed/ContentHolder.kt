/*
 * Marker interface that adds nothing to BaseContentHolder.
 */
package unnamed

interface ContentHolder : BaseContentHolder
