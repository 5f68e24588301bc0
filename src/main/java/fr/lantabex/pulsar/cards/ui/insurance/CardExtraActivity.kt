/*
 * Shows a card's benefits or insurances as a native list, a web view or an error fragment. onStart
 * reads the card title, the extra type and the card code from the intent, tags a page-load event
 * and passes the type and the code to the presenter. The presenter answers through displayTitle,
 * displayInsurance, displayInsuranceWebView or displayError. The list and the fragment container
 * share the screen, and each display method sets which of them shows.
 */
package fr.lantabex.pulsar.cards.ui.insurance

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.ui.insurance.error.CardGenericMessageFragment
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import org.koin.android.ext.android.inject
import unnamed.CardExtraPresenterContract
import unnamed.BaseItem
import unnamed.BenefitCategory
import unnamed.CardExtraBinding
import unnamed.CardIntentExtras
import unnamed.CardInsuranceCategory
import unnamed.CardInsuranceCategoryHeader
import unnamed.CardInsuranceCategoryHeaderItem
import unnamed.CardInsuranceMention
import unnamed.CardInsuranceTitle
import unnamed.CardNavigator
import unnamed.CardExtraView
import unnamed.IbanSuggestionItem
import unnamed.InsuranceAndAssistanceCategoryEntity
import unnamed.InsuranceCategoryGroup
import unnamed.ItemAdapter
import unnamed.LoginIds
import unnamed.ResourceIds2
import unnamed.ScreenCloseListener
import unnamed.TextCellBinder
import unnamed.TextItemBinder2
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.createTextSingleButtonDialog

/**
 * Shows card benefits or insurances for one card, either as a native list or as a web view. The
 * presenter picks which one through the CardExtraView callbacks.
 */
class CardExtraActivity : MvpActivity<CardExtraView, CardExtraPresenterContract>(), CardExtraView,
    ScreenCloseListener {

    /**
     * Inflated once, on first access; onInit sets this same instance as the content view, so later
     * references reach the displayed layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CardExtraBinding.inflate(layoutInflater) }

    override val presenter: CardExtraPresenterContract by inject()

    private val adapter = ItemAdapter<Any>()

    /**
     * Holds the card title from the intent, not the card code, and appears only in the list's
     * title row.
     */
    private var cardCode = ""

    /**
     * Set in onStart; displayError reads it, so an error reported before onStart would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardExtraType: BenefitCategory

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)
        binding.cardExtraList.adapter = adapter
    }

    override fun displayTitle(@StringRes titleId: Int) {
        binding.toolbar.title = getString(titleId)
    }

    override fun close() {
        finish()
    }

    override fun onTechnicalError() {
        displayError("application_probleme_technique")
    }

    override fun displayInsuranceWebView(url: String) {
        binding.cardExtraLoader.hide()
        binding.cardExtraList.isVisible = false
        binding.cardExtraContainer.isVisible = true
        val webViewConfig =
            WebViewConfig(url, getString(ResourceIds2.card_insurance_title), WebViewType.STATELESS_WEB_VIEW_HEADER)
        this.replaceFragment(
            frameId = LoginIds.card_extra_fragment_container,
            fragment = GenericWebViewFragment.newInstance(webViewConfig = webViewConfig)
        )
    }

    /**
     * Tags the error with its key, then puts a message fragment for the current extra type into
     * the container that the web view also uses.
     */
    override fun displayError(tagError: String) {
        tracker.tag(
            "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_caracteristiquescarte_erreur",
            "custom.typeErreur" to tagError
        )

        binding.cardExtraLoader.hide()
        binding.cardExtraContainer.setPadding(0, 0, 0, 0)
        replaceFragment(
            frameId = LoginIds.card_extra_fragment_container,
            fragment = CardGenericMessageFragment.newInstance(cardExtraType)
        )
    }

    override fun displayInsurance(insurance: InsuranceCategoryGroup) {
        binding.cardExtraLoader.hide()
        // Hides the container so that an earlier web view or error fragment does not show over the
        // list.
        binding.cardExtraContainer.isGone = true
        binding.cardExtraList.isVisible = true
        buildInsuranceList(insurance)
    }

    /**
     * Runs on each start, so coming back to this screen shows the loader again, re-reads the
     * intent and reloads.
     */
    override fun onStart() {
        super.onStart()
        binding.cardExtraLoader.showRes()
        cardCode = CardIntentExtras.getCardTitle(intent)
        cardExtraType = CardIntentExtras.getExtraType(intent)
        // No page-load tag is sent here for ERROR; the presenter calls displayError instead, which
        // sends the error tag.
        when (cardExtraType) {
            BenefitCategory.BENEFITS -> tracker.tag(
                "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_caracteristiquescarte"
            )

            BenefitCategory.INSURANCES -> tracker.tag(
                "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_assurancesetassistances"
            )

            else -> {
                // Do nothing
            }
        }
        presenter.showMessage(cardExtraType, CardIntentExtras.getCardCode(intent))
    }

    /**
     * Row callback: a non-empty link opens the details screen, otherwise non-empty details open a
     * one-button dialog; if both are empty, a tap does nothing.
     */
    private fun displayDetails(name: String, details: String, link: String) {
        when {
            link.isNotEmpty() -> CardNavigator.openExtraDetails(this, name, link)
            details.isNotEmpty() -> createTextSingleButtonDialog(this,
                title = name,
                description = details
            ).show()
        }
    }

    /**
     * Builds the rows in this order: the card title, then each category's header followed by its
     * items, then every collected legal notice as a footer cell. The run receiver is the notice
     * list that addCategoryMention appends to. For example, categories A with notice "x", B with
     * none and C with notice "y" give headers numbered 1, null and 2, and footers "1 x" and "2 y".
     */
    private fun buildInsuranceList(insurance: InsuranceCategoryGroup) =
        mutableListOf<String>().run {
            adapter.updateItems(
                mutableListOf<BaseItem<out Any>>().apply {
                    add(TextItemBinder2(CardInsuranceTitle(cardCode)))
                    insurance.categories.forEach { category ->
                        add(
                            CardInsuranceCategoryHeaderItem(
                                CardInsuranceCategoryHeader(category),
                                addCategoryMention(category)
                            )
                        )
                        addAll(category.items.map { item ->
                            IbanSuggestionItem(
                                model = CardInsuranceCategory(
                                    category = item
                                ),
                                callback = ::displayDetails
                            )
                        })
                    }
                    // this@run is the notice list, not the row list built by apply, so the
                    // numbered notices follow every category.
                    addAll(this@run.map { TextCellBinder(CardInsuranceMention(it)) })
                }
            )
        }

    // Adds the numbered legal notice of the category and returns its number, or null when there is none
    private fun MutableList<String>.addCategoryMention(category: InsuranceAndAssistanceCategoryEntity): Int? {
        if (category.legalNotice.isNotEmpty()) {
            // size + 1 is read before the add, so afterwards size equals that number and the
            // header and the footer carry the same number.
            add("${size + 1} ${category.legalNotice}")
            return size
        }

        return null
    }
}
