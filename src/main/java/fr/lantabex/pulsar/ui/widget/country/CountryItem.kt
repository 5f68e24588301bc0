/*
 * Shows one country as a text row, with its flag or its plus-prefixed phone code before the name,
 * and hands that country to itemAction.
 */
package fr.lantabex.pulsar.ui.widget.country

import android.view.View
import android.widget.TextView
import unnamed.BaseItem
import unnamed.ItemViewHolder
import unnamed.LayoutIds

class CountryItem(
    private val country: Country,
    private val flagEnabled: Boolean,
    private val itemAction: ((Country) -> Unit)
) : BaseItem<Country>(country, LayoutIds.countryItem) {

    override fun ItemViewHolder.bind() {
        with(itemView as TextView) {
            text = if (flagEnabled)
                "${country.flag} ${country.countryName}"
            else
                "${Country.addPlusPrefix(country.phoneCode)} ${country.countryName}"

            com.appdynamics.eumagent.runtime.b.C(this) { onItemClick(it) }
        }
    }

    private fun onItemClick(view: View) {
        // The view argument is ignored; only the bound country is passed on.
        itemAction(country)
    }
}
