/*
 * Shows one tappable row of text with a pencil icon, where a single index from 0 to 2 picks both
 * the label and the view model action run on tap. The two helper functions below must keep their
 * index mappings in step so each label matches its action.
 */
package fr.lantabex.pulsar.greencoach.ui.co2convertor.components

import unnamed.AppTheme
import unnamed.iconTint
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.greencoach.R
import fr.lantabex.pulsar.greencoach.ui.co2convertor.ConvertorViewModel
import unnamed.Spacing
import unnamed.SpacingTokens

@Composable
fun TextRowWithPicto(
    modifier: Modifier = Modifier,
    index: Int,
    viewModel: ConvertorViewModel,
) {
    Row(
        modifier = modifier.clickable {
            onItemAction(index, viewModel)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = getLabelResId(index)),
            modifier = Modifier
                .weight(1f, false)
                .padding(end = Spacing.space8)
        )
        Icon(
            painter = painterResource(
                id = R.drawable.ic_pencil
            ),
            contentDescription = null,
            modifier = Modifier.size(SpacingTokens.sidePadding),
            tint = AppTheme.colors.iconTint
        )
    }
}

/**
 * Handle item action based on index
 */
fun onItemAction(index: Int, viewModel: ConvertorViewModel) {
    // Indexes outside 0 to 2 trigger no action.
    when (index) {
        0 -> viewModel.onCarbonModifierClicked()
        1 -> viewModel.onGoalClicked()
        2 -> viewModel.onAverageClicked()
    }
}

/**
 * Get label resource ID based on index
 */
@StringRes
fun getLabelResId(
    index: Int
): Int {
    // Each branch pairs with the same index in onItemAction: 0 with the carbon modifier, 1 with
    // the goal and 2 with the average.
    return when(index) {
        0 -> R.string.convertor_carbon_modifier_input_label
        1 -> R.string.convertor_save_money_input_label
        2 -> R.string.convertor_save_money_input_label_helper
        else -> 0
    }
}
