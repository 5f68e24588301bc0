/*
 * Renders the contents of a modal bottom sheet: a centered title above a full-width primary
 * button. Both texts come from string resources that default to the mobile birth-update title and
 * retry label. The button only dismisses the sheet, and the caller owns both the sheet state and
 * the coroutine scope.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.R
import unnamed.Spacing
import unnamed.AppTheme
import unnamed.titleLg

@Composable
fun MobileUpdateBirthBottomSheetScreen(
    @StringRes title: Int = R.string.mobile_update_birth_title,
    @StringRes retryButton: Int = R.string.mobile_update_birth_retry,
    coroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
) {
    Column {
        Text(
            text = stringResource(title),
            modifier = Modifier
                .padding(Spacing.space16)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleLg,
        )
        ButtonPrimary(
            text = stringResource(retryButton),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.space16),
            onClick = {
                coroutineScope.launch {
                    // hide() is a suspend function and the click callback is not, so it is
                    // launched in the caller's scope.
                    modalBottomSheetState.hide()
                }
            },
        )
    }
}
