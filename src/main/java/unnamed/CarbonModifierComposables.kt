/*
 * Defines a composable lambda that emits two Text elements with no layout of its own, so the
 * caller's container arranges them. The first is a title from resources in the theme's large title
 * style with bottom padding, and the second is a centred description.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

val carbonModifierLambda =
    @Composable {
        Text(
            text = stringResource(id = R.string.carbon_onboarding_title),
            modifier = Modifier.padding(bottom = Spacing.space8),
            style = AppTheme.typography.titleLg,
        )
        Text(
            text = stringResource(id = R.string.carbon_onboarding_desc),
            textAlign = TextAlign.Center,
        )
    }
