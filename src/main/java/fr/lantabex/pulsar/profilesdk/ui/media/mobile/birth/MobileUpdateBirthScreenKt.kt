/*
 * Shows a mobile-number update form inside a bottom-sheet layout under a top bar with a close
 * action. MobileUpdateBirthScreen owns one coroutine scope and one sheet state and hands both to
 * the sheet content and to every onNextClicked call. MobileUpdateBirthContent collects the phone
 * number and birth date and sends them, with the country code passed through
 * Country.addPlusPrefix, as three strings. MobileUpdateLoaderState maps the current event in the
 * state to showing or dismissing a loader.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.BottomSheetNeo
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ActionLoader
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.compose.ui.TopAppBarCloseAction
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import fr.lantabex.pulsar.compose.ui.date.DateField
import fr.lantabex.pulsar.compose.ui.phone.PhoneField
import fr.lantabex.pulsar.ui.widget.country.Country
import kotlinx.coroutines.CoroutineScope
import unnamed.AppTheme
import unnamed.ObservableText
import unnamed.ScreenState
import unnamed.R
import unnamed.Spacing
import unnamed.titleLg

/**
 * Screen Mobile update.
 *
 * @param onCloseClicked Action on Back.
 * @param onNextClicked Action on click on Next birthdate.
 * @param state Current screen state.
 * @param flag Passed to the phone field as its recovery access flag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MobileUpdateBirthScreen(
    state: MobileUpdateState,
    onNextClicked: (String, String, String, CoroutineScope, ModalBottomSheetState) -> Unit,
    onCloseClicked: () -> Unit,
    flag: Boolean
) {
    // The scope and sheet state are remembered here, above both the sheet and its content, so the
    // same instances reach MobileUpdateBirthBottomSheetScreen and each onNextClicked call, letting
    // the caller drive the sheet from that scope.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, and no call in this file opens it.
    val stateBottomSheet = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    TopBarContainer(
        topBar = {
            TopAppBarNeo(
                title = stringResource(R.string.mobile_update_title)
            ) {
                TopAppBarCloseAction(
                    onClick = { onCloseClicked() }
                )
            }
        }
    ) {
        // The sheet content receives the same scope and sheet state as the onNextClicked callback,
        // so both work on one sheet.
        BottomSheetNeo(
            sheetState = stateBottomSheet,
            sheetContent = {
                MobileUpdateBirthBottomSheetScreen(
                    coroutineScope = coroutineScope,
                    modalBottomSheetState = stateBottomSheet
                )
            },
            content = {
                MobileUpdateBirthContent(
                    state,
                    {
                            // Adapter lambda: the content only reports three strings, and this
                            // step appends the scope and sheet state before forwarding them to
                            // onNextClicked.
                            phoneCountryCode: String,
                            phoneNumber: String,
                            birthday: String

                        ->
                        onNextClicked(
                            phoneCountryCode,
                            phoneNumber,
                            birthday,
                            coroutineScope,
                            stateBottomSheet
                        )
                    },
                    flag
                )
            }
        )
    }
}

/**
 * Mobile update birthdate content screen.
 *
 * @param onNextClicked Action on Next clicked.
 * @param state Current screen state.
 * @param flag Passed to the phone field as its recovery access flag.
 */
@Composable
fun MobileUpdateBirthContent(
    state: MobileUpdateState,
    onNextClicked: (String, String, String) -> Unit,
    flag: Boolean
) {
    // One FocusRequester instance is handed to both the phone field and the date field.
    val focusRequester = remember { FocusRequester() }

    // The field states are remembered across recompositions, so typed text stays in place until
    // Next or Done reads it.
    val phoneFieldState: ScreenState = remember {
        ScreenState()
    }
    val dateFieldState = remember{
        ObservableText()
    }
    // state.country is read only on first composition; if a later state carries a different
    // country, the code sent by this screen stays the first one.
    val mobileCountry by remember { mutableStateOf(state.country) }

    Column {
        MobileUpdateBirthTitle(title = stringResource(R.string.mobile_update_birth_title))

        PhoneField(
            phoneFieldState = phoneFieldState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Spacing.space16,
                    start = Spacing.space16,
                    end = Spacing.space16
                ),
            label = stringResource(R.string.mobile_update_phone_label),
            focusRequester = focusRequester,
            flag = flag,
            helper = stringResource(R.string.mobile_update_phone_helper),
            placeholder = stringResource(R.string.mobile_update_phone_placeholder),
        )

        // The keyboard Done action sends the same triple as the Next button: the prefixed country
        // code, the phone text and the date text.
        DateField(
            dateFieldState = dateFieldState,
            label = stringResource(R.string.mobile_update_birth_date_label),
            onImeActionDone = {
                onNextClicked(
                    Country.addPlusPrefix(mobileCountry.phoneCode),
                    phoneFieldState.text,
                    dateFieldState.text
                )
            },
            focusRequester = focusRequester
        )

        // In a Column, weight(1f) takes all leftover height, which pushes the button dock to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        ButtonDock {
            // Enabled only when the phone text is non-empty and the phone field reports visible;
            // for example "612345678" with visible true enables it, while empty text disables it
            // whatever visible says. The date text is not part of this condition.
            ButtonPrimary(
                text = stringResource(R.string.mobile_update_next_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.space16),
                enabled = phoneFieldState.text.isNotEmpty() && phoneFieldState.visible,
                onClick = {
                    onNextClicked(
                        Country.addPlusPrefix(mobileCountry.phoneCode),
                        phoneFieldState.text,
                        dateFieldState.text
                    )
                }
            )
        }
    }

    // Placed after the Column, the loader is composed on each recomposition with the current
    // state.event, so a new event drives it without any other wiring.
    MobileUpdateLoaderState(state = state.event)
}

/**
 * Mobile update birth title.
 *
 * @param title Given title.
 */
@Composable
fun MobileUpdateBirthTitle(
    title: String
) {
    // The title is centred across the full width, with space16 padding on all sides.
    Text(
        text = title,
        modifier = Modifier
            .padding(all = Spacing.space16)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.titleLg
    )
}

/**
 * Mobile update loader state.
 *
 * @param state Current loader state.
 */
@Composable
fun MobileUpdateLoaderState(
    state: MobileUpdateBirthEvent
) {
    ActionLoader(
        title = stringResource(R.string.mobile_update_loading)
    ) {
        // ShowLoadingEvent shows the loader with the same loading string used as its title, and
        // HideLoadingEvent calls dismiss; the when is a statement, so it returns nothing to
        // ActionLoader.
        when (state) {
            is MobileUpdateBirthEvent.ShowLoadingEvent -> {
                showResourceMessage(
                    R.string.mobile_update_loading
                )
            }
            is MobileUpdateBirthEvent.HideLoadingEvent -> {
                dismiss()
            }
        }
    }
}
