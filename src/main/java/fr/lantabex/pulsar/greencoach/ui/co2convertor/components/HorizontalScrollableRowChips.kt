/*
 * Renders a horizontally scrolling row of filter chips, one per string in data. Selection is read
 * from a map keyed by list index, and each tap sends that index back through onClick, so the
 * caller owns and updates the selection.
 */
package fr.lantabex.pulsar.greencoach.ui.co2convertor.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.ui.FilterChip
import unnamed.Spacing

@Composable
fun HorizontalScrollableRowChips(
    data: List<String>,
    state: Map<Int, Boolean>,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(modifier = modifier) {
        // All chips sit inside one lazy item, so the whole row is composed together rather than
        // chip by chip.
        item {
            data.forEachIndexed { index, item ->
                val isSelected = state[index] == true
                FilterChip(
                    label = item,
                    modifier = Modifier.padding(
                        start = if (index == 0) Spacing.space16 else 0.dp,
                        end = if (index == data.size - 1) Spacing.space16 else Spacing.space4,
                    ),
                    selected = isSelected,
                    enabled = true,
                    onClick = { onClick(index) },
                )
            }
        }
    }
}
