/*
 * Presents a card's promotional benefits. start triggers a single load through the store, and on
 * success the list is written back into the store. The presenter then picks the benefit whose id
 * or code equals benefitId, builds the view's item list and sets the view's dialog actions.
 * Finally it tags a page-load event. On failure it tags an error and shows a single error item.
 * Every helper reads the selected benefit through selectedIndex, so they only work after a
 * successful load.
 */
package fr.lantabex.pulsar.cards.ui.visabenefits

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.Illustrations
import unnamed.VisaBenefitsPresenterContract
import unnamed.PromoBenefitsStore
import unnamed.ResourceIds2
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.DisplayItem
import unnamed.AccountOperationView2
import unnamed.errorLabelKey

class VisaPromoBenefitsPresenter(
    scheduler: SchedulerProvider,
    private val cardVisaPromoBenefitsProvider: PromoBenefitsStore,
    private val tagManager: AnalyticsTagger,
    private val benefitId: String,
    private val cardVisualCode: String,
    private val canUpgrade: Boolean,
    private val isProspect: Boolean
) : BasePresenter<AccountOperationView2>(scheduler), VisaBenefitsPresenterContract {
    /**
     * Stays -1 until a load succeeds. It is also -1 after a load in which no benefit's id or codes
     * match benefitId, and in both cases getSelectedBenefit throws.
     */
    private var selectedIndex = -1

    /**
     * Indexes the store's shared benefits list, which loadBenefits fills before it sets
     * selectedIndex.
     */
    private fun getSelectedBenefit() = if (selectedIndex >= 0) {
        cardVisaPromoBenefitsProvider.benefits[selectedIndex]
    } else {
        throw IllegalStateException("Avantages inconnus")
    }

    /**
     * The upgrade message names the benefit found by findMatchingBenefit, or is formatted with an
     * empty name when none exists. The cancel action always offers advisor contact, with
     * view.showEmptyState as its action.
     */
    private fun showNoBenefitsState() {
        val contactMessage = StringResources.format(
            ResourceIds2.visa_benefits_upgrade_card,
            findMatchingBenefit()?.title ?: ""
        )
        if (canShowUpgrade()) view.showConfirmDialog(contactMessage) { onUpgradeClicked() }
        view.showCancelDialog(
            StringResources.format(ResourceIds2.visa_benefits_contact_advisor),
            view::showEmptyState
        )
    }

    private fun renderBenefitsState() {
        if (!isProspect) {
            // Without offers, confirm means upgrade when allowed and cancel means contact advisor. With offers,
            // confirm opens partner offers and cancel holds the upgrade when allowed.
            if (getSelectedBenefit().benefits.isEmpty()) {
                showNoBenefitsState()
            } else {
                showContactLink()
                if (canShowUpgrade()) {
                    val upgradeMessage = StringResources.format(
                        ResourceIds2.visa_benefits_upgrade_card,
                        findMatchingBenefit()?.title ?: ""
                    )
                    view.showCancelDialog(upgradeMessage) { onUpgradeClicked() }
                }
            }
        } else {
            // Prospects get no upgrade or partner-offer actions, only the advisor-contact message
            // on confirm.
            view.showLoadingState()
            val contactMessage = StringResources.format(ResourceIds2.visa_benefits_contact_advisor)
            view.showConfirmDialog(contactMessage, view::showEmptyState)
        }
    }

    /**
     * Items are ordered as the card pictogram, the main title, then either the benefit details or
     * the no-offers illustration.
     */
    private fun buildDisplayItems() {
        val items = ArrayList<DisplayItem>()
        items.add(DisplayItem.VisaPicto(cardVisualCode))

        val benefit = getSelectedBenefit()
        var title = if (isProspect) benefit.benefitsTitleProspect else benefit.benefitsTitle
        // Because && binds tighter than ||, only the disclaimer matching the audience counts. For
        // example, a prospect with an empty disclaimerProspect gets no asterisk even if disclaimer
        // is filled.
        val hasMention = !isProspect && benefit.disclaimer.isNotEmpty() ||
                isProspect && benefit.disclaimerProspect.isNotEmpty()
        if (hasMention) title += "*"
        items.add(DisplayItem.MainTitle(StringResources.fromText(title)))

        if (benefit.benefits.isNotEmpty()) {
            addBenefitItems(items)
        } else {
            addNoOffersItem(items)
        }
        view.showItems(items)
    }

    /**
     * Appends, in order, the subtitle, plain texts, benefit rows, conditions and closing mention,
     * each taking its prospect variant when isProspect is set.
     */
    private fun addBenefitItems(items: MutableList<DisplayItem>) {
        val benefit = getSelectedBenefit()
        var subtitle = if (isProspect) benefit.subtitleProspect else benefit.subtitle
        if (subtitle.isNotEmpty()) {
            items.add(DisplayItem.SubTitle(StringResources.fromText(subtitle)))
        }

        if (benefit.simpleBenefits.isNotEmpty()) {
            benefit.simpleBenefits.forEach { items.add(DisplayItem.Text(StringResources.fromText(it))) }
        }

        if (benefit.benefits.isNotEmpty()) {
            benefit.benefits.forEach {
                items.add(
                    DisplayItem.Benefit(
                        it.visual,
                        it.description,
                        it.benefitLink
                    )
                )
            }

            // Clients see a numbered conditions list, while prospects see a single description
            // followed by its own disclaimer.
            if (!isProspect && benefit.conditions.isNotEmpty()) {
                items.add(
                    DisplayItem.SubTitle(
                        StringResources.fromText(
                            benefit.conditionsTitle
                        )
                    )
                )
                // Numbering starts at 1, so conditions ["a", "b"] become items 1 "a" and 2 "b".
                benefit.conditions
                    .forEachIndexed { i, text ->
                        items.add(
                            DisplayItem.NumberedText(
                                i + 1,
                                StringResources.fromText(text)
                            )
                        )
                    }
            } else if (isProspect && benefit.conditionsProspect.description.isNotEmpty()) {
                items.add(
                    DisplayItem.SubTitle(
                        StringResources.fromText(
                            benefit.conditionsProspectTitle
                        )
                    )
                )
                items.add(DisplayItem.Text(StringResources.fromText(benefit.conditionsProspect.description)))
                items.add(DisplayItem.MentionText(StringResources.fromText(benefit.conditionsProspect.disclaimer)))
            }

            // Uses the same audience and emptiness test as the asterisk in buildDisplayItems, so
            // the starred title and this mention appear together.
            if (!isProspect && benefit.disclaimer.isNotEmpty()) {
                items.add(DisplayItem.MentionText(StringResources.fromText(benefit.disclaimer)))
            } else if (isProspect && benefit.disclaimerProspect.isNotEmpty()) {
                items.add(DisplayItem.MentionText(StringResources.fromText(benefit.disclaimerProspect)))
            }
        }
    }

    private fun addNoOffersItem(items: MutableList<DisplayItem>) {
        items.add(DisplayItem.Illustration(Illustrations.NO_OFFERS))
    }

    private fun showErrorState() {
        view.showItems(listOf(DisplayItem.Error()))
    }

    /**
     * The confirm action re-reads the selected benefit when it runs. It passes subscriptionLink to
     * showError, which hands it to view.showErrorMessage, and then tags the partner-offers click.
     */
    private fun showContactLink() {
        val contactMessage = StringResources.format(
            ResourceIds2.visa_benefits_partner_offers,
            getSelectedBenefit().title
        )
        view.showConfirmDialog(contactMessage) {
            showError(getSelectedBenefit().subscriptionLink)
            tagManager.tag(
                "moyensdepaiement_application_Clickevent_moyensdepaiement_cartesbancaires_promocarte_offrespartenaires"
            )
        }
    }

    /**
     * Looks for the loaded benefit whose id equals the selected benefit's upgradeNextId. Null hides the
     * upgrade offer and leaves an empty name in the messages.
     */
    private fun findMatchingBenefit() =
        cardVisaPromoBenefitsProvider.benefits.find { it.id == getSelectedBenefit().upgradeNextId }

    /**
     * Requires both the caller's canUpgrade flag and an existing target benefit.
     */
    private fun canShowUpgrade() = canUpgrade && findMatchingBenefit() != null

    // Data loading and event dispatching
    private fun loadBenefits() {
        view.hideKeyboard()
        // execute comes from BasePresenter and takes the load call, a success lambda and an error
        // lambda.
        execute(
            cardVisaPromoBenefitsProvider.loadPromoBenefits(), { benefits ->
                cardVisaPromoBenefitsProvider.benefits = benefits
                // The first benefit whose id equals benefitId, or whose codes contain it, wins. If
                // nothing matches the result is -1, and the getSelectedBenefit calls below throw.
                selectedIndex = cardVisaPromoBenefitsProvider.benefits.indexOfFirst { benefit ->
                    benefitId == benefit.id || benefit.codes.contains(benefitId)
                }
                buildDisplayItems()
                renderBenefitsState()
                // The lowercased id goes out as the "type" parameter of whichever page-load tag is
                // chosen below.
                val refId = getSelectedBenefit().id.lowercase()
                // The tag records whether the selected benefit has partner offers or none.
                if (getSelectedBenefit().benefits.isNotEmpty()) {
                    tagManager.tag(
                        "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_promocarte_offrespartenaires",
                        "type" to refId
                    )
                } else {
                    tagManager.tag(
                        "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_promocarte_aucuneoffre",
                        "type" to refId
                    )
                }
            }, {
                // The error tag carries the failure's errorLabelKey as "typeErreur" before the
                // error item replaces the list.
                tagManager.tag(
                    "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_promocarte_erreur",
                    "typeErreur" to it.errorLabelKey
                )
                showErrorState()
            })
    }

    /**
     * Forwards the string unchanged to the view, and showContactLink uses it to pass the
     * subscription link.
     */
    override fun showError(url: String) {
        view.showErrorMessage(url)
    }

    override fun start() {
        loadBenefits()
    }

    /**
     * Navigates with the selected benefit's upgradeNextId and the target benefit's visual code.
     * The code is an empty string when no loaded benefit has that id.
     */
    fun onUpgradeClicked() {
        val mainId = getSelectedBenefit().upgradeNextId
        val subId = findMatchingBenefit()?.visualCode.orEmpty()
        view.navigateTo(mainId, subId)
    }

    companion object
}
