/*
 * Converts an ML Kit Text result into a tree of detections: each text block becomes a
 * TextBlockDetection holding LineDetections, and each line holds ElementDetections. Every level
 * copies its text and a converted bounding box. fromVisionText is the entry point and returns the
 * blocks typed as ItemSource, in the order ML Kit lists them. getItems then exposes a block's
 * lines.
 */
package unnamed

import android.graphics.Rect
import com.google.mlkit.vision.text.Text

data class TextBlockDetection(
        private val text: String,
        private val lines: List<LineDetection>,
        private val boundingBox: BoundingBox
) : ItemSource {

    override fun getItems() = lines

    companion object {
        /**
         * A null Rect becomes BoundingBox() with its default values, so every detection has a box.
         * A Rect is copied field by field, with centerX and centerY as integers and the exact
         * centers as floats. For example, left 0 and right 5 give centerX 2 and exactCenterX 2.5.
         */
        private fun toBoundingBox(boundingBox: Rect?) =
                if (boundingBox !== null)
                    BoundingBox(
                            top = boundingBox.top,
                            bottom = boundingBox.bottom,
                            left = boundingBox.left,
                            right = boundingBox.right,
                            centerX = boundingBox.centerX(),
                            centerY = boundingBox.centerY(),
                            exactCenterX = boundingBox.exactCenterX(),
                            exactCenterY = boundingBox.exactCenterY()
                    )
                else
                    BoundingBox()

        fun fromVisionText(visionText: Text): List<ItemSource> =
                visionText.textBlocks.map { textBlock ->
                    TextBlockDetection(
                            text = textBlock.text,
                            lines = textBlock
                                    .lines
                                    .map { line ->
                                        LineDetection(
                                                text = line.text,
                                                boundingBox = toBoundingBox(line.boundingBox),
                                                elements = line
                                                        .elements
                                                        .map { element ->
                                                            ElementDetection(
                                                                    text = element.text,
                                                                    boundingBoxDetection = toBoundingBox(element.boundingBox)
                                                            )
                                                        }
                                        )
                                    },
                            boundingBox = toBoundingBox(textBlock.boundingBox)
                    )
                }
    }
}
