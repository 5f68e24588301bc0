/*
 * Holds one recognized text line with its bounding box and the detected elements inside it.
 */
package unnamed

data class LineDetection(
    val text: String,
    val boundingBox: BoundingBox,
    val elements: List<ElementDetection>
) {

    /**
     * Joins element texts with a space after each one, so elements "a" and "b" give "a b " with
     * the trailing space kept.
     */
    val exposed: String
        get() {
            var result = ""
            for (element in this.elements) {
                result = result + element.text + " "
            }
            return result
        }

}
