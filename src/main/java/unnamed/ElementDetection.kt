/*
 * Pairs detected text with its BoundingBox; data class equality compares both.
 */
package unnamed

data class ElementDetection(val text: String, val boundingBoxDetection: BoundingBox)
