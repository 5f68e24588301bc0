/*
 * Builds the payment-methods home list from feature flags and user habilitations, and routes
 * navigation requests to the view. start tags a page load and gates the withdrawal, direct debit
 * and card management entries. It then appends the checkbook section and the international offer.
 * Finally it passes the list to the view with a flag telling whether the international entry was
 * left out. navigateTo and getCategoryLabel answer view callbacks from the same AppConfiguration.
 */
package unnamed

class PaymentMethodsPresenter(
        scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val tagManager: AnalyticsTagger

): BasePresenter<OperationListView2>(scheduler), MyRequestsView {
    /**
     * The title is added only when at least one of the three checkbook features is on, so the
     * section never shows a bare heading; for example, with only FAQ enabled the result is [title,
     * FAQ entry].
     */
    private fun buildCheckbookItems(): List<PaymentMethodEntry> {
        return (
            if (!configuration.hasFeature(CardFeature.CARD_FEATURE_PAYMENT_METHOD_CHECKBOOK_ORDER) &&
                !configuration.hasFeature(CardFeature.CARD_FEATURE_PAYMENT_METHOD_CHECKBOOK_OPPOSITION) &&
                !configuration.hasFeature(CardFeature.CARD_FEATURE_PAYMENT_METHOD_CHECKBOOK_FAQ)
            ) null else CardPaymentMethodTitle(StringResources.getMessage(PaymentMethodStrings.checkbookTitle)))
        .let {title ->
            listOfNotNull(
                if (title == null) null else title,
                if (!configuration.hasFeature(CardFeature.CARD_FEATURE_PAYMENT_METHOD_CHECKBOOK_ORDER)) null else CardPaymentMethod(StringResources.getMessage(PaymentMethodStrings.checkbookOrderTitle), NavigationKey.CARDS_CHECKBOOK_ORDER),
                if (!configuration.hasFeature(CardFeature.CARD_FEATURE_PAYMENT_METHOD_CHECKBOOK_OPPOSITION)) null else CardPaymentMethod(StringResources.getMessage(PaymentMethodStrings.checkbookOppositionTitle), NavigationKey.CARDS_CHECKBOOK_OPPOSITION),
                if (!configuration.hasFeature(CardFeature.CARD_FEATURE_PAYMENT_METHOD_CHECKBOOK_FAQ)) null else CardPaymentMethod(StringResources.getMessage(PaymentMethodStrings.checkbookFaqTitle), NavigationKey.CARDS_CHECKBOOK_FAQ)
            )
        }
    }

    /**
     * Yields at most one entry, the international advertising card, when the feature is on and the
     * user is not professional; otherwise it returns an empty list, which start reports to the
     * view.
     */
    private fun buildInternationalItems(): List<PaymentMethodEntry> {
        return CardAdvertising(PaymentMethodStrings.internationalTitle, PaymentMethodStrings.internationalSubtitle, NavigationKey.INTERNATIONAL_OPTION_MAIN)
            .let {
                listOfNotNull(if (
                    configuration.hasFeature(CardFeature.CARD_FEATURE_PAYMENT_METHOD_INTERNATIONAL_OPTION) &&
                    !configuration.userParameters.isProfessional()) it else null
                )
            }
    }

    /**
     * Standalone card management shows the empty state when card activation is off; every other
     * key goes straight to showDetails.
     */
    override fun navigateTo(navigationKey: NavigationKey) {
        when (navigationKey) {
            NavigationKey.CARDS_MANAGE_STANDALONE -> {
                if (!configuration.hasFeature(CardFeature.CARD_ACTIVATE)) {
                    view.showEmpty()
                } else {
                    view.showDetails(navigationKey)
                }
            }
            else -> view.showDetails(navigationKey)
        }
    }

    /**
     * Returns the FAQ URL built from bank code, service type server code and the given category,
     * not a display label.
     */
    override fun getCategoryLabel(category: String): String {
        return configuration.getUrl(UrlKey.FAQ_URL,
            configuration.userParameters.bankCode,
            configuration.userParameters.serviceType.serverCode,
            category
        )
    }

    override fun start() {
        // Assigned inside the apply block below, so it is declared as a var before the list is
        // built.
        var hasNoInternationalItems = false
        tagManager.tag("moyensdepaiement_application_Pageload_moyensdepaiement_accueil")

        // listOfNotNull drops any entry whose gate produced null and keeps the fixed order:
        // withdrawal, direct debit, card management.
        listOfNotNull<PaymentMethodEntry>(
                CardPaymentMethodDetail(
                    StringResources.getMessage(PaymentMethodStrings.withdrawTitle),
                    StringResources.getMessage(PaymentMethodStrings.withdrawSubtitle),
                    NavigationKey.WITHDRAW_MAIN
                ).let {
                    if (!configuration.hasFeature(CardFeature.CARD_FEATURE_PAYMENT_METHOD_WITHDRAWAL))
                        null
                    else
                        it
                },
                CardPaymentMethodDetail(
                    StringResources.getMessage(PaymentMethodStrings.directDebitTitle),
                    StringResources.getMessage(PaymentMethodStrings.directDebitSubtitle),
                    NavigationKey.DIRECT_DEBIT_MAIN
                ).let {
                    // Direct debit needs both the feature flag and the DIRECT_DEBIT_MAIN
                    // habilitation.
                    if (
                        configuration.hasFeature(CardFeature.CARD_FEATURE_DIRECT_DEBIT)
                        && configuration.userParameters.habilitations.getHabilitation(DirectDebitFeature3.DIRECT_DEBIT_MAIN, true)
                    )
                        it
                    else
                        null
                },
                CardPaymentMethodDetail(
                    StringResources.getMessage(PaymentMethodStrings.manageCardsTitle),
                    StringResources.getMessage(PaymentMethodStrings.manageCardsSubtitle),
                    NavigationKey.CARDS_MANAGE_STANDALONE
                ).let {
                    // Gated only by habilitation; the CARD_ACTIVATE check happens later in
                    // navigateTo when this entry is chosen.
                    if (configuration.userParameters.habilitations.getHabilitation(CardMenuEntryType.CARD_EXTRA_MENU_ENTRY, true))
                        it
                    else null
                }
            )
            .toMutableList()
            .apply {
                // Checkbook entries follow the three detail entries, and the international entry,
                // if any, comes last.
                addAll(buildCheckbookItems())
                val internationalItems = buildInternationalItems()
                if (internationalItems.isNotEmpty()) {
                    addAll(internationalItems)
                } else {
                    hasNoInternationalItems = true
                }
            }.let {
                // For example, with every feature and habilitation off, the list is empty and the
                // flag is true.
                view.showItems(it, hasNoInternationalItems)
            }
    }
}
