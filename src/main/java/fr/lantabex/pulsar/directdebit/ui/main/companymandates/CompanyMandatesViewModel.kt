/*
 * Loads a company's inter-company mandates and turns them into the ordered list of items the
 * screen shows, and turns user taps into one-off navigation effects. Loading waits for the
 * mandates, pairs them with the direct-debit accounts, and then either sets an empty-list state or
 * builds the full list through buildMandateEntries. buildMandateEntries adds the to-validate
 * section and then the remaining section through the two list extensions, and all of these paths
 * end in a single setState. Whether creation is offered depends on both a user habilitation and a
 * feature flag, and any failed load sets it to false.
 */
package fr.lantabex.pulsar.directdebit.ui.main.companymandates

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.ui.widget.InfoBox
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.await
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.CompanyMandate
import unnamed.CompanyMandatesContent2
import unnamed.CompanyMandatesEffect
import unnamed.CompanyMandatesState
import unnamed.DirectDebitAccountUIModel
import unnamed.DirectDebitMandateFeature
import unnamed.DirectDebitFeature3
import unnamed.EmptyMarker3
import unnamed.EmptyMarker5
import unnamed.EmptyState5
import unnamed.GoToDetailAction
import unnamed.MandateStatus
import unnamed.ModelSource
import unnamed.GoToCompanyMandatesSearchAction
import unnamed.StringResource
import unnamed.StringResources
import unnamed.getHabilitation
import unnamed.hasFeature
import unnamed.isBadRequest
import unnamed.toLowerFrench

internal class CompanyMandatesViewModel(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase,
    private val configuration: AppConfiguration,
    private val tagManager: AnalyticsTagger
) : BaseViewModel(dispatcherProvider, EmptyMarker3) {

    /**
     * Each call sends the page-load tag and starts a fresh load, which replaces whatever state was
     * set before.
     */
    fun onPageLoaded() {
        tagManager.tag("moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_mandatsinterentreprises")
        loadCompanyMandates()
    }

    fun onMandateClicked(companyMandateUIModel: CompanyMandateUIModel) {
        action { sendEffect(GoToDetailAction(companyMandateUIModel.id)) }
    }

    fun onSearchClicked() {
        action { sendEffect(GoToCompanyMandatesSearchAction) }
    }

    fun onFilterClicked() {
        action { sendEffect(EmptyState5) }
    }

    fun onMandateServiceExplanationClicked() {
        action { sendEffect(EmptyMarker5) }
    }

    private fun loadCompanyMandates() {
        // combine over two single-value flowOf sources emits exactly one pair, so collect runs
        // once. The mandates call is awaited before its flow is built, so both sources are already
        // resolved when combine starts.
        actionWithErrorHandler(
            action = {
                combine(
                    flowOf(directDebitUseCase.getCompanyMandates2().await()),
                    flowOf(directDebitUseCase.getDirectDebitAccounts())
                ) { mandates, accounts ->
                    Pair(mandates, accounts)
                }.collect { (mandates, accounts) ->
                    if (mandates.second.isEmpty()) {
                        // With no mandates the accounts go unused, and the state holds only the
                        // search/filter row and the empty-list item.
                        setState(
                            CompanyMandatesContent2(
                                listOf(
                                    CompanyMandateItem.SearchAndFilter(
                                        shouldDisplayBadge = directDebitUseCase.hasActiveFilters()
                                    ),
                                    CompanyMandateItem.EmptyList()
                                ),
                                canCreateMandate()
                            )
                        )
                    } else {
                        buildMandateEntries(mandates, accounts)
                    }
                }
            },
            onError = { exception ->
                val itemToDisplay = if (exception.isBadRequest()) {
                    // A bad request shows its message as the error text, or no text when the
                    // message is null. Any other failure shows the generic empty-state item.
                    CompanyMandateItem.Error(description = exception.message?.let { StringResources.fromString(it) })
                } else {
                    CompanyMandateItem.EmptyStateItem
                }

                setState(CompanyMandatesContent2(listOf(itemToDisplay), false))
            }
        )
    }

    private suspend fun buildMandateEntries(
        mandates: Pair<Boolean, List<CompanyMandate>>,
        accounts: List<DirectDebitAccountUIModel>
    ) {
        // sortedBy puts mandates with a null creditor label first, and it is a stable sort, so
        // mandates with equal keys keep their fetched order.
        val entries = mandates.second
            .sortedBy { companyMandate -> companyMandate.creditorLabel?.toLowerFrench() }
            .map { companyMandate ->
                // A missing debtor account number is matched as an empty string
                val account = accounts.find { account ->
                    account.accountNumber.isNotEmpty() && (companyMandate.debtorAccountNumber ?: "").contains(account.accountNumber)
                }
                // The account is the first one whose non-empty number appears inside the debtor
                // account number. If none matches, null is passed to create.
                CompanyMandateItem.CompanyMandate(CompanyMandateUIModel.create(companyMandate, account))
            }
        // The to-validate section exists only when the validation feature flag is on.
        val toValidate = if (configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_COMPANY_MANDATES_VALIDATION)) {
            entries.filter { mandateEntry ->
                mandateEntry.item.status.status == MandateStatus.TO_VALIDATE
            }
        } else {
            emptyList()
        }
        val others = entries.filter { it.item.status.status != MandateStatus.TO_VALIDATE }
        // Example: 2 mandates to validate, 3 others and a true flag give 9 items: search row,
        // primary info box, section title, 2 mandates, "other" title, 3 mandates and the count
        // label.
        val content = mutableListOf<CompanyMandateItem>().apply {
            add(
                CompanyMandateItem.SearchAndFilter(
                    shouldDisplayBadge = directDebitUseCase.hasActiveFilters()
                )
            )
            addCreateSection(toValidate)
            addOtherSection(others, toValidate)
            // The count is the size of the whole fetched list, not the number of mandate rows
            // shown.
            if (mandates.first) {
                add(
                    CompanyMandateItem.Label(
                        StringResources.fromRes(
                            StringResource.mandatesCountLabel,
                            mandates.second.size.toString()
                        )
                    )
                )
            }
        }
        setState(CompanyMandatesContent2(content, canCreateMandate()))
    }

    /**
     * Both conditions must hold. The failure path passes false directly and does not call this.
     */
    private fun canCreateMandate() =
        configuration.currentUser.habilitations.getHabilitation(DirectDebitFeature3.MANAGE_COMPANY_MANDATES, true)
            && configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_COMPANY_MANDATES_CREATE)

    private fun MutableList<CompanyMandateItem>.addCreateSection(toValidate: List<CompanyMandateItem.CompanyMandate>) {
        // The primary info box and the section title appear only together with at least one
        // to-validate mandate.
        if (toValidate.isNotEmpty()) {
            add(
                CompanyMandateItem.InfoBox(
                    title =
                    StringResources.fromRes(StringResource.toValidateInfoBoxTitle),
                    text = StringResources.fromRes(StringResource.toValidateInfoBoxDescription),
                    subtitle =
                    null,
                    style = InfoBox.Style.PRIMARY
                )
            )
            add(CompanyMandateItem.Title(StringResources.fromRes(StringResource.toValidateSectionTitle)))
            addAll(toValidate)
        }
    }

    private fun MutableList<CompanyMandateItem>.addOtherSection(
        mandates: List<CompanyMandateItem.CompanyMandate>,
        toValidate: List<CompanyMandateItem.CompanyMandate>
    ) {
        if (mandates.isNotEmpty()) {
            // The secondary info box, which is the one with a button label, is shown only when
            // there is no to-validate section above. Otherwise a plain title separates the two
            // groups.
            if (toValidate.isNotEmpty()) {
                add(CompanyMandateItem.Title(StringResources.fromRes(StringResource.otherSectionTitle)))
            } else {
                add(
                    CompanyMandateItem.InfoBox(
                        title = StringResources.fromRes(StringResource.infoBoxTitle),
                        text = StringResources.fromRes(StringResource.infoBoxDescription),
                        subtitle = StringResources.fromRes(StringResource.infoBoxButtonLabel),
                        style = InfoBox.Style.SECONDARY
                    )
                )
            }
            addAll(mandates)
        }
    }

}
