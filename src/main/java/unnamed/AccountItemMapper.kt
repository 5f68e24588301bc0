/*
 * Turns an account or a PFM card into the action or screen event its list item should trigger. The
 * choice depends on the account's family, subfamily, aggregation state and pfm id, and on feature
 * switches read from AppConfiguration. mapAccount and mapCardItem are the public entry points.
 * mapAccount hands each account to one private builder chosen by type, and that builder tests
 * configuration and account fields in a fixed order; all builders except the foreign currency one
 * fall back to None with the account id. For sync errors, createSyncErrorInfo supplies the dialog
 * texts and button actions, and the class holds no state besides its configuration.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import fr.lantabex.pulsar.sdk.domain.model.isClassicSynthesis
import fr.lantabex.pulsar.sdk.domain.model.isDegradedSynthesis

class AccountItemMapper(private val configuration: AppConfiguration) {

    /**
     * mapAccount calls this only for aggregated accounts. The error dialog takes precedence over
     * opening details. For example, an aggregated part account with a pfm id and
     * AUTHENTICATION_FAILED shows the dialog unless degraded synthesis is on; in that case it
     * falls through to requiresSyncPrompt and may open details.
     */
    private fun createSyncErrorAccount(account: Account, syncErrorCode: ErrorCode2?): AccountAction {
        return if (isSyncErrorDisplayed(account, syncErrorCode)) {
            AccountAction.ShowAggregationDialog(account.id, createSyncErrorInfo(syncErrorCode))
        } else if (requiresSyncPrompt(account)) {
            AccountAction.OpenAccountDetails(account.id)
        } else {
            AccountAction.None(account.id)
        }
    }

    /**
     * Goes straight to the currency account screen when isExcludedAccount holds or the foreign
     * currency details feature is on. Otherwise it shows a dialog built from fixed string and
     * drawable resources. This builder has no None outcome. Via mapAccount the account is never
     * aggregated here, so isExcludedAccount reduces to the pfm id test.
     */
    private fun createForeignCurrencyAccount(account: Account): AccountAction {
        return if (isExcludedAccount(account) || configuration.hasFeature(FeatureScreen.FOREIGN_CURRENCY_DETAILS)) {
            AccountAction.CurrencyAccount(account.id)
        } else {
            AccountAction.ShowCurrencyAccountDialog(
                account.id,
                MessageOptions(
                    getString(StringResources.foreignCurrencyDialogTitle),
                    getString(StringResources.foreignCurrencyDialogDescription),
                    getString(StringResources.foreignCurrencyDialogLabel),
                    DrawableResources.foreignCurrencyDialogIllustration
                )
            )
        }
    }

    /**
     * Reached for COMPTE_COURANT and EPARGNE_DISPONIBLE families. Augmented and classic synthesis
     * lead to the same OpenAccountDetails action through different tests. Augmented needs
     * requiresSyncPrompt, while classic needs both the classic view and the
     * CLASSIC_TRANSACTION_LIST feature. Any other mode gives None.
     */
    private fun createSynthesisAccount(account: Account): AccountAction {
        val classicTransactionListEnabled = configuration.isClassicView()
                && configuration.hasFeature(FeatureScreen.CLASSIC_TRANSACTION_LIST)

        return if (configuration.isAugmentedSynthesis && requiresSyncPrompt(account)) {
            AccountAction.OpenAccountDetails(account.id)
        } else if (configuration.isClassicSynthesis && classicTransactionListEnabled) {
            AccountAction.OpenAccountDetails(account.id)
        } else {
            AccountAction.None(account.id)
        }
    }

    private fun createPlacementAccount(account: Account): AccountAction {
        // Only these four subfamilies count as brokerage. ASSURANCE_VIE is handled separately
        // below and needs the holder indicator.
        val isBrokerageAccount = account.subFamily.type in arrayOf(
            AccountSubFamilyType.COMPTE_TITRE,
            AccountSubFamilyType.PEA,
            AccountSubFamilyType.ASSURANCE_VIE_ETNA,
            AccountSubFamilyType.ASSURANCE_VIE_CIA
        )

        val isInsuranceWithHolderIndicator = account.subFamily.type == AccountSubFamilyType.ASSURANCE_VIE &&
                account.holderIndicator

        // The marketplace webview needs a non-empty id and a non-aggregated account, on top of the
        // configuration switch.
        val hasMarketplaceEnabled = configuration.isMarketplaceEnabled() &&
                account.id.isNotEmpty() &&
                !account.aggregated

        val isFinancialAccount = account.subFamily.type == AccountSubFamilyType.COMPTE_NUMERAIRE_PEA
                && !account.pfmId.isNullOrEmpty()

        // The webview test runs first, but the two branches cannot both match. The subfamilies in
        // the webview test differ from COMPTE_NUMERAIRE_PEA, which needs a pfm id, transaction
        // list and augmented synthesis to open details.
        return if (hasMarketplaceEnabled && (isBrokerageAccount || (isInsuranceWithHolderIndicator && account.routingEnabled))) {
            AccountAction.OpenFinancialInvestmentWebview(account.id, account.contractLabel)
        } else if (isFinancialAccount && configuration.isTransactionList && configuration.isAugmentedSynthesis) {
            AccountAction.OpenAccountDetails(account.id)
        } else {
            AccountAction.None(account.id)
        }
    }

    /**
     * Both actions take the label from producerContractId, with null turned into an empty string,
     * and neither carries the account id. The leasing branch refuses an empty label. The factoring
     * branch does not test the label, so OpenBpceFactor can receive an empty one.
     */
    private fun createFinancingAccount(account: Account): AccountAction {
        return when {
            // Leasing account with routing enabled
            account.subFamily.type == AccountSubFamilyType.CREDIT_BAIL_MOBILIER_IMMOBILIER
                    && account.routingEnabled
                    && getAccountLabelOrEmpty(account).isNotEmpty()
                    && configuration.isBpceLeaseCbm() -> {
                AccountAction.OpenFundingAccountDetails(
                    getAccountLabelOrEmpty(account),
                    account.contractLabel
                )
            }
            // Invoice factoring account
            account.subFamily.type == AccountSubFamilyType.FLASH_FACTURES
                    && configuration.isBpceFactor() -> {
                AccountAction.OpenBpceFactor(
                    getAccountLabelOrEmpty(account),
                    account.contractLabel
                )
            }
            else -> {
                AccountAction.None(account.id)
            }
        }
    }

    /**
     * Both mortgage actions require a non-empty id and entity code on a non-aggregated account.
     * When redirection and native detail are both enabled, redirection wins.
     */
    private fun createRealEstateCreditAccount(account: Account): AccountAction {
        return when {
            account.id.isNotEmpty() &&
                    account.entityCode.isNotEmpty() &&
                    !account.aggregated -> {

                when {
                    configuration.isMortgageRedirectionEnabled() -> {
                        AccountAction.OpenMortgageWebview(
                            account.id,
                            account.entityCode,
                            account.contractLabel
                        )
                    }
                    configuration.isMortgageDetail() -> {
                        AccountAction.OpenNativeMortgage(
                            account.id,
                            account.entityCode
                        )
                    }
                    else -> {
                        AccountAction.None(account.id)
                    }
                }
            }
            else -> {
                AccountAction.None(account.id)
            }
        }
    }

    /**
     * This uses the same id, entity code and aggregation guard as the mortgage builder. The
     * webview is tried first and gets producerContractId, or the id when that is null. The native
     * loan screen is keyed by getAccountKey rather than by id.
     */
    private fun createCreditAccount(account: Account): AccountAction {
        return when {
            account.id.isNotEmpty() &&
                    account.entityCode.isNotEmpty() &&
                    !account.aggregated -> {

                when {
                    account.routingEnabled &&
                            configuration.isBpcePersonalLoan() -> {
                        AccountAction.OpenBPCEPersonalLoanWebview(
                            getAccountLabel(account)
                        )
                    }
                    // Either configuration list is enough. A subfamily listed for pro funding
                    // details opens the same native personal loan action.
                    configuration.hasPersonalLoanSubFamily(account.subFamily.type) ||
                            configuration.hasProFundingDetailsForSubFamily(account.subFamily.type) -> {
                        AccountAction.OpenNativePersonalLoan(account.getAccountKey())
                    }
                    else -> {
                        AccountAction.None(account.id)
                    }
                }
            }
            else -> {
                AccountAction.None(account.id)
            }
        }
    }

    /**
     * Reached for the CREDIT_RENOUVELABLE family, which mapAccount tests only after the subfamily
     * cases. A null producerContractId gives an empty label and so gives None.
     */
    private fun createRevolvingCreditAccount(account: Account): AccountAction {
        return when {
            !account.aggregated &&
                    configuration.isRevolvingCreditRedirectionEnabled &&
                    getAccountLabelOrEmpty(account).isNotEmpty() -> {
                AccountAction.OpenRevolvingCreditWebview(
                    account.id,
                    getAccountLabelOrEmpty(account),
                    account.contractLabel
                )
            }
            else -> {
                AccountAction.None(account.id)
            }
        }
    }

    /**
     * Determines if the account details can be opened.
     * This is the case when:
     *  - it is a part account, or
     *  - the pro transaction policy is enabled and the account is a pro account,
     *  AND the transaction list policy is enabled,
     *  AND the account has a PFM identifier.
     */
    private fun requiresSyncPrompt(account: Account): Boolean {
        // For example, with isProTransaction and isTransactionList both true, a pro account with a
        // null pfmId still yields false, because the pfm id clause is required in every case.
        return (account.isPartAccount || (configuration.isProTransaction && account.isProAccount)) && (configuration.isTransactionList && !account.pfmId.isNullOrEmpty())
    }

    /**
     * Determines if an [syncErrorCode] should be displayed in the UI.
     */
    private fun isSyncErrorDisplayed(account: Account, syncErrorCode: ErrorCode2?): Boolean {
        // A null code and ErrorCode2.NONE are treated alike as "no error". Degraded synthesis
        // suppresses the dialog even for a real error code.
        val isDegradedMode = configuration.isDegradedSynthesis
        val hasValidErrorCode = syncErrorCode != null && syncErrorCode != ErrorCode2.NONE
        return account.aggregated && hasValidErrorCode && !isDegradedMode
    }

    /**
     * Creates a [AggregationErrorModel] for error display
     */
    private fun createSyncErrorInfo(syncErrorCode: ErrorCode2?): AggregationErrorModel {
        // The else branch covers null, NONE and any code not listed. INACTIVE_CONNECTION and the
        // fallback put GO_TO_TRANSACTIONS on the top button and dismissal at the bottom. The other
        // cases keep GO_TO_TRANSACTIONS on the bottom button.
        return when (syncErrorCode) {
            ErrorCode2.AUTHENTICATION_FAILED -> AggregationErrorModel(
                title = getString(StringResources.authenticationFailedTitle),
                description = getString(StringResources.authenticationFailedDescription),
                topActionLabel = getString(StringResources.authenticationFailedActionLabel),
                topAction = DialogAction.GO_TO_MORE_INFORMATION,
                bottomActionLabel = getString(StringResources.goToTransactionsLabel),
                bottomAction = DialogAction.GO_TO_TRANSACTIONS
            )

            ErrorCode2.ADDITIONAL_INFORMATION_NEEDED -> AggregationErrorModel(
                title = getString(StringResources.actionRequiredTitle),
                description = getString(StringResources.additionalInformationNeededDescription),
                topActionLabel = getString(StringResources.moreInformationLabel),
                topAction = DialogAction.GO_TO_MORE_INFORMATION,
                bottomActionLabel = getString(StringResources.goToTransactionsLabel),
                bottomAction = DialogAction.GO_TO_TRANSACTIONS
            )

            ErrorCode2.TEMPORARILY_UNAVAILABLE -> AggregationErrorModel(
                title = getString(StringResources.temporarilyUnavailableTitle),
                description = getString(StringResources.temporarilyUnavailableDescription),
                topActionLabel = getString(StringResources.closeDialogLabel),
                topAction = DialogAction.CLOSE_DIALOG,
                bottomActionLabel = getString(StringResources.goToTransactionsLabel),
                bottomAction = DialogAction.GO_TO_TRANSACTIONS
            )

            ErrorCode2.USER_INTERACTION_NEEDED -> AggregationErrorModel(
                title = getString(StringResources.actionRequiredTitle),
                description = getString(StringResources.userInteractionNeededDescription),
                topActionLabel = getString(StringResources.closeDialogLabel),
                topAction = DialogAction.CLOSE_DIALOG,
                bottomActionLabel = getString(StringResources.goToTransactionsLabel),
                bottomAction = DialogAction.GO_TO_TRANSACTIONS
            )

            ErrorCode2.PASSWORD_EXPIRED -> AggregationErrorModel(
                title = getString(StringResources.passwordExpiredTitle),
                description = getString(StringResources.passwordExpiredDescription),
                topActionLabel = getString(StringResources.closeDialogLabel),
                topAction = DialogAction.CLOSE_DIALOG,
                bottomActionLabel = getString(StringResources.goToTransactionsLabel),
                bottomAction = DialogAction.GO_TO_TRANSACTIONS
            )

            ErrorCode2.INACTIVE_CONNECTION -> AggregationErrorModel(
                title = getString(StringResources.inactiveConnectionTitle),
                description = getString(StringResources.inactiveConnectionDescription),
                topActionLabel = getString(StringResources.goToTransactionsLabel),
                topAction = DialogAction.GO_TO_TRANSACTIONS,
                bottomActionLabel = getString(StringResources.dismissLabel),
                bottomAction = DialogAction.CLOSE_DIALOG
            )

            ErrorCode2.SCA_REQUIRED -> AggregationErrorModel(
                title = getString(StringResources.actionRequiredTitle),
                description = getString(StringResources.scaRequiredDescription),
                topActionLabel = getString(StringResources.moreInformationLabel),
                topAction = DialogAction.GO_TO_MORE_INFORMATION,
                bottomActionLabel = getString(StringResources.goToTransactionsLabel),
                bottomAction = DialogAction.GO_TO_TRANSACTIONS
            )

            ErrorCode2.DECOUPLED -> AggregationErrorModel(
                title = getString(StringResources.actionRequiredTitle),
                description = getString(StringResources.decoupledDescription),
                topActionLabel = getString(StringResources.moreInformationLabel),
                topAction = DialogAction.GO_TO_MORE_INFORMATION,
                bottomActionLabel = getString(StringResources.goToTransactionsLabel),
                bottomAction = DialogAction.GO_TO_TRANSACTIONS
            )

            else -> AggregationErrorModel(
                title = getString(StringResources.defaultErrorTitle),
                description = getString(StringResources.defaultErrorDescription),
                topActionLabel = getString(StringResources.goToTransactionsLabel),
                topAction = DialogAction.GO_TO_TRANSACTIONS,
                bottomActionLabel = getString(StringResources.dismissLabel),
                bottomAction = DialogAction.CLOSE_DIALOG
            )
        }
    }

    /**
     * Branch order decides overlaps. Any aggregated account takes the sync error path whatever its
     * type. Subfamily tests run before family tests, so a COMPTE_EN_DEVISE account goes to the
     * currency builder even if its family would match a later branch.
     */
    fun mapAccount(account: Account, syncErrorCode: ErrorCode2?) = when {
        account.aggregated -> createSyncErrorAccount(account, syncErrorCode)
        account.subFamily.type == AccountSubFamilyType.CREDIT_IMMOBILIER -> {
            createRealEstateCreditAccount(account)
        }

        account.subFamily.type == AccountSubFamilyType.CREDIT_CONSOMMATION ||
                account.subFamily.type == AccountSubFamilyType.CREDIT_SPECIFIQUE_PRO -> {
            createCreditAccount(account)
        }

        account.subFamily.type == AccountSubFamilyType.COMPTE_EN_DEVISE -> {
            createForeignCurrencyAccount(account)
        }

        account.family.type == AccountType.CREDIT_RENOUVELABLE -> {
            createRevolvingCreditAccount(account)
        }

        account.family.type == AccountType.PLACEMENT_FINANCIER -> {
            createPlacementAccount(account)
        }

        account.family.type == AccountType.FINANCEMENTS -> {
            createFinancingAccount(account)
        }

        account.family.type == AccountType.COMPTE_COURANT || account.family.type == AccountType.EPARGNE_DISPONIBLE -> {
            createSynthesisAccount(account)
        }

        else -> AccountAction.None(account.id)
    }

    /**
     * Unlike accounts, a card shows the error dialog for any non-null, non-NONE code, with no
     * aggregation or degraded synthesis test. A null cardId becomes an empty string in every
     * event.
     */
    fun mapCardItem(card: PfmCard, syncErrorCode: ErrorCode2?) = when {
        syncErrorCode != null && syncErrorCode != ErrorCode2.NONE -> {
            ScreenEvent.ShowAggregationDialog(card.cardId.orEmpty(), createSyncErrorInfo(syncErrorCode))
        }

        // Transactions open only with a non-empty pfm id and the transaction list setting.
        // Otherwise the card gets None.
        !card.pfmId.isNullOrEmpty() && configuration.isTransactionList -> {
            ScreenEvent.OpenTransactions(
                card.cardId.orEmpty(),
                CardSource(
                    card.cardId.orEmpty(),
                    card.pfmId,
                    card.isExternal,
                    card.isActive
                )
            )
        }

        else -> {
            ScreenEvent.None(card.cardId.orEmpty())
        }
    }

    /**
     * True for a non-aggregated account with a non-blank pfm id. The foreign currency builder is
     * its only caller.
     */
    private fun isExcludedAccount(account: Account): Boolean {
        return !account.aggregated && !account.isPfmIdBlank
    }

    private fun getAccountLabel(account: Account): String {
        // Falls back to the account id when there is no producer contract id. This is used only
        // for the personal loan webview.
        return account.producerContractId ?: account.id
    }

    private fun getAccountLabelOrEmpty(account: Account): String {
        // Builders that use this helper test isNotEmpty on its result, except the factoring
        // branch.
        return account.producerContractId ?: ""
    }
}
