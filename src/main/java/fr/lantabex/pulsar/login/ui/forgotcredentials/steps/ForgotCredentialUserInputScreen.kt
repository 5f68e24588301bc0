/*
 * Renders the account-input step of the forgot-credentials flow: a centred title, a set of
 * optional fields chosen by the ResetMode flags and the bank count, a country-code and
 * phone-number row, and a docked Next button. Every field is backed by a FieldState taken from the
 * AccountInput state. Picker dialogs, the clear icon and the date icon write into those objects
 * directly, or delegate to the handler, and then call eventHandler.onInputChanged so the handler
 * can react. The Next button is enabled from inputState.isValid() and forwards taps to onNext.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.steps

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.compose.ui.ClearIconInputFieldNeo
import fr.lantabex.pulsar.compose.ui.DateIconInputFieldNeo
import fr.lantabex.pulsar.compose.ui.InputFieldNeo
import fr.lantabex.pulsar.compose.ui.ListIconInputFieldNeo
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState
import fr.lantabex.pulsar.login.ui.forgotcredentials.ResetMode
import unnamed.AppTheme
import unnamed.ForgotCredentialEventHandler
import unnamed.FieldState
import unnamed.InputFieldConfigNeo
import unnamed.LoginStrings
import unnamed.Spacing
import unnamed.selectPicker
import unnamed.titleLg

@Composable
internal fun ForgotCredentialUserInputScreen(
    inputState: ForgotCredentialsState.AccountInput,
    eventHandler: ForgotCredentialEventHandler,
    forgotCredentialType: ResetMode,
) {
    // The Context is read once here and passed down because the selectPicker dialogs for banks and
    // country codes need it to be built and shown.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) makes this scrollable column take all height left over after the dock, which
        // keeps the Next button pinned at the bottom while the fields scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // remember has no keys here, so each FieldState instance captured on first composition
            // is kept for this composition's lifetime; a later inputState holding different field
            // objects is not picked up by these locals.
            val establishmentTextState = remember { inputState.establishmentField }
            // The birth date field reads and writes inputState.passwordField, not a separately
            // named date field.
            val userBirthdateTextState = remember { inputState.passwordField }
            val userIdTextState = remember { inputState.userIdField }
            val userNumberTextState = remember { inputState.userNumberField }
            ScreenTitle()

            // The establishment chooser is hidden when bankList has zero or one entry. For
            // example, with two banks it shows, and with one it does not.
            if (inputState.bankList.size > 1) {
                EstablishmentField(
                    establishmentTextState,
                    eventHandler,
                    inputState,
                    context,
                    forgotCredentialType,
                )
            }

            if (forgotCredentialType.shouldDisplayUserId) {
                UserIdField(userIdTextState, eventHandler)
            }

            // The user number field is only shown when it already holds a value
            if (forgotCredentialType.shouldDisplayUserNumber && userNumberTextState.text.text.isNotEmpty()) {
                UserNumberField(userNumberTextState, eventHandler)
            }

            if (forgotCredentialType.shouldDisplayDateOfBirth) {
                BirthDateField(userBirthdateTextState, eventHandler)
            }

            // The phone row is always shown, whatever the ResetMode flags are.
            PhoneCountryCodeAndNumberField(
                inputState,
                eventHandler = eventHandler,
                context,
            )
        }

        // Placed outside the weighted scroll column, so it sits below the scrolling area and stays
        // visible.
        BottomDockButton(eventHandler, inputState)
    }
}

@Composable
private fun ScreenTitle() {
    val title = stringResource(LoginStrings.screenTitle)
    val style = AppTheme.typography.titleLg
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.space16, top = Spacing.space24, end = Spacing.space16),
        textAlign = TextAlign.Center,
        style = style
    )
}

@Composable
private fun EstablishmentField(
    establishmentTextState: FieldState,
    eventHandler: ForgotCredentialEventHandler,
    inputState: ForgotCredentialsState.AccountInput,
    context: Context,
    forgotCredentialType: ResetMode,
) {
    val label = stringResource(LoginStrings.establishment)
    // Only LOGIN mode makes the field body clickable; in any other mode clickAction is null and
    // only the list icon opens the picker.
    val onSelect =
        if (forgotCredentialType == ResetMode.LOGIN) {
            {
                showBankPicker(
                    inputState.bankList,
                    establishmentTextState,
                    eventHandler,
                    context
                )
            }
        } else null
    // The field is readOnly, so its text changes only through the picker callback in
    // showBankPicker.
    InputFieldNeo(
        inputFieldConfig = InputFieldConfigNeo(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.space16, top = Spacing.space24, end = Spacing.space16),
            readOnly = true,
            textState = establishmentTextState.textState,
            label = label,
            clickAction = onSelect
        ),
        onValueChanged = { eventHandler.onInputChanged() },
        icon = {
            ListIconInputFieldNeo(iconClickAction = {
                showBankPicker(inputState.bankList, establishmentTextState, eventHandler, context)
                eventHandler.onInputChanged()
            })
        }
    )
}

/**
 * Opens a selection dialog over bankItems, preselecting the FieldState's current selectedIndex. On
 * a choice it stores both the index and the matching name. For example, with ["A","B"], choosing 1
 * sets selectedIndex 1 and the text "B".
 */
private fun showBankPicker(
    bankItems: List<String>,
    establishmentTextState: FieldState,
    eventHandler: ForgotCredentialEventHandler,
    context: Context
) {
    selectPicker(
        context,
        LoginStrings.selectBank,
        bankItems,
        establishmentTextState.selectedIndex
    ) { selectedIndex ->
        establishmentTextState.selectedIndex = selectedIndex
        establishmentTextState.text = TextFieldValue(bankItems[selectedIndex])
        // The icon click path also calls onInputChanged right after show(), so the handler is
        // notified once when the dialog opens and again here after a choice.
        eventHandler.onInputChanged()
    }.show()
}

@Composable
private fun PhoneCountryCodeAndNumberField(
    inputState: ForgotCredentialsState.AccountInput,
    eventHandler: ForgotCredentialEventHandler,
    context: Context
) {
    // Weights 1f and 2f split the row width so the code column gets one third and the number
    // column two thirds.
    Row {
        // Each column takes its FieldState with an unkeyed remember, so the instance from first
        // composition stays in use.
        val phoneCountryCodeTextState = remember { inputState.countryCodeField }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = Spacing.space16, top = Spacing.space16)
        ) {
            InputFieldNeo(
                inputFieldConfig = InputFieldConfigNeo(
                    readOnly = true,
                    textState = phoneCountryCodeTextState.textState,
                    label = stringResource(LoginStrings.countryCode),
                    clickAction = {
                        showCountryCodePicker(
                            inputState.countryCodeList,
                            phoneCountryCodeTextState,
                            eventHandler,
                            context
                        )
                    },
                ),
                onValueChanged = { eventHandler.onInputChanged() },
                icon = {
                    ListIconInputFieldNeo(iconClickAction = {
                        showCountryCodePicker(
                            inputState.countryCodeList,
                            phoneCountryCodeTextState,
                            eventHandler,
                            context,
                        )
                        eventHandler.onInputChanged()
                    })
                }
            )
        }
        val userPhoneNumberTextState = remember { inputState.numberField }
        Column(
            modifier = Modifier
                .weight(2f)
                .padding(start = Spacing.space8, top = Spacing.space16, end = Spacing.space16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This is the only free-text field on the screen; it uses the phone keyboard and is
            // not readOnly.
            InputFieldNeo(
                inputFieldConfig = InputFieldConfigNeo(
                    textState = userPhoneNumberTextState.textState,
                    label = stringResource(LoginStrings.phoneNumber),
                    keyboardType = KeyboardType.Phone,
                ),
                onValueChanged = { eventHandler.onInputChanged() },
                icon = {
                    ClearIconInputFieldNeo(userPhoneNumberTextState.text, iconClickAction = {
                        userPhoneNumberTextState.text = TextFieldValue()
                        eventHandler.onInputChanged()
                    })
                }
            )
        }
    }
}

/**
 * The dialog lists the map's keys, but the field stores the value at the same position. A Map's
 * keys and values iterate in the same entry order, so index i returns the value paired with the
 * i-th shown key. For example, with {K1→V1, K2→V2}, picking K2 stores "V2".
 */
private fun showCountryCodePicker(
    countryCodeList: Map<String, String>,
    phoneCountryCodeTextState: FieldState,
    eventHandler: ForgotCredentialEventHandler,
    context: Context
) {
    selectPicker(
        context,
        LoginStrings.selectCountryCode,
        countryCodeList.keys.toList(),
        phoneCountryCodeTextState.selectedIndex
    ) { selectedIndex: Int ->
        phoneCountryCodeTextState.selectedIndex = selectedIndex
        // Both lists are rebuilt from the map on each call, so the index is resolved against the
        // map as it is at that moment.
        phoneCountryCodeTextState.text = TextFieldValue(countryCodeList.values.toList()[selectedIndex])
        eventHandler.onInputChanged()
    }.show()
}

/**
 * Display only: readOnly with no clickAction or icon, so the user cannot change this value on this
 * screen.
 */
@Composable
private fun UserNumberField(
    userNumberTextState: FieldState,
    eventHandler: ForgotCredentialEventHandler
) {
    val label = stringResource(LoginStrings.userNumber)
    InputFieldNeo(
        inputFieldConfig = InputFieldConfigNeo(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.space16, top = Spacing.space24, end = Spacing.space16),
            readOnly = true,
            textState = userNumberTextState.textState,
            label = label,
        ),
        onValueChanged = { eventHandler.onInputChanged() },
    )
}

/**
 * Display only, like UserNumberField: it shows the userIdField text with no way to edit or pick a
 * value.
 */
@Composable
private fun UserIdField(
    userIdTextState: FieldState,
    eventHandler: ForgotCredentialEventHandler
) {
    val label = stringResource(LoginStrings.userId)
    InputFieldNeo(
        inputFieldConfig = InputFieldConfigNeo(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.space16, top = Spacing.space24, end = Spacing.space16),
            readOnly = true,
            textState = userIdTextState.textState,
            label = label,
        ),
        onValueChanged = { eventHandler.onInputChanged() },
    )
}

/**
 * Date entry is delegated to eventHandler.onBirthDateClick; this composable only shows whatever
 * text the handler puts into the FieldState.
 */
@Composable
private fun BirthDateField(
    userBirthdateTextState: FieldState,
    eventHandler: ForgotCredentialEventHandler
) {
    val label = stringResource(LoginStrings.birthDate)
    InputFieldNeo(
        inputFieldConfig = InputFieldConfigNeo(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.space16, top = Spacing.space16, end = Spacing.space16),
            readOnly = true,
            textState = userBirthdateTextState.textState,
            label = label,
            clickAction = { eventHandler.onBirthDateClick() },
        ),
        onValueChanged = { eventHandler.onInputChanged() },
        icon = {
            DateIconInputFieldNeo(iconClickAction = {
                eventHandler.onBirthDateClick()
                eventHandler.onInputChanged()
            })
        }
    )
}

/**
 * The Next button's enabled state comes from inputState.isValid(), evaluated on each recomposition
 * of this composable.
 */
@Composable
private fun BottomDockButton(
    eventHandler: ForgotCredentialEventHandler,
    inputState: ForgotCredentialsState.AccountInput,
) {
    ButtonDock {
        ButtonPrimary(
            text = stringResource(LoginStrings.next),
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.space16),
            enabled = inputState.isValid(),
            onClick = { eventHandler.onNext() }
        )
    }
}
