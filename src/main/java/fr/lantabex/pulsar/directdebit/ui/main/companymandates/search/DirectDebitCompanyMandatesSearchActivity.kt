/*
 * Shows a searchable list of company mandates driven by an MVI view model. Each keystroke in the
 * search field goes to the view model, which pushes back states that are drawn either as a list of
 * adapter items or as a no-result view. Effects from the view model open a mandate's detail
 * screen. The detail and filter screens both report back through one shared result launcher. On
 * return, and on every resume, the current query is sent again, so the list matches the text still
 * in the field.
 */
package fr.lantabex.pulsar.directdebit.ui.main.companymandates.search

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateItem
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateUIModel
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.ui.adapters.InfoBoxAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityDirectDebitCompanyMandatesSearchBinding
import unnamed.BaseItem
import unnamed.CompanyMandateSearchItem
import unnamed.NoOpMarker
import unnamed.CompanyMandatesShowContent
import unnamed.launchCompanyMandateDetail
import unnamed.launchCompanyMandatesFilter
import unnamed.EmptyItemDelegate
import unnamed.GoToDetail
import unnamed.ItemAdapter
import unnamed.TextInfoViewHolder
import unnamed.TextModelItem
import unnamed.TextPairBinder
import unnamed.TitledItemDelegate
import unnamed.addDecoration
import unnamed.hideKeyboard

class DirectDebitCompanyMandatesSearchActivity: MviActivity() {

    private val viewModel: DirectDebitCompanyMandatesSearchViewModel by viewModel()
    /**
     * Inflated on first access without locking, which holds only while the binding is touched from
     * the main thread alone.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityDirectDebitCompanyMandatesSearchBinding.inflate(layoutInflater) }
    // Re-runs the current search when a launched screen reports a change
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onQueryChanged(binding.searchView.query.toString())
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        configureWindow(withTopMargin = true)
        initSearchView()

        // Only two state types are handled. Any other state leaves the screen as it is.
        observeStates(viewModel) {
            when (it) {
                is CompanyMandatesShowContent -> initCompanyMandates(it.companyMandates, it.isBadgeDisplayed)
                is NoOpMarker -> showEmptyState()
            }
        }

        observeEffects(viewModel) {
            when (it) {
                is GoToDetail -> launchCompanyMandateDetail(it.companyMandate.id, activityResultLauncher)
            }
        }
    }

    /**
     * Each content state installs a new ItemAdapter, so the previous list is replaced, not diffed.
     * The decoration is added only while none is attached, so repeated states don't stack
     * dividers. On the third content state, for example, itemDecorationCount is already 1 and the
     * call is skipped.
     */
    private fun initCompanyMandates(companyMandatesList: List<CompanyMandateItem.CompanyMandate>, isBadgeDisplayed: Boolean) {
        with(binding) {
            directDebitNoResult.root.isVisible = false
            recyclerViewDirectDebit.run {
                adapter = ItemAdapter(
                    initialItems = companyMandatesList.map { item ->
                        createAdapterItem(item)
                    }
                )
                if (itemDecorationCount == 0) addDecoration()
                isVisible = true
            }
            badge.isVisible = isBadgeDisplayed
            addMandateButton.setOnClickListener {
                // The qualified receiver makes the activity, not the binding, launch the filter
                // screen, so its result reaches the shared launcher.
                this@DirectDebitCompanyMandatesSearchActivity.launchCompanyMandatesFilter(activityResultLauncher)
            }
        }
    }

    /**
     * This `when` is an expression without `else`, so the compiler requires a branch for every
     * subtype. Only mandate rows get a click callback.
     */
    private fun createAdapterItem(item: CompanyMandateItem): BaseItem<out CompanyMandateItem> = when(item) {
        is CompanyMandateItem.CompanyMandate -> {
            // Fully qualified because the simple name would resolve to the imported
            // CompanyMandateItem type being matched.
            unnamed.CompanyMandateItem(item, ::onMandateClicked)
        }
        is CompanyMandateItem.Error -> TextInfoViewHolder(item)
        is CompanyMandateItem.EmptyStateItem -> TextPairBinder(item)
        is CompanyMandateItem.Label -> TextModelItem(item)
        is CompanyMandateItem.Title -> TitledItemDelegate(item)
        is CompanyMandateItem.InfoBox -> InfoBoxAdapter(item, null)
        is CompanyMandateItem.EmptyList -> EmptyItemDelegate(item)
        is CompanyMandateItem.SearchAndFilter -> CompanyMandateSearchItem(item)
    }

    private fun onMandateClicked(companyMandate: CompanyMandateUIModel) {
        // The analytics tag is sent before the view model reacts. The status label is read as a
        // string resource and sent as the only parameter pair.
        tagger.tag(
            "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_detailmandatsinterentreprises",
            *arrayOf("statutOperation" to getString(companyMandate.status.status.label))
        )
        viewModel.onMandateClicked(companyMandate)
    }

    /**
     * This is the reverse of the visibility switch at the start of initCompanyMandates.
     */
    private fun showEmptyState() {
        binding.recyclerViewDirectDebit.isVisible = false
        binding.directDebitNoResult.root.isVisible = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from screens launched here.
        // Keeps the query still shown in the search field.
        val query = binding.searchView.query.toString()
        // An empty field triggers the initial load. Any text re-runs that search instead.
        if (query.isEmpty()) viewModel.start() else viewModel.onQueryChanged(query)
    }

    private fun initSearchView() {
        binding.searchView.apply {
            queryHint = getString(R.string.dd_company_filter_mandates_search)
            // Focuses the field as soon as the screen opens.
            requestFocus()
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting only hides the keyboard, because searching already happens on each
                // text change. Returning true marks the event handled.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    this@DirectDebitCompanyMandatesSearchActivity.hideKeyboard()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null text is sent as an empty query.
                    viewModel.onQueryTextChange(newText ?: "")
                    return true
                }
            })
        }
    }
}
