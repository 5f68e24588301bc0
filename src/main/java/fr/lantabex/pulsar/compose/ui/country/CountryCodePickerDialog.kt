/*
 * Shows a modal dialog that lists the given countries as tappable rows. Each row reports its
 * country through onSelection and then closes the dialog through dismiss. The flag argument picks
 * the row label: the country's flag, or its phone code passed through Country.addPlusPrefix,
 * followed by the country name.
 */
package fr.lantabex.pulsar.compose.ui.country

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import fr.lantabex.pulsar.ui.widget.country.Country
import androidx.compose.ui.graphics.Color
import unnamed.Spacing
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun CountryCodePickerDialog(
    countries: List<Country>,
    flag: Boolean,
    onSelection: (Country) -> Unit,
    dismiss: () -> Unit
) {
    // Dialog calls onDismissRequest on back press or a tap outside, so the caller's dismiss must
    // hide the dialog itself.
    Dialog(onDismissRequest = dismiss) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.space16)
                    .background(Color.White, RoundedCornerShape(Spacing.space24))
            ) {
                // There is one lazy item per country, in list order, and an empty list gives an
                // empty panel.
                for (country in countries) {
                    item {
                        val value = if (flag) {
                            Country.flagOf(country.countryCode) + " " + country.countryName
                        } else {
                            Country.addPlusPrefix(country.phoneCode) + " " + country.countryName
                        }
                        Text(
                            text = value,
                            modifier = Modifier
                                .clickable {
                                    // The selection is reported before dismiss, so the caller
                                    // already has the new country when the dialog hides.
                                    onSelection(country)
                                    dismiss()
                                }
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.space16, vertical = Spacing.space8),
                        )
                    }
                }
            }
        }
    }
}
