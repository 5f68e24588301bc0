package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Positions in the mask that are not '#' are fixed characters inserted around the typed text. For
 * example, mask "##/##" turns "1234" into "12/34".
 */
class MaskedVisualTransformation(private val mask: String) : VisualTransformation {
    private val digitIndices = mask.indices.filter {
        mask[it] != '#'
    }
    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        var maskIndex = 0
        // Text longer than the mask gets no more fixed characters, because maskIndex runs past
        // every index in digitIndices.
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
             * Counts the '#' placeholders among the first offset characters of the mask.
             */
            override fun originalToTransformed(offset: Int): Int = mask.take(Math.abs(offset)).count() { it == '#' }

            override fun transformedToOriginal(offset: Int): Int {
                val trimmedOffset = Math.abs(offset)
                if (trimmedOffset == 0)
                    return 0
                var modifiedMask = mask
                var counter = 0

                for (index in modifiedMask.indices) {
                    if (modifiedMask[index] == '#')
                        counter++
                    if (counter >= trimmedOffset) {
                        modifiedMask = modifiedMask.substring(0, index)
                        break
                    }
                }
                return modifiedMask.length + 1
            }
        }
    }

    companion object
}
