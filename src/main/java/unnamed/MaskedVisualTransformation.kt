/*
 * Shows typed text through a mask where '#' is a slot for one typed character and every other
 * character is fixed. The positions of the fixed characters drive both the displayed string and
 * the cursor mapping, so both stay consistent.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MaskedVisualTransformation(private val mask: String) : VisualTransformation {
    /**
     * Despite the name, these are the positions of the fixed (non-'#') characters, e.g. mask
     * "##/##" gives [2].
     */
    private val digitIndices = mask.indices.filter {
        mask[it] != '#'
    }
    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        var maskIndex = 0
        // With mask "##/##" and text "1234": '1', '2', then the '/' at index 2, then '3', '4'
        // gives "12/34". Fixed characters after the last typed one are not shown, and text longer
        // than the mask is appended as is.
        text.forEach {
            // Copies the fixed mask characters that come before the next placeholder
            while (digitIndices.contains(maskIndex)) {
                out += mask[maskIndex]
                maskIndex++
            }
            out += it
            maskIndex++
        }
        return TransformedText(AnnotatedString(out), createOffsetMapping())
    }

    private fun createOffsetMapping(): OffsetMapping {
        return object : OffsetMapping {
            /**
             * Walks the mask until offset typed characters are passed, adding the fixed characters between them.
             */
            override fun originalToTransformed(offset: Int): Int {
                var transformed = 0
                var typed = 0
                while (typed < Math.abs(offset)) {
                    if (!digitIndices.contains(transformed)) typed++
                    transformed++
                }
                return transformed
            }

            override fun transformedToOriginal(offset: Int): Int {
                val trimmedOffset = Math.abs(offset)
                // Subtracts the fixed characters before the cursor, e.g. offset 4 in "12/34" maps
                // back to 4 - 1 = 3.
                return trimmedOffset - digitIndices.count { it < trimmedOffset }
            }
        }
    }

    companion object
}
