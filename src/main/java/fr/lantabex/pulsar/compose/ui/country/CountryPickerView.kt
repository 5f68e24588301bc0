/*
 * Shows the selected country in a read-only text field and opens CountryCodePickerDialog when the
 * field is pressed. A remembered boolean controls whether the dialog is visible. A press sets it
 * to true, and the dialog's dismiss callback sets it back to false. The picked country is passed
 * straight to onSelection, so the caller must feed it back in as selectedCountry to change what
 * the field shows.
 */
package fr.lantabex.pulsar.compose.ui.country

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.ui.textFieldNeo
import fr.lantabex.pulsar.ui.widget.country.Country
import unnamed.AppTheme
import unnamed.textColor

private val PickerWidth = 96.dp

@Composable
fun CountryPickerView(
    selectedCountry: Country,
    onSelection: (Country) -> Unit,
    countries: List<Country>,
    flag: Boolean,
    label: String
) {
    // The same interaction source is passed to the field, so presses on the field can be observed
    // here.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressedState = interactionSource.collectIsPressedAsState()
    // The boolean is remembered, so the dialog stays open across recompositions.
    val showDialog = remember { mutableStateOf(false) }
    val value = if (flag) {
        Country.flagOf(selectedCountry.countryCode) + " " + Country.addPlusPrefix(selectedCountry.phoneCode)
    } else {
        Country.addPlusPrefix(selectedCountry.phoneCode)
    }
    textFieldNeo(
        value = value,
        onValueChange = {},
        modifier = Modifier.width(PickerWidth),
        readOnly = true, // the country is chosen through the dialog, not typed
        label = { Text(text = label, color = AppTheme.colors.textColor()) },
        interactionSource = interactionSource
    )

    // The state is set during composition while the press lasts. Nothing here resets it on
    // release, so the dialog stays open until dismiss runs.
    if (isPressedState.isPressed()) {
        showDialog.setDialogVisible(true)
    }
    // The dialog's dismiss lambda clears the flag, and so does its row click, which calls dismiss
    // after onSelection.
    if (showDialog.isDialogShown()) {
        CountryCodePickerDialog(
            countries,
            flag,
            onSelection
        ) { showDialog.setDialogVisible(false) }
    }
}

private fun MutableState<Boolean>.setDialogVisible(visible: Boolean) {
    this.value = visible
}

private fun MutableState<Boolean>.isDialogShown() = this.value

private fun State<Boolean>.isPressed() = this.value
