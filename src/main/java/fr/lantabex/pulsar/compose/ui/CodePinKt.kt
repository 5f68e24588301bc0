package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import unnamed.CodePinDrawables
import unnamed.Spacing

/**
 * Row of pin indicators showing how many characters of the code have been entered
 * @param modifier Modifier allows to change default configuration
 * @param pinCount Defines the number of elements asking for successful input
 * @param code Code entered so far, one pin is filled per character
 */
@Composable
fun CodePin(
    modifier: Modifier = Modifier,
    pinCount: Int,
    code: String
) {
    Row(
        modifier = modifier
    ) {
        // A pinCount of zero or less draws no pins, and characters beyond pinCount are not shown.
        for (i in 0 until pinCount) {
            // Pin i is filled while the code is longer than i, so code "12" with four pins fills
            // the first two.
            val drawable =
                if (code.length > i) CodePinDrawables.pinFilled
                else CodePinDrawables.pinEmpty
            Image(
                painter = painterResource(drawable),
                contentDescription = null,
                modifier = Modifier.padding(Spacing.space4)
            )
        }
    }
}
