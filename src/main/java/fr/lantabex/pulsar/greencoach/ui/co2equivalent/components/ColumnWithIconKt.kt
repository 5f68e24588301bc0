/*
 * Stacks a decorative icon in the theme's icon tint above caller content, in a column that is
 * centred horizontally and aligned to the top. The caller's modifier styles the column, not the
 * icon.
 */
package fr.lantabex.pulsar.greencoach.ui.co2equivalent.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import unnamed.AppTheme
import unnamed.Drawables
import unnamed.Spacing
import unnamed.iconTint

@Composable
@Suppress("MagicNumber")
internal fun ColumnWithIcon(modifier: Modifier = Modifier, content: @Composable () -> Unit = {}) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null contentDescription the icon is treated as decorative. The space32 top
        // padding applies only above the icon.
        Icon(
            painter = painterResource(Drawables.columnIcon),
            contentDescription = null,
            modifier = Modifier.padding(top = Spacing.space32),
            tint = AppTheme.colors.iconTint,
        )
        // Caller content always follows the icon. With the default empty lambda, only the icon is
        // shown.
        content()
    }
}
