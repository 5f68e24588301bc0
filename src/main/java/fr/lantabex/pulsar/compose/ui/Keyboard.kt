/*
 * Renders a numeric PIN keypad: a row with CodePin and a delete icon, above rows of digit keys in
 * a shuffled order. The caller owns the input string. These composables only read `input` and
 * report taps through onKeyClicked and onDeleteClicked. A digit tap is ignored once input holds 8
 * characters, and a delete tap is ignored while input is empty. The digit order is drawn once,
 * when the top-level value is initialized, so it stays the same across recompositions.
 */
package fr.lantabex.pulsar.compose.ui

import unnamed.AppTheme
import unnamed.keyBackground
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import unnamed.Spacing

// Digits 0 to 9 in random order.
private val keyNumbers = (0..9).toList().shuffled()

/**
 * Lays out keyNumbers in rows of five and passes a tapped digit to onKeyClicked only while input
 * is shorter than 8 characters.
 */
@Composable
fun LazyKeyBoardGrid(
    onKeyClicked: (Int) -> Unit,
    input: String,
) {
    // Each of five keys gets this share of the screen width after Spacing.space32 is taken off; a
    // key uses the smaller of this and 60dp, so keys shrink on narrow screens.
    val keyMaxSize = (LocalConfiguration.current.screenWidthDp.dp - Spacing.space32) / 5

    Column(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = Spacing.space16),
    ) {
        // One row of five keys per iteration
        val iterator = 0..(keyNumbers.size / 5) - 1
        // With 10 digits, 10 / 5 - 1 gives the range 0..1, so two rows are drawn.
        iterator.forEach { item ->
            LazyRow(
                modifier =
                    Modifier
                        .padding(
                            start = Spacing.space16,
                            top = Spacing.space4,
                            end = Spacing.space16,
                        )
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // Row 0 gives 0..5 and row 1 gives 5..10; coerceAtMost keeps the end from passing
                // the list size.
                val keysBetween = item * 5..(item * 5 + 5).coerceAtMost(keyNumbers.size)
                // subList treats the range's last value as an exclusive end, so 0..5 takes indices
                // 0 to 4 and 5..10 takes indices 5 to 9, five keys per row.
                val subList = keyNumbers.subList(keysBetween.first, keysBetween.last)
                items(subList) { key ->
                    CircleTextOutline(
                        text = key.toString(),
                        backgroundColor = AppTheme.colors.keyBackground(),
                        textColor = AppTheme.colors.secondary,
                        modifier = Modifier.size(min(60.dp, keyMaxSize)),
                        onClick = {
                            if (input.length < 8) {
                                // The shuffled value itself is sent, not the key's position in the
                                // grid.
                                onKeyClicked(key)
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Holds no state: the caller must update input in the callbacks, and both callbacks default to
 * doing nothing.
 */
@Composable
fun VirtualKeyboard(
    input: String,
    onKeyClicked: (Int) -> Unit = {},
    onDeleteClicked: () -> Unit = {},
) {
    Column {
        Row(
            modifier =
                Modifier.padding(
                    start = Spacing.space16,
                    top = Spacing.space24,
                    end = Spacing.space16,
                ).align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The pin count of 8 matches the 8-character limit that LazyKeyBoardGrid applies to
            // digit taps.
            CodePin(
                pinCount = 8,
                code = input,
            )
            Icon(
                painter = painterResource(R.drawable.ic_delete),
                contentDescription = "",
                modifier =
                    Modifier
                        .padding(start = Spacing.space8)
                        .clickable(
                            onClick = {
                                if (input.isNotEmpty()) {
                                    // Delete is reported only when input has a character to
                                    // remove.
                                    onDeleteClicked()
                                }
                            },
                        ),
            )
        }
        // The grid gets the same input string so it can apply the length limit.
        LazyKeyBoardGrid(onKeyClicked, input)
    }
}
