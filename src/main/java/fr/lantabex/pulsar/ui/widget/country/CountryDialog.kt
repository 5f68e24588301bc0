/*
 * Lets the user pick a country from a full-screen list that narrows as they type. The list starts
 * from Country.getSortedCountries. Each edit of the search field re-filters Country.values() and
 * swaps the adapter items. An item's action passes its country to the picker given at
 * construction, with the same flag setting, and closes the dialog.
 */
package fr.lantabex.pulsar.ui.widget.country

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.ItemAdapter
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.addDecoration
import java.util.Locale

class CountryDialog(
    context: Context,
    private val picker: CountryCodePicker,
    private val flagEnabled: Boolean
) : Dialog(context) {

    private lateinit var search: EditText
    private lateinit var noCountryFound: TextView
    private lateinit var close: ImageView
    private lateinit var rvCountry: RecyclerView
    /**
     * Built at construction with the sorted list, before onCreate binds any view.
     */
    private val adapter = ItemAdapter<Country>(Country.getSortedCountries().toItems())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature is requested before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutIds.countryDialog)
        bindViews()
        setupList()
    }

    private fun bindViews() {
        search = findViewById(ResourceIds.searchCountryCode)
        noCountryFound = findViewById(ResourceIds.noCountryFound)
        close = findViewById(ResourceIds.closeCountryDialog)
        com.appdynamics.eumagent.runtime.b.C(close) { dismiss() }

        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filterCountries(s.toString())
            }
        })
    }

    private fun setupList() {
        rvCountry = findViewById(ResourceIds.rvCountry)
        rvCountry.addDecoration()
        rvCountry.adapter = adapter
    }

    private fun filterCountries(query: String) {
        // The query is lowercased and one leading plus is dropped, so "+33" searches for "33" and
        // matches phone codes containing it.
        val sanitizedQuery = query.lowercase(Locale.ROOT).let {
            if (it.startsWith("+")) it.substring(1) else it
        }
        val countries = sanitizedQuery.searchCountries()
        // The empty-state text is shown only when nothing matches. Clearing the query refills the
        // list in declaration order, not the sorted starting order.
        noCountryFound.visibility = if (countries.isNotEmpty()) View.GONE else View.VISIBLE
        adapter.updateItems(countries.toItems())
    }

    /**
     * Matching ignores case and checks name, country code and phone code. An empty query matches
     * every country. Results keep Country declaration order.
     */
    private fun String.searchCountries(): List<Country> = Country.values().filter { country ->
        with(country) {
            countryName.contains(this@searchCountries, true) ||
                countryCode.contains(this@searchCountries, true) ||
                phoneCode.contains(this@searchCountries, true)
        }
    }

    private fun List<Country>.toItems(): List<CountryItem> = map {
        // Each item carries the flag setting and selectCountry as its action.
        CountryItem(it, flagEnabled, ::selectCountry)
    }

    private fun selectCountry(country: Country) {
        // Pushes the choice to the picker, which also notifies its listener, then closes the
        // dialog.
        with(picker) {
            selectCountry(country, flagEnabled)
        }
        dismiss()
    }
}
