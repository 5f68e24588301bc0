package fr.lantabex.pulsar.compose.ui

import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.AppTheme

/**
 * A selectable chip of the design system: the label on a tinted background once selected.
 */
@Composable
fun FilterChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = androidx.compose.material3.FilterChip(
    selected = selected,
    onClick = onClick,
    label = { Text(label) },
    modifier = modifier,
    enabled = enabled,
    colors = FilterChipDefaults.filterChipColors(
        selectedContainerColor = AppTheme.colors.secondaryContainer,
        selectedLabelColor = AppTheme.colors.onSecondaryContainer,
    ),
)
