package fr.lantabex.pulsar.login.ui.forgotcredentials.steps

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import fr.lantabex.pulsar.compose.ui.clearIconInputField
import fr.lantabex.pulsar.compose.ui.dateIconInputField
import fr.lantabex.pulsar.compose.ui.inputField
import fr.lantabex.pulsar.compose.ui.listIconInputField
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState
import fr.lantabex.pulsar.login.ui.forgotcredentials.ResetMode
import unnamed.AppTheme
import unnamed.ForgotCredentialEventHandler
import unnamed.InputFieldConfig
import unnamed.LoginStrings
import unnamed.Spacing
import unnamed.TextFieldState
import unnamed.selectPicker
import unnamed.titleLg

@Composable
internal fun ForgotCredentialUserInputScreen(
    inputState: ForgotCredentialsState.AccountInput,
    eventHandler: ForgotCredentialEventHandler,
    forgotCredentialType: ResetMode,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            val establishmentTextState = remember { inputState.establishmentField }
            val userBirthdateTextState = remember { inputState.birthDate }
            val userIdTextState = remember { inputState.userIdField }
            val userNumberTextState = remember { inputState.numberField }
            ScreenTitle()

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

            PhoneCountryCodeAndNumberField(
                inputState,
                eventHandler = eventHandler,
                context,
            )
        }

        Spacer(modifier = Modifier.weight(1f))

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
    establishmentTextState: TextFieldState,
    eventHandler: ForgotCredentialEventHandler,
    inputState: ForgotCredentialsState.AccountInput,
    context: Context,
    forgotCredentialType: ResetMode,
) {
    val label = stringResource(LoginStrings.establishment)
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
    inputField(
        config = InputFieldConfig(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.space16, top = Spacing.space24, end = Spacing.space16),
            readOnly = true,
            textState = establishmentTextState,
            label = label,
            clickAction = onSelect
        ),
        onChange = { eventHandler.onInputChanged() },
        trailingIcon = {
            listIconInputField(onClick = {
                showBankPicker(inputState.bankList, establishmentTextState, eventHandler, context)
                eventHandler.onInputChanged()
            })
        }
    )
}

private fun showBankPicker(
    bankItems: List<String>,
    establishmentTextState: TextFieldState,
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
        eventHandler.onInputChanged()
    }.show()
}

@Composable
private fun PhoneCountryCodeAndNumberField(
    inputState: ForgotCredentialsState.AccountInput,
    eventHandler: ForgotCredentialEventHandler,
    context: Context
) {
    Row {
        val phoneCountryCodeTextState = remember { inputState.countryCode }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = Spacing.space16, top = Spacing.space16)
        ) {
            inputField(
                config = InputFieldConfig(
                    readOnly = true,
                    textState = phoneCountryCodeTextState,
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
                onChange = { eventHandler.onInputChanged() },
                trailingIcon = {
                    listIconInputField(onClick = {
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
        val userPhoneNumberTextState = remember { inputState.phoneNumberField }
        Column(
            modifier = Modifier
                .weight(2f)
                .padding(start = Spacing.space8, top = Spacing.space16, end = Spacing.space16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            inputField(
                config = InputFieldConfig(
                    textState = userPhoneNumberTextState,
                    label = stringResource(LoginStrings.phoneNumber),
                    keyboardType = KeyboardType.Phone,
                ),
                onChange = { eventHandler.onInputChanged() },
                trailingIcon = {
                    clearIconInputField(userPhoneNumberTextState.text, onClick = {
                        userPhoneNumberTextState.text = TextFieldValue()
                        eventHandler.onInputChanged()
                    })
                }
            )
        }
    }
}

private fun showCountryCodePicker(
    countryCodeList: Map<String, String>,
    phoneCountryCodeTextState: TextFieldState,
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
        phoneCountryCodeTextState.text = TextFieldValue(countryCodeList.values.toList()[selectedIndex])
        eventHandler.onInputChanged()
    }.show()
}

@Composable
private fun UserNumberField(
    userNumberTextState: TextFieldState,
    eventHandler: ForgotCredentialEventHandler
) {
    val label = stringResource(LoginStrings.userNumber)
    inputField(
        config = InputFieldConfig(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.space16, top = Spacing.space24, end = Spacing.space16),
            readOnly = true,
            textState = userNumberTextState,
            label = label,
        ),
        onChange = { eventHandler.onInputChanged() },
    )
}

@Composable
private fun UserIdField(
    userIdTextState: TextFieldState,
    eventHandler: ForgotCredentialEventHandler
) {
    val label = stringResource(LoginStrings.userId)
    inputField(
        config = InputFieldConfig(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.space16, top = Spacing.space24, end = Spacing.space16),
            readOnly = true,
            textState = userIdTextState,
            label = label,
        ),
        onChange = { eventHandler.onInputChanged() },
    )
}

@Composable
private fun BirthDateField(
    userBirthdateTextState: TextFieldState,
    eventHandler: ForgotCredentialEventHandler
) {
    val label = stringResource(LoginStrings.birthDate)
    inputField(
        config = InputFieldConfig(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.space16, top = Spacing.space16, end = Spacing.space16),
            readOnly = true,
            textState = userBirthdateTextState,
            label = label,
            clickAction = { eventHandler.onBirthDateClick() },
        ),
        onChange = { eventHandler.onInputChanged() },
        trailingIcon = {
            dateIconInputField(onClick = {
                eventHandler.onBirthDateClick()
                eventHandler.onInputChanged()
            })
        }
    )
}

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
