package fr.lantabex.pulsar.compose.ui.phone

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import fr.lantabex.pulsar.compose.ui.country.CountryPickerView
import fr.lantabex.pulsar.compose.ui.textFieldNeo
import fr.lantabex.pulsar.ui.widget.country.Country

import unnamed.AppTheme
import unnamed.R
import androidx.compose.ui.res.painterResource
import unnamed.ScreenState
import unnamed.SpacingTokens
import unnamed.StringResources
import unnamed.labelColor

import java.util.regex.Pattern

/**
 * Composant permettant la saisie d'un numéro de téléphone
 * @param modifier - Applique les éventuelle contraintes de taille et position sur le composant
 * @param phoneFieldState - état du champs
 * @param label - gère le label du champs saisie
 * @param placeholder - gère le texte display en placeholder
 * @param focusRequester - gère la navigation au clavier
 * @param flag - affiche les drapeaux dans la liste
 * @param labelPhoneCode - Affiche un texte à la place du code d'appel
 * @param errorMessage - Affiche un message d'erreur en cas de saisie invalide
 * @param helper - Texte d'aide affiché sous le champ tant qu'aucune erreur n'est affichée
 * @param maxLength - Set la longueur de saisie maximal du numéro de téléphone.
 */
@Composable
fun PhoneField(modifier: Modifier = Modifier,
               phoneFieldState: ScreenState = remember { ScreenState() },
               label: String,
               placeholder: String? = null,
               focusRequester: FocusRequester? = null,
               flag: Boolean = false,
               labelPhoneCode: String? = null,
               errorMessage: String?=null,
               helper: String? = null,
               maxLength: Int = 13
) {
    // The selected country starts at Country.FRANCE and drives the pattern used in onValueChange.
    var phoneCode by remember { mutableStateOf(Country.FRANCE)  }
    var errorLabel by rememberSaveable { mutableStateOf("") }

    // visible ends up true whenever there is no error to show: empty text, a country with no
    // mobile pattern, or a full match of that country's pattern. A null errorMessage leaves
    // errorLabel empty.
    val onValueChange = { value: String ->
        if (value.length <= maxLength) {
            // Input longer than maxLength is dropped whole rather than truncated, and the check
            // below then reruns on the previous text. With the default of 13, a 14-character paste
            // leaves the field unchanged.
            phoneFieldState.text = value
        }
        phoneFieldState.visible =
            // On disable la validation du mobile si pas de pattern
            (phoneCode.patternMobile.isEmpty() && phoneFieldState.text.isNotEmpty()) ||
            // On utilise le pattern mobile du pays pour la validation
            (Pattern.compile(phoneCode.patternMobile).matcher(phoneFieldState.text).matches() && phoneFieldState.text.isNotEmpty()) ||
            // On est sur du vide dans le champs aucune erreur à display.
            phoneFieldState.text.isEmpty()
        errorLabel = if(phoneFieldState.visible) ""  else errorMessage ?: ""
    }
    // supportedText shows errorLabel only while visible is false.
    textFieldNeo(
        modifier = modifier,
        value = phoneFieldState.text,
        onValueChange = onValueChange,
        leadingIcon = {
            Text(text = label, color = AppTheme.colors.labelColor())
        },
        placeholder = {
            Text(text = placeholder?: "")
        },
        suffix = {
            CountryPickerView(
                selectedCountry = phoneCode,
                onSelection = {
                    phoneCode = it
                    phoneFieldState.text = ""
                    phoneFieldState.visible = true
                    errorLabel=""
                },
                countries = Country.getSortedCountries(),
                flag = flag,
                label = labelPhoneCode?: "Pays",
            )
        },
        icon = {
            if (phoneFieldState.text.isNotEmpty()) {
                // The clear icon is drawn only while the field holds text.
                Icon(painter = painterResource(R.drawable.ic_clear),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .padding(SpacingTokens.iconSpacing)
                        .clickable {
                            // Clearing resets the same three values as a country change, because
                            // empty text never carries an error.
                            phoneFieldState.text = ""
                            phoneFieldState.visible = true
                            errorLabel = ""
                        })
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext ={ focusRequester?.requestFocus()}),
        enabled = true,
        supportedText = if(!phoneFieldState.visible) StringResources.fromString(errorLabel) else helper?.let(StringResources::fromString),
    )

}
