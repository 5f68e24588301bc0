/*
 * Builds a Compose text input whose text lives in the state held by an InputFieldConfigNeo, plus
 * three trailing-icon composables that share one private icon renderer. InputFieldNeo reads the
 * text from config.textState and passes every edit through an updater (by default
 * updateTextFieldValue). It writes the result back into that same state and then calls
 * onValueChanged. Colors come from the config, or fall back to palettes built from AppTheme. The
 * icon composables can be passed as the icon lambda to fill the trailing slot.
 */
package fr.lantabex.pulsar.compose.ui


import unnamed.AppTheme
import unnamed.dimColor
import unnamed.disabledSurfaceColor
import unnamed.faintColor
import unnamed.onSurfaceColor
import unnamed.surfaceColor
import unnamed.Dimens
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import unnamed.InputFieldConfigNeo
import unnamed.dimColor
import unnamed.disabledSurfaceColor
import unnamed.faintColor
import unnamed.onSurfaceColor
import unnamed.surfaceColor

@Composable
fun ClearIconInputFieldNeo(fieldValue: TextFieldValue, iconClickAction: (() -> Unit)?) {
    // On empty text nothing is composed, so the trailing slot stays blank until the user types
    // something.
    if (fieldValue.text.isNotEmpty()) {
        IconInputFieldActionNeo(
            painterResource(R.drawable.ic_clear),
            dimensionResource(Dimens.smallPadding),
            iconClickAction,
            R.string.clear_description
        )
    }
}

@Composable
fun DateIconInputFieldNeo(iconClickAction: (() -> Unit)?) {
    IconInputFieldActionNeo(
        painterResource(R.drawable.ic_calendar),
        dimensionResource(Dimens.smallPadding),
        iconClickAction,
        R.string.date_description
    )
}

@Composable
fun ListIconInputFieldNeo(iconClickAction: (() -> Unit)?) {
    IconInputFieldActionNeo(
        painterResource(R.drawable.ic_list),
        dimensionResource(Dimens.smallPadding),
        iconClickAction,
        R.string.list_description
    )
}

@Composable
private fun IconInputFieldActionNeo(trailingIcon: Painter, smallPadding: Dp, iconClickAction: (() -> Unit)?, descriptionId: Int) {
    // The resolved string is the icon's content description, which is what accessibility services
    // read for this icon.
    val icon = stringResource(descriptionId)
    Icon(
        painter = trailingIcon,
        contentDescription = icon,
        modifier = Modifier
            .padding(end = smallPadding)
            .clickable {
                // With a null action the icon stays clickable, but a tap does nothing.
                iconClickAction?.invoke()
            }
    )
}

/**
 * The default keyboardOptions take the keyboard type from the config and add ImeAction.Done. A
 * caller who passes their own options replaces both, so the Done-to-clear-focus behaviour below
 * only fires if their options still request Done.
 */
@Composable
fun InputFieldNeo(
    inputFieldConfig: InputFieldConfigNeo,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
        .copy(keyboardType = inputFieldConfig.keyboardType, imeAction = ImeAction.Done),
    updateTextFieldValue: (InputFieldConfigNeo, String) -> String = ::updateTextFieldValue,
    onValueChanged: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
) {
    val textField by inputFieldConfig.textState
    val value = textField.text
    // A read-only field is also disabled here, so the TextField receives both enabled = false and
    // readOnly = true.
    val enableInput = !inputFieldConfig.readOnly
    // The enabled palette is used when a clickAction is set or the field is editable. The disabled
    // palette is used only for a read-only field with no clickAction.
    val colors = if (inputFieldConfig.clickAction != null || !inputFieldConfig.readOnly) {
        // Colors set in the config win over the theme defaults, for both palettes.
        inputFieldConfig.textFieldColorsEnabled ?: enabledTextColors()
    } else {
        inputFieldConfig.textFieldColorsDisabled ?: disabledTextColors()
    }
    val focusManager = LocalFocusManager.current
    // The click handler is attached even when clickAction is null, in which case it is a no-op.
    val modifier = inputFieldConfig.modifier.clickable {
        inputFieldConfig.clickAction?.invoke()
    }
    // Clear focus when the Done action is triggered
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
        }
    )

    // Edits go through updateTextFieldValue before being stored, so the state never holds
    // filtered-out characters. onValueChanged runs after the write, so it sees the cleaned value.
    // For example, on a Number field, typing "12a3" stores "123".
    TextField(
        value = value,
        onValueChange = {
            inputFieldConfig.textState.value = TextFieldValue(updateTextFieldValue(inputFieldConfig, it))
            onValueChanged?.invoke()
        },
        modifier = modifier,
        enabled = enableInput,
        readOnly = inputFieldConfig.readOnly,
        label = { Text(inputFieldConfig.label) },
        trailingIcon = icon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = colors
    )
}

/**
 * Only KeyboardType.Number is filtered, keeping the characters for which isDigit is true. Every
 * other keyboard type returns the input unchanged. For example, "4-5.6" becomes "456", and an
 * input with no digits becomes "".
 */
private fun updateTextFieldValue(fieldConfig: InputFieldConfigNeo, value: String): String =
    when (fieldConfig.keyboardType) {
        KeyboardType.Number -> {
            value.filter { it.isDigit() }
        }

        else -> {
            value
        }
    }

/**
 * Focused, unfocused and disabled states all get the same dim colors, with faint labels, so focus
 * does not change how a non-editable field looks.
 */
@Composable
private fun disabledTextColors() = TextFieldDefaults.colors(
    focusedContainerColor = AppTheme.colors.disabledSurfaceColor(),
    unfocusedContainerColor = AppTheme.colors.disabledSurfaceColor(),
    focusedTextColor = AppTheme.colors.dimColor(),
    unfocusedTextColor = AppTheme.colors.dimColor(),
    cursorColor = AppTheme.colors.dimColor(),
    focusedIndicatorColor = AppTheme.colors.dimColor(),
    unfocusedIndicatorColor = AppTheme.colors.dimColor(),
    disabledIndicatorColor = AppTheme.colors.dimColor(),
    disabledTextColor = AppTheme.colors.dimColor(),
    focusedLabelColor = AppTheme.colors.faintColor(),
    unfocusedLabelColor = AppTheme.colors.faintColor(),
    disabledLabelColor = AppTheme.colors.faintColor(),
    focusedTrailingIconColor = AppTheme.colors.dimColor(),
    unfocusedTrailingIconColor = AppTheme.colors.dimColor(),
    disabledTrailingIconColor = AppTheme.colors.dimColor()
)

/**
 * A single onSurfaceColor is used for every text, cursor, indicator, label and icon state, on a
 * surfaceColor container.
 */
@Composable
private fun enabledTextColors() = TextFieldDefaults.colors(
    focusedContainerColor = AppTheme.colors.surfaceColor(),
    unfocusedContainerColor = AppTheme.colors.surfaceColor(),
    focusedTextColor = AppTheme.colors.onSurfaceColor(),
    unfocusedTextColor = AppTheme.colors.onSurfaceColor(),
    cursorColor = AppTheme.colors.onSurfaceColor(),
    focusedIndicatorColor = AppTheme.colors.onSurfaceColor(),
    unfocusedIndicatorColor = AppTheme.colors.onSurfaceColor(),
    disabledIndicatorColor = AppTheme.colors.onSurfaceColor(),
    disabledTextColor = AppTheme.colors.onSurfaceColor(),
    focusedLabelColor = AppTheme.colors.onSurfaceColor(),
    unfocusedLabelColor = AppTheme.colors.onSurfaceColor(),
    disabledLabelColor = AppTheme.colors.onSurfaceColor(),
    focusedTrailingIconColor = AppTheme.colors.onSurfaceColor(),
    unfocusedTrailingIconColor = AppTheme.colors.onSurfaceColor(),
    disabledTrailingIconColor = AppTheme.colors.onSurfaceColor()
)
